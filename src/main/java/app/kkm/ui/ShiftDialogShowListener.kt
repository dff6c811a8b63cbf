/*
 * Attaches the confirm handler once the dialog is shown, because the positive button exists only
 * then. Setting the button's own listener replaces AlertDialog's default click, which would
 * dismiss the dialog even for rejected input.
 */
package app.kkm.ui

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.databinding.AbstractBaseUrlBinding

internal class ShiftDialogShowListener(private val dialogBinding: AbstractBaseUrlBinding, private val maxShift: Int, private val owner: ShiftNumberDialogFragment) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        val dialog = di as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(ShiftConfirmClickListener(dialogBinding, di, maxShift, owner))
    }
}
