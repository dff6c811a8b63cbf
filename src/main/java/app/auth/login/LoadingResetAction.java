package app.auth.login;

import app.core.DisposableViewModel;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action0;

/**
 * Clears the loading flag of the held view model. Kinds 0 to 2 cast the target to LoginViewModel,
 * and any other kind casts it to PinViewModel, so the target must match the kind.
 */
public final class LoadingResetAction implements Action0 {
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
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getLoading().postValue(Boolean.FALSE);
                return;
            }
            case 1: {
                LoginViewModel this$0 = (LoginViewModel) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getLoading().postValue(Boolean.FALSE);
                return;
            }
            case 2: {
                LoginViewModel this$0 = (LoginViewModel) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getLoading().postValue(Boolean.FALSE);
                return;
            }
            default: {
                PinViewModel this$0 = (PinViewModel) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getLoading().postValue(Boolean.FALSE);
            }
        }
    }

}
