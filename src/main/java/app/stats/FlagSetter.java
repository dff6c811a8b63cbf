/*
 * Action that posts a loading flag to a view model chosen by its kind code, letting one class
 * serve two screens.
 */
package app.stats;

import app.auth.login.PinViewModel;

public final class FlagSetter implements rx.functions.Action0 {
    public final int kind;
    public final Object target;

    /**
     * The target must match the kind: a StatisticsViewModel for 0 and a PinViewModel otherwise, or
     * call throws ClassCastException.
     */
    public FlagSetter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void call() {
        // kind 0 clears the statistics loading flag, any other kind sets the PIN screen loading flag
        switch (this.kind) {
            case 0:
                StatisticsViewModel statisticsViewModel = (StatisticsViewModel) this.target;
                statisticsViewModel.loadingState.postValue(false);
                return;
            default:
                PinViewModel pinViewModel = (PinViewModel) this.target;
                pinViewModel.getLoading().postValue(true);
                return;
        }
    }
}
