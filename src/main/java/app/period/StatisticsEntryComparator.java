/*
 * Sorts statistics entries by dateFrom, earliest first, through one shared instance that keeps no
 * state.
 */
package app.period;

import java.util.Comparator;

import ofd.first.businesshelper.model.persistence.StatisticsEntry;

public final class StatisticsEntryComparator implements Comparator<StatisticsEntry> {

    public static final StatisticsEntryComparator INSTANCE= new StatisticsEntryComparator();

    @Override
    public int compare(StatisticsEntry lhs, StatisticsEntry rhs) {
        Long dateFrom = rhs.dateFrom;
        // Long.compare avoids the overflow that subtracting two longs could cause.
        return Long.compare(lhs.dateFrom, dateFrom.longValue());
    }
}
