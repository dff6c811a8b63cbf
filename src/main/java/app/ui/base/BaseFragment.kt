package app.ui.base

import android.view.View
import androidx.fragment.app.Fragment
import rx.Subscription as r_2
import rx.subscriptions.CompositeSubscription as b_2

abstract class BaseFragment : Fragment() {

    private val views: MutableMap<Int, View> = mutableMapOf()

    private var subscriptions = b_2()

    abstract val screenName: String?

    fun requireBaseActivity(): BaseActivity = activity as BaseActivity

    fun addSubscription(subscription: r_2) {
        subscriptions.add(subscription)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscriptions.unsubscribe()
        // A new container replaces the old one after unsubscribe(), so views recreated later add their
        // subscriptions to a fresh instance.
        subscriptions = b_2()
        clearViews()
    }

    open fun clearViews() {
        views.clear()
    }
}
