/*
 * Rx callback for KkmDetailsFragment in which the mode fixes the argument type. Mode 0 takes a
 * Result that holds the refreshed RetailPlaceVM. Mode 1 takes a Result2.Error and passes it to a
 * new ErrorHandler. Any other mode takes a MotionEvent and forwards it to the chart's gesture
 * detector.
 */
package app.kkm.ui;

import android.view.MotionEvent;

import app.core.ErrorHandler;
import app.databinding.KkmBaseBinding;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import ofd.first.businesshelper.charts.ChartController;
import ofd.first.businesshelper.model.viewmodel.KkmVM;
import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;
import ofd.first.businesshelper.ui.statistics.KkmDetailsActivity;
import repository.Result2;
import repository.Result;

public final class ScreenResultHandler implements rx.functions.Action1 {

    public final int mode;
    public final KkmDetailsFragment owner;

    public ScreenResultHandler(KkmDetailsFragment owner, int mode){
        this.mode = mode;
        this.owner = owner;
    }



    @Override
    public final void call(Object obj) {
        switch(mode) {
            case 0: {

                KkmDetailsFragment owner = this.owner;
                Result result = (Result)obj;

                if (result.isSuccess()) {
                    Object value = result.value;
                    Intrinsics.checkNotNull(value);
                    // Each KkmVM in the place whose id equals the shown one's is stored on the
                    // activity and rebound. If none match, the screen keeps its old data.
                    for (KkmVM kkm : ((RetailPlaceVM) value).getKkms()) {
                        if (kkm.getKkmId() == owner.getKkmVM().getKkmId()) {
                            // The cast requires the fragment to be hosted by KkmDetailsActivity.
                            KkmDetailsActivity activity = (KkmDetailsActivity)owner.requireBaseActivity();
                            // Stores the refreshed KkmVM, which bindData then shows.
                            activity.kkm = kkm;
                            owner.bindData();
                        }
                    }
                    KkmBaseBinding kkmBaseBinding = owner.viewBinding;
                    // viewBinding must be assigned before a result arrives, or
                    // UninitializedPropertyAccessException is raised before the refresh indicator
                    // is reset.
                    if(kkmBaseBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    // The indicator is reset only on this success path; the failure branch passes
                    // the error to showError.
                    kkmBaseBinding.swipeRefresh.setRefreshing(false);
                } else {
                    Throwable error = result.error;
                    Intrinsics.checkNotNull(error);
                    owner.showError(error);
                    return;
                }
                return;
            }

            case 1: {
                BaseFragment owner = this.owner;
                Result2.Error error = (Result2.Error)obj;

                BaseActivity activity = owner.requireBaseActivity();
                // Result2.Error carries its Throwable in the error field, and that Throwable is
                // what ErrorHandler receives.
                new ErrorHandler(activity, null).handle(error.error);
                return;
            }

            default: {

                KkmDetailsFragment owner = this.owner;
                MotionEvent motionEvent = (MotionEvent) obj;

                ChartController chartController;
                chartController = owner.chartController;
                // chartController must be assigned before touches are forwarded. The throw after
                // the Kotlin helper is never reached.
                if(chartController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chartController");
                    throw null;
                }
                else {
                    chartController.gestureDetector.onTouchEvent(motionEvent);
                    return;
                }
            }
        }
    }

}
