/*
 * Click handler for RetailPlaceDetailsFragment with two actions chosen by kind. Kind 0 calls
 * KkmsActivity.startOnlineForRetailPlace with the fragment's retail place id. Any other kind shows
 * an ExitDialogFragment.
 */
package app.kkm.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ofd.first.businesshelper.ui.statistics.KkmsActivity;
import app.settings.ExitDialogFragment;

public final class RetailPlaceFragmentClickListener implements View.OnClickListener {
    // selects which of the two click actions this instance performs
    public final int kind;
    public final RetailPlaceDetailsFragment owner;

    public RetailPlaceFragmentClickListener(RetailPlaceDetailsFragment retailPlaceDetailsFragment, int i) {
        this.kind = i;
        this.owner = retailPlaceDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RetailPlaceDetailsFragment retailPlaceDetailsFragment = this.owner;
                KkmsActivity.startOnlineForRetailPlace(retailPlaceDetailsFragment.requireBaseActivity(), retailPlaceDetailsFragment.getRetailPlaceVM().getRetailPlaceId());
                return;
            default:
                Fragment fragment = this.owner;
                // Using the child fragment manager ties the dialog to this fragment's lifecycle
                // instead of the activity's.
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                new ExitDialogFragment().show(childFragmentManager, "");
                return;
        }
    }
}
