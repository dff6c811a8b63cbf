/*
 * Top-level metrics, each with a group id, active and inactive icons and a title string. REVENUE
 * and AVERAGE_RECEIPT share group 1, and RECEIPT_COUNT is alone in group 2.
 */
package app.stats

import ofd.first.businesshelper.R

enum class PrimaryType(val groupId: Int, val iconActive: Int, val iconInactive: Int, val titleRes: Int) {
    REVENUE(1, R.drawable.ic_revenue_blue_24_px, R.drawable.ic_revenue_black_24_px, R.string.primary_type_revenue),
    RECEIPT_COUNT(2, R.drawable.ic_receipts_blue_24_px, R.drawable.ic_receipts_black_24_px, R.string.primary_type_receipt_count),
    AVERAGE_RECEIPT(1, R.drawable.ic_average_receipt_blue_24_px, R.drawable.ic_average_receipt_black_24_px, R.string.primary_type_average_receipt);
}
