package app.ui.functions

import ofd.first.businesshelper.features.billing.model.FinancialTransaction
import r2.a_2

class TransactionDateComparator<T> :  java.util.Comparator<FinancialTransaction> {

    override fun compare(first: FinancialTransaction, second: FinancialTransaction): Int {
        // The second transaction's date is passed before the first's, and the result is returned
        // unchanged.
        return a_2.C(second.transactionDate, first.transactionDate)
    }
}
