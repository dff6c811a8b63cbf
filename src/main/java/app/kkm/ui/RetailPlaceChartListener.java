/*
 * Serves RetailPlaceDetailsFragment as an Rx action with two roles chosen by kind. Kind 0 passes
 * the throwable wrapped in a Result2.Error to ErrorHandler, using the host activity. Any other
 * kind feeds a MotionEvent to the chart controller's gesture detector.
 */
package app.kkm.ui;

import android.view.MotionEvent;

import app.ui.base.BaseActivity;
import app.core.ErrorHandler;
import kotlin.jvm.internal.Intrinsics;
import ofd.first.businesshelper.charts.ChartController;
import repository.Result2;

public final class RetailPlaceChartListener implements rx.functions.Action1 {
    // selects which of the merged callbacks call() performs
    public final int kind;
    public final RetailPlaceDetailsFragment owner;

    public RetailPlaceChartListener(RetailPlaceDetailsFragment retailPlaceDetailsFragment, int i) {
        this.kind = i;
        this.owner = retailPlaceDetailsFragment;
    }

    @Override
    public final void call(Object obj) {
        switch (this.kind) {
            case 0:
                RetailPlaceDetailsFragment retailPlaceDetailsFragment = this.owner;
                Result2.Error error = (Result2.Error) obj;
                BaseActivity requireBaseActivity = retailPlaceDetailsFragment.requireBaseActivity();
                new ErrorHandler(requireBaseActivity, null).handle(error.error);
                return;
            default:
                MotionEvent motionEvent = (MotionEvent) obj;
                ChartController chartController = this.owner.chartController;
                // If a touch arrives before chartController is set, this throws a
                // NullPointerException instead of dropping the event.
                Intrinsics.checkNotNull(chartController);
                chartController.gestureDetector.onTouchEvent(motionEvent);
                return;
        }
    }
}
