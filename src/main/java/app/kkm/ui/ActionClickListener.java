/*
 * Handles clicks on the KKM details screen, and the constructor's mode chooses the action. Mode 0
 * opens KkmInfoActivity for the fragment's KkmVM and reports that screen's open event. Every other
 * mode shows ExitDialogFragment.
 */
package app.kkm.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ipc.MessageUtils;
import app.settings.ExitDialogFragment;
import app.ui.base.BaseActivity;
import ofd.first.businesshelper.model.viewmodel.KkmVM;
import ofd.first.businesshelper.ui.statistics.KkmInfoActivity;

public final class ActionClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final KkmDetailsFragment owner;

    public ActionClickListener(KkmDetailsFragment owner, int mode){
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0: {
                KkmDetailsFragment owner = this.owner;

                BaseActivity baseActivity = owner.requireBaseActivity();
                KkmVM kkm = owner.getKkmVM();
                // The KkmVM goes to KkmInfoActivity as the EXTRA_KKM extra. The event is reported
                // right after startActivity returns, with the value of
                // userDataProvider().getActive().
                baseActivity.startActivity(new Intent(baseActivity, KkmInfoActivity.class)
                        .putExtra("EXTRA_KKM", kkm));
                MessageUtils.reportEvent(KkmInfoActivity.openScreenEvent, baseActivity.userDataProvider().getActive());
                return;
            }

            default: {
                Fragment owner = this.owner;

                // The child fragment manager ties the dialog to this fragment rather than to the
                // activity, and the dialog is shown with an empty tag.
                androidx.fragment.app.FragmentManager childFragmentManager = owner.getChildFragmentManager();
                new ExitDialogFragment().show(childFragmentManager, "");
            }
        }
    }
}
