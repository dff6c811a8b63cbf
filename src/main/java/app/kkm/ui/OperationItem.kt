/*
 * A list row for one cash-register transaction, shown with the Operation item type. bind fills a
 * BaseKkmTransactionBinding, shows or hides the type icon and attaches a click dispatcher.
 * isSameItem compares transactions by equality, and itemId is derived from the transaction id's
 * hash.
 */
package app.kkm.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.BaseKkmTransactionBinding
import app.ui.adapter.BindableItem
import app.ui.dialogs.ViewClickDispatcher
import app.kkm.ui.StatisticsReportTypes
import ofd.first.businesshelper.model.viewmodel.KkmTransactionVM

internal class OperationItem(
    @JvmField val transaction: KkmTransactionVM,
    @JvmField val onOperationClick: (KkmTransactionVM) -> Unit
) : BindableItem(OperationItemType.Operation) {

    override fun isSameItem(other: BindableItem): Boolean {
        return other is OperationItem
                && transaction == other.transaction
    }

    override fun bind(binding: ViewDataBinding) {
        // Only BaseKkmTransactionBinding is accepted. Any other binding throws.
        if (binding !is BaseKkmTransactionBinding) {
            throw IllegalStateException("Wrong type of binding passed to OperationItem.Operation ")
        }
        binding.viewModel = transaction
        val transactionType = transaction.transactionType
        // The icon is shown only when the transaction type is one of the receipt type names.
        if (!StatisticsReportTypes.receiptTypeNames.contains(transactionType)) {
            binding.typeIcon.visibility = View.GONE
        } else {
            binding.typeIcon.visibility = View.VISIBLE
        }
        binding.root.setOnClickListener(ViewClickDispatcher(this, 6))
    }

    override val itemId: Long get() {
        // Two different ids with equal hash codes give the same item id.
        return transaction.id.hashCode().toLong()
    }

}
