package app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.app.AlertController
import androidx.fragment.app.DialogFragment
import b.g_2
import app.ui.dialogs.SimpleDialogClickDispatcher
import ofd.first.businesshelper.R

class AppUpdateDialogFragment : DialogFragment() {

    private val views: MutableMap<Int, View?> = mutableMapOf()

    companion object {
        const val dialogStyle = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = this.requireContext()
        // The theme is resolved from dialogStyle, and that result goes through the same lookup
        // again to build the context wrapper.
        val dialogTheme = g_2.e(context, dialogStyle)
        val params = AlertController.b_2(ContextThemeWrapper(context, g_2.e(context, dialogTheme)))
        params.d = getString(R.string.dialog_app_update_title)
        params.f = getString(R.string.dialog_app_update)
        // Confirm uses RateDialogNegativeListener with argument 1, while cancel uses the shared
        // SECOND_OPTION dispatcher.
        val confirmListener = RateDialogNegativeListener(this, 1)
        params.g = params.a.getText(R.string.dialog_app_update_confirm)
        params.h = confirmListener
        val cancelListener = SimpleDialogClickDispatcher.SECOND_OPTION
        params.i = params.a.getText(R.string.dialog_app_update_cancel)
        params.j = cancelListener
        val host = g_2(params.a, dialogTheme)
        params.a(host.c)
        // Both back press and outside touches cancel the dialog, and no cancel or dismiss listener
        // is attached.
        host.setCancelable(true)
        host.setCanceledOnTouchOutside(true)
        host.setOnCancelListener(null)
        host.setOnDismissListener(null)
        val keyListener = params.m
        if (keyListener != null) {
            host.setOnKeyListener(keyListener)
        }
        return host
    }

    override fun onDestroyView() {
        super.onDestroyView()
        views.clear()
    }
}
