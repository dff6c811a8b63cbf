/*
 * Rebuilds parts of a chart screen each time a lifecycle Observer receives a new value. The type
 * code fixed at construction decides what the value is and what it drives. Code 0 takes a Boolean
 * and shows or hides the progress overlay. Code 1 takes a ChartDescription and rebuilds both the
 * line chart and the bar chart from its values, period formatter and selection. Any other code
 * takes a list of pay types and toggles a button. Each instance handles one kind of value, so the
 * type code must match the data it observes, or the cast throws ClassCastException.
 */
package app.period;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.components.XAxis;
import app.chart.AxisLabelFormatter;
import app.chart.IndexLabelFormatter;
import app.chart.RoundingLabelFormatter;
import app.chart2.StackedBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import app.stats.ChartDescription;
import app.stats.ChartValue;
import app.stats.PayType;
import app.binding.BindingAdapters;
import androidx.core.content.ContextCompat;
import app.dates.DateFormatter;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.charts.ChartController;

public final class ChartDataObserver implements Observer {
    /**
     * Dispatch code for onChanged: 0 and 1 have their own branches, and every other value falls to
     * the pay-type branch.
     */
    public final int type;
    public final ChartController controller;

    public ChartDataObserver(ChartController controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    /**
     * The value is cast without a check, so it must be the kind that the type code expects. Every
     * branch returns right after its work, so only one branch runs per update.
     */
    @Override public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
ChartController controller= this.controller;
                Boolean progressStatus = (Boolean) obj;
                if (progressStatus) {
                    controller.progressOverlay.show();
                } else {
                    controller.progressOverlay.hide();
                }
                return;
            }
            case 1: {
ChartController controller = this.controller;
                ChartDescription description = (ChartDescription) obj;



                LineChart lineChartView = controller.binding.lineChart;
                // Both charts are cleared before anything else, so an empty description leaves
                // them blank instead of still showing the previous data.
                BindingAdapters.clearChart(lineChartView);
                BarChart barChartView = controller.binding.barChart;
                BindingAdapters.clearChart(barChartView);

                // With no values nothing below runs, so no data, axis formatter or highlight is
                // set on either chart.
                if (!description.values.isEmpty()) {

                    ArrayList<Entry> entries = new ArrayList<>();
                    ArrayList<BarEntry> barEntries = new ArrayList<>();
                    for (ChartValue value : description.values) {
                        // Each value becomes one entry at x = its ordinal and y = its amount as a
                        // float, with the ChartValue itself as payload. The same entry object goes
                        // into both lists, so ordinal 3 with value 120 becomes the point (3, 120)
                        // on both charts.
                        BarEntry barEntry = new BarEntry(value.ordinal, value.value.floatValue(), (Object) value);
                        entries.add(barEntry);
                        barEntries.add(barEntry);
                    }
                    LineDataSet lineDataSet = new LineDataSet(entries, "Текущее");

                    int lineColor = ContextCompat.getColor(controller.getRootContext(), R.color.custom_light_blue);
                    // The color list is reduced to the single color.
                    lineDataSet.setColor(lineColor);
                    int circleColor = ContextCompat.getColor(controller.getRootContext(), R.color.custom_light_blue);
                    lineDataSet.setCircleColor(circleColor);
                    lineDataSet.setLineWidth(4.0f);
                    lineDataSet.setCircleRadius(5.0f);
                    lineDataSet.setDrawCircleHole(false);
                    lineDataSet.setValueTextSize(9.0f);
                    lineDataSet.setDrawFilled(true);
                    lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                    lineDataSet.setDrawValues(false);
                    lineDataSet.setHighlightEnabled(true);
                    lineDataSet.setDrawHighlightIndicators(false);
                    lineDataSet.setFillDrawable(ContextCompat.getDrawable(controller.getRootContext(), R.drawable.fade_gray));
                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(lineDataSet);
                    LineData lineDataset = new LineData(dataSets);
                    lineChartView.setData(lineChartView.getData());
                    // The x-axis gets one label per day of the period, and the true flag forces
                    // exactly that count instead of letting the chart choose it.
                    lineChartView.getXAxis().setLabelCount(description.periodFormatter.period.getPeriodDays(), true);
                    // Leaves 40 percent of the axis range free above the highest value on the left
                    // axis.
                    lineChartView.getAxisLeft().setSpaceTop(40f);
                    XAxis lineXAxis = lineChartView.getXAxis();
                    PeriodRange linePeriodFormatter = description.periodFormatter;
                    List<Long> linePeriodStarts = linePeriodFormatter.getPeriodStarts();
                    IndexLabelFormatter lineLabelFormatter;
                    // The label format is chosen by the period's ordinal: 0 uses
                    // AxisLabelFormatter(1), 1 uses a DateFormatter, and 2 and 3 share
                    // AxisLabelFormatter(0). Each is wrapped together with the period start times,
                    // and any other ordinal throws.
                    switch (linePeriodFormatter.period.ordinal()) {
                        case 0:
                            lineLabelFormatter = new IndexLabelFormatter(new AxisLabelFormatter(1), linePeriodStarts);
                            break;
                        case 1:
                            lineLabelFormatter = new IndexLabelFormatter(new DateFormatter(), linePeriodStarts);
                            break;
                        case 2:
                        case 3:
                            lineLabelFormatter = new IndexLabelFormatter(new AxisLabelFormatter(0), linePeriodStarts);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    lineXAxis.setValueFormatter(lineLabelFormatter);

                    // Custom axis maximum and the resulting axis range.
                    XAxis lineMaxAxis = lineChartView.getXAxis();
                    // The axis maximum is fixed to the last period index, e.g. minimum 0 and
                    // maximum 6 give a range of 6.
                    float lineMaximum = description.periodFormatter.getMaxPeriodIndex();
                    lineMaxAxis.setAxisMaximum(lineMaximum);
                    lineChartView.animateX(500);
                    // Limit lines are built from the new data and description before that data is
                    // attached, so they are in place when the chart draws.
                    controller.addLimitLines(lineChartView, lineDataset, description);
                    lineChartView.setData(lineDataset);

                    ArrayList<IBarDataSet> barDatasets = new ArrayList<>();
                    StackedBarDataSet barDataSet = new StackedBarDataSet(
                            barEntries,
                            "Текущее",
                            ContextCompat.getColor(controller.getRootContext(), R.color.custom_light_blue),
                            ContextCompat.getColor(controller.getRootContext(), R.color.custom_gray)
                    );
barDataSet.setValueTextSize(9.0f);
                    barDataSet.setDrawValues(false);
                    barDataSet.setHighlightEnabled(true);
                    barDataSet.setHighLightColor(ContextCompat.getColor(controller.getRootContext(), R.color.custom_yellow));
barDataSet.maxBarWidth = 255;
                    barDatasets.add(barDataSet);

                    BarData barData = new BarData(barDatasets);

                    // The bar chart gets the same forced label count and top spacing as the line
                    // chart, so both views split the period the same way.
                    barChartView.getXAxis().setLabelCount(description.periodFormatter.period.getPeriodDays(), true);
                    barChartView.getAxisLeft().setSpaceTop(40f);

                    barChartView.animateX(500);
                    XAxis barXAxis = barChartView.getXAxis();
                    PeriodRange barPeriodFormatter = description.periodFormatter;
                    List<Long> barPeriodStarts = barPeriodFormatter.getPeriodStarts();
                    RoundingLabelFormatter barLabelFormatter;
                    // Same ordinal-based choice as for the line chart, but wrapped in
                    // RoundingLabelFormatter. An ordinal outside 0 to 3 throws.
                    switch (barPeriodFormatter.period.ordinal()) {
                        case 0:
                            barLabelFormatter = new RoundingLabelFormatter(new AxisLabelFormatter(1), barPeriodStarts);
                            break;
                        case 1:
                            barLabelFormatter = new RoundingLabelFormatter(new DateFormatter(), barPeriodStarts);
                            break;
                        case 2:
                        case 3:
                            barLabelFormatter = new RoundingLabelFormatter(new AxisLabelFormatter(0), barPeriodStarts);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    barXAxis.setValueFormatter(barLabelFormatter);

                    // Leave half a bar of room after the last bar.
                    XAxis barMaxAxis = barChartView.getXAxis();
                    float barMaxIndex = description.periodFormatter.getMaxPeriodIndex();
                    // Example: bar width 0.8 and last index 6 give a maximum of 0.4 + 6 = 6.4.
                    float barMaximum = barData.getBarWidth() / 2 + barMaxIndex;
                    barMaxAxis.setAxisMaximum(barMaximum);

                    // As with the line chart, limit lines go in before setData.
                    controller.addLimitLines(barChartView, barData, description);
                    barChartView.setData(barData);

                    if (description.selectedValue != null) {
                        int indexOfValue = description.selectedValue.ordinal;
                        // The selection is highlighted only on the line chart, at the value's
                        // ordinal in the first data set, notifying listeners.
                        lineChartView.highlightValue(indexOfValue, 0, true);
                    } else {
                        // Without a selection, highlights on both charts are cleared without
                        // calling the selection listeners, so no stale point stays marked.
                        controller.binding.lineChart.highlightValue(null, false);
                        controller.binding.barChart.highlightValue(null, false);
                    }
                }
                return;
            }
            default: {
                ChartController controller= this.controller;
                // The list is cast unchecked, and a null value leaves the button state as it was.
                List<PayType> availableTypes = (List) obj;


                if (availableTypes != null) {
                    // The third button is enabled only when there is a real choice, that is two or
                    // more pay types. Zero or one disables it.
                    controller.binding.btnThird.setEnabled(availableTypes.size() > 1);
                }
                return;
            }
        }
    }
}
