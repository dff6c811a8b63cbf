/*
 * Static catalogue of report types, each pairing a system name with a Russian display title, built
 * once when the class is initialized. From the ordered entries list it derives a name-to-title map
 * and a title list in the same order. It also names the four types that count as receipts.
 */
package app.kkm.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StatisticsReportTypes {
    /**
     * The order of this list fixes the order of titles: index i in titles is the title of
     * entries.get(i).
     */
    public static final ArrayList<ReportType> entries = new ArrayList<>();
    public static final Map<String, String> titlesByName;
    public static final List<String> titles;

    public static final Set<String> receiptTypeNames;

    static {
        // Because this entry is added first, titles begins with its title.
        entries.add(new ReportType("STUB_NAME_FOR_ALL_TRANSACTIONS", "Все операции"));
        entries.add(new ReportType("CURRENT_STATE_REPORT", "Отчёт о текущем состоянии расчетов" ));
        entries.add(new ReportType("OPEN_SHIFT", "Отчёт об открытии смены"));
        entries.add(new ReportType("CLOSE_SHIFT", "Отчёт о закрытии смены"));
        entries.add(new ReportType("TICKET", "Кассовый чек"));
        entries.add(new ReportType("RECEIPT_CORRECTION", "Кассовый чек коррекции"));
        entries.add(new ReportType("CLOSE_ARCHIVE", "Отчёт о закрытии фискального накопителя"));
        entries.add(new ReportType("BSO", "БСО"));
        entries.add(new ReportType("BSO_CORRECTION", "БСО коррекции"));
        entries.add(new ReportType("FISCAL_REPORT", "Отчёт о регистрации"));
        entries.add(new ReportType("FISCAL_REPORT_CORRECTION", "Отчёт об изменении параметров регистрации"));
        //key = type.name value = type.title
        titlesByName = new HashMap<>();
        titles = new ArrayList<>();
        for (ReportType type : entries) {
            // All 11 names are distinct, so the map holds 11 pairs. A duplicate name would keep
            // only the later title, while titles would still list both.
            titlesByName.put(type.name, type.title);
            titles.add(type.title);
        }
        // Every other name, including the reports and the first entry, is not in this set.
        receiptTypeNames = new HashSet<>();
        receiptTypeNames.add("TICKET");
        receiptTypeNames.add("RECEIPT_CORRECTION");
        receiptTypeNames.add("BSO");
        receiptTypeNames.add("BSO_CORRECTION");
    }

    /**
     * Plain holder whose fields the static block reads directly.
     */
    public static class ReportType{
        public String name;
        public String title;

        public ReportType(String name, String title) {
            this.name=name;
            this.title=title;
        }
    }
}
