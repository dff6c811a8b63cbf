/*
 * Reacts to drawer clicks and account-header profile changes in Main2Activity. A drawer item click
 * pops the back stack while the user is active, and otherwise shows the PIN prompt. Picking an
 * OrgProfileItem starts an organisation switch on the repository. Both handlers return false, so
 * the event is reported as not consumed and the drawer library goes on with its own handling.
 */
package app.ui.base;

import android.view.View;

import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

import app.ipc.MessageUtils;
import app.settings.PinPromptDialogFragment;
import app.ui.dialogs.ActionCallback;
import repository.SwitchAction;
import scheduler.MainScheduler;

import ofd.first.businesshelper.ui.base.Main2Activity;

public final class DrawerItemClickListener implements Drawer.OnDrawerItemClickListener, AccountHeader.OnAccountHeaderListener
{
	public final Main2Activity	activity;

	public DrawerItemClickListener(Main2Activity activity) { this.activity = activity; }


	@Override
	public boolean onItemClick(View view, int position, IDrawerItem item) {
		Main2Activity activity = this.activity;
		if (activity.userDataProvider().getActive()) {
			activity.popBackStackIfPossible();
		} else {
			new PinPromptDialogFragment().show(activity.getSupportFragmentManager(), PinPromptDialogFragment.class.getName());
		}
		return false;
	}

	@Override
	public boolean onProfileChanged(View view, IProfile item, boolean flag) {
		Main2Activity activity = this.activity;
		// Profiles of any other type are ignored, so only organisation entries trigger a switch.
		if (item instanceof OrgProfileItem) {
			int orgId = ((OrgProfileItem) item).profile.orgId;

			rx.Completable observable = activity.getDataComponent()
									  .getOrganisationRepository()
									  .switchOrganisation(orgId);
			rx.Scheduler scheduler = MainScheduler.getMainScheduler();
			// Results are observed on the main scheduler, so SwitchAction and ActionCallback run
			// there. The subscription is handed to MessageUtils along with the activity's
			// unsubscriber.
			MessageUtils.addToSecondaryUnsubscriber(observable.observeOn(scheduler)
											   								.subscribe(new SwitchAction(activity, 1),
                                                                                       new ActionCallback(activity, 4)),
					activity.unsubscriber);
		}
		return false;
	}
}
