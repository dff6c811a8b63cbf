/*
 * Predicate that is true for every entry except key "dateFrom", dropping it when filtering.
 */
package app.stats

object NonDateFromFilter : (MutableMap.MutableEntry<*, *>) -> Boolean {
    override fun invoke(entry: MutableMap.MutableEntry<*, *>): Boolean {
        return entry.key != "dateFrom"
    }
}
