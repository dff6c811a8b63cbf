/*
 * Serves RetailPlaceDetailsFragment both as its swipe-to-refresh listener and as an Rx callback. A
 * refresh restarts every data source the fragment holds. call() either rebuilds the options menu
 * (mode 0) or passes a Throwable to the fragment's showError (other modes).
 */
package app.kkm.ui;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;
import ofd.first.businesshelper.charts.ChartController;
import repository.StatsRepository;


public final class ChartReloadHandler implements rx.functions.Action1, SwipeRefreshLayout.OnRefreshListener {

    public final int mode;
    public final RetailPlaceDetailsFragment owner;

    public ChartReloadHandler(RetailPlaceDetailsFragment owner, int mode){
        this.mode = mode;
        this.owner = owner;
    }



    @Override
    public void onRefresh() {
        RetailPlaceDetailsFragment owner = this.owner;

        StatsRepository statsRepository = owner.retailPlacesRepository;
        // Intrinsics.checkNotNull throws NullPointerException if the repository, presenter or
        // chart controller is still unassigned, so a refresh must not fire before the fragment
        // sets all three.
        Intrinsics.checkNotNull(statsRepository);
        statsRepository.loadData();
        RevenueStatsLoader revenueStatsLoader = owner.kkmPresenter;
        Intrinsics.checkNotNull(revenueStatsLoader);
        revenueStatsLoader.load();
        ChartController chartController = owner.chartController;
        Intrinsics.checkNotNull(chartController);
        // The chart switches to its loading state only after both loads have been started.
        chartController.showLoading();
        owner.getBillingViewModel().loadAccount();
    }

    @Override
    public void call(Object obj) {
        switch(mode) {
            case 0: {
                Fragment owner = this.owner;

                owner.requireActivity().invalidateOptionsMenu();
                return;
            }

            default: {
                RetailPlaceDetailsFragment owner = this.owner;
                Throwable error = (Throwable) obj;

                owner.showError(error);
            }
        }
    }
}
