/*
 * Emits a click event for each click on one view, for the subscriber that is attached. It must be
 * subscribed on the main thread. The disposable is added before the listener is set, so
 * unsubscribing removes the listener. A view holds only one OnClickListener, so a later
 * subscription replaces the listener of an earlier one.
 */
package app.view.binding;

import android.os.Looper;
import android.view.View;

import rx.Observable;
import rx.Subscriber;

public final class ViewClickEmitter implements Observable.OnSubscribe<Void> {

    public final View view;

    public ViewClickEmitter(View view) {
        this.view = view;
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread.currentThread().getName());
        }
        subscriber.add(new ClickDisposable(this));

        view.setOnClickListener(new ClickListener(this, subscriber));
    }
}
