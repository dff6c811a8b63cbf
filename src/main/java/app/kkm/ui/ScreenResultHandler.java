package app.kkm.ui;

import android.view.MotionEvent;

import app.core.ErrorHandler;
import app.databinding.KkmBaseBinding;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import c7.j_2;
import n9.b_2;
import ofd.first.businesshelper.charts.ChartController;
import ofd.first.businesshelper.model.viewmodel.KkmVM;
import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;
import ofd.first.businesshelper.ui.statistics.KkmDetailsActivity;
import repository.LoadResult;
import repository.Result;

/**
 * Mode 0 handles the retail place result and mode 1 handles load errors. Any other mode forwards
 * touch events to the chart.
 */
public final class ScreenResultHandler implements b_2 {

    public final int mode;
    public final KkmDetailsFragment owner;

    public ScreenResultHandler(KkmDetailsFragment owner, int mode){
        this.mode = mode;
        this.owner = owner;
    }



    @Override
    public final void b(Object obj) {
        switch(mode) {
            case 0: {

                KkmDetailsFragment owner = this.owner;
                Result result = (Result)obj;

                j_2.e(owner, "this$0");
                if (result.isSuccess()) {
                    Object value = result.value;
                    j_2.c(value);
                    // Rebinding happens only when the loaded place still holds a KKM with this
                    // fragment's id. No match leaves the old data, and every match triggers
                    // another bindData.
                    for (KkmVM kkm : ((RetailPlaceVM) value).getKkms()) {
                        if (kkm.getKkmId() == owner.getKkmVM().getKkmId()) {
                            KkmDetailsActivity activity = (KkmDetailsActivity)owner.requireBaseActivity();
                            // Assigns the fragment's own KkmVM, not the loop variable.
                            activity.kkm = owner.getKkmVM();
                            owner.bindData();
                        }
                    }
                    KkmBaseBinding kkmBaseBinding = owner.viewBinding;
                    if(kkmBaseBinding == null) {
                        j_2.m("viewBinding");
                        throw null;
                    }
                    // The spinner is stopped only on success; the failure branch leaves its state
                    // to showError.
                    kkmBaseBinding.swipeRefresh.setRefreshing(false);
                } else {
                    Throwable error = result.error;
                    j_2.c(error);
                    owner.showError(error);
                    return;
                }
                return;
            }

            case 1: {
                BaseFragment owner = this.owner;
                LoadResult.Error error = (LoadResult.Error)obj;

                j_2.e(owner, "this$0");
                BaseActivity activity = owner.requireBaseActivity();
                // Builds an ErrorHandler directly with a null second argument instead of going
                // through ErrorHandler.of.
                new ErrorHandler(activity, null).handle(error.error);
                return;
            }

            default: {

                KkmDetailsFragment owner = this.owner;
                MotionEvent motionEvent = (MotionEvent) obj;

                j_2.e(owner, "this$0");
                ChartController chartController;
                chartController = owner.chartController;
                if(chartController == null) {
                    j_2.m("chartController");
                    throw null;
                }
                else {
                    j_2.d(motionEvent, "it");
                    ((i0.c_2.b_2) chartController.gestureDetector.a).a.onTouchEvent(motionEvent);
                    return;
                }
            }
        }
    }

}
