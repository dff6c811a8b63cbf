/*
 * Click listener for the retail places map screen. Mode 0 shows ExitDialogFragment through the
 * activity's support fragment manager. Any other mode opens UndisplayedRetailPlacesActivity and
 * reports its event.
 */
package app.kkm.ui;

import android.content.Intent;
import android.view.View;

import app.ipc.MessageUtils;
import app.settings.ExitDialogFragment;
import ofd.first.businesshelper.ui.statistics.RetailPlacesMapActivity;
import ofd.first.businesshelper.ui.statistics.UndisplayedRetailPlacesActivity;

public final class RetailPlacesMapClickListener implements android.view.View.OnClickListener {

    public final int mode;
    public final RetailPlacesMapActivity activity;

    public RetailPlacesMapClickListener(RetailPlacesMapActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0: {
                androidx.fragment.app.FragmentActivity fragmentActivity = this.activity;
                ExitDialogFragment.show(fragmentActivity.getSupportFragmentManager());
                return;
            }

            default: {

                RetailPlacesMapActivity activity = this.activity;

                activity.startActivity(new Intent(activity, UndisplayedRetailPlacesActivity.class));
                // The event is reported after startActivity, with the value of
                // userDataProvider().getActive().
                MessageUtils.reportEvent(UndisplayedRetailPlacesActivity.EVENT_NAMES, activity.userDataProvider().getActive());
            }
        }
    }

}
