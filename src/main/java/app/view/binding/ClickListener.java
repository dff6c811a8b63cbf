/*
 * Turns each click into an onNext(null) on the subscriber, since the stream carries Void. Clicks
 * that arrive after unsubscription are dropped by the isUnsubscribed check.
 */
package app.view.binding;

import android.view.View;

import rx.Subscriber;

public class ClickListener implements View.OnClickListener {

    public final Subscriber subscriber;

    public ClickListener(ViewClickEmitter onSubscribe, Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onClick(View v) {
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(null);
        }
    }
}
