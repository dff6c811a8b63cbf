/*
 * Serves two roles depending on which interface is invoked: as a drawer click listener it opens a
 * link's URL in a viewing activity, and as an Rx action it turns a statistics response into chart
 * entries. For a response it posts the period and totals, slices the period into fixed-duration
 * steps, sums the aggregates falling into each step and posts one entry per step. The owner and
 * period fields are cast to different types in each role, so an instance suits only one of them.
 */
package app.stats;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.period.PeriodRange;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import ofd.first.businesshelper.model.response.StatisticsResponse;
import ofd.first.businesshelper.ui.base.Main2Activity;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;


public final class StatisticsCallback implements rx.functions.Action1, Drawer.OnDrawerItemClickListener {
    public final Object owner;
    public final Object period;

    public StatisticsCallback(Object owner, Object period) {
        this.owner = owner;
        this.period = period;
    }

    @Override
    public final boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
        Activity activity = (Main2Activity) this.owner;
        Main2Activity.DrawerLink drawerLink = (Main2Activity.DrawerLink) this.period;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(drawerLink.url)));
        // Returns false so the click is not reported as consumed by this listener.
        return false;
    }

    @Override
    public final void call(Object result) {
        StatisticsViewModel statisticsViewModel = (StatisticsViewModel) this.owner;
        PeriodRange periodRange = (PeriodRange) this.period;
        StatisticsResponse statisticsResponse = (StatisticsResponse) result;
        statisticsViewModel.periodState.postValue(periodRange);
        statisticsViewModel.amountsByType.postValue(statisticsResponse.getTotals());
        MutableLiveData entriesLiveData = statisticsViewModel.entries;
        List<Map<String, BigDecimal>> aggregates = statisticsResponse.getAggregates();
        ArrayList list = new ArrayList<>();
        LocalDateTime start = periodRange.start;
        if (periodRange.period.ordinal() == 3) {
            // This period kind starts on the Monday of the following week
            start = start.plusDays(7).withDayOfWeek(1).withTime(0, 0, 0, 0);
        }
        // Both the cursor and the end are converted in UTC, so steps are measured in UTC epoch
        // milliseconds.
        long millis = start.toDateTime(DateTimeZone.UTC).getMillis();
        int i = 0;
        // If the start is not before the end, no steps run and an empty list is posted.
        while (millis < periodRange.end.toDateTime(DateTimeZone.UTC).getMillis()) {
            // Sums per key of all aggregates that fall into the current step
            Map sums = MapsKt.emptyMap();
            for (Map<String, BigDecimal> map : aggregates) {
                BigDecimal dateFrom = map.get("dateFrom");
                // Aggregates without dateFrom are skipped; longValue truncates any fractional
                // part.
                if (dateFrom != null) {
                    long dateFromMillis = dateFrom.longValue();
                    // An aggregate belongs to the step if dateFrom lies in the half-open window
                    // [step − offset, step + duration − offset); e.g. with duration 1000 and
                    // offset 200, step 5000 takes dateFrom 4800 through 4999.
                    if (dateFromMillis >= millis - periodRange.period.getOffsetMillis()) {
                        if (dateFromMillis < (millis + periodRange.period.getDurationMillis()) - periodRange.period.getOffsetMillis()) {
                            // Chains the aggregate's entries that pass the filter with the running
                            // sums, so keys already summed in this step are added to again.
                            Sequence merged = SequencesKt.flatten((Sequence) SequencesKt.sequenceOf(new Sequence[]{SequencesKt.filter(CollectionsKt.asSequence(map.entrySet()), NonDateFromFilter.INSTANCE), CollectionsKt.asSequence(sums.entrySet())}));
                            // Groups values by key in first-seen order; for example, sums {a=2}
                            // and an aggregate {a=3, b=1} give a=[3,2] and b=[1].
                            Map valuesByKey = new LinkedHashMap();
                            Iterator iterator = merged.iterator();
                            while (iterator.hasNext()) {
                                Map.Entry entry = (Map.Entry) iterator.next();
                                String key = (String) entry.getKey();
                                Object keyValues = valuesByKey.get(key);
                                if (keyValues == null) {
                                    keyValues = new ArrayList();
                                    valuesByKey.put(key, keyValues);
                                }
                                ((List) keyValues).add((BigDecimal) entry.getValue());
                            }
                            // Each key's list is reduced to one BigDecimal total that replaces the
                            // running sums; the example yields {a=5, b=1}.
                            Map stepSums = new LinkedHashMap(MapsKt.mapCapacity(valuesByKey.size()));
                            for (Map.Entry entry : (Set<Map.Entry>) valuesByKey.entrySet()) {
                                Object key = entry.getKey();
                                Iterable<BigDecimal> values = (List) entry.getValue();
                                BigDecimal sum = BigDecimal.ZERO;
                                for (BigDecimal value : values) {
                                    sum = sum.add(value);
                                }
                                stepSums.put(key, sum);
                            }
                            sums = stepSums;
                        }
                    }
                }
            }
            // Each step gets an entry with its index, start millis and sums, which stay empty when
            // no aggregate matched.
            list.add(new StatEntry(i, millis, sums));
            i++;
            // Steps advance by the full duration from the possibly shifted start.
            millis += periodRange.period.getDurationMillis();
        }
        entriesLiveData.postValue(list);
    }
}
