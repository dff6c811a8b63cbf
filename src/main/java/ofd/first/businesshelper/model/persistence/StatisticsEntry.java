/*
 * Holds one statistics row of numeric totals, plus an ordinal and a dateFrom value, and can merge
 * another row into itself.
 */
package ofd.first.businesshelper.model.persistence;

import java.math.BigDecimal;

@Deprecated
public class StatisticsEntry {

    public Integer ordinal;
    public Long dateFrom;
    public BigDecimal totalCount;
    public BigDecimal totalSum;
    public BigDecimal averageReceipt;

    public StatisticsEntry() {
    }

    /**
     * Sums the three BigDecimal fields in place, averageReceipt included; ordinal and dateFrom
     * keep their values. A null field on either side throws NullPointerException.
     */
    public void add(StatisticsEntry statisticsEntry) {
        this.totalCount = this.totalCount.add(statisticsEntry.totalCount);
        this.totalSum = this.totalSum.add(statisticsEntry.totalSum);
        this.averageReceipt = this.averageReceipt.add(statisticsEntry.averageReceipt);
    }

    @Override
    public String toString() {
        return "StatisticsEntry{" +
                "ordinal=" + ordinal +
                ", dateFrom=" + dateFrom +
                ", totalCount=" + totalCount +
                ", totalSum=" + totalSum +
                ", averageReceipt=" + averageReceipt +
                '}';
    }
}
