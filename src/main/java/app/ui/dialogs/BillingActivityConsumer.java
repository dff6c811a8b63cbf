/*
 * Rx success action that opens the card payment screen from the billing account screen.
 */
package app.ui.dialogs;

import android.content.Intent;

import ofd.first.businesshelper.features.billing.ui.BillingAccountActivity;
import ofd.first.businesshelper.features.billing.ui.PaymentActivity;

import rx.functions.Action1;

/**
 * Kind 0: a payment was created, so the card form is opened. PaymentActivity reads the form from
 * the shared view model's paymentData, which the request has already set.
 */
public final class BillingActivityConsumer implements Action1 {
    public final BillingAccountActivity activity;
    public final int kind;

    public BillingActivityConsumer(BillingAccountActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void call(Object obj) {
        // The emitted value is ignored and kind is not checked, so every call opens
        // PaymentActivity.
        activity.startActivity(new Intent(activity, PaymentActivity.class));
    }
}
