package app.auth.login;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action0;

/**
 * kind 0 switches the PIN loading flag on, and any other kind switches it off.
 */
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
                PinViewModel this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getLoading().postValue(true);
                return;
            }
            default: {
                PinViewModel this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getLoading().postValue(false);
                return;
            }
        }
    }
}
