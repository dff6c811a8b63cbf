package ofd.first.businesshelper.model.viewmodel;

import com.google.android.gms.maps.model.LatLng;

import java.math.BigDecimal;

import com.google.maps.android.clustering.ClusterItem;

import ofd.first.businesshelper.R;

/**
 * Wraps a retail place as an item on a clustered map and tracks how the place's achieved revenue
 * compares with an optional target. The marker's position, title and snippet are read from the
 * wrapped place each time they are asked for. The target is fixed at construction, and a null
 * target means no target is set. The achieved revenue starts at zero and is updated later through
 * its setter.
 */
public class MarkerRetailPlace implements ClusterItem {
    private final RetailPlaceVM retailPlace;
    private final BigDecimal targetRevenue;
    /**
     * Starts at zero, so before the setter is called a place counts as achieving only a target of
     * zero or less.
     */
    private BigDecimal achievedRevenue = BigDecimal.ZERO;

    public MarkerRetailPlace(RetailPlaceVM retailPlace, BigDecimal targetRevenue) {
        this.retailPlace = retailPlace;
        this.targetRevenue = targetRevenue;
    }

    public BigDecimal getAchievedRevenue() {
        return achievedRevenue;
    }

    @Override
    public LatLng getPosition() {
        // A new LatLng is built on every call from the place's current coordinates.
        return new LatLng(retailPlace.getLatitude(), retailPlace.getLongitude());
    }

    /** The place's title, shown as the marker's title. */
    @Override
    public String getTitle() {
        return retailPlace.getTitle();
    }

    /** The place's address, shown under the marker's title. */
    @Override
    public String getSnippet() {
        return retailPlace.getAddress();
    }

    public RetailPlaceVM getRetailPlace() {
        return retailPlace;
    }

    public BigDecimal getTargetRevenue() {
        return targetRevenue;
    }

    /**
     * Returns one of three fixed labels: one when no target is set, one when the target is met,
     * and one when it is not met.
     */
    public String getTargetRevenueAchievedText() {
        if (!isTargetRevenueEnabled()) {
            return "не задана";
        }
        if (isTargetRevenueAchieved()) {
            return "достигнута";
        } else {
            return "не достигнута";
        }
    }

    /**
     * Returns a color resource id, not a color value, and follows the same three cases as the
     * label method.
     */
    public int getTargetRevenueAchievedTextColor() {
        if (!isTargetRevenueEnabled()) {
            return R.color.graphite;
        }
        if (isTargetRevenueAchieved()) {
            return R.color.green;
        } else {
            return R.color.custom_red;
        }
    }

    /**
     * Treats a zero latitude or a zero longitude as a missing position. A place on either zero
     * line is therefore also rejected.
     */
    public boolean hasCorrectGeoposition() {
        return retailPlace.getLatitude() != 0.0 && retailPlace.getLongitude() != 0.0;
    }

    /**
     * Checks the target first so that compareTo never runs on a null target. Reaching the target
     * exactly counts as achieved; for example, 100 achieved against a target of 100 returns true.
     */
    public boolean isTargetRevenueAchieved() {
        return isTargetRevenueEnabled() && achievedRevenue.compareTo(targetRevenue) >= 0;
    }

    public boolean isTargetRevenueEnabled() {
        return targetRevenue != null;
    }

    public void setAchievedRevenue(BigDecimal achievedRevenue) {
        this.achievedRevenue = achievedRevenue;
    }
}
