/*
 * Supplies the next step of an RxJava chain for a PinViewModel: the incoming Void value is
 * ignored, and the observable from the view model's user profile controller's currentUser() is
 * returned in its place.
 */
package app.auth.login;

import rx.Observable;
import rx.functions.Func1;

import ofd.first.businesshelper.model.response.SessionUser;

public final class SessionContinuation implements Func1<Void, Observable<SessionUser>> {
    public final PinViewModel owner;

    public SessionContinuation(PinViewModel pinScreenViewModel) {
        owner = pinScreenViewModel;
    }

    /**
     * Turns completion of the previous step into loading the session user.
     */
    @Override
    public Observable<SessionUser> call(Void it) {
        PinViewModel pinViewModel = owner;
        return pinViewModel.getUserProfileController().currentUser();
    }
}
