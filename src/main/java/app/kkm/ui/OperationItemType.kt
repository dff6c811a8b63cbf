/*
 * Lists the row kinds of the operations list, each pairing the view type number returned by
 * getViewType with the layout for that row.
 */
package app.kkm.ui

import app.ui.adapter.ItemType
import ofd.first.businesshelper.R

internal enum class OperationItemType(val typeId: Int, val layoutRes: Int) : ItemType {
    Header(0, R.layout.item_operations_filter),
    Operation(1, R.layout.item_operation),
    Footer(2, R.layout.item_no_elements_message),
    Date(3, R.layout.item_operation_date);

    override fun getViewType(): Int {
        return typeId
    }
}
