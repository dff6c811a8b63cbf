package app.core

import androidx.lifecycle.ViewModel
import rx.subscriptions.CompositeSubscription as b_2

open class DisposableViewModel : ViewModel() {
    val disposables = b_2()

    // Detaches the held subscriptions under the lock and releases them once.
    public override fun onCleared() {
        disposables.clear()
    }
}
