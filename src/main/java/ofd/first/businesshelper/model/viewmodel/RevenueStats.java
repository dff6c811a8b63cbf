/*
 * Revenue totals for today and yesterday. Both start at zero, so an unset day reads as zero rather
 * than null.
 */
package ofd.first.businesshelper.model.viewmodel;

import java.math.BigDecimal;

public class RevenueStats {
    private BigDecimal today = BigDecimal.ZERO;
    private BigDecimal yesterday = BigDecimal.ZERO;

    public BigDecimal getToday() {
        return today;
    }

    public BigDecimal getYesterday() {
        return yesterday;
    }

    public void setToday(BigDecimal today) {
        this.today = today;
    }

    public void setYesterday(BigDecimal yesterday) {
        this.yesterday = yesterday;
    }
}
