/*
 * Builds the exit confirmation as an AlertDialog in a custom style. The positive button goes to
 * RateDialogClickListener with this fragment and the value 2, and the negative button goes to the
 * shared DialogDismissListener.PIN_DEFAULT. The companion show() attaches a new instance to a
 * FragmentManager.
 */
package app.settings

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import app.auth.ui.DialogDismissListener
import app.core.AlertDialogFragment
import app.ui.base.RateDialogClickListener
import kotlin.jvm.JvmStatic
import ofd.first.businesshelper.R

internal class ExitDialogFragment : AlertDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireContext()

        // Title, message and both buttons are collected on this builder and only then copied into
        // the dialog.
        val builder = AlertDialog.Builder(ctx, R.style.CustomAlertDialogStyle)

        builder.setTitle(resources.getString(R.string.exit_dialog_title))
        builder.setMessage(resources.getString(R.string.exit_demo_message))

        val text1 = getString(R.string.exit_dialog_positive_button)
        val clickListener = RateDialogClickListener(this, 2)
        builder.setPositiveButton(text1, clickListener)

        val text2 = getString(R.string.exit_dialog_negative_button)
        val clickListener2: DialogInterface.OnClickListener =
            DialogDismissListener.PIN_DEFAULT
        builder.setNegativeButton(text2, clickListener2)

        val dlg = builder.create()

        // Pressing back or tapping outside the dialog cancels it.
        dlg.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            setOnCancelListener(null)
            setOnDismissListener(null)
        }

        return dlg
    }

    companion object {
        @JvmStatic
        fun show(manager: FragmentManager) {
            // Each call creates a new instance and adds it under an empty tag.
            ExitDialogFragment().show(manager, "")
        }
    }
}
