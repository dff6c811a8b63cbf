/*
 * Bar chart data set for MPAndroidChart that colors each bar by the sign of its value and supplies
 * fixed styling for borders, shadows and highlight. The constructor checks that no entry is null,
 * counts the entries, and stores the two colors both in the base color list and in the fields that
 * getColor reads. Per-entry min/max tracking skips null and NaN values. Stacking is reported only
 * when stackCount is raised above its default of 1.
 */
package app.chart2;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

public class StackedBarDataSet extends BarLineScatterCandleBubbleDataSet<BarEntry> implements IBarDataSet {
    public final int positiveColor;
    public final int negativeColor;
    public int entryCount;
    public int stackCount = 1;
    public int fillColor = Color.rgb(215, 215, 215);
    public int highlightColor = Color.BLACK;
    public int maxBarWidth = 120;

    public String[] stackLabels = new String[]{"Stack"};

    public StackedBarDataSet(List<BarEntry> entries, String label, int positiveColor, int negativeColor) {
        super(entries, label);
        this.entryCount = 0;
        this.mHighLightColor = Color.rgb(0,0,0);

        // Both passes call getClass on each element, so a null entry throws NullPointerException
        // here, before any color is set.
        validateEntries(entries);
        computeEntryCount(entries);

        // The base color list holds exactly two values, positive first and negative second.
        int[] colorValues = {positiveColor, negativeColor};
        int noColor = ColorTemplate.COLOR_NONE;
        ArrayList<Integer> colorList = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            colorList.add(colorValues[i]);
        }
        this.mColors = colorList;
        this.positiveColor = positiveColor;
        this.negativeColor = negativeColor;
    }

    @Override
    public int getStackSize() {
        return stackCount;
    }

    @Override
    public int getBarBorderColor() {
        return highlightColor;
    }

    @Override
    public int getColor(int index) {
        // Chooses by the sign of the entry at index rather than from mColors: y = 0 or 3.5 gives
        // positiveColor, and y = -0.1 gives negativeColor.
        return ((BarEntry)mValues.get(index)).getY() >= 0 ? positiveColor : negativeColor;
    }

    @Override
    public void calcMinMax(BarEntry entry) {
        BarEntry e = (BarEntry)entry;
        // Null entries and NaN values leave both the y range and the x range unchanged.
        if (e != null && !Float.isNaN(e.getY())) {
            float val = e.getY();
            if (mYMin > val) {
                mYMin = val;
            }

            if (mYMax < val) {
                mYMax = val;
            }

            calcMinMaxX(e);
        }
    }

    @Override
    public float getBarBorderWidth() {
        return 0;
    }

    public final void computeEntryCount(List<BarEntry> entries) {
        this.entryCount = 0;
        // Leaves entryCount equal to entries.size() when no element is null.
        for (int i = 0; i < entries.size(); ++i) {
            entries.get(i).getClass();
            ++this.entryCount;
        }
    }


    @Override
    public int getHighLightAlpha() {
        return this.maxBarWidth;
    }

    public final void validateEntries(List<BarEntry> entries) {
        for (int i = 0; i < entries.size(); ++i) {
            entries.get(i).getClass();
        }
    }

    @Override
    public boolean isStacked() {
        return this.stackCount > 1;
    }

    @Override
    public int getBarShadowColor() {
        return this.fillColor;
    }

    @Override
    public String[] getStackLabels() {
        return stackLabels;
    }
}
