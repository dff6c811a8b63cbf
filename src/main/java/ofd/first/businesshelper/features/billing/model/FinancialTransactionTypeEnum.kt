/*
 * Maps numeric transaction type codes 1 through 7 to Russian descriptions, for example 2 for a
 * withdrawal and 6 for a hold.
 */
package ofd.first.businesshelper.features.billing.model

enum class FinancialTransactionTypeEnum (val type: Int, val description: String) {
    DEPOSIT(1, "Пополнение"),
    WITHDRAWAL(2, "Списание"),
    RETURN(3, "Возврат"),
    DEPOSIT_BONUS(4, "Начисление бонусов"),
    WITHDRAWAL_BONUS(5, "Списание бонусов"),
    HOLD(6, "Резервирование"),
    UNHOLD(7, "Снятие резерва")
}
