/*
 * Shows a cancellable two-button alert about an app update: onCreateDialog builds title, message
 * and both button handlers through an AlertDialog.Builder and returns the created dialog for the
 * DialogFragment to display.
 */
package app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ui.dialogs.SimpleDialogClickDispatcher
import ofd.first.businesshelper.R

class AppUpdateDialogFragment : DialogFragment() {

    private val views: MutableMap<Int, View?> = mutableMapOf()

    companion object {
        const val dialogStyle = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = this.requireContext()
        // The theme is resolved from dialogStyle (0: the activity theme's alert dialog theme).
        val params = AlertDialog.Builder(context, dialogStyle)
        params.setTitle(getString(R.string.dialog_app_update_title))
        params.setMessage(getString(R.string.dialog_app_update))
        val confirmListener = RateDialogNegativeListener(this, 1)
        params.setPositiveButton(R.string.dialog_app_update_confirm, confirmListener)
        // Negative clicks go to a constant taken from SimpleDialogClickDispatcher, not to a
        // listener created for each dialog.
        val cancelListener = SimpleDialogClickDispatcher.SECOND_OPTION
        params.setNegativeButton(R.string.dialog_app_update_cancel, cancelListener)
        val host = params.create()
        // Both the back key and a tap outside the dialog cancel it, and no cancel or dismiss
        // listener is set on the dialog itself.
        host.setCancelable(true)
        host.setCanceledOnTouchOutside(true)
        host.setOnCancelListener(null)
        host.setOnDismissListener(null)
        return host
    }

    override fun onDestroyView() {
        super.onDestroyView()
        views.clear()
    }
}
