/*
 * A TextWatcher that forwards each callback to an optional data-binding listener and skips any
 * listener that is null. onTextChanged also fires the inverse binding listener, so a two-way bound
 * field updates its model on every edit. Before and after callbacks reach only their own watcher.
 */
package app.core

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

class TextWatcherDelegate(val beforeWatcher: TextViewBindingAdapter.BeforeTextChanged?,
                          val changeWatcher: TextViewBindingAdapter.OnTextChanged?, val bindingCallback: InverseBindingListener?,
                          val afterWatcher: TextViewBindingAdapter.AfterTextChanged?
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        beforeWatcher?.beforeTextChanged(charSequence, start, count, after)
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        changeWatcher?.onTextChanged(charSequence, start, before, count)
        // This runs after changeWatcher, so that listener sees the edit before the binding model
        // is told.
        bindingCallback?.onChange()
    }

    override fun afterTextChanged(editable: Editable) {
        afterWatcher?.afterTextChanged(editable)
    }
}
