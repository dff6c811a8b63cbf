package app.auth.login;

import c7.j_2;
import n9.b_2;

import ofd.first.businesshelper.model.response.UserNameResponse;

/**
 * kind selects the success route. 0 navigates to Pin and 1 to PasswordRestored, both ignoring the
 * value. Any other kind expects a UserNameResponse.
 */
public final class PinResultCallback implements b_2 {
    public final int kind;
    public final LoginViewModel owner;

    public PinResultCallback(LoginViewModel passwordScreenCheckingViewModel, int kind) {
        this.kind = kind;
        owner = passwordScreenCheckingViewModel;
    }

    @Override
    public final void b(Object obj) {
        switch (kind) {
            case 0: {
                LoginViewModel view = this.owner;
                Void unused = (Void) obj;
                j_2.e(view, "this$0");
                view.navigation.k(LoginNavigation.Pin);
                return;
            }
            case 1: {
                LoginViewModel view = this.owner;
                Void unused = (Void) obj;
                j_2.e(view, "this$0");
                view.navigation.k(LoginNavigation.PasswordRestored);
                return;
            }
            default: {
                LoginViewModel view = this.owner;
                UserNameResponse userNameResponse = (UserNameResponse) obj;
                j_2.e(view, "this$0");
                String name = userNameResponse.getName();
                // The name is published before the navigation event.
                view.login.k(name);
                view.navigation.k(LoginNavigation.Password);
                return;
            }
        }
    }
}
