/*
 * Sorts FinancialTransaction objects newest first: comparing second against first reverses
 * compareValues, so null transactionDate values come last.
 */
package app.ui.functions

import ofd.first.businesshelper.features.billing.model.FinancialTransaction

class TransactionDateComparator<T> :  java.util.Comparator<FinancialTransaction> {

    override fun compare(first: FinancialTransaction, second: FinancialTransaction): Int {
        return compareValues(second.transactionDate, first.transactionDate)
    }
}
