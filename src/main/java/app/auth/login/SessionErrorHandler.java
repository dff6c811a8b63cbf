package app.auth.login;

import c7.j_2;
import n9.b_2;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.response.SessionUser;
import ofd.first.businesshelper.rest.exception.AuthFailedException;

public final class SessionErrorHandler implements b_2 {

    public final int kind;
    public final PinViewModel owner;

    public SessionErrorHandler(PinViewModel pinScreenViewModel, int kind) {
        this.kind = kind;
        owner = pinScreenViewModel;
    }

    @Override
    public final void b(Object obj) {
        switch (kind) {
            // kind 0 is the success path; the session user value is not read.
            case 0: {
                PinViewModel this$0 = this.owner;
                SessionUser it = (SessionUser) obj;
                j_2.e(this$0, "this$0");
                this$0.pinEvents.k(PinContract.PinEvent.ProceedToApp);
                return;
            }
            default: {
                PinViewModel this$0 = this.owner;
                Throwable error = (Throwable) obj;
                j_2.e(this$0, "this$0");
                j_2.d(error, "error");
                // Rejected credentials clear the stored auth data and send the user back to login
                // with a message. Other errors are surfaced, and the PIN input is emptied for a
                // retry.
                if (error instanceof AuthFailedException) {
                    this$0.authDataProvider.clear();
                    this$0.pinError.k(this$0.resources.getString(R.string.user_data_was_changed));
                    this$0.pinEvents.k(PinContract.PinEvent.ResetToLogin);
                } else {
                    this$0.errors.k(error);
                    this$0.pinInput.k("");
                }
                return;
            }
        }
    }
}
