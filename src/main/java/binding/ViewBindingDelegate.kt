/*
 * Builds the binding lazily on the first read of the property and caches it in the delegate
 * instance. Two factory functions build the same delegate, one taking the layout id as an argument
 * and one as its receiver.
 */
package binding

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate for an activity's binding: on first read it sets the activity's content view
 * to the data-binding layout and keeps the binding; later reads return the same binding. Read it
 * no earlier than onCreate.
 */
class ViewBindingDelegate<T : ViewDataBinding>(@LayoutRes private val layoutRes: Int) :
    ReadOnlyProperty<Activity, T> {

    private var binding: T? = null

    /**
     * setContentView runs only on the first read. The cache belongs to the delegate, so one
     * delegate shared by two activities would hand the second one the first one's binding.
     */
    override fun getValue(thisRef: Activity, property: KProperty<*>): T =
        binding ?: DataBindingUtil.setContentView<T>(thisRef, layoutRes).also { binding = it }
}

/**
 * `val binding: SomeBinding by viewBinding(R.layout.some_layout)`
 */
fun <T : ViewDataBinding> viewBinding(@LayoutRes layoutRes: Int): ViewBindingDelegate<T> =
    ViewBindingDelegate(layoutRes)

/**
 * `val delegate = R.layout.some_layout.viewBinding<SomeBinding>()`, then `val binding by delegate`.
 */
@JvmName("layoutViewBinding")
fun <T : ViewDataBinding> @receiver:LayoutRes Int.viewBinding(): ViewBindingDelegate<T> =
    ViewBindingDelegate(this)
