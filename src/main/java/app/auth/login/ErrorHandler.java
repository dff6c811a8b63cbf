/*
 * Routes an RxJava error to one of two outputs of a LoginViewModel: a specific LoginError on its
 * login-error stream, or a generic ErrorEvent wrapping the throwable on its error-event stream.
 * The kind given at construction picks the rule. Kind 0 looks for an authentication failure. Every
 * other kind looks for a REST error code of 400 or 404, and these kinds differ only in which
 * LoginError they post.
 */
package app.auth.login;

import rx.functions.Action1;

import ofd.first.businesshelper.rest.exception.AuthFailedException;
import ofd.first.businesshelper.rest.exception.RestCommonException;

public final class ErrorHandler implements Action1<Throwable> {

    /**
     * 0 maps AuthFailedException to BadPassword, 1 maps codes 400 and 404 to NoUserToRestore, and
     * any other value maps them to NoSuchUser.
     */
    public final int kind;
    public final LoginViewModel owner;

    public ErrorHandler(LoginViewModel loginScreenCheckingViewModel, int kind) {
        this.kind = kind;
        owner = loginScreenCheckingViewModel;
    }

    @Override
    public final void call(Throwable error) {
        switch (kind) {
            case 0: {
                LoginViewModel loginViewModel = owner;
                if (error instanceof AuthFailedException) {
                    loginViewModel.getLoginErrors().postValue(LoginError.BadPassword);
                } else {
                    loginViewModel.getErrorEvents().postValue(new ErrorEvent(error, null));
                }
                return;
            }
            case 1: {
                LoginViewModel loginViewModel = owner;
                int res;
                if (!(error instanceof RestCommonException)) {
                    loginViewModel.getErrorEvents().postValue(new ErrorEvent(error, null));
                } else {
                    res = ((RestCommonException) error).errorCode;
                    // Only 400 and 404 count as a missing user. For example, 404 posts
                    // NoUserToRestore, while 500 or 401 fall through to a generic ErrorEvent.
                    if ((res != 400 && res != 404)) {
                        loginViewModel.getErrorEvents().postValue(new ErrorEvent(error, null));
                    } else {
                        loginViewModel.getLoginErrors().postValue(LoginError.NoUserToRestore);
                    }
                }
                return;
            }
            default: {
                LoginViewModel loginViewModel = owner;
                int res;
                if (!(error instanceof RestCommonException)) {
                    loginViewModel.getErrorEvents().postValue(new ErrorEvent(error, null));
                } else {
                    res = ((RestCommonException) error).errorCode;
                    if ((res != 400 && res != 404)) {
                        loginViewModel.getErrorEvents().postValue(new ErrorEvent(error, null));
                    } else {
                        loginViewModel.getLoginErrors().postValue(LoginError.NoSuchUser);
                    }
                }
            }
        }
    }
}
