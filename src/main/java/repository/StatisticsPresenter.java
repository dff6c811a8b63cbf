/*
 * Loads the retail places and publishes what is derived from them through BehaviorSubjects, which
 * replay the latest Result to new subscribers. loadData reads demo JSON or fetches from the
 * server, sets refreshing, and hands the list to the LoadSubscriber chain. That chain fills
 * retailPlacesSubject and kkmStatsSubject, and through updateRevenueTargets also placesMapSubject.
 * refreshIfNeeded reloads after onReset, or when there is no successful places result.
 */
package repository;

import android.util.LongSparseArray;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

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
import profile.ProfileScopeListener;
import profile.ProfileScopeManager;

public class StatisticsPresenter implements StatsRepository, ProfileScopeListener {
    public final TaxpayerAuthenticatedClient dataSource;
    public TargetConfigRepository targetConfigProvider;
    public OrganisationRepository sessionHolder;

    /**
     * True while the retail places have to be (re)loaded
     */
    public boolean isFirstLoad = true;

    /**
     * Created without an initial value, so hasValue() is false until the first load result
     * arrives. refreshIfNeeded and refreshRetailPlaces check for that.
     */
    public final BehaviorSubject<Result<List<RetailPlaceVM>>> retailPlacesSubject
            = BehaviorSubject.create();
    public final BehaviorSubject<Result<RetailPlacesMapVM>> placesMapSubject
            = BehaviorSubject.create();
    public final BehaviorSubject<Result<KkmCountStats>> kkmStatsSubject
            = BehaviorSubject.create();
    /**
     * Starts at false, so a new observer sees false at once.
     */
    public final BehaviorSubject<Boolean> refreshingSubject = BehaviorSubject.create(false);

    public StatisticsPresenter(TaxpayerAuthenticatedClient dataSource, ProfileScopeManager profileScopeManager, TargetConfigRepository targetConfigProvider,
                        OrganisationRepository sessionHolder) {
        this.dataSource = dataSource;
        profileScopeManager.addListener(this);
        this.targetConfigProvider = targetConfigProvider;
        this.sessionHolder = sessionHolder;
        // Loading ends when the places, or the failure, arrive.
        retailPlacesSubject.subscribe(result -> refreshingSubject.onNext(false));
    }

    /**
     * Any failure in loading places sets all three streams to the same failure, which also ends
     * refreshing through the constructor's subscription.
     */
    public static void propagateError(StatisticsPresenter self, Throwable e) {
        self.retailPlacesSubject.onNext(Result.failure(e));
        self.placesMapSubject.onNext(Result.failure(e));
        self.kkmStatsSubject.onNext(Result.failure(e));
    }

    @Override
    public Observable<Result<KkmCountStats>> kkmCountStats() {
        return kkmStatsSubject.asObservable();
    }

    @Override
    public void refreshRetailPlaces() {
        // Without a successful places result, the targets are recomputed from an empty list, which
        // gives no target and a map with no places.
        List<RetailPlaceVM> placesData = retailPlacesSubject.hasValue()
                && retailPlacesSubject.getValue().isSuccess() ? retailPlacesSubject.getValue().value : new ArrayList<>();
        updateRevenueTargets(placesData);
    }

    @Override
    public void loadData() {

        TaxpayerAuthenticatedClient dataSource = this.dataSource;
        Observable observable;
        // An active flag in the user data selects the bundled demo file instead of a server
        // request.
        if (dataSource.getUserData().getActive()) {
            observable = dataSource.getDemoData().readList("demodata/kkms_ext.json", RetailPlace.class);
        } else {
            FilterKkmRequest request = new FilterKkmRequest();
            request.getFilter().setCriteria("");
            request.getFilter().setStatus("UNKNOWN");
            request.getFilter().setRetailPlaceId(String.valueOf(-1L));
            request.getPagination().setFrom(0L);
            request.getPagination().setTo(2147483646L);
            observable = dataSource.withRelogin(new RetailPlacesFetcher(dataSource, request));
        }
        // Raised before subscribing, so observers see true before any result can reset it.
        refreshingSubject.onNext(true);
        // The fetch runs on the IO scheduler, and the results are handled on the computation
        // scheduler.
        observable.observeOn(Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new LoadSubscriber(this, 1),
                        new CountStatsConsumer(this, 0)
                );
    }

    @Override
    public Observable<Result<List<RetailPlaceVM>>> retailPlaces() {
        return retailPlacesSubject.asObservable();
    }

    @Override
    public Observable<Result<RetailPlacesMapVM>> retailPlacesMap() {
        return placesMapSubject.asObservable();
    }

    @Override
    public boolean refreshIfNeeded() {
        // Reloads after onReset, before the first load, or when the last places result failed.
        if (isFirstLoad ||
                !retailPlacesSubject.hasValue() ||
                !retailPlacesSubject.getValue().isSuccess()) {
            loadData();
            return true;
        }
        return false;
    }

    @Override
    public void onReset() {
        // Only marks the data as stale. The reload happens on the next refreshIfNeeded.
        isFirstLoad = true;
    }

    @Override
    public Observable<Boolean> observeRefreshing() {
        return refreshingSubject.asObservable();
    }

    @Override
    public Observable<Result<RetailPlaceVM>> retailPlaceById(final Integer placeId) {
        // Re-emits through PlaceFunction each time the places subject emits, starting with its
        // current value.
        return retailPlacesSubject.asObservable().map(new PlaceFunction(placeId, 2));
    }

    public final void updateRevenueTargets(List<RetailPlaceVM> places) {

        int kkmCount = places.size();
        Period period = Period.PERIOD_MONTH;
        LocalDateTime middlePoint = LocalDateTime.now();
        period.getEndOfPeriod(period.getStartOfPeriod(middlePoint));

        // With no selected organisation or no enabled target, singlePlaceTarget stays null and is
        // passed to PlaceFunction that way.
        OrganisationProfile prof = sessionHolder.getSelectedOrganisation().getValue();
        BigDecimal singlePlaceTarget = null;
        TargetConfig targetConfig = prof != null ? targetConfigProvider.getTargetConfig(prof.orgId) : null;

        // calculate revenue target
        if (targetConfig != null && targetConfig.isTargetEnabled() && kkmCount > 0) {
            // Per place: yearly target divided by the number of places, divided by 365.25 and
            // rounded HALF_EVEN at the per-place value's scale, then multiplied by 30. For
            // example, with a per-place value of 274000 at scale 0: 274000 / 365.25 ≈ 750.17,
            // which rounds to 750, and times 30 gives 22500.
            singlePlaceTarget = BigDecimal.valueOf(
                    targetConfig.getTargetRevenue() / kkmCount)
                    .divide(new BigDecimal(365.25), RoundingMode.HALF_EVEN)
                    .multiply(BigDecimal.valueOf(30L));
        }

        // Collects all mapped places into one fresh RetailPlacesMapVM.
        Observable modelsSource =
                Observable.from(places)
                        .map(new PlaceFunction(singlePlaceTarget, 1))
                        .collect(ModelFactory.RETAIL_PLACES_MAP_FACTORY, CountFunctions.COUNT_ADDER);

        TaxpayerAuthenticatedClient dataSource = this.dataSource;
        PeriodRange range = new PeriodRange(period, LocalDateTime.now());
        // Revenue statistics for the current month, keyed by retail place id with collectTotal.
        final Observable resultSource =
                ((Observable) (dataSource.getUserData().getActive()
                        ? dataSource.getDemoData().readList("demodata/retail_place_revenue_stats.json", StatisticsRetailPlace.class)
                        : dataSource.withRelogin(new RetailPlaceStatisticsFetcher(dataSource, range))))
                        .flatMap(ResponseFunctions.ROOT_MAPPER)
                        .collect(
                                LongSparseArray::new,
                                StatisticsFunctions.SUM_REVENUE_COLLECTOR::collectTotal
                        );
        // A failed revenue request counts as no revenue (an empty array).
        Observable revenueSource = resultSource.onErrorResumeNext(ResponseFunctions.EVENT_DATE_SHIFTER);

        // Zips the single map with the single revenue array. The merged map goes to
        // placesMapSubject, and an error goes to placesMapSubject as a failure.
        modelsSource
                .zipWith(revenueSource, StatisticsFunctions.REVENUE_COMBINER)
                .observeOn(Schedulers.computation())
                .subscribeOn(Schedulers.computation())
                .subscribe(new MapResultConsumer(this, 0),
                        new LoadSubscriber(this, 0)
                );
    }

}
