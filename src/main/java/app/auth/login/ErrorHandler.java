package app.auth.login;

import c7.j_2;
import n9.b_2;

import ofd.first.businesshelper.rest.exception.AuthFailedException;
import ofd.first.businesshelper.rest.exception.RestCommonException;

/**
 * Routes a failure by kind. For kind 0, AuthFailedException means a wrong password. For the other
 * kinds, RestCommonException with code 400 or 404 means a missing user: NoUserToRestore for kind
 * 1, NoSuchUser otherwise.
 */
public final class ErrorHandler implements b_2 {

    public final int kind;
    public final LoginViewModel owner;

    public ErrorHandler(LoginViewModel loginScreenCheckingViewModel, int kind) {
        this.kind = kind;
        owner = loginScreenCheckingViewModel;
    }

    @Override
    public final void b(Object obj) {
        switch (kind) {
            case 0: {
                LoginViewModel this$0 = owner;
                Throwable error = (Throwable) obj;
                j_2.e(this$0, "this$0");
                j_2.d(error, "it");
                if (error instanceof AuthFailedException) {
                    this$0.loginErrors.k(LoginError.BadPassword);
                } else {
                    // Any failure not recognised above goes to the generic error stream.
                    this$0.errorEvents.k(new ErrorEvent(error, null, 2));
                }
                return;
            }
            case 1: {
                LoginViewModel this$0 = owner;
                Throwable error = (Throwable) obj;
                j_2.e(this$0, "this$0");
                j_2.d(error, "it");
                int res;
                if (!(error instanceof RestCommonException)) {
                    this$0.errorEvents.k(new ErrorEvent(error, null, 2));
                } else {
                    res = ((RestCommonException) error).code;
                    // Only 400 and 404 count as an unknown user. Any other code, e.g. 500, becomes
                    // a generic error event.
                    if ((res != 400 && res != 404)) {
                        this$0.errorEvents.k(new ErrorEvent(error, null, 2));
                    } else {
                        this$0.loginErrors.k(LoginError.NoUserToRestore);
                    }
                }
                return;
            }
            default: {
                LoginViewModel this$0 = owner;
                Throwable error = (Throwable) obj;
                j_2.e(this$0, "this$0");
                j_2.d(error, "it");
                int res;
                if (!(error instanceof RestCommonException)) {
                    this$0.errorEvents.k(new ErrorEvent(error, null, 2));
                } else {
                    res = ((RestCommonException) error).code;
                    if ((res != 400 && res != 404)) {
                        this$0.errorEvents.k(new ErrorEvent(error, null, 2));
                    } else {
                        this$0.loginErrors.k(LoginError.NoSuchUser);
                    }
                }
            }
        }
    }
}
