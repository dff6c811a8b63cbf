package app.kkm.ui

import app.ui.adapter.BaseViewModel
import rx.Observable as k_2
import ofd.first.businesshelper.model.viewmodel.KkmTransactionVM
import ofd.first.businesshelper.model.viewmodel.KkmVM
import rx.subjects.PublishSubject as c_2

class KkmTransactionsViewModel(vm: KkmVM) : BaseViewModel(ItemTypeMapping) {
    /**
     * Header and footer share one state, so date or shift changes show in both.
     */
    val state = TransactionsState(vm)

    val headerItem: HeaderItem = HeaderItem(state)

    val footerItem: FooterItem = FooterItem(state)

    val clicksSubject: c_2<KkmTransactionVM> = c_2.create()

    val dateClicks: k_2<Void> = headerItem.dateClicks.asObservable()

    val shiftClicks: k_2<Void> = headerItem.shiftClicks.asObservable()
}
