package app.kkm.ui;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c7.j_2;
import ofd.first.businesshelper.charts.ChartController;
import repository.StatsRepository;

import n9.b_2;

/**
 * Serves as both the swipe-refresh listener and a stream callback. Mode only affects b(); a()
 * always does the same full reload.
 */
public final class ChartReloadHandler implements b_2, SwipeRefreshLayout.h_2 {

    public final int mode;
    public final RetailPlaceDetailsFragment owner;

    public ChartReloadHandler(RetailPlaceDetailsFragment owner, int mode){
        this.mode = mode;
        this.owner = owner;
    }



    @Override
    public void a() {
        // Starts loading retail places and revenue stats, then switches the chart to its loading
        // state, then refreshes billing. A null repository, presenter or chart controller stops
        // the sequence at that step.
        RetailPlaceDetailsFragment owner = this.owner;

        j_2.e(owner, "this$0");
        StatsRepository statsRepository = owner.retailPlacesRepository;
        j_2.c(statsRepository);
        statsRepository.loadData();
        RevenueStatsLoader revenueStatsLoader = owner.kkmPresenter;
        j_2.c(revenueStatsLoader);
        revenueStatsLoader.load();
        ChartController chartController = owner.chartController;
        j_2.c(chartController);
        chartController.showLoading();
        owner.getBillingInteractor().refresh();
    }

    @Override
    public void b(Object obj) {
        // Mode 0 expects a String and only rebuilds the options menu. Any other mode expects a
        // Throwable, so a value of the wrong type fails the cast.
        switch(mode) {
            case 0: {
                Fragment owner = this.owner;
                String str = (String) obj;

                j_2.e(owner, "this$0");
                owner.requireActivity().invalidateOptionsMenu();
                return;
            }

            default: {
                RetailPlaceDetailsFragment owner = this.owner;
                Throwable th = (Throwable) obj;

                j_2.e(owner, "this$0");
                j_2.d(th, "it");
                owner.showError(th);
            }
        }
    }
}
