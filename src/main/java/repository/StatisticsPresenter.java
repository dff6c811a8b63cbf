package repository;

import android.util.LongSparseArray;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import app.rx.operators.x_2;

import ofd.first.businesshelper.model.request.FilterKkmRequest;
import ofd.first.businesshelper.model.response.RetailPlace;
import ofd.first.businesshelper.model.response.StatisticsRetailPlace;
import ofd.first.businesshelper.model.viewmodel.KkmCountStats;
import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;
import ofd.first.businesshelper.model.viewmodel.RetailPlacesMapVM;
import ofd.first.businesshelper.utils.TargetConfig;

import org.joda.time.LocalDateTime;

import auth.base.RetailPlaceStatisticsFetcher;
import auth.base.RetailPlacesFetcher;
import auth.base.TaxpayerAuthenticatedClient;
import app.core.TargetConfigRepository;
import app.period.Period;
import app.period.PeriodRange;
import app.ui.base.OrganisationProfile;
import app.ui.functions.CountFunctions;
import app.ui.functions.ResponseFunctions;
import places.PlaceFunction;
import scope.ProfileScopeListener;
import scope.ProfileScopeManager;

/**
 * Loads retail places and derives revenue targets, the places map and count stats from them. Each
 * is published as a Result on its own subject. invalidate() makes the next refreshIfNeeded()
 * reload.
 */
public class StatisticsPresenter implements StatsRepository, ProfileScopeListener {
    public final TaxpayerAuthenticatedClient dataSource;
    public TargetConfigRepository targetConfigProvider;
    public StatisticsType sessionHolder;

    /**
     * True while the retail places have to be (re)loaded
     */
    public boolean isFirstLoad = true;

    public final y9.b_2<Result<List<RetailPlaceVM>>> retailPlacesSubject
            = y9.b_2.z();
    public final y9.b_2<Result<RetailPlacesMapVM>> placesMapSubject
            = y9.b_2.z();
    public final y9.b_2<Result<KkmCountStats>> kkmStatsSubject
            = y9.b_2.z();

    public StatisticsPresenter(TaxpayerAuthenticatedClient dataSource, ProfileScopeManager profileScopeManager, TargetConfigRepository targetConfigProvider,
                        StatisticsType sessionHolder) {
        this.dataSource = dataSource;
        // Registers this presenter so the scope manager can call invalidate().
        profileScopeManager.addListener(this);
        this.targetConfigProvider = targetConfigProvider;
        this.sessionHolder = sessionHolder;
    }

    /**
     * Sends the same error to all three subjects, so every observer of them sees the failure.
     */
    public static void propagateError(StatisticsPresenter self, Throwable e) {
        self.retailPlacesSubject.f(Result.failure(e));
        self.placesMapSubject.f(Result.failure(e));
        self.kkmStatsSubject.f(Result.failure(e));
    }

    @Override
    public j9.k_2<Result<KkmCountStats>> kkmCountStats() {
        return kkmStatsSubject.b();
    }

    @Override
    public void refreshRetailPlaces() {
        // The cached places are used only when both checks pass. Otherwise an empty list is passed
        // on, which yields a map with no places.
        List<RetailPlaceVM> placesData = o9.d_2.c(placesMapSubject.b.a)
                && retailPlacesSubject.A().isSuccess() ? retailPlacesSubject.A().value : new ArrayList<>();
        updateRevenueTargets(placesData);
    }

    @Override
    public void loadData() {

        TaxpayerAuthenticatedClient dataSource = this.dataSource;
        j9.k_2 observable;
        // Demo mode reads bundled JSON instead of calling the backend.
        if (dataSource.userData.demoMode) {
            observable = dataSource.demoData.load("demodata/kkms_ext.json", RetailPlace.class);
        } else {
            FilterKkmRequest request = new FilterKkmRequest();
            // Requests with empty criteria, status UNKNOWN, place id -1, and a range from 0 to
            // 2147483646, one below Integer.MAX_VALUE.
            request.getFilter().setCriteria("");
            request.getFilter().setStatus("UNKNOWN");
            request.getFilter().setRetailPlaceId(String.valueOf(-1L));
            request.getPagination().setFrom(0L);
            request.getPagination().setTo(2147483646L);
            observable = dataSource.withRelogin(new RetailPlacesFetcher(dataSource, request));
        }
        // Success goes to LoadSubscriber id 1. Errors go to CountStatsConsumer id 0, which fails
        // all three subjects.
        observable.p(x9.a_2.a())
                .t(x9.a_2.c())
                .s(
                        new LoadSubscriber(this, 1),
                        new CountStatsConsumer(this, 0)
                );
    }

    @Override
    public j9.k_2<Result<List<RetailPlaceVM>>> retailPlaces() {
        return retailPlacesSubject.b();
    }

    @Override
    public j9.k_2<Result<RetailPlacesMapVM>> retailPlacesMap() {
        return placesMapSubject.b();
    }

    @Override
    public boolean refreshIfNeeded() {
        // Reloads after invalidation, and when the cached places are absent or hold a failure.
        if (isFirstLoad ||
                !o9.d_2.c(retailPlacesSubject.b.a) ||
                !retailPlacesSubject.A().isSuccess()) {
            loadData();
            return true;
        }
        return false;
    }

    @Override
    public void invalidate() {
        isFirstLoad = true;
    }

    @Override
    public j9.k_2<Result<RetailPlaceVM>> retailPlaceById(final Integer placeId) {
        return retailPlacesSubject.b().o(new PlaceFunction(placeId, 2));
    }

    public final void updateRevenueTargets(List<RetailPlaceVM> places) {

        // Worked example: a yearly target of 3652500 over 10 places gives 365250 each. That
        // divided by 365.25 is 1000 per day, times 30 gives 30000 per place. divide() keeps the
        // dividend's scale, so a whole-number dividend rounds the daily amount HALF_EVEN to whole
        // units before multiplying.
        int kkmCount = places.size();
        Period period = Period.PERIOD_MONTH;
        LocalDateTime middlePoint = LocalDateTime.now();
        period.getEndOfPeriod(period.getStartOfPeriod(middlePoint));

        // No selected organisation, no config, a disabled target or zero places leave
        // singlePlaceTarget null, and it is passed on as null. The kkmCount check also avoids
        // division by zero.
        OrganisationProfile prof = (OrganisationProfile) sessionHolder.getSelectedOrganisation().d();
        BigDecimal singlePlaceTarget = null;
        TargetConfig targetConfig = prof != null ? targetConfigProvider.getTargetConfig(prof.orgId) : null;

        // calculate revenue target
        if (targetConfig != null && targetConfig.isTargetEnabled() && kkmCount > 0) {
            singlePlaceTarget = BigDecimal.valueOf(
                    targetConfig.getTargetRevenue() / kkmCount)
                    .divide(new BigDecimal(365.25), RoundingMode.HALF_EVEN)
                    .multiply(BigDecimal.valueOf(30L));
        }

        j9.k_2 modelsSource =
                j9.k_2.w(new o9.k_2<>(places))
                        .o(new PlaceFunction(singlePlaceTarget, 1))
                        .d(ModelFactory.RETAIL_PLACES_MAP_FACTORY, CountFunctions.COUNT_ADDER);

        TaxpayerAuthenticatedClient dataSource = this.dataSource;
        PeriodRange range = new PeriodRange(period, LocalDateTime.now());
        // Revenue for the current month comes from demo JSON or the backend, and is collected into
        // a LongSparseArray keyed by retail place id.
        final j9.k_2 resultSource =
                (dataSource.userData.demoMode
                        ? dataSource.demoData.load("demodata/retail_place_revenue_stats.json", StatisticsRetailPlace.class)
                        : dataSource.withRelogin(new RetailPlaceStatisticsFetcher(dataSource, range)))
                        .l(ResponseFunctions.ROOT_MAPPER)
                        .d(
                                LongSparseArray::new,
                                StatisticsFunctions.SUM_REVENUE_COLLECTOR
                        );
        x_2 errorFallback = new x_2<>(ResponseFunctions.ERROR_FALLBACK);
        j9.k_2.a_2 revenueSource = resultSource.a_5;

        // REVENUE_COMBINER receives the map model and the revenue array. Success goes to
        // MapResultConsumer id 0 and errors to LoadSubscriber id 0, both on placesMapSubject.
        modelsSource
                .y(j9.k_2.w(new o9.l<>(revenueSource, errorFallback)), StatisticsFunctions.REVENUE_COMBINER)
                .p(x9.a_2.a())
                .t(x9.a_2.a())
                .s(new MapResultConsumer(this, 0),
                        new LoadSubscriber(this, 0)
                );
    }

}
