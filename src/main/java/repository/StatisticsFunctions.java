/*
 * One class that serves as several RxJava functions, chosen by id through the constants. The
 * one-argument call filters out temporary organisations (0), delegates to FORM_MAPPER (4) and
 * tests event types (6). It also maps transactions to view models (7), and for every other id
 * shifts the statistics dates. The two-argument call ignores id and merges revenue totals into map
 * markers. collectTotal and onError are used as method references for collecting and for error
 * callbacks.
 */
package repository;

import android.util.LongSparseArray;

import com.yandex.metrica.YandexMetrica;

import retrofit2.Response;

import app.ui.functions.CountFunctions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ofd.first.businesshelper.model.response.EventsResponse;
import ofd.first.businesshelper.model.response.KkmTransaction;
import ofd.first.businesshelper.model.response.Organisation;
import ofd.first.businesshelper.model.response.StatisticsResponse;
import ofd.first.businesshelper.model.response.StatisticsRetailPlace;
import ofd.first.businesshelper.model.viewmodel.KkmTransactionVM;
import ofd.first.businesshelper.model.viewmodel.MarkerRetailPlace;
import ofd.first.businesshelper.model.viewmodel.RetailPlacesMapVM;

import org.joda.time.DateTime;

import ui.events.EventColors;

public final class StatisticsFunctions implements rx.functions.Func1, rx.functions.Func2 {
    public static final StatisticsFunctions TEMP_ORG_FILTER = new StatisticsFunctions(0);
    public static final StatisticsFunctions IGNORE_ERROR = new StatisticsFunctions(1);
    public static final StatisticsFunctions REVENUE_COMBINER = new StatisticsFunctions(2);
    public static final StatisticsFunctions SUM_REVENUE_COLLECTOR = new StatisticsFunctions(3);
    public static final StatisticsFunctions ROUTE_PLACE_MAP = new StatisticsFunctions(4);
    public static final StatisticsFunctions REPORT_ERROR = new StatisticsFunctions(5);
    public static final StatisticsFunctions EVENT_TYPE_FILTER = new StatisticsFunctions(6);
    public static final StatisticsFunctions KKM_TO_VIEWMODEL = new StatisticsFunctions(7);
    public static final StatisticsFunctions DATE_SHIFT = new StatisticsFunctions(8);
    public static final StatisticsFunctions NO_OP_ERROR_HANDLER = new StatisticsFunctions(9);

    public final int id;

    public StatisticsFunctions(int i) {
        this.id = i;
    }

    /**
     * Stores the "TOTALSUM" value of each place under its retail place id, and a missing total is
     * stored as zero. For example, place 7 with 120.50 and place 9 without a total give {7:
     * 120.50, 9: 0}. A repeated id replaces the earlier total.
     */
    public void collectTotal(Object totals, Object place) {
        LongSparseArray result = (LongSparseArray) totals;
        StatisticsRetailPlace item = (StatisticsRetailPlace) place;
        BigDecimal total = (BigDecimal) item.getTotals().get("TOTALSUM");
        if (total == null) {
            total = BigDecimal.ZERO;
        }
        result.put(item.getRetailPlaceId(), total);
    }

    /**
     * Only id 5 reports the error to AppMetrica, with a fixed message. Every other id swallows it.
     */
    public void onError(Object error) {
        switch (this.id) {
            case 1:
                return;
            case 5: {
                YandexMetrica.reportError("Unhandled common exception", (Throwable) error);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public Object call(Object map, Object revenueMap) {
        RetailPlacesMapVM mapModel = (RetailPlacesMapVM) map;
        LongSparseArray revenues = (LongSparseArray) revenueMap;
        if (revenues.size() > 0) {
            for (MarkerRetailPlace marker : mapModel.getMarkers()) {
                BigDecimal revenue = (BigDecimal) revenues.get(marker.getRetailPlace().getRetailPlaceId());
                if (revenue == null) {
                    revenue = BigDecimal.ZERO;
                }
                marker.setAchievedRevenue(revenue);
            }
        }
        return mapModel;
    }

    @Override
    public Object call(Object t) {
        switch (this.id) {
            case 0: {
                // Builds a new list in the original order that keeps only organisations whose
                // isTempOrg() is false.
                Iterable organisations = (List) t;
                ArrayList permanent = new ArrayList<>();
                for (Object item : organisations) {
                    if (!((Organisation) item).isTempOrg()) {
                        permanent.add(item);
                    }
                }
                return permanent;
            }
            case 4:
                return CountFunctions.FORM_MAPPER.call((Response) t);
            case 6:
                // Returns a Boolean for use as a filter predicate.
                return EventColors.eventTypes.contains(((EventsResponse) t).getEventType());
            case 7: {
                Iterable transactions = (List) t;
                // The initial capacity is the collection's size, or 10 when the Iterable is not a
                // Collection.
                ArrayList viewModels = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(transactions, 10));
                for (KkmTransaction model : (Iterable<KkmTransaction>) transactions) {
                    viewModels.add(KkmTransactionVM.Companion.fromModel(model));
                }
                return viewModels;
            }
            // Moves every aggregate by the same amount so that the day of the latest dateFrom
            // becomes today. Each aggregate must carry a dateFrom. For example, if the latest
            // dateFrom is 15:00 three days ago, every date shifts forward three days, and that
            // entry becomes today at 15:00.
            default: {
                StatisticsResponse statisticsResponse = (StatisticsResponse) t;
                BigDecimal latestDateFrom = BigDecimal.ZERO;
                for (Map<String, BigDecimal> aggregate : statisticsResponse.getAggregates()) {
                    BigDecimal dateFrom = aggregate.get("dateFrom");
                    if (dateFrom.compareTo(latestDateFrom) > 0) {
                        latestDateFrom = dateFrom;
                    }
                }
                // The start of the latest aggregate's day in the default time zone. Only whole
                // days enter the shift, so times of day are kept.
                Long tomorrowMaxDayStart = new DateTime(latestDateFrom.longValue()).withTime(0, 0, 0, 0).getMillis();
                Long todayZeroPointInMilis = Long.valueOf(DateTime.now().withTime(0, 0, 0, 0).getMillis());
                BigDecimal byDays = BigDecimal.valueOf(todayZeroPointInMilis.longValue() - tomorrowMaxDayStart.longValue());
                for (Map<String, BigDecimal> aggregate2 : statisticsResponse.getAggregates()) {
                    aggregate2.put("dateFrom", aggregate2.get("dateFrom").add(byDays));
                }
                return statisticsResponse;
            }
        }
    }
}
