/*
 * Each payment type gives its metric group, its aggregate key, an optional long label, a short
 * label and an icon. The six REVENUE_* entries share PrimaryType.REVENUE and repeat their label as
 * the short label. RECEIPT_COUNT and AVERAGE_RECEIPT have a null label, have their own primary
 * types and reuse the cash icon.
 */
package app.stats

import ofd.first.businesshelper.R

enum class PayType(val primaryType: PrimaryType, val key: String, val label: String?, @JvmField val shortLabel: String, @JvmField val iconRes: Int) {
    REVENUE_TOTAL(PrimaryType.REVENUE, "TOTALSUM", "Всего", "Всего", R.drawable.ic_pay_type_all_black_24_px),
    REVENUE_CASH(PrimaryType.REVENUE, "CASHSUM", "Наличными", "Наличными", R.drawable.ic_pay_type_cash_black_24_px),
    REVENUE_ECASH(PrimaryType.REVENUE, "ECASHSUM", "Безналичными", "Безналичными", R.drawable.ic_pay_type_cashless_black_24_px),
    REVENUE_PREPAYMENT(PrimaryType.REVENUE, "PREPAYMENTSUM", "Авансом", "Авансом", R.drawable.ic_pay_type_prepayment_black_24_px),
    REVENUE_CREDIT(PrimaryType.REVENUE, "POSTPAYMENTSUM", "Кредитом", "Кредитом", R.drawable.ic_pay_type_credit_black_24_px),
    REVENUE_COUNTERSUBMISSION(PrimaryType.REVENUE, "COUNTERSUBMISSIONSUM", "Встречным представлением", "Встречным представлением", R.drawable.ic_pay_type_paycounter_black_24_px),
    RECEIPT_COUNT(PrimaryType.RECEIPT_COUNT, "TOTALCOUNT", null, "Всего", R.drawable.ic_pay_type_cash_black_24_px),
    AVERAGE_RECEIPT(PrimaryType.AVERAGE_RECEIPT, "AVERAGERECEIPT", null, "Средний чек", R.drawable.ic_pay_type_cash_black_24_px);
}
