/*
 * Once the dialog is on screen, hands its positive button to a PaymentConfirmClickListener built
 * from the binding, the dialog and the billing activity.
 */
package app.ui.dialogs

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.databinding.AbstractEditTextBinding
import ofd.first.businesshelper.features.billing.ui.BillingAccountActivity

class AccountDialogShowListener(
    val dialogBinding: AbstractEditTextBinding,
    val alertDialog: AlertDialog,
    val activity: BillingAccountActivity
) : DialogInterface.OnShowListener {
    /**
     * This runs on show because AlertDialog buttons exist only after showing; the cast throws
     * unless the dialog is an AlertDialog.
     */
    override fun onShow(dialog: DialogInterface?) {
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
            PaymentConfirmClickListener(dialogBinding, alertDialog, activity, dialog)
        )
    }
}
