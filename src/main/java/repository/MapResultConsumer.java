package repository;

import ofd.first.businesshelper.model.viewmodel.RetailPlacesMapVM;

/**
 * id 0 publishes the map model as a success on placesMapSubject. Any other id takes a Throwable
 * and publishes it as a failure on kkmStatsSubject.
 */
public final class MapResultConsumer implements n9.b_2 {
    public final int id;
    public final StatisticsPresenter presenter;

    public MapResultConsumer(StatisticsPresenter statisticsPresenter, int i) {
        this.id = i;
        this.presenter = statisticsPresenter;
    }

    @Override
    public final void b(Object obj) {
        switch (this.id) {
            case 0: {
                RetailPlacesMapVM mapModel = (RetailPlacesMapVM) obj;
                presenter.placesMapSubject.f(Result.success(mapModel));
                return;
            }
            default: {
                Throwable e = (Throwable) obj;
                presenter.kkmStatsSubject.f(Result.failure(e));
                return;
            }
        }
    }
}
