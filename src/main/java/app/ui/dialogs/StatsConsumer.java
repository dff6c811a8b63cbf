/*
 * Handles a reloaded retail place for a RetailPlaceDetailsFragment. Every call takes the same path
 * whatever kind holds. On success the host activity's retailPlace is replaced before updateViews,
 * so the views read the new place, and then the refresh spinner stops. On failure the fragment
 * shows the error, and the spinner is not touched.
 */
package app.ui.dialogs;

import app.kkm.ui.RetailPlaceDetailsFragment;

import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;
import ofd.first.businesshelper.ui.statistics.RetailPlaceDetailsActivity;

import repository.Result;

import rx.functions.Action1;

/**
 * kind 10: the reloaded retail place of RetailPlaceDetailsFragment. Success stores it in the host
 * activity and rebinds the views; failure goes to the fragment's error display.
 */
public final class StatsConsumer implements Action1 {
    public final Object target;
    public final int kind;

    public StatsConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void call(Object obj) {
        RetailPlaceDetailsFragment fragment = (RetailPlaceDetailsFragment) this.target;
        Result result = (Result) obj;
        if (result.isSuccess()) {
            // The cast assumes the fragment sits in a RetailPlaceDetailsActivity; any other host
            // throws ClassCastException.
            RetailPlaceDetailsActivity activity = (RetailPlaceDetailsActivity) fragment.requireBaseActivity();
            activity.retailPlace = (RetailPlaceVM) result.value;
            fragment.updateViews();
            fragment.getViewBinding().swipeRefresh.setRefreshing(false);
        } else {
            fragment.showError(result.error);
        }
    }
}
