/*
 * Lock confirmation dialog whose only work is wiring its two buttons.
 */
package app.settings

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.core.AlertDialogFragment
import app.ui.base.FragmentClickListener
import ofd.first.businesshelper.R

/**
 * Asks whether to lock the app now. Locking (FragmentClickListener kind 1) opens the PIN screen
 * in a new task; cancelling only closes the dialog.
 */
class PinPromptDialogFragment : AlertDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext(), R.style.CustomAlertDialogStyle)
            .setTitle("Заблокировать приложение?")
            .setMessage("Для продолжения работы потребуется ввести PIN-код.")
            .setPositiveButton("Заблокировать", FragmentClickListener(this, 1))
            .setNegativeButton(R.string.btn_cancel, null)
            .create()
}
