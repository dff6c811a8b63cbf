/*
 * Handles the dialog's confirm button. Empty input only closes the dialog. A number up to maxShift
 * becomes the shift filter of OperationListActivity and reloads the transactions. A larger number
 * shows a toast and keeps the dialog open.
 */
package app.kkm.ui

import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import app.databinding.AbstractBaseUrlBinding
import ofd.first.businesshelper.R
import ofd.first.businesshelper.ui.statistics.OperationListActivity

class ShiftConfirmClickListener(private val dialogBinding: AbstractBaseUrlBinding, private val dialog: DialogInterface, private val maxShift: Int, private val owner: ShiftNumberDialogFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val shiftString = dialogBinding.baseUrlInput.text.toString()
        if (shiftString.isEmpty()) {
            dialog.dismiss()
        } else {
            // Text that is not an integer or is outside Int range counts as too large a number.
            val shiftNumber = shiftString.toIntOrNull() ?: Int.MAX_VALUE
            // With maxShift 12, input "15" or "abc" (which becomes Int.MAX_VALUE) shows the toast,
            // while "12" is accepted.
            if (shiftNumber <= maxShift) {
                val activity = owner.activity as OperationListActivity
                val transactionsState = activity.getFilter()
                transactionsState.shiftNumberOrNull = shiftNumber
                // a selected shift replaces the date filter
                transactionsState.setDateOrNull(null)
                // The header is refreshed before the reload, so it already shows the new shift
                // while the transactions load.
                transactionsState.refreshHeader()
                activity.loadTransactions()
                dialog.dismiss()
            } else {
                Toast.makeText(owner.context, R.string.wrong_shift_number, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
