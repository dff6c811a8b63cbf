package ui.tasks;

import android.os.Looper;

import rx.Subscription;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Subclasses detach their listener in onUnsubscribe, which always runs on the main thread.
 */
public abstract class ClickClearingTask implements Subscription {

    public final AtomicBoolean executed = new AtomicBoolean();

    @Override
    public final boolean isUnsubscribed() {
        return executed.get();
    }

    // Detaches the click listener once, always on the main thread.
    @Override
    public final void unsubscribe() {
        // compareAndSet lets only the first call detach. From then on isUnsubscribed() reports true, even
        // before a posted detach has run.
        if (executed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onUnsubscribe();
                return;
            }
            rx.android.schedulers.AndroidSchedulers.mainThread().createWorker().schedule(new rx.functions.Action0() {
                @Override
                public void call() {
                    onUnsubscribe();
                }
            });
        }
    }

    protected abstract void onUnsubscribe();
}
