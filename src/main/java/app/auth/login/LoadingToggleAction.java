/*
 * Sets the loading flag of a PinViewModel: kind 0 posts true and every other kind posts false, so
 * two instances with different kinds can mark the start and end of work.
 */
package app.auth.login;

import rx.functions.Action0;

public final class LoadingToggleAction implements Action0 {

    public final int kind;
    public final PinViewModel owner;

    public LoadingToggleAction(PinViewModel pinScreenViewModel, int kind) {
        this.kind = kind;
        owner = pinScreenViewModel;
    }

    @Override
    public final void call() {
        switch (kind) {
            case 0: {
                PinViewModel pinViewModel = this.owner;
                pinViewModel.getLoading().postValue(true);
                return;
            }
            default: {
                PinViewModel pinViewModel = this.owner;
                pinViewModel.getLoading().postValue(false);
                return;
            }
        }
    }
}
