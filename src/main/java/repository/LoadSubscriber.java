/*
 * Handles one stage of the retail-place load pipeline, chosen by id. Id 1 receives the list from
 * loadData, clears isFirstLoad and maps each entry through ActionConsumer on the computation
 * scheduler. It passes the resulting list to id 2, with CountStatsConsumer 1 as the error handler.
 * Id 2 publishes the places, starts updateRevenueTargets, and collects a KkmCountStats through
 * MARKER_ADDER for CountStatsConsumer 2. Id 0 serves as an error handler that publishes a failure
 * on placesMapSubject.
 */
package repository;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

import app.ui.functions.ActionConsumer;
import app.ui.functions.CountFunctions;

public final class LoadSubscriber implements rx.functions.Action1 {
    public final int id;
    public final StatisticsPresenter presenter;

    public LoadSubscriber(StatisticsPresenter statisticsPresenter, int i) {
        this.id = i;
        this.presenter = statisticsPresenter;
    }

    @Override
    public final void call(Object obj) {
        switch (this.id) {
            case 0: {
                StatisticsPresenter statisticsPresenter = this.presenter;
                Throwable e = (Throwable) obj;
                statisticsPresenter.placesMapSubject.onNext(Result.failure(e));
                return;
            }
            case 1: {
                StatisticsPresenter statisticsPresenter = this.presenter;
                List places = (List) obj;
                // Cleared before the mapping below can fail. A later failure still reaches
                // retailPlacesSubject through propagateError, so refreshIfNeeded reloads anyway.
                statisticsPresenter.isFirstLoad = false;
                Observable.from(places).map(new ActionConsumer(places, 2)::toRetailPlace).toList().observeOn(Schedulers.computation()).subscribeOn(Schedulers.computation())
                        .subscribe(new LoadSubscriber(statisticsPresenter, 2), new CountStatsConsumer(statisticsPresenter, 1));
                return;
            }
            default: {
                StatisticsPresenter statisticsPresenter = this.presenter;
                List places = (List) obj;
                statisticsPresenter.retailPlacesSubject.onNext(Result.success(places));
                statisticsPresenter.updateRevenueTargets(places);
                // Each collection starts from a fresh KkmCountStats made by the factory, so counts
                // never carry over between loads.
                Observable.from(places).collect(ModelFactory.KKM_COUNT_STATS_FACTORY, CountFunctions.MARKER_ADDER)
                        .observeOn(Schedulers.computation()).subscribeOn(Schedulers.computation())
                        .subscribe(new CountStatsConsumer(statisticsPresenter, 2), new MapResultConsumer(statisticsPresenter, 1));
                return;
            }
        }
    }
}
