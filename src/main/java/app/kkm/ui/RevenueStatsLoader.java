/*
 * Loads revenue statistics for the fromDate to toDate range and delivers them to callbacks on the
 * main thread. The subscription is registered with the screen through addSubscription. The
 * constructor gets its StatisticsClient from the screen's base activity, so the fragment must be
 * attached when the loader is built.
 */
package app.kkm.ui;

import ofd.first.businesshelper.model.response.StatisticsResponse;
import ofd.first.businesshelper.model.viewmodel.RevenueStats;

import app.databinding.AbstractRevenueStatsBinding;
import app.ui.base.BaseFragment;
import app.ui.dialogs.ActionCallback;
import app.ui.dialogs.ActionFunction;
import auth.base.RevenueStatsMapper;
import auth.base.StatisticsClient;
import auth.base.StatisticsFetcher;
import repository.StatisticsFunctions;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RevenueStatsLoader {


    public BaseFragment screen;
    public final StatisticsClient repository;
    public final Integer fromDate;
    public final Integer toDate;
    public RevenueStats stats;

    public AbstractRevenueStatsBinding view;


    public RevenueStatsLoader(AbstractRevenueStatsBinding view, BaseFragment screen, Integer fromDate, Integer toDate) {
        this.screen = screen;
        this.fromDate = fromDate;
        this.toDate = toDate;
        screen.getContext();
        this.repository = screen.requireBaseActivity().getRestComponent().getStatisticsClient();
        this.view = view;
        RevenueStats s = this.stats;
        if (s != null) {
            view.setStats(s);
        }
    }

    public void load() {
        StatisticsClient client = this.repository;
        Integer from = this.fromDate;
        Integer to = this.toDate;
        Observable obs;
        // When the user data's getActive() is true, bundled demo JSON is read and mapped with
        // NO_OP_ERROR_HANDLER. Otherwise a StatisticsFetcher for the range runs through
        // withRelogin.
        if (client.getUserData().getActive()) {
            obs = client.getDemoData().readObject("demodata/revenue_stats.json", StatisticsResponse.class).map(StatisticsFunctions.NO_OP_ERROR_HANDLER);
        } else {
            StatisticsFetcher fetcher = new StatisticsFetcher(client, from, to);
            obs = client.withRelogin(fetcher);
        }

        RevenueStatsMapper mapper = RevenueStatsMapper.INSTANCE;
        // Fetching and mapping run on the io scheduler, because subscribeOn applies upstream
        // wherever it is placed, and the results are observed on the main thread.
        Subscription disposable = obs.map(new ActionFunction(mapper, 4)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ActionCallback(this, 9), new ActionFunction(this, 13)::showError);
        this.screen.addSubscription(disposable);
    }
}
