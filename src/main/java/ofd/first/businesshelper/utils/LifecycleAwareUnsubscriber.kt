/*
 * Ties RxJava subscriptions to a lifecycle and registers itself as an observer on construction.
 * Subscriptions in each of three groups are unsubscribed on pause, stop or destroy. A later event
 * first flushes any earlier group that still holds subscriptions.
 */
package ofd.first.businesshelper.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import rx.Subscription
import rx.subscriptions.CompositeSubscription

class LifecycleAwareUnsubscriber(lifecycle: Lifecycle): LifecycleObserver {

    var pauseSubscriptions = CompositeSubscription()
    var stopSubscriptions = CompositeSubscription()
    var destroySubscriptions = CompositeSubscription()

    init {
        lifecycle.addObserver(this)
    }

    fun addSubscription(subscription: Subscription) {
        // Only the destroy group is filled here; the pause and stop groups are reached through
        // their public properties.
        destroySubscriptions.add(subscription)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (pauseSubscriptions.hasSubscriptions()) onPause()
        if (stopSubscriptions.hasSubscriptions()) onStop()

        destroySubscriptions.unsubscribe()
        // A fresh group is needed because an unsubscribed CompositeSubscription unsubscribes
        // anything added to it afterwards at once.
        destroySubscriptions = CompositeSubscription()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        pauseSubscriptions.unsubscribe()
        pauseSubscriptions = CompositeSubscription()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        if (pauseSubscriptions.hasSubscriptions()) onPause()

        stopSubscriptions.unsubscribe()
        stopSubscriptions = CompositeSubscription()
    }
}
