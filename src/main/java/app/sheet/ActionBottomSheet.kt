/*
 * Builds a bottom sheet dialog once, at construction, from a list of rows. Each row's click goes
 * through EventClickListener, which gets this sheet so it can dismiss the dialog before the row's
 * task.
 */
package app.sheet

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractContainerBinding
import app.databinding.BaseIconBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import ofd.first.businesshelper.R
import ui.events.EventClickListener

/**
 * A bottom sheet listing rows of an icon and a label. A tap on a row dismisses the sheet, then runs
 * that row's task (EventClickListener kind 1).
 */
class ActionBottomSheet(context: Context, rows: List<Row>) {

    /**
     * The task runs only after the sheet is dismissed, so it may open another screen or dialog.
     */
    class Row(val iconRes: Int, val label: String, val task: () -> Unit)

    @JvmField
    val dialog: Dialog = BottomSheetDialog(context)

    init {
        val inflater = LayoutInflater.from(context)
        /**
         * Inflated with no parent, because dialog.setContentView attaches the root at the end of
         * init.
         */
        val sheet = DataBindingUtil.inflate<AbstractContainerBinding>(inflater, R.layout.bottom_sheet_menu, null, false)
        for (item in rows) {
            // rootLayout is passed as the parent only so the row gets its layout params.
            // attachToRoot is false, so the row is added by hand below, in list order.
            val row = DataBindingUtil.inflate<BaseIconBinding>(inflater, R.layout.item_bottom_menu_row, sheet.rootLayout, false)
            row.icon.setImageResource(item.iconRes)
            row.label.text = item.label
            // An empty rows list gives a sheet with no rows.
            row.root.setOnClickListener(EventClickListener(this, item.task, 1))
            sheet.rootLayout.addView(row.root)
        }
        dialog.setContentView(sheet.root)
    }

    /**
     * The dialog is kept in the field, so show may be called again after a dismiss.
     */
    fun show() {
        dialog.show()
    }
}
