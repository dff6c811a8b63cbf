/*
 * Running totals of registers, counting how many exist in all and how many are offline. The totals
 * start at zero and callers add to them with plus.
 */
package ofd.first.businesshelper.model.viewmodel;

public class KkmCountStats {
    private Long total = 0L;
    private Long offline = 0L;

    public KkmCountStats() {}

    public Long getOffline() {
        return offline;
    }

    public Long getTotal() {
        return total;
    }

    /**
     * Adds to both totals rather than replacing them. For example, totals 3 and 1 followed by
     * plus(2, 1) give 5 and 2.
     */
    public void plus(long total, long offline) {
        this.total += total;
        this.offline += offline;
    }

    public void setOffline(Long offline) {
        this.offline = offline;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    /**
     * Sets both totals at once; unlike the no-argument form, the values are not forced to start at
     * zero.
     */
    public KkmCountStats(Long total, Long offline) {
        this.total = total;
        this.offline = offline;
    }
}
