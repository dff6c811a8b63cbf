/*
 * Click handler for RetailPlaceDetailsFragment with two actions chosen by kind. Kind 0 opens
 * RetailPlaceInfoActivity with the place's title and address as extras, then reports the
 * screen-open event for the active user. Any other kind opens KkmsActivity for the same retail
 * place id.
 */
package app.kkm.ui;

import android.content.Intent;
import android.view.View;

import app.ipc.MessageUtils;
import app.ui.base.BaseActivity;
import ofd.first.businesshelper.ui.statistics.KkmsActivity;
import ofd.first.businesshelper.ui.statistics.RetailPlaceInfoActivity;

public final class RetailPlaceInfoClickListener implements View.OnClickListener {
    // selects which of the two click actions this instance performs
    public final int kind;
    public final RetailPlaceDetailsFragment owner;

    public RetailPlaceInfoClickListener(RetailPlaceDetailsFragment retailPlaceDetailsFragment, int i) {
        this.kind = i;
        this.owner = retailPlaceDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RetailPlaceDetailsFragment retailPlaceDetailsFragment = this.owner;
                BaseActivity requireBaseActivity = retailPlaceDetailsFragment.requireBaseActivity();
                // Title and address are read from the view model at click time, so the new screen
                // gets the values current at that moment.
                String title = retailPlaceDetailsFragment.getRetailPlaceVM().getTitle();
                String address = retailPlaceDetailsFragment.getRetailPlaceVM().getAddress();
                Intent intent = new Intent(requireBaseActivity, RetailPlaceInfoActivity.class);
                intent.putExtra("EXTRA_TITLE", title);
                intent.putExtra("EXTRA_ADDRESS", address);
                requireBaseActivity.startActivity(intent);
                // startActivity only queues the launch, so this event is reported before the new
                // screen appears.
                MessageUtils.reportEvent(RetailPlaceInfoActivity.openScreenEvent, requireBaseActivity.userDataProvider().getActive());
                return;
            default:
                KkmsActivity.startForRetailPlace(this.owner.requireBaseActivity(), this.owner.getRetailPlaceVM().getRetailPlaceId());
                return;
        }
    }
}
