/*
 * Maps transaction and report type keys to the Russian labels shown for them.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public class TransactionLabels {
    /**
     * Filled once when the class initializes; get returns null for a key that is not listed, and
     * because the map is public and mutable, a put anywhere changes it for every user.
     */
    public static final Map<String, String> TRANSLATIONS = new HashMap<>();

    static {
        // All keys share the "transaction." prefix; payment type keys map to lowercase words, the
        // other keys map to titles, and both shift entries end with the number sign.
        TRANSLATIONS.put("transaction.ticket.payment.type.cash", "наличные");
        TRANSLATIONS.put("transaction.receiptCorrection", "Кассовый чек коррекции");
        TRANSLATIONS.put("transaction.close.shift", "Отчёт о закрытии смены №");
        TRANSLATIONS.put("transaction.ticket.unknown", "Неизвестный тип операции");
        TRANSLATIONS.put("transaction.ticket.buy", "Расход");
        TRANSLATIONS.put("transaction.ticket.buy.return", "Возврат расхода");
        TRANSLATIONS.put("transaction.ticket.sell", "Приход");
        TRANSLATIONS.put("transaction.report.currentStateReport", "Отчёт о текущем состоянии расчетов");
        TRANSLATIONS.put("transaction.money.placement.deposit", "Внесение наличных");
        TRANSLATIONS.put("transaction.report.fiscal", "Отчёт о регистрации");
        TRANSLATIONS.put("transaction.report.x", "Х-отчёт");
        TRANSLATIONS.put("transaction.report.close.archive", "Отчёт о закрытии фискального накопителя");
        TRANSLATIONS.put("transaction.ticket.sell.return", "Возврат прихода");
        TRANSLATIONS.put("transaction.report.fiscalCorrection", "Отчёт об изменении параметров регистрации");
        TRANSLATIONS.put("transaction.ticket.offline", "");
        TRANSLATIONS.put("transaction.ticket.payment.type.card", "безналичные");
        TRANSLATIONS.put("transaction.report.z", "Z-отчёт");
        TRANSLATIONS.put("transaction.money.placement.withdraw", "Снятие наличных");
        TRANSLATIONS.put("transaction.open.shift", "Отчёт об открытии смены №");
    }
}
