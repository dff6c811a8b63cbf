/*
 * Forwards each clicked transaction into the receiver's clicksSubject, where its subscribers
 * receive it.
 */
package app.kkm.ui

import ofd.first.businesshelper.model.viewmodel.KkmTransactionVM

class OperationClickHandler(private val receiver: KkmTransactionsViewModel) : (KkmTransactionVM) -> Unit {
    override fun invoke(vm: KkmTransactionVM) {
        receiver.clicksSubject.onNext(vm)
    }
}
