/*
 * Handles the confirm button of a payment amount dialog: it checks the typed amount, starts a
 * payment request and closes the dialog. The request runs on an IO thread through the billing
 * controller's withRelogin wrapper, passes each result to a BillingAccountConsumer on that thread,
 * then delivers results and errors to the activity on the main thread.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import billing.actions.BillingController;
import billing.actions.PostPayment;

import app.databinding.AbstractEditTextBinding;

import app.ui.functions.ActionConsumer;
import app.ui.functions.BillingAccountConsumer;
import app.ui.functions.BillingViewModel;

import app.ipc.MessageUtils;

import java.math.BigDecimal;

import ofd.first.businesshelper.features.billing.model.Payment;
import ofd.first.businesshelper.features.billing.ui.BillingAccountActivity;

public final class PaymentConfirmClickListener implements View.OnClickListener {

    public final AbstractEditTextBinding dialogBinding;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final BillingAccountActivity activity;
    public final DialogInterface dialogInterface;

    @Override
    public final void onClick(final View view) {
        AbstractEditTextBinding dialogBinding = this.dialogBinding;
        Dialog dialog = this.dialog;
        BillingAccountActivity activity = this.activity;
        DialogInterface dialogInterface = this.dialogInterface;
        String amountInput = dialogBinding.editText.getText().toString();
        // isBlank also catches whitespace-only input; the dialog stays open so the user can
        // correct it.
        if (kotlin.text.StringsKt.isBlank(amountInput)) {
            Toast.makeText(dialog.getContext(), "Введите сумму пополнения", Toast.LENGTH_SHORT).show();
        } else {
            // toBigDecimalOrNull gives null instead of throwing for text that is not a number.
            BigDecimal amount = kotlin.text.StringsKt.toBigDecimalOrNull(amountInput);
            // Text that is no number is rejected. compareTo is used instead of equals so that 0,
            // 0.0 and 0.00 are all rejected. equals compares scale too and would accept 0.00.
            if (amount == null || amount.compareTo(BigDecimal.ZERO) == 0) {
                Toast.makeText(dialog.getContext(), "Некорректная сумма пополнения", Toast.LENGTH_SHORT).show();
            } else {
                BillingViewModel viewModel = activity.getViewModel();
                String returnUrl = "bh://businesshelper";
                BillingController billingController = viewModel.repository;
                Payment payment = new Payment(amount, returnUrl);
                // doOnNext comes before observeOn, so the view model consumer runs on the IO
                // thread and only the subscribe callbacks run on the main thread.
                rx.Subscription postpayDisposable = billingController.withRelogin(new PostPayment(billingController, payment))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .doOnNext(new BillingAccountConsumer(viewModel, 1))
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BillingActivityConsumer(activity, 0), new ActionConsumer(activity, 1)
                        );
                // The subscription is registered with the activity's lifecycleUnsubscriber rather
                // than kept by this listener.
                MessageUtils.addToSecondaryUnsubscriber(postpayDisposable, activity.lifecycleUnsubscriber);
                // Dismissed right after subscribing, without waiting for the request to finish.
                dialogInterface.dismiss();
            }
        }
    }

    public PaymentConfirmClickListener(final AbstractEditTextBinding dialogBinding, final androidx.appcompat.app.AlertDialog dialog, final BillingAccountActivity activity, final DialogInterface dialogInterface) {
        this.dialogBinding = dialogBinding;
        this.dialog = dialog;
        this.activity = activity;
        this.dialogInterface = dialogInterface;
    }

}
