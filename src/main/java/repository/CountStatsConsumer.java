/*
 * Acts as an RxJava Action1 whose behaviour is chosen by id. Ids 0 and 1 treat the value as a
 * Throwable and push a failure to all three of the presenter's subjects through propagateError.
 * Any other id casts the value to KkmCountStats and publishes it as a success on kkmStatsSubject.
 */
package repository;

import ofd.first.businesshelper.model.viewmodel.KkmCountStats;

public final class CountStatsConsumer implements rx.functions.Action1 {
    public final int id;
    public final StatisticsPresenter presenter;

    public CountStatsConsumer(StatisticsPresenter statisticsPresenter, int i) {
        this.id = i;
        this.presenter = statisticsPresenter;
    }

    @Override
    public final void call(Object obj) {
        switch (this.id) {
            case 0:
                StatisticsPresenter.propagateError(this.presenter, (Throwable) obj);
                return;
            case 1:
                StatisticsPresenter.propagateError(this.presenter, (Throwable) obj);
                return;
            default: {
                KkmCountStats countStatsModel = (KkmCountStats) obj;
                this.presenter.kkmStatsSubject.onNext(Result.success(countStatsModel));
                return;
            }
        }
    }
}
