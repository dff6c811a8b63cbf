/*
 * Observer wrapper that passes a value on only if the owner's pending flag was true, clearing it
 * atomically, so each time the flag is set at most one onChanged is forwarded.
 */
package app.core;

import androidx.lifecycle.Observer;


public final class SingleEventObserver implements Observer {

    public final SingleEventLiveData owner;
    public final Observer observer;

    public SingleEventObserver(SingleEventLiveData owner, Observer observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object t) {
        SingleEventLiveData liveData = this.owner;
        Observer observer = this.observer;
        if (liveData.getPending().compareAndSet(true, false)) {
            observer.onChanged(t);
        }
    }
}
