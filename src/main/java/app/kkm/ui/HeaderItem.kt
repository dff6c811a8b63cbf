/*
 * Binds the list's title row by handing the binding to the shared TransactionsState, so that later
 * date or shift changes redraw the header, and forwards clicks on the title and subtitle views to
 * two subjects.
 */
package app.kkm.ui

import androidx.databinding.ViewDataBinding
import app.databinding.BaseTitleBinding
import app.ui.adapter.BindableItem
import com.jakewharton.rxbinding.view.RxView
import rx.subjects.PublishSubject

class HeaderItem(private val state: TransactionsState) : BindableItem(OperationItemType.Header) {

    val dateClicks = PublishSubject.create<Void>()

    val shiftClicks = PublishSubject.create<Void>()

    override fun isSameItem(other: BindableItem): Boolean = other is HeaderItem

        override fun bind(binding: ViewDataBinding) {
            val titleBinding = binding as? BaseTitleBinding?
                    ?: throw IllegalStateException("Wrong type of binding passed to OperationItem.Header")

            // Must be set before refreshHeader, which does nothing while the binding is null.
            state.headerBinding = titleBinding
            state.refreshHeader()

            RxView.clicks(titleBinding.titleView)
                    .subscribe { dateClicks.onNext(it) }

            RxView.clicks(titleBinding.subtitleView)
                    .subscribe { shiftClicks.onNext(it) }
        }

    override  val itemId: Long get() = java.lang.Long.MAX_VALUE
}
