/*
 * Shows a cash-register's transactions as a date-grouped list with a search box and a type filter.
 * onCreate reads the KkmVM from the intent, builds the KkmTransactionsViewModel adapter and calls
 * loadTransactions, which fetches transactions off the main thread and hands results to callback
 * objects. refreshOperationList filters the transactions field by the adapter's TransactionsState
 * and the search text, then diffs the rows into the adapter. The type filter and the search text
 * only re-filter loaded data, while swipe-to-refresh fetches again. The adapter's click streams
 * are subscribed in onStart.
 */
package ofd.first.businesshelper.ui.statistics

import adapters.ChartStyle
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.LockedActivity
import app.core.NestedJsonBuilder
import app.ui.dialogs.ViewActionListener
import app.utils.addTo
import binding.viewBinding
import app.ui.functions.ActionConsumer
import ofd.first.businesshelper.R
import app.databinding.AbstractOperationsBinding
import ofd.first.businesshelper.model.response.KkmTransaction
import ofd.first.businesshelper.model.viewmodel.KkmTransactionVM
import ofd.first.businesshelper.model.viewmodel.KkmVM
import ofd.first.businesshelper.utils.LifecycleAwareUnsubscriber
import app.kkm.ui.DateItem
import app.kkm.ui.KkmTransactionsViewModel
import app.kkm.ui.OperationClickHandler
import app.kkm.ui.OperationItem
import app.kkm.ui.OperationListCallback
import app.kkm.ui.OperationListResultCallback
import app.kkm.ui.StatisticsReportTypes
import app.kkm.ui.TransactionMenuListener
import app.kkm.ui.TransactionsState
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import app.period.MultiClickListener
import repository.StatisticsFunctions
import repository.SwitchAction
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class OperationListActivity : LockedActivity() {

    lateinit var kkmVM: KkmVM
    val viewBinding: AbstractOperationsBinding by viewBinding(R.layout.activity_operation_list)
    /**
     * Subscriptions from loadTransactions and onStart are added here so they are tied to this
     * activity's lifecycle.
     */
    private val unsubscriber = LifecycleAwareUnsubscriber(lifecycle)

    private lateinit var operationsAdapter: KkmTransactionsViewModel

    override fun getScreenTitle(): String = eventEndSessionScreen

    /**
     * Only read in this class; refreshOperationList rebuilds the rows from it.
     */
    var transactions: List<KkmTransactionVM> = ArrayList()
    /**
     * Empty means no search filtering; it is set on every keystroke by SearchQueryListener.
     */
    private var filterQuery = ""

    inner class SearchQueryListener : SearchView.OnQueryTextListener {
        /**
         * Returns true so submit is consumed; filtering already happened while typing.
         */
        override fun onQueryTextSubmit(query: String): Boolean = true

        override fun onQueryTextChange(newText: String): Boolean {
            filterQuery = newText
            refreshOperationList()
            return true
        }

    }

    /**
     * Filters in memory, so it needs no network and works on whatever transactions holds.
     */
    fun refreshOperationList() {
        val filteredByType = transactions.filter {
            val filter = getFilter()
            // This name means no type filter, so every transaction passes; any other name must
            // equal transactionType exactly.
            filter.transactionsName == "STUB_NAME_FOR_ALL_TRANSACTIONS" ||
                it.transactionType == filter.transactionsName
        }
        val filteredTransactions = if (filterQuery.isEmpty()) {
            filteredByType
        } else {
            // A case-sensitive substring match on fiscalId, so typing part of a fiscal id keeps
            // every transaction whose id contains it.
            filteredByType.filter { it.fiscalId.contains(filterQuery) }
        }
        val operationList = ArrayList<Any>()
        if (filteredTransactions.isNotEmpty()) {
            // One date header per day, followed by that day's operations
            val byDate = filteredTransactions.groupBy { it.transactionDate.substringBefore('T') }
            val sections = byDate.map {
                val now = DateTime.now()
                val date = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(it.key)
                // Only the day is compared, so any time earlier today still gets the prefix.
                val prefix = if (now.toLocalDate().isEqual(date.toLocalDate())) "Сегодня, " else ""
                val dateStr = prefix + date.toString("dd.MM.YYYY")
                listOf(DateItem(dateStr)) + it.value.map {
                    OperationItem(it, OperationClickHandler(operationsAdapter))
                }
            }
            sections.forEach { operationList.addAll(it) }
        } else {
            // With nothing left after filtering, the footer row stands in for the sections.
            operationList.add(operationsAdapter.footerItem)
        }
        // The header is always the first row, whether or not any sections were built.
        operationList.add(0, operationsAdapter.headerItem)
        // The diff is taken against the current items before they are replaced, so it describes
        // the change from old rows to new.
        val diff = DiffUtil.calculateDiff(ChartStyle.DiffCallback(operationsAdapter.items, operationList))
        diff.dispatchUpdatesTo(operationsAdapter)
        operationsAdapter.items = operationList
    }


    fun getFilter(): TransactionsState = operationsAdapter.state

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this extra the screen cannot work, so it closes at once, and the return keeps
        // the setup below from reading an unset kkmVM.
        if (intent.hasExtra("EXTRA_KKM_DESCRIPTION")) {
            kkmVM = intent.getParcelableExtra<Parcelable>("EXTRA_KKM_DESCRIPTION")!! as KkmVM
        } else {
            finish()
            return
        }
        setSupportActionBar(viewBinding.toolbar)
        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)

        viewBinding.apply {
            swipeRefresh.setOnRefreshListener {
                loadTransactions()
            }
            if (userDataProvider.active) {
                exitDemoLayout.setOnClickListener(ViewActionListener(this@OperationListActivity, 9))
            } else {
                exitDemoLayout.visibility = View.GONE
            }
        }

        // Must be created before loadTransactions, which reads the filter state from this adapter.
        operationsAdapter = KkmTransactionsViewModel(kkmVM)
        viewBinding.apply {
            operationsList.layoutManager = LinearLayoutManager(this@OperationListActivity, RecyclerView.VERTICAL, false)
            operationsList.adapter = operationsAdapter
        }
        loadTransactions()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.operations_list_menu, menu)
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.queryHint = getString(R.string.hint_search)
        searchView.setOnQueryTextListener(SearchQueryListener())
        searchView.setOnSearchClickListener(MultiClickListener(this, 7))
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean  {
        return when (item.itemId) {
            R.id.action_filter -> {
                val popup = PopupMenu(this, findViewById(R.id.action_filter), Gravity.END, 0, R.style.PopupMenuOverlap)
                // The titles and the entries are matched by index, so both must list the types in
                // the same order.
                StatisticsReportTypes.titles.forEachIndexed { i, title ->
                    val type = StatisticsReportTypes.entries[i].name
                    popup.menu.add(title).setOnMenuItemClickListener(TransactionMenuListener(this, type))
                }
                popup.show()
                true
            }
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            } else -> super.onOptionsItemSelected(item)
        }
    }


    /**
     * Changes the shared TransactionsState in place and redraws the list without loading again.
     */
    fun applyTypeFilter(newType: String) {
        val filter = getFilter()
        filter.transactionsName = newType
        filter.refreshHeader()
        // Reads the name back from the state instead of using newType, so the title shows whatever
        // the state exposes.
        viewBinding.toolbar.title = getFilter().getTransactionsName()
        refreshOperationList()
    }

    fun loadTransactions() {
        // 0: transactions are not available, 1: all transactions, 2: filtered by date and shift number
        val transactionsObservable = when (kkmVM.availableTransactionsType) {
            0 -> Observable.just(emptyList<KkmTransaction>())
            1 -> restComponent.transactionsClient().getKkmTransactions(
                kkmVM.kkmId, null, null
            )
            // The filter's date and shift values are read at call time, so changes to the state
            // apply on the next load.
            2 -> restComponent.transactionsClient().getKkmTransactions(
                kkmVM.kkmId, getFilter().dateOrNull, getFilter().shiftNumberOrNull
            )
            else -> throw RuntimeException("Unexpected transactions status")
        }
        // Work runs on the IO scheduler and results arrive on the main thread, where the callbacks
        // can touch views.
        transactionsObservable
            .map(StatisticsFunctions.KKM_TO_VIEWMODEL)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(SwitchAction(this, 3))
            .subscribe(OperationListCallback(this, 2), OperationListResultCallback(this, 1)::call)
            .addTo(unsubscriber)
    }

    companion object {
        /**
         * Built once from fixed string lists; getScreenTitle returns this value.
         */
        val eventEndSessionScreen = NestedJsonBuilder.fromStrings(*arrayOf("Сессии пользователя", "Экран окончания сессии", "Статистика", "Список операций")).toNestedJson()
        val statisticsEventNames = NestedJsonBuilder.fromStrings(*arrayOf("Экран Статистика", "Открыт экран: Список Операций")).toNestedJson()
    }


    /**
     * Runs on every start, so each return to the foreground subscribes to the adapter's click
     * streams again.
     */
    override fun onStart() {
        super.onStart()

        operationsAdapter.apply {
            dateClicks.subscribe(OperationListCallback(this@OperationListActivity, 1)).addTo(unsubscriber)
            shiftClicks.subscribe(OperationListResultCallback(this@OperationListActivity, 0)).addTo(unsubscriber)
            clicksSubject.asObservable().subscribe(ActionConsumer(this@OperationListActivity, 8)).addTo(unsubscriber)
        }
    }
}
