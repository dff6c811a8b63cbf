package app.core

import androidx.lifecycle.ViewModel
import z9.b_2

open class DisposableViewModel : ViewModel() {
    val disposables = b_2()

    // Detaches the held subscriptions under the lock and releases them once.
    public override fun onCleared() {
        if (!disposables.b) {
            val subscriptions = synchronized(disposables) {
                // Checked again under the lock because the value may change after the unlocked
                // check.
                if (disposables.b) return
                val current = disposables.a ?: return
                // Nulled inside the lock so a later call returns early.
                disposables.a = null
                current
            }
            b_2.f(subscriptions)
        }
    }
}
