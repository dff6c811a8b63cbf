/*
 * Shows the details of one cash register, which it takes from the hosting KkmDetailsActivity. The
 * screen has a data-bound header, a revenue chart, a billing amount in the options menu and
 * pull-to-refresh. onViewCreated binds the layout, wires the click listeners, starts the header
 * and chart loads, and asks the repository for the retail place on the io scheduler, with results
 * handled on the main scheduler. onStart subscribes to billing account data, refresh events and
 * login changes, and onResume subscribes to touch events and rebuilds the menu. viewBinding and
 * chartController are first set in onViewCreated, so bindData and showError must not run before
 * it.
 */
package app.kkm.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.AmountFormatter
import app.core.ErrorHandler
import app.databinding.KkmBaseBinding
import app.utils.addToPrimaryUnsubscriber
import app.utils.addToSecondaryUnsubscriber
import app.ui.adapter.BindableItem
import app.ui.base.BaseFragment
import app.ui.dialogs.ObserverHandler
import app.ui.dialogs.ViewClickDispatcher
import app.ui.functions.BillingViewModel
import app.ui.functions.CountFunctions
import ofd.first.businesshelper.R
import ofd.first.businesshelper.charts.ChartController
import ofd.first.businesshelper.features.billing.ui.BillingAccountActivity
import ofd.first.businesshelper.model.viewmodel.KkmVM
import ofd.first.businesshelper.ui.statistics.KkmDetailsActivity
import ofd.first.businesshelper.utils.LifecycleAwareUnsubscriber
import repository.StatsRepository
import scheduler.MainScheduler
import app.schedulers.SchedulerProvider
import java.math.BigDecimal
import java.util.LinkedHashMap

class KkmDetailsFragment : BaseFragment() {
    private val viewCache: MutableMap<Int, View> = LinkedHashMap<Int, View>()
    lateinit var viewBinding: KkmBaseBinding
    lateinit var retailPlacesRepository: StatsRepository
    /**
     * When null, onCreateOptionsMenu removes the billing item; otherwise the item shows this
     * amount, formatted, followed by a ruble sign.
     */
    var billingAmount: BigDecimal? = null
    lateinit var chartController: ChartController

    /**
     * Subscriptions made in onResume go to its primary group and those made in onStart go to its
     * secondary group.
     */
    private val lifecycleUnsubscriber = LifecycleAwareUnsubscriber(lifecycle)

    /**
     * Lazy because requireBaseActivity needs an attached fragment; it is first resolved in
     * onStart.
     */
    private val loginStore by lazy { requireBaseActivity().dataComponent.getLoginStore() }

    override val screenName: String get() {
        return ""
    }

    /**
     * The cast throws if the fragment is hosted by any activity other than KkmDetailsActivity.
     */
    fun getKkmVM(): KkmVM = (requireBaseActivity() as KkmDetailsActivity).kkm

    fun showError(error: Throwable) {
        // Stops the pull-to-refresh spinner before the error is handled, so a failed reload does
        // not leave it spinning.
        viewBinding.swipeRefresh.isRefreshing = false
        ErrorHandler(requireBaseActivity(), null).handle(error)
    }

    fun bindData() {
        viewBinding.kkmVm = getKkmVM()

        val divider = getKkmVM().targetRevenueDivider
        // chartController must already exist, which holds only after onViewCreated has created it.
        chartController.chartRenderer.setTargetRevenueDivider(divider)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        retailPlacesRepository = requireBaseActivity().dataComponent.getStatsRepository()
    }

     override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.billing_menu, menu)
        if (billingAmount != null) {
            val menuItem = menu.findItem(R.id.action_billing)
            // The !! repeats the null check above, because a mutable property cannot be
            // smart-cast.
            val text = AmountFormatter.formatAmount(billingAmount!!)
            menuItem.title = "$text \u20BD"
        } else {
            menu.removeItem(R.id.action_billing)
        }
     }

     override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
         savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_kkm_details, container, false)
     }

     override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
     }

     override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_billing) {
            BillingAccountActivity.start(requireBaseActivity())
            true
        } else super.onOptionsItemSelected(item)

     }

     override fun onResume() {
        super.onResume()

        // A new touch-event subscription is made on every resume.
        requireBaseActivity().touchEvents()
            .subscribe(ScreenResultHandler(this, 2))
            .addToPrimaryUnsubscriber(lifecycleUnsubscriber)

        // Re-runs onCreateOptionsMenu so the billing item matches the current billingAmount.
        requireBaseActivity().invalidateOptionsMenu()
     }

     override fun onStart() {
        super.onStart()

        // Passing this fragment as lifecycle owner stops updates while the fragment is inactive;
        // the previous start's observer is dropped first.
        getBillingInteractor().accountData.removeObservers(this)
        getBillingInteractor().accountData.observe(this, ObserverHandler(this, 3))

        getBillingInteractor().observeRefresh()
                .observeOn(MainScheduler.getMainScheduler())
                .subscribe(ScreenResultHandler(this, 1), CountFunctions.ERROR_HANDLER::ignoreError)
                .addToSecondaryUnsubscriber(lifecycleUnsubscriber)

        loginStore.observeLogin()
                .observeOn(MainScheduler.getMainScheduler())
                .subscribe(ObserverHandler(this, 8))
                .addToSecondaryUnsubscriber(lifecycleUnsubscriber)
     }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the inflated layout has no data binding.
        viewBinding = DataBindingUtil.bind(view)!!

        requireBaseActivity().setSupportActionBar(viewBinding.toolbar)
        requireBaseActivity().supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        viewBinding.imageLeft.setOnClickListener(ActionClickListener(this, 0))
        viewBinding.buttonReceiveFunds.setOnClickListener(ViewClickDispatcher(this, 4))
        viewBinding.swipeRefresh.setOnRefreshListener(RetailPlacesReloadListener(this))

        // For an inactive user the container is hidden and gets no click listener.
        if (!requireBaseActivity().userDataProvider.active) {
            viewBinding.container.visibility = View.GONE
        } else {
            viewBinding.container.setOnClickListener(ActionClickListener(this, 1))
        }

        RevenueStatsLoader(viewBinding.headerBinding, this, null, getKkmVM().kkmId)
                .load()

        chartController = ChartController(viewBinding.chart, this, getKkmVM().targetRevenueDivider, null, getKkmVM().kkmId)
        chartController.showLoading()

        // The repository query runs on the io scheduler and its result reaches the handler on the
        // main thread, while errors go to RetailPlacesReloadListener.call.
        addSubscription(
            retailPlacesRepository
                .retailPlaceById(getKkmVM().retailPlaceId)
                .observeOn(MainScheduler.getMainScheduler())
                .subscribeOn(SchedulerProvider.io())
                .subscribe(ScreenResultHandler(this, 0), RetailPlacesReloadListener(this)::call)
        )

        // Runs last because it reads chartController, which is created just above.
        bindData()
     }

     fun getBillingInteractor(): BillingViewModel {
        return requireBaseActivity().dataComponent.getBillingViewModel()
     }
}
