package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData<T> : MutableLiveData<T>() {

    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Every observer is wrapped, and all of them share this instance's pending flag.
        super.observe(owner, SingleEventObserver(this, observer))
    }

    /**
     * Sends one event; it may be called from any thread, the observer gets it on the main thread.
     */
    fun call(value: T) {
        postValue(value)
    }

    override fun setValue(value: T?) {
        // Set before super.setValue, because that dispatches synchronously to active observers.
        pending.set(true)
        super.setValue(value)
    }
}
