/*
 * Holds a static helper that resets a bar or line chart, so that old data and limit lines do not
 * carry over into the next draw.
 */
package app.binding;

import com.github.mikephil.charting.charts.BarLineChartBase;

/**
 * Chart helpers for the statistics charts.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /**
     * Empties a chart before it is drawn again: its data and highlight, and the limit lines (target
     * and current-period lines) added for the previous data.
     */
    public static void clearChart(BarLineChartBase<?> chart) {
        chart.clear();
        chart.getAxisLeft().removeAllLimitLines();
        chart.getXAxis().removeAllLimitLines();
    }
}
