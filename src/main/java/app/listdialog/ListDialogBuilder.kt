package app.listdialog

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractContainerBinding
import app.databinding.BaseIconBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import ofd.first.businesshelper.R

/**
 * A bottom sheet listing rows of an icon and a label. Picking a row closes the sheet, then runs
 * that row's task.
 */
class ListDialogBuilder(val context: Context) {

    private class Item(val iconRes: Int, val label: String, val task: () -> Unit)

    private val items = mutableListOf<Item>()

    fun addItem(iconRes: Int, label: String, task: () -> Unit): ListDialogBuilder {
        items.add(Item(iconRes, label, task))
        return this
    }

    fun show(): BottomSheetDialog {
        val dialog = BottomSheetDialog(context)
        val inflater = LayoutInflater.from(context)
        val sheet = DataBindingUtil.inflate<AbstractContainerBinding>(inflater, R.layout.bottom_sheet_menu, null, false)
        for (item in items) {
            val row = DataBindingUtil.inflate<BaseIconBinding>(inflater, R.layout.item_bottom_menu_row, sheet.rootLayout, false)
            row.icon.setImageResource(item.iconRes)
            row.label.text = item.label
            row.root.setOnClickListener {
                dialog.dismiss()
                item.task()
            }
            sheet.rootLayout.addView(row.root)
        }
        dialog.setContentView(sheet.root)
        dialog.show()
        return dialog
    }
}
