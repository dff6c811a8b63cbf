package app.auth.login;

import c7.j_2;
import n9.a_2;

/**
 * kind 0 switches the PIN loading flag on, and any other kind switches it off.
 */
public final class LoadingToggleAction implements a_2 {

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
                PinViewModel this$0 = this.owner;
                j_2.e(this$0, "this$0");
                this$0.loading.k(true);
                return;
            }
            default: {
                PinViewModel this$0 = this.owner;
                j_2.e(this$0, "this$0");
                this$0.loading.k(false);
                return;
            }
        }
    }
}
