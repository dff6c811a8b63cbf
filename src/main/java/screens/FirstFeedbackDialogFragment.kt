/*
 * Confirmation dialog that calls the host activity's onActivityResult directly, so it must be
 * shown from a WriteUsEmailActivity or the cast fails. The request code is read from the arguments
 * when the dialog is built.
 */
package screens

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.core.AlertDialogFragment
import ofd.first.businesshelper.R
import ofd.first.businesshelper.ui.services.WriteUsEmailActivity

/**
 * Shown before the first feedback e-mail: tells how the message is prepared. "Continue" answers
 * WriteUsEmailActivity with RESULT_OK under the request code given in ARG_REQUEST_CODE, which
 * sends the e-mail; "Cancel" returns nothing.
 */
class FirstFeedbackDialogFragment : AlertDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // getInt yields 0 when the key is absent, and requireArguments throws when no arguments
        // were set.
        val requestCode = requireArguments().getInt("ARG_REQUEST_CODE")
        return AlertDialog.Builder(requireContext(), R.style.CustomAlertDialogStyle)
            .setTitle("Напишите нам")
            .setMessage("Письмо откроется в вашем почтовом приложении. В тему будут добавлены ИНН организации и выбранный раздел, в текст — ваши имя и e-mail.")
            .setPositiveButton("Продолжить") { _, _ ->
                (requireActivity() as WriteUsEmailActivity).onActivityResult(requestCode, Activity.RESULT_OK, null)
            }
            .setNegativeButton("Отмена", null)
            .create()
    }
}
