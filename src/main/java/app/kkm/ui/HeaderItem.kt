package app.kkm.ui

import androidx.databinding.ViewDataBinding
import app.databinding.BaseTitleBinding
import app.ui.adapter.BindableItem
import y9.c_2

class HeaderItem(private val state: TransactionsState) : BindableItem(OperationItemType.Header) {

    val dateClicks = c_2.z<Void>()

    val shiftClicks = c_2.z<Void>()

    override fun isSameItem(other: BindableItem): Boolean = other is HeaderItem

        override fun bind(binding: ViewDataBinding) {
            val titleBinding = binding as? BaseTitleBinding?
                    ?: throw IllegalStateException("Wrong type of binding passed to OperationItem.Header")

            // The state keeps this binding so later date or shift changes retitle the header
            // without a rebind.
            state.headerBinding = titleBinding
            state.refreshHeader()

            // Taps on the title feed dateClicks and taps on the subtitle feed shiftClicks.
            v5.a_2.a(titleBinding.titleView)
                    .r { dateClicks.onNext(it) }

            v5.a_2.a(titleBinding.subtitleView)
                    .r { shiftClicks.onNext(it) }
        }

    /**
     * Reserved for the header; the footer uses one less.
     */
    override  val itemId: Long get() = java.lang.Long.MAX_VALUE
}
