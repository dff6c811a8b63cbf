/*
 * One-way binding that shows today's and yesterday's revenue from a RevenueStats object as
 * formatted amounts followed by a ruble sign. setStats stores the object and sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings treats either bit as a reason to format both values
 * and write them to the two TextViews. The stats object is not registered for observation, so the
 * views refresh only when setStats is called again or the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.math.BigDecimal;

import app.core.AmountFormatter;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.RevenueStats;
import strings.StringBuilderFactory;

public class RevenueStatsBinding extends AbstractRevenueStatsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The date views are found by id and take slots 3 and 4; the amount views take slots 1 and
        // 2 without an id entry.
        sViewsWithIds.put(R.id.tv_yesterday_date, 3);
        sViewsWithIds.put(R.id.tv_today_date, 4);
    }

    public RevenueStatsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private RevenueStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base order: today date (slot 4), tvToday (2), yesterday date
        // (3), tvYesterday (1).
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvToday.setTag(null);
        this.tvYesterday.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, separate from 0x1 for new stats, but
                // executeBindings handles both the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 28 is the only accepted variable id; any other id returns false.
            if (28 == variableId) {
                setStats((RevenueStats) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setStats(RevenueStats Stats) {
        // There is no updateRegistration call, so changes inside the stats object never reach
        // onFieldChange, which returns false in any case.
        this.mstats = Stats;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RevenueStats currentStats = mstats;
        // Mask 0x3 joins both bits. For example, flags 0x2 after invalidateAll give 2, so both
        // texts are rebuilt even when mstats is unchanged.
        long statsChanged = dirtyFlags & 0x3L;
        BigDecimal currentStatsYesterday = null;
        String todayText = null;
        String yesterdayText;

        if (statsChanged != 0) {
                BigDecimal currentStatsToday;
                // A null stats object leaves both amounts null; they are still passed to the
                // formatter and written.
                if (currentStats != null) {
                    currentStatsYesterday = currentStats.getYesterday();
                    currentStatsToday = currentStats.getToday();
                } else {
                    currentStatsToday = null;
                }
                String yesterdayAmount = AmountFormatter.formatAmount(currentStatsYesterday);
                String todayAmount = AmountFormatter.formatAmount(currentStatsToday);
                // The ruble sign is appended after a space, so a formatted amount A becomes "A ₽".
                yesterdayText = StringBuilderFactory.concat(yesterdayAmount, " \u20bd");
                todayText = StringBuilderFactory.concat(todayAmount, " \u20bd");
        } else {
            yesterdayText = null;
        }
        // Both views are written together, so a change always updates today and yesterday at once.
        if (statsChanged != 0) {
            TextViewBindingAdapter.setText(this.tvToday, todayText);
            TextViewBindingAdapter.setText(this.tvYesterday, yesterdayText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
