/*
 * Publishes results from the presenter's pipelines, chosen by id. Id 0 publishes a
 * RetailPlacesMapVM as a success on placesMapSubject. Any other id treats the value as a Throwable
 * and publishes a failure on kkmStatsSubject only.
 */
package repository;

import ofd.first.businesshelper.model.viewmodel.RetailPlacesMapVM;

public final class MapResultConsumer implements rx.functions.Action1 {
    public final int id;
    public final StatisticsPresenter presenter;

    public MapResultConsumer(StatisticsPresenter statisticsPresenter, int i) {
        this.id = i;
        this.presenter = statisticsPresenter;
    }

    @Override
    public final void call(Object obj) {
        switch (this.id) {
            case 0: {
                RetailPlacesMapVM mapModel = (RetailPlacesMapVM) obj;
                presenter.placesMapSubject.onNext(Result.success(mapModel));
                return;
            }
            default: {
                Throwable e = (Throwable) obj;
                presenter.kkmStatsSubject.onNext(Result.failure(e));
                return;
            }
        }
    }
}
