/*
 * A dialog for choosing a shift number. Its input is prefilled with the current shift from the
 * arguments, and ShiftTextWatcher keeps leading zeros out of typed input. The confirm button is
 * wired in ShiftDialogShowListener once the dialog shows, and ShiftConfirmClickListener checks the
 * entry against the maximum shift and applies it to the activity's filter.
 */
package app.kkm.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextWatcher
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.core.AlertDialogFragment
import app.databinding.AbstractBaseUrlBinding
import ofd.first.businesshelper.R
import java.util.LinkedHashMap

class ShiftNumberDialogFragment : AlertDialogFragment() {
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context: Context? = context
        val dialogBinding: AbstractBaseUrlBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_number_picker, null, false, null)
        // Throws if no arguments were set, and getInt gives 0 for a missing key.
        val max = arguments!!.getInt("ARG_MAX_SHIFT")
        val current = arguments!!.getInt("ARG_CURRENT_SHIFT")
        // For a current shift of 7, the input shows "7" and the caret is put at its end.
        dialogBinding.baseUrlInput.setText(kotlin.text.StringBuilder().append(current).append("").toString())
        val s = dialogBinding.baseUrlInput
        s.setSelection(s.text!!.length)
        // The watcher is added after the prefill, so a prefilled "0" is kept and only typed input
        // is checked.
        dialogBinding.baseUrlInput.addTextChangedListener(ShiftTextWatcher(dialogBinding))
        // The buttons get null listeners: cancel just dismisses, and the positive button is
        // replaced on show.
        return AlertDialog.Builder(context!!, 0).setTitle(R.string.title_shift_selection).setView(dialogBinding.root).setPositiveButton(R.string.btn_choose, null as DialogInterface.OnClickListener?).setNegativeButton(R.string.btn_cancel, null as DialogInterface.OnClickListener?).create().apply {
            setOnShowListener(ShiftDialogShowListener(dialogBinding, max, this@ShiftNumberDialogFragment))
            // Asks for the soft keyboard to be shown when the dialog opens.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }

    class ShiftTextWatcher(private val dialogBinding: AbstractBaseUrlBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        /**
         * Typing "0" or "05" clears the field; the setText call fires this method again with empty
         * text, which does not start with "0", so it does not repeat.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // a leading zero clears the input
            if (dialogBinding.baseUrlInput.text.toString().startsWith("0")) {
                dialogBinding.baseUrlInput.setText("")
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
