package app.auth.login;

import c7.j_2;
import n9.b_2;
import n9.f_2;

import ofd.first.businesshelper.model.response.SessionUser;

public final class SessionContinuation implements f_2, b_2 {
    public final PinViewModel owner;

    public SessionContinuation(PinViewModel pinScreenViewModel) {
        owner = pinScreenViewModel;
    }

    /**
     * Turns completion of the previous step into loading the session user. b then proceeds to the
     * app once that user arrives.
     */
    @Override
    public Object b_5(Object obj) {
        PinViewModel this$0 = owner;
        Void it = (Void) obj;
        j_2.e(this$0, "this$0");
        return this$0.userProfileController.loadSessionUser();
    }

    @Override
    public void b(Object obj) {
        PinViewModel this$0 = owner;
        SessionUser it = (SessionUser) obj;
        j_2.e(this$0, "this$0");
        this$0.pinEvents.k(PinContract.PinEvent.ProceedToApp);
    }
}
