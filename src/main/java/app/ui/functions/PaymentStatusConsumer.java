/*
 * Action1 that posts payment results into a BillingViewModel. Kind 0 posts a PaymentStatus and
 * then reloads account and transactions, kind 1 emits the error on refreshSubject as a
 * Result2.Error, and every other kind posts a transaction list. A payload of the wrong type for
 * the kind fails its cast.
 */
package app.ui.functions;


import java.util.List;

import ofd.first.businesshelper.features.billing.model.PaymentStatus;

import repository.Result2;

public final class PaymentStatusConsumer implements rx.functions.Action1 {
    public final BillingViewModel target;
    public final int kind;

    public PaymentStatusConsumer(BillingViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void call(Object obj) {
        switch (this.kind) {
            case 0: {
                BillingViewModel billingViewModel = this.target;
                PaymentStatus status = (PaymentStatus) obj;
                // The status is posted first; the view model's loadAccount and loadTransactions
                // are then called so the account and transaction list are reloaded after each
                // status.
                billingViewModel.getPaymentStatus().postValue(status);
                billingViewModel.loadAccount();
                billingViewModel.loadTransactions();
                return;
            }
            case 1: {
                BillingViewModel billingViewModel = this.target;
                Throwable throwable = (Throwable) obj;
                rx.subjects.PublishSubject subject = billingViewModel.refreshSubject;
                // Sending the error with onNext delivers it as a value to refreshSubject's
                // subscribers.
                Result2.Error error = new Result2.Error(throwable);
                subject.onNext(error);
                return;
            }
            default: {
                BillingViewModel billingViewModel = this.target;
                List list = (List) obj;
                // The list is posted as received, without copying or sorting.
                billingViewModel.getTransactionData().postValue(list);
                return;
            }
        }
    }
}
