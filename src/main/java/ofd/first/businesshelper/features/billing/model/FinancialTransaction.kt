/*
 * Describes one financial transaction: its Joda-Time date, a BigDecimal sum, and an optional
 * tariff and entity.
 */
package ofd.first.businesshelper.features.billing.model

import java.math.BigDecimal

import org.joda.time.DateTime

/**
 * type is a plain Int and is not checked against the codes 1 to 7 in FinancialTransactionTypeEnum;
 * tariffId and entity may be null.
 */
data class FinancialTransaction(val id: Long,
                           val type: Int,
                           val transactionDate: DateTime,
                           val sum: BigDecimal,
                           val tariffId: Int?,
                           val entity: Entity?) {
  override fun toString(): String {
    return "FinancialTransaction(id=$id, type=$type, transactionDate=$transactionDate, sum=$sum, tariffId=$tariffId, entity=$entity)"
  }
}
