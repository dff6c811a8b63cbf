/*
 * On unsubscription, clears the click listener of the emitter's view. It clears whatever listener
 * the view holds at that moment, including one set by another subscription.
 */
package app.view.binding;

public class ClickDisposable extends rx.android.MainThreadSubscription {

    public final ViewClickEmitter onSubscribe;

    public ClickDisposable(ViewClickEmitter onSubscribe) {
        this.onSubscribe = onSubscribe;
    }

    @Override
    protected void onUnsubscribe() {
        onSubscribe.view.setOnClickListener(null);
    }

}
