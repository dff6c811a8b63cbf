/*
 * Shows the organization statistics screen: revenue stats, a chart, KKM counters and a
 * billing-balance menu item. onViewCreated binds the layout and creates the loaders and the
 * repository that onStart relies on, so those lateinit fields must be set before onStart runs.
 * onStart and onResume attach Rx subscriptions to a lifecycle-aware unsubscriber, while billing
 * data flows through observers tied to viewLifecycleOwner. Whenever the balance or the login
 * changes, the options menu is invalidated, and onCreateOptionsMenu rebuilds the billing item from
 * billingBalance.
 */
package app.kkm.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.core.ErrorHandler
import app.core.NestedJsonBuilder
import app.core.AmountFormatter
import app.databinding.AbstractRetailPlaceScrollBinding
import repository.StatsRepository
import app.ui.base.BaseFragment
import app.utils.addToPrimaryUnsubscriber
import app.utils.addToSecondaryUnsubscriber
import app.ipc.MessageUtils
import app.settings.ExitDialogFragment
import app.ui.dialogs.ActionCallback
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ofd.first.businesshelper.R
import ofd.first.businesshelper.charts.ChartController
import ofd.first.businesshelper.features.billing.ui.BillingAccountActivity
import ofd.first.businesshelper.utils.LifecycleAwareUnsubscriber
import java.math.BigDecimal

class RetailPlacesFragment : BaseFragment() {
    companion object {
        /**
         * Event path reported as this screen's screenName.
         */
        val eventEndSessionScreen = NestedJsonBuilder.fromStrings(*arrayOf("Сессии пользователя", "Экран окончания сессии", "Статистика", "По организации")).toNestedJson()
        /**
         * Event path reported once per view creation in onViewCreated.
         */
        val eventStatisticsScreen = NestedJsonBuilder.fromStrings(*arrayOf("Экран Статистика", "Открыт экран: Статистика по организации")).toNestedJson()
    }

    /**
     * Resolved lazily on first use in onStart instead of at construction.
     */
    private val loginStore by lazy { requireBaseActivity().dataComponent.getLoginStore() }

    private val unsubscriber = LifecycleAwareUnsubscriber(lifecycle)

    override val screenName get() = eventEndSessionScreen

    val billingInteractor get() = requireBaseActivity().dataComponent.getBillingViewModel()

    /**
     * Null until the account observer delivers a balance; while it is null the billing menu item
     * is removed.
     */
    var billingBalance: BigDecimal? = null

    internal lateinit var chartController: ChartController
    lateinit var retailPlacesRepository: StatsRepository
    internal lateinit var viewBinding: AbstractRetailPlaceScrollBinding
    internal lateinit var statisticsController: RevenueStatsLoader

    /**
     * Reports the error and stops the pull-to-refresh spinner; it reads viewBinding, so it must
     * not run before onViewCreated.
     */
    fun handleError(e: Throwable) {
        ErrorHandler(requireBaseActivity(), null).handle(e);
        viewBinding.swipeRefresh.setRefreshing(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu to be called at all.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.billing_menu, menu)

        // The item title is the formatted balance followed by the ruble sign.
        billingBalance?.let {
            menu.findItem(R.id.action_billing).title = "${AmountFormatter.formatAmount(it)} ₽"
        } ?: run {
            menu.removeItem(R.id.action_billing)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_statistics, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            if (item.itemId == R.id.action_billing) {
                BillingAccountActivity.start(requireBaseActivity())

                // Consumes the click; any other item goes to the base class.
                true
            } else super.onOptionsItemSelected(item)

    override fun onResume() {
        super.onResume()

        // Touch events go to the chart's gesture detector while the drawer is closed; subscribed on
        // every resume.
        requireBaseActivity()
                .touchEvents()
                .filter(MainDrawerCallback(this, 0))
                .subscribe(RetailPlacesCallback(this, 1))
                .addToPrimaryUnsubscriber(unsubscriber)

        // Rebuilds the menu so the billing item reflects the current billingBalance.
        requireActivity().invalidateOptionsMenu()
    }

    override fun onStart() {
        super.onStart()

        // Shows the spinner right away when refreshIfNeeded reports that a refresh started, before
        // the first refreshing event arrives.
        retailPlacesRepository.refreshIfNeeded().let {isRefreshing ->
            viewBinding.swipeRefresh.setRefreshing(isRefreshing)
        }

        // Subscribes on the io scheduler and delivers on the main thread, since the callbacks
        // touch the spinner.
        retailPlacesRepository.observeRefreshing()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            isRefreshing ->
                            viewBinding.swipeRefresh.setRefreshing(isRefreshing)
                        },
                        {
                            error: Throwable ->
                            handleError(error)
                        })
                .addToSecondaryUnsubscriber(unsubscriber)

        // Billing load failures are handled like the screen's own errors.
        billingInteractor.observeRefresh()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Each emitted item carries its own error; a terminal error of the
                            // stream itself is ignored by the empty handler.
                            error ->
                            handleError(error.error)
                        },
                        { })
                .addToSecondaryUnsubscriber(unsubscriber)

        // A login change rebuilds the menu.
        loginStore.observeLogin()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { requireActivity().invalidateOptionsMenu() }
                .addToSecondaryUnsubscriber(unsubscriber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        MessageUtils.reportEvent(eventStatisticsScreen, requireBaseActivity().userDataProvider.active)

        // Must run before anything that reads viewBinding, including handleError and onStart.
        viewBinding = androidx.databinding.DataBindingUtil.bind<AbstractRetailPlaceScrollBinding>(view)!!

        // Revenue figures go to the chartStats view and start loading at once.
        statisticsController = RevenueStatsLoader(
                viewBinding.chartStats,
                this,
                null,
                null)
        statisticsController.load()
        // KKM counters follow the cached places; the first result also stops the spinner.
        addSubscription(requireBaseActivity().dataComponent.getStatsRepository().kkmCountStats()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ActionCallback(this, 10)))

        // Starts the account fetch; its result arrives through the accountData observer registered
        // below.
        billingInteractor.loadAccount()

        chartController = ChartController(viewBinding.chart, this, 1, null, null)
        // The chart shows its loading state until data reaches it.
        chartController.showLoading()
        // Assigned here so that onStart, which runs after onViewCreated, can use it.
        retailPlacesRepository = requireBaseActivity().dataComponent.getStatsRepository()

        // Observers tied to viewLifecycleOwner stop with the view rather than with the fragment.
        billingInteractor.accountData.observe(viewLifecycleOwner, { account ->
            billingBalance = account?.balance
            requireActivity().invalidateOptionsMenu()
        })

        billingInteractor.paymentStatus.observe(viewLifecycleOwner,
                {
                    // The status's description is shown in a toast.
                    ActionCallback(this, 10).onChanged(it)
                    // Reloads the account after each payment status so the menu balance is brought
                    // up to date.
                    billingInteractor.loadAccount()
                }
        )

        // Index 0 is for the places text; the count text and both counter views share index 1 and
        // so react alike.
        viewBinding.retailPlacesText.setOnClickListener(StatisticsClickListener(this, 0))

        viewBinding.kkmCountText.setOnClickListener(StatisticsClickListener(this, 1))

        viewBinding.kkmsCounter.countText.setOnClickListener(StatisticsClickListener(this, 1))

        viewBinding.kkmsCounter.labelText.setOnClickListener(StatisticsClickListener(this, 1))

        // Reloads the places, the chart, the revenue and the billing account.
        viewBinding.swipeRefresh.setOnRefreshListener(RetailPlacesCallback(this, 0))

        // The exit layout opens the exit dialog only when the active flag is set; otherwise it is
        // hidden.
        if (requireBaseActivity().userDataProvider.active) {
            viewBinding.exitDemoLayout.setOnClickListener { ExitDialogFragment.show(childFragmentManager) }
        } else {
            viewBinding.exitDemoLayout.visibility = View.GONE
        }
    }
}
