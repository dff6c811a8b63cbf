/*
 * An Action0 whose behaviour is chosen by type. The target must be of the class that type expects.
 * Type 0 starts a background session-user load on an OrganisationRepositoryImpl. Type 1 resets the
 * profile scope of a Main2Activity, closes its drawer and shows Statistics. Type 2 hides a
 * ProgressBarHost's overlay. Any other type shows the first-load progress of an
 * OperationListActivity.
 */
package repository;

import android.view.View;

import ofd.first.businesshelper.ui.base.Main2Activity;
import ofd.first.businesshelper.ui.statistics.OperationListActivity;

import app.core.ProgressOverlay;
import progress.ProgressBarHost;

public final class SwitchAction implements rx.functions.Action0 {
    public final int type;

    public final Object target;

    public SwitchAction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void call() {
        switch (type) {
            case 0: {
                OrganisationRepositoryImpl organisationRepositoryImpl = (OrganisationRepositoryImpl) target;
                // The load runs on the IO scheduler, and its emitted value is dropped by the
                // conversion to a Completable.
                rx.Completable sessionLoad = organisationRepositoryImpl.loadSessionUser().subscribeOn(rx.schedulers.Schedulers.io()).toCompletable();
                // Both callbacks do nothing, so a failed load produces no visible result here.
                sessionLoad.subscribe(NoOpAction.INSTANCE, StatisticsFunctions.IGNORE_ERROR::onError);
                return;
            }
            case 1: {
                Main2Activity main2Activity = (Main2Activity) target;
                // The selected organisation changed: its places and KKMs load again.
                main2Activity.profileScopeManager().reset();
                main2Activity.getDrawer().closeDrawer();
                main2Activity.showSection(Main2Activity.Section.Statistics);
                return;
            }
            case 2: {
                ProgressBarHost progressBarHost = (ProgressBarHost) target;
                ProgressOverlay progressOverlay = progressBarHost.progressBarController;
                // If throwUninitializedPropertyAccessException returns normally, throw null still
                // raises a NullPointerException, so hide() is never reached with a null controller.
                if (progressOverlay == null) {
                    // Kotlin's check for an uninitialised lateinit property throws
                    // UninitializedPropertyAccessException.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBarController");
                    throw null;
                }
                progressOverlay.hide();
                return;
            }
            default: {
                OperationListActivity operationListActivity = (OperationListActivity) target;
                // The progress view is shown and the content hidden only when the progress view is
                // not already visible.
                if (operationListActivity.getViewBinding().firstLoadProgress.getVisibility() != View.VISIBLE) {
                    operationListActivity.getViewBinding().firstLoadProgress.setVisibility(View.VISIBLE);
                    operationListActivity.getViewBinding().operationsList.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
