/*
 * Pairs a kind string with a value; FinancialTransaction optionally carries one.
 */
package ofd.first.businesshelper.features.billing.model

data class Entity(val kind: String, val value: String) {
    override fun toString(): String {
        return "Entity(kind=$kind, value=$value)"
    }
}
