/*
 * Dialog that asks before closing the app and wires its two buttons.
 */
package app.ui.close

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.core.AlertDialogFragment
import app.ui.base.RateDialogClickListener
import ofd.first.businesshelper.R

/**
 * Asks whether to close the app; confirming (RateDialogClickListener kind 1) finishes the
 * activity.
 */
class CloseAppDialogFragment : AlertDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext(), R.style.CustomAlertDialogStyle)
            .setTitle("Закрыть приложение?")
            .setPositiveButton("Закрыть", RateDialogClickListener(this, 1))
            .setNegativeButton(R.string.btn_cancel, null)
            .create()
}
