/*
 * Click handler for RetailPlacesFragment with two actions chosen by kind. Kind 0 opens
 * RetailPlacesActivity and reports its open event for the active user. Any other kind opens
 * KkmsActivity through startForRetailPlace.
 */
package app.kkm.ui;

import android.content.Intent;
import android.view.View;

import app.ipc.MessageUtils;
import app.ui.base.BaseActivity;
import ofd.first.businesshelper.ui.statistics.KkmsActivity;
import ofd.first.businesshelper.ui.statistics.RetailPlacesActivity;

public final class StatisticsClickListener implements View.OnClickListener {
    // selects which of the two click actions this instance performs
    public final int kind;
    public final RetailPlacesFragment owner;

    public StatisticsClickListener(RetailPlacesFragment retailPlacesFragment, int i) {
        this.kind = i;
        this.owner = retailPlacesFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RetailPlacesFragment retailPlacesFragment = this.owner;
                BaseActivity requireBaseActivity = retailPlacesFragment.requireBaseActivity();
                requireBaseActivity.startActivity(new Intent(requireBaseActivity, RetailPlacesActivity.class));
                MessageUtils.reportEvent(RetailPlacesActivity.EVENT_NAMES, requireBaseActivity.userDataProvider().getActive());
                return;
            default:
                // This passes a null place id, whereas the details screen's listeners pass the
                // selected place's id.
                KkmsActivity.startForRetailPlace(this.owner.requireBaseActivity(), null);
                return;
        }
    }
}
