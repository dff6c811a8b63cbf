/*
 * Maps an item type code to its layout resource through a table built once from OperationItemType;
 * unknown codes throw.
 */
package app.kkm.ui

import app.ui.adapter.ItemTypeMapper

object ItemTypeMapping : ItemTypeMapper {

    private val typesByCode: Map<Int, OperationItemType> =
            OperationItemType.values().associateBy { it.typeId }

    override fun getViewType(code: Int): Int =
            typesByCode[code]?.layoutRes ?: throw IllegalArgumentException("Unexpected item type: $code")
}
