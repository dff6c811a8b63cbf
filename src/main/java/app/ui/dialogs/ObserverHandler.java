/*
 * Relays LiveData and rx callbacks to a KkmDetailsFragment, with kind choosing the reaction. Kind
 * 3 stores the balance of the billing account in the fragment and then rebuilds the options menu.
 * Every other kind ignores the value and only rebuilds the menu.
 */
package app.ui.dialogs;

import androidx.lifecycle.Observer;

import app.kkm.ui.KkmDetailsFragment;

import ofd.first.businesshelper.features.billing.model.BillingAccount;

import rx.functions.Action1;

/**
 * Observers of KkmDetailsFragment. kind 3: the billing account (LiveData) becomes the menu's
 * balance; kind 8: a login event (rx) only rebuilds the options menu.
 */
public final class ObserverHandler implements Observer, Action1 {
    public final Object target;
    public final int kind;

    public ObserverHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object obj) {
        // LiveData and rx deliveries share this one path, so both interfaces react the same way.
        call(obj);
    }

    @Override
    public void call(Object obj) {
        switch (this.kind) {
            case 3: {
                KkmDetailsFragment fragment = (KkmDetailsFragment) this.target;
                BillingAccount account = (BillingAccount) obj;
                // A null account leaves the last known amount in place.
                if (account != null) {
                    fragment.setBillingAmount(account.getBalance());
                    // The menu is rebuilt after the amount is set, so the rebuilt menu reads the
                    // new balance.
                    fragment.requireActivity().invalidateOptionsMenu();
                }
                return;
            }
            default: {
                KkmDetailsFragment fragment = (KkmDetailsFragment) this.target;
                // The value is never read here, so any event type may be passed.
                fragment.requireActivity().invalidateOptionsMenu();
                return;
            }
        }
    }
}
