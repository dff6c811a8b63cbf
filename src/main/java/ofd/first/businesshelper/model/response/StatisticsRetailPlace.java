/*
 * Pairs a retail place id with a map of named BigDecimal totals. The setter keeps the given map
 * itself, so later changes to that map show here.
 */
package ofd.first.businesshelper.model.response;

import java.math.BigDecimal;
import java.util.Map;

public class StatisticsRetailPlace {
    private Long retailPlaceId;
    private Map<String, BigDecimal> totals;

    public Long getRetailPlaceId() {
        return retailPlaceId;
    }

    public Map<String, BigDecimal> getTotals() {
        return totals;
    }

    public void setRetailPlaceId(Long retailPlaceId) {
        this.retailPlaceId = retailPlaceId;
    }

    public void setTotals(Map<String, BigDecimal> totals) {
        this.totals = totals;
    }
}
