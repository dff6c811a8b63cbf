/*
 * Shows one retail place's details, with a toolbar, receipt statistics and a revenue chart, and
 * offers a billing menu item when a billing total is known. onCreate fetches the stats repository,
 * and onViewCreated binds the layout and wires its click and refresh handlers. It then creates the
 * stats loader and chart controller, loads the retail place off the main thread and fills the
 * bound views. onStart and onResume register billing, login and touch subscriptions with a
 * lifecycle-aware unsubscriber, and the billing total decides how the menu is built.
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
import app.core.LoginStore
import app.databinding.AbstractRetailPlaceToolbarBinding
import app.period.UiEventHandler
import app.utils.addToPrimaryUnsubscriber
import app.utils.addToSecondaryUnsubscriber
import app.ui.base.BaseFragment
import app.ui.dialogs.StatsConsumer
import app.ui.dialogs.ViewClickDispatcher
import app.ui.functions.BillingViewModel
import ofd.first.businesshelper.R
import ofd.first.businesshelper.charts.ChartController
import ofd.first.businesshelper.features.billing.ui.BillingAccountActivity
import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM
import ofd.first.businesshelper.ui.statistics.RetailPlaceDetailsActivity
import ofd.first.businesshelper.utils.LifecycleAwareUnsubscriber
import repository.StatsRepository
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.math.BigDecimal

class RetailPlaceDetailsFragment : BaseFragment() {

    lateinit var viewBinding: AbstractRetailPlaceToolbarBinding
    lateinit var kkmPresenter: RevenueStatsLoader
    @JvmField var chartController: ChartController? = null
    @JvmField var retailPlacesRepository: StatsRepository? = null

    val billingViewModel: BillingViewModel
        get() = requireBaseActivity().dataComponent.getBillingViewModel()

    /**
     * Tied to the fragment's lifecycle; onResume adds subscriptions to its primary group and
     * onStart adds them to its secondary group.
     */
    val unsubscriber = LifecycleAwareUnsubscriber(lifecycle)

    /**
     * Read only in onCreateOptionsMenu: null removes the billing item, and any value becomes its
     * title.
     */
    var billingTotal: BigDecimal? = null
    val loginStore: LoginStore by lazy {
        requireBaseActivity().dataComponent.getLoginStore()
    }

    /**
     * Emptied both when the view is destroyed and through clearViews.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Must run before onViewCreated, which dereferences the repository with !!.
        retailPlacesRepository = requireBaseActivity().dataComponent.getStatsRepository()
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.billing_menu, menu)
        // For a non-null total the title is the formatted amount followed by " ₽"; otherwise the
        // item is removed, so the menu shows no billing entry.
        if (billingTotal != null) {
            menu.findItem(R.id.action_billing).title = AmountFormatter.formatAmount(billingTotal!!) + " ₽"
        } else {
            menu.removeItem(R.id.action_billing)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_retail_place_details, container, false)
    }

    override val screenName get() = ""

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_billing) {
            BillingAccountActivity.start(requireBaseActivity())
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        requireBaseActivity().touchEvents()
                .subscribe(RetailPlaceChartListener(this, 1))
                .addToPrimaryUnsubscriber(unsubscriber)

        // Makes the menu be rebuilt, so onCreateOptionsMenu reads the current billingTotal.
        requireBaseActivity().invalidateOptionsMenu()
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times for one fragment, so existing observers are dropped first to
        // keep only one registered.
        billingViewModel.accountData.removeObservers(this)
        billingViewModel.accountData.observe(this, UiEventHandler(this, 6))
        // errors of the billing stream are ignored
        billingViewModel.observeRefresh().observeOn(AndroidSchedulers.mainThread())
                .subscribe(RetailPlaceChartListener(this, 0), {})
                .addToSecondaryUnsubscriber(unsubscriber)
        loginStore.observeLogin()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChartReloadHandler(this, 0))
                .addToSecondaryUnsubscriber(unsubscriber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the inflated view has no data binding for this layout.
        viewBinding = DataBindingUtil.bind<AbstractRetailPlaceToolbarBinding>(view)!!
        requireBaseActivity().setSupportActionBar(viewBinding.toolbar)
        val bar = requireBaseActivity().supportActionBar!!
        bar.setDisplayHomeAsUpEnabled(true)
        viewBinding.ivLogo.setOnClickListener(RetailPlaceInfoClickListener(this, 0))
        viewBinding.tvEmpty.setOnClickListener(ViewClickDispatcher(this, 7))
        viewBinding.includeStats.countText.setOnClickListener(RetailPlaceFragmentClickListener(this, 0))
        viewBinding.includeStats.labelText.setOnClickListener(RetailPlaceInfoClickListener(this, 1))
        viewBinding.swipeRefresh.setOnRefreshListener(ChartReloadHandler(this, 1))

        // Inactive users get the content section hidden instead of made clickable.
        if (requireBaseActivity().userDataProvider.active) {
            viewBinding.layoutContent.setOnClickListener(RetailPlaceFragmentClickListener(this, 1))
        } else {
            viewBinding.layoutContent.visibility = View.GONE
        }

        // Both controllers must exist before the repository subscription and updateViews, which
        // dereferences chartController with !!.
        kkmPresenter = RevenueStatsLoader(viewBinding.statsView, this, getRetailPlaceVM().retailPlaceId, null)
        kkmPresenter.load()
        chartController = ChartController(viewBinding.chart, this, getRetailPlaceVM().targetRevenueDivider, getRetailPlaceVM().retailPlaceId, null)
        chartController!!.showLoading()

        // The lookup runs on the io scheduler and results arrive on the main thread; values go to
        // StatsConsumer and errors to ChartReloadHandler.call. The subscription is handed to
        // addSubscription.
        addSubscription(retailPlacesRepository!!.retailPlaceById(getRetailPlaceVM().retailPlaceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(StatsConsumer(this, 10), ChartReloadHandler(this, 2)::call))

        updateViews()
    }

    /**
     * Throws ClassCastException unless the host activity is a RetailPlaceDetailsActivity.
     */
    fun getRetailPlaceVM(): RetailPlaceVM {
        return (activity as RetailPlaceDetailsActivity).retailPlace
    }

    /**
     * Stops the swipe-refresh spinner first, so a failed refresh does not leave it running.
     */
    fun showError(e: Throwable) {
        viewBinding.swipeRefresh.isRefreshing = false
        ErrorHandler(requireBaseActivity(), null).handle(e)
    }

    override fun clearViews() {
        viewCache.clear()
    }

    /**
     * Needs viewBinding and chartController already set, so it can run only after onViewCreated
     * has created them.
     */
    fun updateViews() {
        viewBinding.place = getRetailPlaceVM()
        viewBinding.includeStats.stats = getRetailPlaceVM().kkmCountStats
        chartController!!.chartRenderer.setTargetRevenueDivider(getRetailPlaceVM().targetRevenueDivider)
    }

    companion object {
        const val defaultValue = 0
    }
}
