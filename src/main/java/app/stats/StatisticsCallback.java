package app.stats;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.q_2;

import app.period.PeriodRange;

import i7.f_2$a;
import sequence.ops.n_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.KProperty;

import ofd.first.businesshelper.model.response.StatisticsResponse;
import ofd.first.businesshelper.ui.base.Main2Activity;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

import u6.m_2;
import u6.p_2;

/**
 * The meaning of owner and period depends on which method is used. a() expects a Main2Activity and
 * a DrawerLink, and b() expects a StatisticsViewModel and a PeriodRange. Other types fail the
 * casts.
 */
public final class StatisticsCallback implements n9.b_2, e6.d_2.a_2 {
    public final Object owner;
    public final Object period;

    public StatisticsCallback(Object owner, Object period) {
        this.owner = owner;
        this.period = period;
    }

    @Override
    public final boolean a(View view, int position, i6.a_2 drawerItem) {
        String str;
        Activity activity = (Main2Activity) this.owner;
        Main2Activity.DrawerLink drawerLink = (Main2Activity.DrawerLink) this.period;
        KProperty<Object>[] kPropertyArr = Main2Activity.delegatedProperties;
        str = drawerLink.url;
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
        return false;
    }

    @Override
    public final void b(Object result) {
        StatisticsViewModel statisticsViewModel = (StatisticsViewModel) this.owner;
        PeriodRange periodRange = (PeriodRange) this.period;
        StatisticsResponse statisticsResponse = (StatisticsResponse) result;
        // Period and totals are posted before the entries list.
        statisticsViewModel.periodState.k(periodRange);
        statisticsViewModel.amountsByType.k(statisticsResponse.getTotals());
        q_2 entriesLiveData = statisticsViewModel.entries;
        List<Map<String, BigDecimal>> aggregates = statisticsResponse.getAggregates();
        ArrayList list = new ArrayList<>();
        LocalDateTime start = periodRange.start;
        // This tests the ordinal, so reordering the period constants changes which kind gets
        // shifted.
        if (periodRange.period.ordinal() == 3) {
            // This period kind starts on the Monday of the following week
            start = start.plusDays(7).withDayOfWeek(1).withTime(0, 0, 0, 0);
        }
        // The local start is read as UTC so steps are measured in the same millis as dateFrom.
        long millis = start.toDateTime(DateTimeZone.UTC).getMillis();
        int i = 0;
        // Builds one entry per durationMillis step until end. A start at or after end yields an
        // empty list.
        while (millis < periodRange.end().toDateTime(DateTimeZone.UTC).getMillis()) {
            // Sums per key of all aggregates that fall into the current step
            Map sums = p_2.a;
            for (Map<String, BigDecimal> map : aggregates) {
                BigDecimal bigDecimal = map.get("dateFrom");
                // Aggregates without dateFrom are skipped.
                if (bigDecimal != null) {
                    long longValue = bigDecimal.longValue();
                    // An aggregate joins the step when dateFrom lies in [millis - shift, millis +
                    // duration - shift). For example, with duration 1000 and shift 100, step 5000
                    // takes 4900 through 5899.
                    if (longValue >= millis - periodRange.period.shiftMillis()) {
                        if (longValue < (millis + periodRange.period.durationMillis()) - periodRange.period.shiftMillis()) {
                            i7.h_2 merged = i7.i_2.l0(i7.i_2.o0(new i7.h_2[]{n_2.q0(m_2.W(map.entrySet()), NonDateFromFilter.instance), m_2.W(sums.entrySet())}));
                            Map linkedHashMap = new LinkedHashMap();
                            f_2$a iterator = new f_2$a((i7.f_2) merged);
                            while (iterator.a()) {
                                Map.Entry entry = (Map.Entry) iterator.next();
                                String key = (String) entry.getKey();
                                Object obj = linkedHashMap.get(key);
                                if (obj == null) {
                                    obj = new ArrayList();
                                    linkedHashMap.put(key, obj);
                                }
                                ((List) obj).add((BigDecimal) entry.getValue());
                            }
                            // Values under the same key are added to the step's running sums, so
                            // they accumulate across matching aggregates.
                            Map linkedHashMap2 = new LinkedHashMap(r2.a_2.V(linkedHashMap.size()));
                            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                                Object key = entry.getKey();
                                Iterable<BigDecimal> iterable = (List) entry.getValue();
                                BigDecimal sum = BigDecimal.ZERO;
                                for (BigDecimal add : iterable) {
                                    sum = sum.add(add);
                                }
                                linkedHashMap2.put(key, sum);
                            }
                            sums = linkedHashMap2;
                        }
                    }
                }
            }
            // Index i counts steps from 0, and a step with no matching aggregates still gets an
            // entry.
            list.add(new StatisticsEntry2(i, millis, sums));
            i++;
            millis += periodRange.period.durationMillis();
        }
        entriesLiveData.k(list);
    }
}
