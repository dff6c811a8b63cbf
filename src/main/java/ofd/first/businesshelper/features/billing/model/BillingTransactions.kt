/*
 * Wraps a list of financial transactions in one value with a readable string form.
 */
package ofd.first.businesshelper.features.billing.model

data class BillingTransactions(val transactions: List<FinancialTransaction>) {
    override fun toString(): String {
        return "BillingTransactions(transactions=$transactions)"
    }
}
