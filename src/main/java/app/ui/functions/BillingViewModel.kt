/*
 * Loads the billing account and the transaction list. When repository.userDataProvider.active is
 * set, it takes ready-made sample data from BillingController; otherwise it requests the data
 * through repository.withRelogin. Each load runs on the IO scheduler and delivers on the Android
 * main thread, where the account goes into accountData and the transactions, sorted newest first,
 * go into transactionData. Account failures are pushed to refreshSubject, which UI code reads
 * through observeRefresh.
 */
package app.ui.functions

import androidx.lifecycle.MutableLiveData
import billing.actions.BillingController
import billing.actions.LoadBillingAccount
import billing.actions.LoadBillingTransactions
import app.core.SingleEventLiveData
import rx.Observable
import ofd.first.businesshelper.features.billing.model.BillingAccount
import ofd.first.businesshelper.features.billing.model.BillingTransactions
import ofd.first.businesshelper.features.billing.model.FinancialTransaction
import ofd.first.businesshelper.features.billing.model.PaymentResponse
import ofd.first.businesshelper.features.billing.model.PaymentStatus
import repository.Result2
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

class BillingViewModel(
    @JvmField val repository: BillingController
) {
    /**
     * A PublishSubject does not replay, so only subscribers present when a failure occurs receive
     * it.
     */
    @JvmField val refreshSubject = PublishSubject.create<Result2.Error>()

    fun observeRefresh(): Observable<Result2.Error> {
        return refreshSubject.asObservable()
    }

    val accountData = MutableLiveData<BillingAccount>()
    val paymentData = MutableLiveData<PaymentResponse>()
    val paymentStatus = SingleEventLiveData<PaymentStatus>()
    val transactionData = MutableLiveData<List<FinancialTransaction>>()


    fun loadAccount() {
        // При включённых заглушках сразу отдаётся готовый счёт, без запроса
        val account: Observable<BillingAccount> = if (repository.userDataProvider.active) {
            Observable.just(BillingController.sampleBillingAccount)
        } else {
            repository.withRelogin(LoadBillingAccount(repository))
        }
        // The LiveData setters in the handlers need the main thread, hence observeOn before
        // subscribe.
        account
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::accountResult, ::accountError
            )
    }


    fun loadTransactions() {
        // При включённых заглушках сразу отдаются готовые операции, без запроса
        val transactions: Observable<BillingTransactions> = if (repository.userDataProvider.active) {
            Observable.just(BillingController.sampleBillingTransactions)
        } else {
            repository.withRelogin(LoadBillingTransactions(repository))
        }
        // Because map follows observeOn, extracting the list from BillingTransactions also happens
        // on the main thread.
        transactions
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(BillingTransactions::transactions)
            .subscribe(
                ::transactionResult, ::transactionError
            )
    }

    private fun accountResult(account: BillingAccount) {
        accountData.value = account
    }

    /**
     * Wraps the Throwable in Result2.Error so observers of observeRefresh receive it.
     */
    private fun accountError(error: Throwable) {
        refreshSubject.onNext(Result2.Error(error))
    }

    /**
     * If transactionDate values compare as 3 < 5 < 7, the published list is ordered 7, 5, 3.
     */
    private fun transactionResult(resultOrganisations: List<FinancialTransaction>) {
        transactionData.value = resultOrganisations
            .sortedWith(TransactionDateComparator<FinancialTransaction>())
    }

    private fun transactionError(result: Throwable) {
    }

}
