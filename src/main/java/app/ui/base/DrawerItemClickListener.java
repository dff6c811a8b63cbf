package app.ui.base;

import android.view.View;

import app.drawer.DrawerItem;
import app.drawer.NamedDrawerItem;
import app.ipc.MessageUtils;
import app.settings.PinPromptDialogFragment;
import app.ui.dialogs.ActionCallback;
import drawer.Drawer;
import drawer.DrawerEvents;
import repository.SwitchAction;
import scheduler.MainScheduler;
import util.HashCombiner;

import ofd.first.businesshelper.ui.base.Main2Activity;

public final class DrawerItemClickListener implements Drawer.OnItemClickListener, DrawerEvents.OnItemLongClickListener
{
	public final Main2Activity	activity;

	public DrawerItemClickListener(Main2Activity activity) { this.activity = activity; }


	@Override
	public boolean onItemClick(View view, int position, DrawerItem item) {
		Main2Activity activity = this.activity;
		// If locked is set, the click only pops the back stack. Otherwise the PIN prompt dialog is
		// shown.
		if (activity.userDataProvider().locked) {
			activity.popBackStackIfPossible();
		} else {
			new PinPromptDialogFragment().d(activity.l(), PinPromptDialogFragment.class.getName());
		}
		// Returns false on every path.
		return false;
	}

	public boolean onItemLongClick(View view, NamedDrawerItem item, boolean flag) {
		Main2Activity activity = this.activity;
		// Only organisation profile items start a switch. The request is observed on the main
		// scheduler, and its subscription is added to the activity's unsubscriber.
		if (item instanceof OrgProfileItem) {
			int orgId = ((OrgProfileItem) item).profile.orgId;

			j9.e observable = activity.getStore()
									  .api()
									  .switchOrganisation(orgId);
			j9.n_2 scheduler = MainScheduler.getMainScheduler();
			MessageUtils.addToSecondaryUnsubscriber(j9.e.a(new j9.g_2(observable, scheduler))
											   								.b(new SwitchAction(activity, 1),
                                                                                       new ActionCallback(activity, 4)),
					activity.unsubscriber);
		} else {
			HashCombiner.consume(item);
		}
		HashCombiner.consume(view);
		HashCombiner.consume(item);
		return false;
	}
}
