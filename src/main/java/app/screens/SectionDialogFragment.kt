/*
 * Builds the subject list for one support section and hands the picked subject code straight to
 * the host activity's onActivityResult. The list and its labels come from SUBJECTS and
 * StringFormatter.
 */
package app.screens

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.core.AlertDialogFragment
import ofd.first.businesshelper.R
import ofd.first.businesshelper.ui.services.WriteUsEmailActivity

/**
 * Subject picker for the support section given in ARG_SECTION. The chosen subject code goes back
 * to WriteUsEmailActivity as SUPPORT_SUBJECT_CHOICE under the request code given in
 * ARG_REQUEST_CODE; cancelling returns nothing. A section without subjects shows an empty list.
 */
class SectionDialogFragment : AlertDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        val args = requireArguments()
        // A missing key gives 0 as the request code.
        val requestCode = args.getInt("ARG_REQUEST_CODE")
        // A missing or unknown section, not only the misc one, falls back to the empty list.
        val subjects = SUBJECTS[args.getString("ARG_SECTION")] ?: emptyList()
        // Labels keep the order of subjects, so the clicked index `which` picks the matching code
        // from subjects.
        val labels = subjects.map { StringFormatter.formatSubject(it) }.toTypedArray()
        return AlertDialog.Builder(requireContext(), R.style.CustomAlertDialogStyle)
            .setTitle("Выберите тему")
            .setItems(labels) { _, which ->
                val data = Intent().putExtra("ofd.first.businesshelper.extra.SUPPORT_SUBJECT_CHOICE", subjects[which])
                (requireActivity() as WriteUsEmailActivity).onActivityResult(requestCode, Activity.RESULT_OK, data)
            }
            .setNegativeButton("Отмена", null)
            .create()
    }

    companion object {
        /** The subjects offered per section; "support.section.misc" has none. */
        val SUBJECTS = mapOf(
            "support.section.account" to listOf("support.subject.login", "support.subject.registration"),
            "support.section.kkm" to listOf("support.subject.kkm_registration", "support.subject.kkm_data"),
            "support.section.payment" to listOf("support.subject.balance", "support.subject.invoice"),
            "support.section.app" to listOf("support.subject.app_error", "support.subject.app_idea")
        )
    }
}
