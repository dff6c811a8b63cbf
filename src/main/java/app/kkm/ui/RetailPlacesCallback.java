/*
 * Serves RetailPlacesFragment as its pull-to-refresh listener and as an Rx action. A refresh
 * reloads the repository data, puts the chart into its loading state, then reloads revenue
 * statistics and the billing account, in that order. In call, kind 1 passes a MotionEvent to the
 * chart's gesture detector, and any other kind passes a Result2.Error's throwable to ErrorHandler.
 */
package app.kkm.ui;

import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.base.BaseActivity;
import app.core.ErrorHandler;
import kotlin.jvm.internal.Intrinsics;
import ofd.first.businesshelper.charts.ChartController;
import repository.Result2;
import repository.StatsRepository;

public final class RetailPlacesCallback implements SwipeRefreshLayout.OnRefreshListener, rx.functions.Action1 {
    // selects which of the merged callbacks call() performs
    public final int kind;
    public final RetailPlacesFragment owner;

    public RetailPlacesCallback(RetailPlacesFragment retailPlacesFragment, int i) {
        this.kind = i;
        this.owner = retailPlacesFragment;
    }

    @Override
    public void onRefresh() {
        RetailPlacesFragment retailPlacesFragment = this.owner;
        StatsRepository statsRepository = retailPlacesFragment.retailPlacesRepository;
        // Each field this refresh uses must be set before the first refresh. A missing one throws
        // Kotlin's uninitialized-property exception at its own step, after the earlier steps have
        // already run. For example, with no statisticsController, the data has reloaded and the
        // chart shows loading before the throw.
        if (statsRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retailPlacesRepository");
            throw null;
        }
        statsRepository.loadData();
        ChartController chartController = retailPlacesFragment.chartController;
        if (chartController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chartController");
            throw null;
        }
        chartController.showLoading();
        RevenueStatsLoader revenueStatsLoader = retailPlacesFragment.statisticsController;
        if (revenueStatsLoader != null) {
            revenueStatsLoader.load();
            // The account is reloaded only when statisticsController is set, because the else
            // branch throws.
            retailPlacesFragment.getBillingInteractor().loadAccount();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("statisticsController");
            throw null;
        }
    }

    @Override
    public void call(Object obj) {
        switch (this.kind) {
            case 1:
                RetailPlacesFragment retailPlacesFragment = this.owner;
                MotionEvent motionEvent = (MotionEvent) obj;
                ChartController chartController = retailPlacesFragment.chartController;
                if (chartController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chartController");
                    throw null;
                }
                chartController.gestureDetector.onTouchEvent(motionEvent);
                return;
            default:
                Result2.Error error = (Result2.Error) obj;
                BaseActivity requireBaseActivity = this.owner.requireBaseActivity();
                // A new ErrorHandler is built for each error, bound to whatever activity hosts the
                // fragment at that moment.
                new ErrorHandler(requireBaseActivity, null).handle(error.error);
                return;
        }
    }
}
