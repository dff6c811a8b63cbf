package app.core

import androidx.lifecycle.ViewModel
import rx.subscriptions.CompositeSubscription

open class DisposableViewModel : ViewModel() {
    val disposables = CompositeSubscription()

    // Detaches the held subscriptions under the lock and releases them once.
    public override fun onCleared() {
        disposables.clear()
    }
}
