package app.ui.base

import android.view.View
import androidx.fragment.app.Fragment
import rx.Subscription
import rx.subscriptions.CompositeSubscription

abstract class BaseFragment : Fragment() {

    private val views: MutableMap<Int, View> = mutableMapOf()

    private var subscriptions = CompositeSubscription()

    abstract val screenName: String?

    fun requireBaseActivity(): BaseActivity = activity as BaseActivity

    fun addSubscription(subscription: Subscription) {
        subscriptions.add(subscription)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscriptions.unsubscribe()
        // A new container replaces the old one after unsubscribe(), so views recreated later add their
        // subscriptions to a fresh instance.
        subscriptions = CompositeSubscription()
        clearViews()
    }

    open fun clearViews() {
        views.clear()
    }
}
