/*
 * Builds a list from SECTIONS, labelling each code through StringFormatter.formatSection. The
 * picked code goes to the host activity's onActivityResult with RESULT_OK, so the host must be a
 * WriteUsEmailActivity.
 */
package screens

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.core.AlertDialogFragment
import app.screens.StringFormatter
import ofd.first.businesshelper.R
import ofd.first.businesshelper.ui.services.WriteUsEmailActivity

/**
 * Support section picker of the "write us" screen. The chosen section code goes back to
 * WriteUsEmailActivity as SUPPORT_SECTION_CHOICE under the request code given in ARG_REQUEST_CODE;
 * cancelling returns nothing.
 */
class WriteUsDialogFragment : AlertDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val requestCode = requireArguments().getInt("ARG_REQUEST_CODE")
        // The labels keep the order of SECTIONS, so the clicked index maps straight back to a
        // code, e.g. which = 1 gives support.section.kkm.
        val labels = SECTIONS.map { StringFormatter.formatSection(it) }.toTypedArray()
        return AlertDialog.Builder(requireContext(), R.style.CustomAlertDialogStyle)
            .setTitle("Выберите раздел")
            .setItems(labels) { _, which ->
                val data = Intent().putExtra("ofd.first.businesshelper.extra.SUPPORT_SECTION_CHOICE", SECTIONS[which])
                (requireActivity() as WriteUsEmailActivity).onActivityResult(requestCode, Activity.RESULT_OK, data)
            }
            .setNegativeButton("Отмена", null)
            .create()
    }

    /**
     * Both the offered order and the mapping from index to code come from this one list, so
     * reordering it changes both together.
     */
    companion object {
        /** The sections in the order they are offered; "misc" takes no subject. */
        val SECTIONS = listOf(
            "support.section.account",
            "support.section.kkm",
            "support.section.payment",
            "support.section.app",
            "support.section.misc"
        )
    }
}
