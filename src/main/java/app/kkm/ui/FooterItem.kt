/*
 * Builds the empty-list message at the foot of the operations list from the shared
 * TransactionsState, choosing the wording by transaction type, selected operation name, shift and
 * date. The checks run in order, so a shift number wins over a date.
 */
package app.kkm.ui

import androidx.databinding.ViewDataBinding
import app.databinding.StringBaseBinding
import app.ui.adapter.BindableItem

class FooterItem(private val state: TransactionsState) : BindableItem(OperationItemType.Footer) {
    override fun isSameItem(other: BindableItem): Boolean = other is FooterItem

    /**
     * One below the header's Long.MAX_VALUE; neither can clash with a date row's id, which comes
     * from an Int hash.
     */
    override  val itemId: Long get() = Long.MAX_VALUE - 1

    override fun bind(binding: ViewDataBinding) {
        when (binding) {
            is StringBaseBinding -> {
                binding.text = with(state) {
                    when {
                        transactionsType == 0 ->
                            "По данной кассе никаких операций еще не проводилось."
                        // A null name or the all-operations marker gives the unnamed wording, e.g.
                        // with shift 12 selected it yields the shift-12 message.
                        transactionsName == null || transactionsName == TransactionsState.TRANSACTION_NAME_ALL ->
                            when {
                                shiftNumberOrNull != null ->
                                    "Ни одной операции за смену %d не найдено".format(shiftNumberOrNull)
                                dateOrNull != null ->
                                    "Ни одной операции за %s не найдено".format(formattedDate)
                                else ->
                                    throw IllegalArgumentException("Date must present")
                            }
                        // With transactions type 1 the shift number is left out and only the
                        // operation's title is named.
                        shiftNumberOrNull != null && transactionsType == 1 ->
                            "Операций \"%s\" не найдено".format(getTransactionsName())
                        shiftNumberOrNull != null ->
                            "Операций \"%s\" за смену %d не найдено".format(getTransactionsName(), shiftNumberOrNull)
                        dateOrNull != null ->
                            "Операций \"%s\" за %s не найдено".format(getTransactionsName(), formattedDate)
                        else ->
                            throw IllegalArgumentException("Date must present")
                    }
                }
            }
            else -> throw IllegalStateException("Wrong type of binding passed to OperationItem.Footer ")
        }
    }
}
