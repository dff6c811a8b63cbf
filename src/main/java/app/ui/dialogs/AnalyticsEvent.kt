/*
 * Named analytics events whose names are built from key paths.
 */
package app.ui.dialogs

import app.core.NestedJsonBuilder

/**
 * Analytics events of the billing screens, named by nested key paths like the other screens'.
 */
enum class AnalyticsEvent(vararg keys: String) {
    SCREEN_OPENED_BILLING_ACCOUNT("Прочее", "Открыт экран: Лицевой счёт"),
    END_SESSION_BILLING_ACCOUNT("Сессии пользователя", "Экран окончания сессии", "Прочее", "Лицевой счёт"),
    END_SESSION_CARD_PAYMENT("Сессии пользователя", "Экран окончания сессии", "Прочее", "Оплата картой"),
    PAYMENT_BUTTON_CLICKED("Прочее", "Лицевой счёт", "Нажата кнопка: Пополнить счёт"),
    ACTION_REPORT_CLICKED("Прочее", "Лицевой счёт", "Нажата плашка: Выход из демо режима"),
    PAYMENT_RESULT_SUCCESS("Прочее", "Оплата картой", "Оплата прошла"),
    PAYMENT_RESULT_FAIL("Прочее", "Оплата картой", "Оплата не прошла");

    /**
     * Computed once per constant when the enum loads. For example, PAYMENT_RESULT_FAIL's three
     * keys become one nested JSON name. keys is not kept as a property.
     */
    val eventName: String = NestedJsonBuilder.fromStrings(*keys).toNestedJson()
}
