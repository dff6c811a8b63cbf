package repository;

import java.util.List;

import app.ui.functions.ActionConsumer;
import app.ui.functions.CountFunctions;

/**
 * id 0 fails the map subject. id 1 receives freshly loaded places. Any other id publishes the
 * converted places and starts the derived calculations.
 */
public final class LoadSubscriber implements n9.b_2 {
    public final int id;
    public final StatisticsPresenter presenter;

    public LoadSubscriber(StatisticsPresenter statisticsPresenter, int i) {
        this.id = i;
        this.presenter = statisticsPresenter;
    }

    @Override
    public final void b(Object obj) {
        switch (this.id) {
            case 0: {
                StatisticsPresenter statisticsPresenter = this.presenter;
                Throwable e = (Throwable) obj;
                statisticsPresenter.placesMapSubject.f(Result.failure(e));
                return;
            }
            case 1: {
                StatisticsPresenter statisticsPresenter = this.presenter;
                List places = (List) obj;
                // Once this flag is cleared, it no longer forces refreshIfNeeded() to reload;
                // invalidate() sets it again.
                statisticsPresenter.isFirstLoad = false;
                j9.k_2.w(new o9.k_2<>(places)).o(new ActionConsumer(places, 2)).v().p(x9.a_2.a()).t(x9.a_2.a())
                        .s(new LoadSubscriber(statisticsPresenter, 2), new CountStatsConsumer(statisticsPresenter, 1));
                return;
            }
            default: {
                StatisticsPresenter statisticsPresenter2 = this.presenter;
                List places = (List) obj;
                // The places are published before targets and counts are computed, so observers
                // get the list even if those later steps fail.
                statisticsPresenter2.retailPlacesSubject.f(Result.success(places));
                statisticsPresenter2.updateRevenueTargets(places);
                j9.k_2.w(new o9.k_2<>(places)).d(ModelFactory.KKM_COUNT_STATS_FACTORY, CountFunctions.STATS_COUNTER)
                        .p(x9.a_2.a()).t(x9.a_2.a())
                        .s(new CountStatsConsumer(statisticsPresenter2, 2), new MapResultConsumer(statisticsPresenter2, 1));
                return;
            }
        }
    }
}
