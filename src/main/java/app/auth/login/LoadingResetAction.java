package app.auth.login;

import app.core.DisposableViewModel;
import c7.j_2;
import n9.a_2;

/**
 * Clears the loading flag of the held view model. Kinds 0 to 2 cast the target to LoginViewModel,
 * and any other kind casts it to PinViewModel, so the target must match the kind.
 */
public final class LoadingResetAction implements a_2 {
    public final int kind;
    public final Object target;

    public LoadingResetAction(DisposableViewModel viewModel, int kind) {
        this.kind = kind;
        target = viewModel;
    }

    @Override
    public final void call() {
        switch (kind) {
            case 0: {
                LoginViewModel this$0 = (LoginViewModel) target;
                j_2.e(this$0, "this$0");
                this$0.loading.k(Boolean.FALSE);
                return;
            }
            case 1: {
                LoginViewModel this$0 = (LoginViewModel) target;
                j_2.e(this$0, "this$0");
                this$0.loading.k(Boolean.FALSE);
                return;
            }
            case 2: {
                LoginViewModel this$0 = (LoginViewModel) target;
                j_2.e(this$0, "this$0");
                this$0.loading.k(Boolean.FALSE);
                return;
            }
            default: {
                PinViewModel this$0 = (PinViewModel) target;
                String pinerror = PinViewModel.PIN_SCREEN_TAG;
                j_2.e(this$0, "this$0");
                this$0.loading.k(Boolean.FALSE);
            }
        }
    }

}
