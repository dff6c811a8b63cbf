package app.auth.login;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.response.SessionUser;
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
            // kind 0 is the success path; the session user value is not read.
            case 0: {
                PinViewModel this$0 = this.owner;
                SessionUser it = (SessionUser) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getPinEvents().postValue(PinContract.PinEvent.ProceedToApp);
                return;
            }
            default: {
                PinViewModel this$0 = this.owner;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(error, "error");
                // Rejected credentials clear the stored auth data and send the user back to login
                // with a message. Other errors are surfaced, and the PIN input is emptied for a
                // retry.
                if (error instanceof AuthFailedException) {
                    this$0.getAuthDataProvider().clear();
                    this$0.getPinError().postValue(this$0.getResources().getString(R.string.user_data_was_changed));
                    this$0.getPinEvents().postValue(PinContract.PinEvent.ResetToLogin);
                } else {
                    this$0.getErrors().postValue(error);
                    this$0._pin.postValue("");
                }
                return;
            }
        }
    }
}
