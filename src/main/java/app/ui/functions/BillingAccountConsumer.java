/*
 * Action1 that posts billing results into a BillingViewModel. Kind 0 posts a BillingAccount to the
 * account data, and every other kind posts a PaymentResponse to the payment data; a payload of the
 * wrong type for the kind fails its cast.
 */
package app.ui.functions;


import ofd.first.businesshelper.features.billing.model.BillingAccount;
import ofd.first.businesshelper.features.billing.model.PaymentResponse;

public final class BillingAccountConsumer implements rx.functions.Action1 {
    public final BillingViewModel target;
    public final int kind;

    /**
     * Target and kind are fixed here and never change afterwards.
     */
    public BillingAccountConsumer(BillingViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void call(Object obj) {
        switch (this.kind) {
            case 0: {
                BillingViewModel billingViewModel = this.target;
                BillingAccount account = (BillingAccount) obj;
                // Posting hands the account to observers of the view model's account data.
                billingViewModel.getAccountData().postValue(account);
                return;
            }
            default: {
                BillingViewModel billingViewModel = this.target;
                PaymentResponse response = (PaymentResponse) obj;
                billingViewModel.getPaymentData().postValue(response);
                return;
            }
        }
    }
}
