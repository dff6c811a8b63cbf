package app.ui.base

import android.view.View
import androidx.fragment.app.Fragment
import j9.r_2
import z9.b_2

abstract class BaseFragment : Fragment() {

    private val views: MutableMap<Int, View> = mutableMapOf()

    private var subscriptions = b_2()

    abstract val screenName: String?

    fun requireBaseActivity(): BaseActivity = activity as BaseActivity

    fun addSubscription(subscription: r_2) {
        subscriptions.a(subscription)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscriptions.e()
        // A new container replaces the old one after e(), so views recreated later add their
        // subscriptions to a fresh instance.
        subscriptions = b_2()
        clearViews()
    }

    open fun clearViews() {
        views.clear()
    }
}
