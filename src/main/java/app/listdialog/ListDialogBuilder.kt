/*
 * Builder for a bottom sheet of action rows. addItem returns the builder so that calls chain, and
 * each show call builds and shows a new sheet from the rows added so far.
 */
package app.listdialog

import android.content.Context
import app.sheet.ActionBottomSheet

/**
 * Collects the rows of an ActionBottomSheet: an icon, a label and the task a tap on the row runs
 * once the sheet is closed.
 */
class ListDialogBuilder(val context: Context) {

    private val items = mutableListOf<ActionBottomSheet.Row>()

    fun addItem(iconRes: Int, label: String, task: () -> Unit): ListDialogBuilder {
        items.add(ActionBottomSheet.Row(iconRes, label, task))
        return this
    }

    fun show(): ActionBottomSheet {
        val sheet = ActionBottomSheet(context, items)
        sheet.show()
        return sheet
    }
}
