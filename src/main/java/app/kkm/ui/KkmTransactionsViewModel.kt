/*
 * Holds one TransactionsState shared by the header and footer items, so both read the same date,
 * shift and operation name; the header's click subjects are re-exposed as plain observables.
 */
package app.kkm.ui

import app.ui.adapter.BaseViewModel
import rx.Observable
import ofd.first.businesshelper.model.viewmodel.KkmTransactionVM
import ofd.first.businesshelper.model.viewmodel.KkmVM
import rx.subjects.PublishSubject

class KkmTransactionsViewModel(vm: KkmVM) : BaseViewModel(ItemTypeMapping) {
    val state = TransactionsState(vm)

    val headerItem: HeaderItem = HeaderItem(state)

    val footerItem: FooterItem = FooterItem(state)

    val clicksSubject: PublishSubject<KkmTransactionVM> = PublishSubject.create()

    val dateClicks: Observable<Void> = headerItem.dateClicks.asObservable()

    val shiftClicks: Observable<Void> = headerItem.shiftClicks.asObservable()
}
