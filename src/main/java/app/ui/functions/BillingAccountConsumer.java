package app.ui.functions;

import c7.j_2;

import ofd.first.businesshelper.features.billing.model.BillingAccount;
import ofd.first.businesshelper.features.billing.model.PaymentResponse;

public final class BillingAccountConsumer implements n9.b_2 {
    public final BillingViewModel target;
    public final int kind;

    public BillingAccountConsumer(BillingViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void b(Object obj) {
        // Kind 0 expects a BillingAccount and publishes it to accountData. Any other kind expects
        // a PaymentResponse for paymentData. A payload of the wrong type fails the cast.
        switch (this.kind) {
            case 0: {
                BillingViewModel billingViewModel = this.target;
                BillingAccount account = (BillingAccount) obj;
                j_2.e(billingViewModel, "this$0");
                billingViewModel.accountData.k(account);
                return;
            }
            default: {
                BillingViewModel billingViewModel = this.target;
                PaymentResponse response = (PaymentResponse) obj;
                j_2.e(billingViewModel, "this$0");
                billingViewModel.paymentData.k(response);
                return;
            }
        }
    }
}
