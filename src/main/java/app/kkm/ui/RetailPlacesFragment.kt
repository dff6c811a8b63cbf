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
import app.core.formatAmount
import app.databinding.AbstractRetailPlaceScrollBinding as FragmentStatisticsBinding
import app.repository.RetailPlacesRepository
import app.ui.base.BaseFragment
import app.utils.addToPrimaryUnsubscriber
import app.utils.addToSecondaryUnsubscriber
import app.utils.reportEvent
import ofd.first.businesshelper.R
import ofd.first.businesshelper.charts.ChartController
import ofd.first.businesshelper.features.billing.ui.BillingAccountActivity
import ofd.first.businesshelper.utils.LifecycleAwareUnsubscriber
import java.math.BigDecimal

/**
 * Organisation statistics screen: revenue stats, chart, billing balance in the options menu and
 * pull-to-refresh of retail places.
 */
class RetailPlacesFragment : BaseFragment() {
    companion object {
        val eventEndSessionScreen = NestedJsonBuilder.of(arrayOf("Сессии пользователя", "Экран окончания сессии", "Статистика", "По организации")).build()
        val eventStatisticsScreen = NestedJsonBuilder.of(arrayOf("Экран Статистика", "Открыт экран: Статистика по организации")).build()
    }

    private val carrotQuestWrapper by lazy { bhActivity.store.carrotQuestWrapper() }

    private val unsubscriber = LifecycleAwareUnsubscriber(lifecycle)

    /**
     * Reports the end-of-session path; the statistics-screen event is reported separately in
     * onViewCreated.
     */
    override fun getScreenName() = eventEndSessionScreen

    val billingInteractor get() = bhActivity.store.billingInteractor()

    /**
     * Stays null until account data arrives; while null the billing menu item is removed.
     */
    private var billingBalance: BigDecimal? = null

    internal lateinit var chartController: ChartController
    private lateinit var retailPlacesRepository: RetailPlacesRepository
    internal lateinit var viewBinding: FragmentStatisticsBinding
    internal lateinit var statisticsController: RevenueStatsLoader

    /**
     * Errors also stop the refresh spinner, which would otherwise keep showing.
     */
    fun handleError(e: Throwable) {
        ErrorHandler(bhActivity, null).handle(e);
        viewBinding.swipeRefresh.setRefreshing(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.billing_menu, menu)

        // A known balance becomes the item title with a rouble sign; no balance removes the item
        // entirely.
        billingBalance?.let {
            menu.findItem(R.id.action_billing).title = "${it.formatAmount()} ₽"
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
                BillingAccountActivity.start(bhActivity)

                true
            } else super.onOptionsItemSelected(item)

    override fun onResume() {
        super.onResume()

        // Touch events go to the stats controller and then to the chart controller; subscribed on
        // every resume.
        bhActivity
                .touchEventsObservable
                .k { statisticsController.processTouchEvent(it) }
                .r { chartController.processTouchEvent(it) }
                .addToPrimaryUnsubscriber(unsubscriber)

        // Rebuilds the menu so the balance title is current after returning to the screen.
        requireActivity().invalidateOptionsMenu()
    }

    override fun onStart() {
        super.onStart()

        // The returned flag tells whether a refresh started, and the spinner follows it.
        retailPlacesRepository.refreshIfNeeded().let {isRefreshing ->
            viewBinding.swipeRefresh.setRefreshing(isRefreshing)
        }

        // retailPlacesRepository is assigned in onViewCreated, which runs before onStart, so it is
        // set here.
        retailPlacesRepository.observeRefreshing()
                .t(x9.a_2.c())
                .p(m9.a_2.a())
                .s(
                        {
                            isRefreshing ->
                            viewBinding.swipeRefresh.setRefreshing(isRefreshing)
                        },
                        {
                            error: Throwable ->
                            handleError(error)
                        })
                .addToSecondaryUnsubscriber(unsubscriber)

        // Only the error callback does work; billing errors go to the common handler.
        billingInteractor.errorObservable
                .p(m9.a_2.a())
                .s(
                        {
                            error: Throwable ->
                            handleError(error)
                        },
                        { })
                .addToSecondaryUnsubscriber(unsubscriber)

        // A new message rebuilds the options menu.
        carrotQuestWrapper.newMessagesObservable
                .p(m9.a_2.a())
                .r { requireActivity().invalidateOptionsMenu() }
                .addToSecondaryUnsubscriber(unsubscriber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        reportEvent(eventStatisticsScreen, bhActivity.userDataProvider.kkmDemoAccess)

        // Bound first, because the controllers and listeners below read viewBinding.
        viewBinding = androidx.databinding.f_2.a<FragmentStatisticsBinding>(view)!!
        bhActivity.store.statsRepository().recentRecords().f(this, {
            statisticsController.load()
        })

        statisticsController = RevenueStatsLoader(
                viewBinding.chartStats,
                this,
                null,
                null)
        statisticsController.load()

        billingInteractor.loadAccount()

        chartController = ChartController(viewBinding.chart, this, 1, null, null)
        chartController.showLoading()
        // Must be assigned before onStart and before the refresh listener below can fire.
        retailPlacesRepository = bhActivity.store.retailPlacesRepository()

        // A null account or balance clears the stored balance, so the menu drops the billing item.
        billingInteractor.accountData.f(this, { account ->
            billingBalance = account?.balance?.balance
            requireActivity().invalidateOptionsMenu()
        })

        // Any payment status update reloads the account so the balance shown is refreshed.
        billingInteractor.paymentStatus.f(this,
                {
                    billingInteractor.loadAccount()
                }
        )

        viewBinding.retailPlacesText.setOnClickListener { bhActivity.showRetailPlaces() }

        viewBinding.kkmCountText.setOnClickListener { bhActivity.showKkms() }

        viewBinding.kkmsCounter.title.setOnClickListener { bhActivity.showKkms() }

        viewBinding.kkmsCounter.titleView.setOnClickListener { bhActivity.showKkms() }

        viewBinding.swipeRefresh.setOnRefreshListener(
                {
                    // refresh returns whether loading is running, and the spinner follows it.
                    retailPlacesRepository.refresh().let { isRefreshing ->
                        viewBinding.swipeRefresh.setRefreshing(isRefreshing)
                    }
                }
        )

        // Demo users get an exit control; everyone else has it hidden.
        if (bhActivity.userDataProvider.kkmDemoAccess) {
            viewBinding.exitDemoLayout.setOnClickListener { bhActivity.exitDemo() }
        } else {
            viewBinding.exitDemoLayout.visibility = View.GONE
        }
    }
}
