package app.settings

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertController
import androidx.fragment.app.FragmentManager
import app.auth.ui.DialogDismissListener
import app.core.AlertDialogFragment
import app.ui.base.RateDialogClickListener
import b.g_2
import kotlin.jvm.JvmStatic
import ofd.first.businesshelper.R

/**
 * Exit confirmation. The positive button runs the shared click listener, and the negative one uses
 * a dismiss listener.
 */
internal class ExitDialogFragment : AlertDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireContext()
        val ctxt = ContextThemeWrapper(ctx, g_2.e(ctx, R.style.CustomAlertDialogStyle))

        // Title, message and both buttons are collected on these params and only then copied into
        // the dialog.
        val builder = androidx.appcompat.app.AlertController.AlertParams(ctxt)

        builder.d = resources.getString(R.string.exit_dialog_title)
        builder.f = resources.getString(R.string.exit_demo_message)

        val text1 = getString(R.string.exit_dialog_positive_button)
        val clickListener = RateDialogClickListener(this, 2)
        builder.g = text1
        builder.h = clickListener

        val text2 = getString(R.string.exit_dialog_negative_button)
        val clickListener2: DialogInterface.OnClickListener =
            DialogDismissListener.PIN_DEFAULT
        builder.i = text2
        builder.j = clickListener2

        val dlg = g_2(builder.a, R.style.CustomAlertDialogStyle)

        // Must run after every param is set. Later changes to builder never reach dialog.
        builder.apply(dlg.c);

        // Back press and outside touch both cancel, with no cancel or dismiss callbacks.
        dlg.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            setOnCancelListener(null)
            setOnDismissListener(null)
            // A key listener is installed only when the params hold one.
            val mOnKeyListener = builder.m
            if (mOnKeyListener != null) {
                setOnKeyListener(mOnKeyListener)
            }
        }

        return dlg
    }

    companion object {
        @JvmStatic
        fun show(manager: FragmentManager) {
            // Shown with an empty tag, so it can't be told apart by tag from other fragments added
            // the same way.
            ExitDialogFragment().show(manager, "")
        }
    }
}
