/*
 * Turns a successful RxJava result into navigation on a LoginViewModel. Kind 0 ignores the value
 * and goes to Pin, and kind 1 ignores it and goes to PasswordRestored. Any other kind reads the
 * user name from the result and posts it before going to Password.
 */
package app.auth.login;

import rx.functions.Action1;

import ofd.first.businesshelper.model.response.UserNameResponse;

public final class PinResultCallback implements Action1 {
    public final int kind;
    public final LoginViewModel owner;

    public PinResultCallback(LoginViewModel passwordScreenCheckingViewModel, int kind) {
        this.kind = kind;
        owner = passwordScreenCheckingViewModel;
    }

    @Override
    public final void call(Object obj) {
        switch (kind) {
            case 0: {
                LoginViewModel view = this.owner;
                view.getNavigation().postValue(LoginNavigation.Pin);
                return;
            }
            case 1: {
                LoginViewModel view = this.owner;
                view.getNavigation().postValue(LoginNavigation.PasswordRestored);
                return;
            }
            default: {
                LoginViewModel view = this.owner;
                // Other kinds need a UserNameResponse: another type throws ClassCastException, and
                // null throws NullPointerException at getName().
                UserNameResponse userNameResponse = (UserNameResponse) obj;
                String name = userNameResponse.getName();
                view.getLogin().postValue(name);
                view.getNavigation().postValue(LoginNavigation.Password);
                return;
            }
        }
    }
}
