package app.ui.functions

import androidx.lifecycle.q_2
import billing.actions.BillingController
import billing.actions.LoadBillingAccount
import billing.actions.LoadBillingTransactions
import app.core.SingleEventLiveData
import j9.k_2
import ofd.first.businesshelper.features.billing.model.BillingAccount
import ofd.first.businesshelper.features.billing.model.BillingTransactions
import ofd.first.businesshelper.features.billing.model.FinancialTransaction
import ofd.first.businesshelper.features.billing.model.PaymentResponse
import ofd.first.businesshelper.features.billing.model.PaymentStatus
import repository.Result2
import s9.g_2
import x9.a_2
import y9.c_2

class BillingViewModel(
    val repository: BillingController
) {
    /**
     * Account load errors are pushed here, and callers receive them through observeRefresh.
     */
    private val refreshSubject = c_2.z<Result2.Error>()

    fun observeRefresh(): k_2<Result2.Error> {
        return refreshSubject.b()
    }

    val accountData = q_2<BillingAccount>()
    val paymentData = q_2<PaymentResponse>()
    val paymentStatus = SingleEventLiveData<PaymentStatus>()
    val transactionData = q_2<List<FinancialTransaction>>()


    /**
     * On success the account is stored in accountData. On failure it is sent to refreshSubject.
     */
    fun loadAccount() {
        // При включённых заглушках сразу отдаётся готовый счёт, без запроса
        val account: k_2<BillingAccount> = if (repository.config.useStubs) {
            g_2(BillingController.STUB_ACCOUNT)
        } else {
            repository.request(LoadBillingAccount(repository))
        }
        account
            .t(a_2.c())
            .p(a_2.a())
            .s(
                ::accountResult, ::accountError
            )
    }


    fun loadTransactions() {
        // При включённых заглушках сразу отдаются готовые операции, без запроса
        val transactions: k_2<BillingTransactions> = if (repository.config.useStubs) {
            g_2(BillingController.STUB_TRANSACTIONS)
        } else {
            repository.request(LoadBillingTransactions(repository))
        }
        transactions
            .t(a_2.c())
            .p(a_2.a())
            .o(BillingTransactions::organisations)
            .o(FinancialTransactionExtractor::extractTransactions)
            .s(
                ::transactionResult, ::transactionError
            )
    }

    private fun accountResult(account: BillingAccount) {
        accountData.value = account
    }

    private fun accountError(error: Throwable) {
        refreshSubject.onNext(Result2.Error(error))
    }

    /**
     * sortedWith returns a new list, so the received list keeps its order and only the stored copy
     * is sorted.
     */
    private fun transactionResult(resultOrganisations: List<FinancialTransaction>) {
        transactionData.value = resultOrganisations
            .sortedWith(TransactionDateComparator<FinancialTransaction>())
    }

    /**
     * Transaction load errors are not passed on to refreshSubject, unlike account errors.
     */
    private fun transactionError(result: Throwable) {
    }

}
