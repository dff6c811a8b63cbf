/*
 * Clears the loading flag of a login or PIN view model by posting false to it, with the kind
 * number deciding which view model type the stored target is cast to.
 */
package app.auth.login;

import app.core.DisposableViewModel;
import rx.functions.Action0;

public final class LoadingResetAction implements Action0 {
    public final int kind;
    /**
     * Held as Object, so the kind must match its real type: kinds 0 to 2 require a LoginViewModel
     * and any other kind a PinViewModel, otherwise call() throws ClassCastException.
     */
    public final Object target;

    public LoadingResetAction(DisposableViewModel viewModel, int kind) {
        this.kind = kind;
        target = viewModel;
    }

    @Override
    public final void call() {
        switch (kind) {
            case 0: {
                LoginViewModel loginViewModel = (LoginViewModel) target;
                loginViewModel.getLoading().postValue(Boolean.FALSE);
                return;
            }
            case 1: {
                LoginViewModel loginViewModel = (LoginViewModel) target;
                loginViewModel.getLoading().postValue(Boolean.FALSE);
                return;
            }
            case 2: {
                LoginViewModel loginViewModel = (LoginViewModel) target;
                loginViewModel.getLoading().postValue(Boolean.FALSE);
                return;
            }
            default: {
                PinViewModel pinViewModel = (PinViewModel) target;
                pinViewModel.getLoading().postValue(Boolean.FALSE);
            }
        }
    }

}
