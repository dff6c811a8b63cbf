/*
 * Handles the outcome of PIN session work on a PinViewModel. Kind 0 ignores its argument and posts
 * ProceedToApp. Any other kind treats the argument as a Throwable and either resets to login or
 * reports the error.
 */
package app.auth.login;

import rx.functions.Action1;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.rest.exception.AuthFailedException;

public final class SessionErrorHandler implements Action1 {

    public final int kind;
    public final PinViewModel owner;

    public SessionErrorHandler(PinViewModel pinScreenViewModel, int kind) {
        this.kind = kind;
        owner = pinScreenViewModel;
    }

    @Override
    public final void call(Object obj) {
        switch (kind) {
            case 0: {
                PinViewModel pinViewModel = this.owner;
                pinViewModel.getPinEvents().postValue(PinContract.PinEvent.ProceedToApp);
                return;
            }
            default: {
                PinViewModel pinViewModel = this.owner;
                Throwable error = (Throwable) obj;
                // On an authentication failure the stored auth data is cleared before the
                // user-data-changed message and ResetToLogin are posted. Any other error is posted
                // to errors, and _pin is posted an empty string.
                if (error instanceof AuthFailedException) {
                    pinViewModel.getAuthDataProvider().clear();
                    pinViewModel.getPinError().postValue(pinViewModel.getResources().getString(R.string.user_data_was_changed));
                    pinViewModel.getPinEvents().postValue(PinContract.PinEvent.ResetToLogin);
                } else {
                    pinViewModel.getErrors().postValue(error);
                    pinViewModel._pin.postValue("");
                }
                return;
            }
        }
    }
}
