/*
 * Maps support section and subject codes to Russian labels through two fixed tables. The two alias
 * methods let bindings reuse the same lookups under other names.
 */
package app.screens

/**
 * Turns the support section and subject codes picked on the "write us" screen into the labels
 * shown in its fields and in the e-mail subject. FeedbackBinding calls formatPhone/formatEmail
 * (its phone and email variables hold the section and subject codes); WriteUsEmailActivity calls
 * formatSection/formatSubject. A code missing from the tables is shown as it is.
 */
object StringFormatter {

    /**
     * Keys match the section keys of SectionDialogFragment.SUBJECTS, plus the misc section, which
     * has only a label.
     */
    private val sections = mapOf(
        "support.section.account" to "Личный кабинет",
        "support.section.kkm" to "Кассы",
        "support.section.payment" to "Оплата услуг",
        "support.section.app" to "Мобильное приложение",
        "support.section.misc" to "Другое"
    )

    private val subjects = mapOf(
        "support.subject.login" to "Вход в кабинет",
        "support.subject.registration" to "Регистрация",
        "support.subject.kkm_registration" to "Подключение кассы",
        "support.subject.kkm_data" to "Данные от кассы",
        "support.subject.balance" to "Баланс и списания",
        "support.subject.invoice" to "Счета и документы",
        "support.subject.app_error" to "Ошибка в приложении",
        "support.subject.app_idea" to "Предложение"
    )

    @JvmStatic
    fun formatSection(code: String?): String? = code?.let { sections[it] ?: it }

    @JvmStatic
    fun formatSubject(code: String?): String? = code?.let { subjects[it] ?: it }

    /**
     * Pure alias of formatSection, so both always give the same result.
     */
    @JvmStatic
    fun formatPhone(code: String?): String? = formatSection(code)

    @JvmStatic
    fun formatEmail(code: String?): String? = formatSubject(code)
}
