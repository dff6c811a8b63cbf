package app.period;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.chartdata.BarData;
import app.chartdata.BarEntry;
import app.chartdata.Entry;
import app.chartdata.LineData;
import app.chartdata.LineDataSet;

import app.axis.XAxis;
import app.chart.AxisLabelFormatter;
import app.chart.IndexLabelFormatter;
import app.chart.RoundingLabelFormatter;
import app.chart2.StackedBarDataSet;
import app.chartsets.IBarDataSet;
import app.chartsets.ILineDataSet;
import app.chartutils.Utils;
import app.highlight.Highlight;
import app.stats.ChartDescription;
import app.stats.ChartValue;
import app.stats.PayType;
import app.intrinsics.Intrinsics;
import app.binding.BindingAdapters;
import app.compat.ResourceHelper;
import app.dates.DateFormatter;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.charts.ChartController;

/**
 * Type 0 toggles the legend from a Boolean, 1 redraws both charts from a ChartDescription, and any
 * other type enables the pay-type button from a list.
 */
public final class ChartDataObserver implements Observer {
    public final int type;
    public final ChartController controller;

    public ChartDataObserver(ChartController controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
ChartController controller= this.controller;
                Boolean progressStatus = (Boolean) obj;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                // A null Boolean throws here before it is unboxed in the if.
                Intrinsics.checkNotNullExpressionValue(progressStatus, "progress");
                if (progressStatus) {
                    controller.legendAdapter.show();
                } else {
                    controller.legendAdapter.hide();
                }
                return;
            }
            case 1: {
ChartController controller = this.controller;
                ChartDescription description = (ChartDescription) obj;

                Intrinsics.checkNotNullParameter(controller, "this$0");

                Intrinsics.checkNotNullExpressionValue(description, "it");

                LineChart lineChartView = controller.binding.lineChart;
                Intrinsics.checkNotNullExpressionValue(lineChartView, "viewBinding.lineChart");
                // Both charts are cleared first; with an empty value list they stay cleared and
                // the highlight is left untouched.
                BindingAdapters.clearChart(lineChartView);
                BarChart barChartView = controller.binding.barChart;
                Intrinsics.checkNotNullExpressionValue(barChartView, "viewBinding.barChart");
                BindingAdapters.clearChart(barChartView);

                if (!description.values.isEmpty()) {

                    ArrayList<Entry> entries = new ArrayList<>();
                    ArrayList<BarEntry> barEntries = new ArrayList<>();
                    for (ChartValue value : description.values) {
                        // The same BarEntry object goes into both lists, so the line and bar
                        // charts share entries, each carrying its ChartValue as data.
                        BarEntry barEntry = new BarEntry(value.ordinal, value.value.floatValue(), (Object) value);
                        entries.add(barEntry);
                        barEntries.add(barEntry);
                    }
                    LineDataSet dataSet1 = new LineDataSet(entries, "Текущее");

                    int color1 = ResourceHelper.getColor(controller.getRootContext(), R.color.custom_light_blue);
                    // The color list is created when missing and then reduced to the single color.
                    if (dataSet1.a_5 == null) {
                        dataSet1.a_5 = new ArrayList<>();
                    }
                    dataSet1.a_5.clear();
                    dataSet1.a_5.add(color1);
                    int color2 = ResourceHelper.getColor(controller.getRootContext(), R.color.custom_light_blue);
                    if (dataSet1.D == null) {
                        dataSet1.D = new ArrayList<>();
                    }
                    dataSet1.D.clear();
                    dataSet1.D.add(color2);
                    dataSet1.A = Utils.d(4.0f);
                    dataSet1.F = Utils.d(5.0f);
                    dataSet1.K = false;
                    dataSet1.m = Utils.d(9.0f);
                    dataSet1.B = true;
                    dataSet1.C = 4;
                    dataSet1.j = false;
                    dataSet1.e = true;
                    dataSet1.u = false;
                    dataSet1.v = false;
                    dataSet1.y = ResourceHelper.getDrawable(controller.getRootContext(), R.drawable.fade_gray);
                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(dataSet1);
                    LineData lineDataset = new LineData(dataSets);
                    LineChart lineChartView2 = controller.binding.lineChart;
                    lineChartView2.setData(lineChartView2.getData());
                    // One forced label per day of the period.
                    lineChartView2.getXAxis().setLabelCount(description.periodFormatter.period.getPeriodDays(), true);
                    lineChartView2.getAxisLeft().H = 39.999996f;
                    XAxis lineXAxis = lineChartView2.getXAxis();
                    PeriodFormatter linePeriodFormatter = description.periodFormatter;
                    List<Long> linePeriodStarts = linePeriodFormatter.getPeriodStarts();
                    IndexLabelFormatter lineLabelFormatter;
                    // Line labels depend on the period ordinal. 0 uses AxisLabelFormatter(1) and 1
                    // uses DateFormatter. 2 and 3 share AxisLabelFormatter(0). Any other ordinal
                    // throws.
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
                    lineXAxis.f = lineLabelFormatter;

                    // Custom axis maximum and the resulting axis range.
                    XAxis lineMaxAxis = lineChartView2.getXAxis();
                    // The axis maximum is fixed to the last period index. B holds the distance
                    // from A, e.g. A = 0 and maximum 6 give 6.
                    float lineMaximum = description.periodFormatter.getMaxPeriodIndex();
                    lineMaxAxis.y = true;
                    lineMaxAxis.z = lineMaximum;
                    lineMaxAxis.B = Math.abs(lineMaximum - lineMaxAxis.A);
                    lineChartView2.e(500);
                    // Limit lines are added before the new data is set on the chart.
                    controller.addLimitLines(lineChartView2, lineDataset, description);
                    lineChartView2.setData(lineDataset);

                    ArrayList<IBarDataSet> barDatasets = new ArrayList<>();
                    StackedBarDataSet barDataSet = new StackedBarDataSet(
                            barEntries,
                            "Текущее",
                            ResourceHelper.getColor(controller.getRootContext(), R.color.custom_light_blue),
                            ResourceHelper.getColor(controller.getRootContext(), R.color.custom_gray)
                    );
barDataSet.m = Utils.d(9.0f);
                    barDataSet.j = false;
                    barDataSet.e = true;
                    barDataSet.t = ResourceHelper.getColor(controller.getRootContext(), R.color.custom_yellow);
barDataSet.x = 255;
                    barDatasets.add(barDataSet);

                    BarData barData = new BarData(barDatasets);

                    BarChart barChartView2 = controller.binding.barChart;
                    // The bar chart gets the same label count and left-axis value as the line
                    // chart.
                    barChartView2.getXAxis().setLabelCount(description.periodFormatter.period.getPeriodDays(), true);
                    barChartView2.getAxisLeft().H = 39.999996f;

                    barChartView2.e(500);
                    XAxis barXAxis = barChartView2.getXAxis();
                    PeriodFormatter barPeriodFormatter = description.periodFormatter;
                    List<Long> barPeriodStarts = barPeriodFormatter.getPeriodStarts();
                    RoundingLabelFormatter barLabelFormatter;
                    // The same ordinal mapping as the line chart, but wrapped in
                    // RoundingLabelFormatter.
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
                    barXAxis.f = barLabelFormatter;

                    // Leave half a bar of room after the last bar.
                    XAxis barMaxAxis = barChartView2.getXAxis();
                    float barMaxIndex = description.periodFormatter.getMaxPeriodIndex();
                    // Example: j = 0.8 and last index 6 give a maximum of 0.4 + 6 = 6.4.
                    float barMaximum = barData.j / 2 + barMaxIndex;
                    barMaxAxis.y = true;
                    barMaxAxis.z = barMaximum;
                    barMaxAxis.B = Math.abs(barMaximum - barMaxAxis.A);

                    controller.addLimitLines(barChartView2, barData, description);
                    barChartView2.setData(barData);

                    if (description.selectedValue != null) {
                        LineChart lineChartView3 = controller.binding.lineChart;
                        float maxVal = description.selectedValue.value.floatValue();
                        int indexOfValue = description.selectedValue.ordinal;
                        // The selection is highlighted only on the line chart. An ordinal outside
                        // 0 to b.c() − 1 clears the highlight instead, notifying listeners.
                        if (indexOfValue < 0 || indexOfValue >= lineChartView3.b.c()) {
                            lineChartView3.highlightValue(null, true);
                        } else {
                            lineChartView3.highlightValue(new Highlight(maxVal, Float.NaN, indexOfValue), true);
                        }
                    } else {
                        // With no selection, both charts lose their highlight without notifying
                        // listeners.
                        controller.binding.lineChart.highlightValue(null, false);
                        controller.binding.barChart.highlightValue(null, false);
                    }
                }
                return;
            }
            default: {
                ChartController controller= this.controller;
                List<PayType> availableTypes = (List) obj;

                Intrinsics.checkNotNullParameter(controller, "this$0");

                if (availableTypes != null) {
                    // The button is enabled only with more than one pay type, matching the
                    // picker's own guard. A null list leaves the button as it was.
                    controller.binding.payTypeButton.setEnabled(availableTypes.size() > 1);
                }
                return;
            }
        }
    }
}
