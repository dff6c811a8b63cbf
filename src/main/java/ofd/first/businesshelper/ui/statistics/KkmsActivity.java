/*
 * Lists KKMs gathered from one retail place or from all of them. A menu picks an online-status
 * filter and the search view adds a text filter. onCreate subscribes to StatsRepository, and when
 * places arrive onRetailPlacesLoaded flattens their KKMs into kkms and calls loadKkms. loadKkms
 * filters that list on an IO thread and hands the result to a KkmsActionHandler on the main
 * thread. onlineStatusFilter is shared state that loadKkms overwrites, so later searches and
 * reloads reuse the last status chosen.
 */
package ofd.first.businesshelper.ui.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ErrorHandler;
import app.core.NestedJsonBuilder;
import app.databinding.KkmListBinding;
import app.ipc.MessageUtils;
import app.kkm.ui.KkmListAdapter;
import app.kkm.ui.KkmOnlineFilter;
import app.kkm.ui.KkmsActionHandler;
import app.kkm.ui.KkmsErrorHandler;
import app.kkm.ui.SearchFilter;
import rx.Observable;
import rx.Subscription;
import app.schedulers.SchedulerProvider;
import app.ui.base.BaseActivity;
import app.ui.base.LockedActivity;
import app.ui.dialogs.ViewClickDispatcher;
import app.ui.functions.ActionConsumer;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.KkmVM;
import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;
import ofd.first.businesshelper.utils.LifecycleAwareUnsubscriber;

import repository.StatsRepository;

import scheduler.MainScheduler;

import java.util.ArrayList;
import java.util.List;

public class KkmsActivity extends LockedActivity {

    public static final String screenName = NestedJsonBuilder.fromStrings(new String[]{"Сессии пользователя", "Экран окончания сессии", "Статистика", "Список ККТ"}).toNestedJson();

    public static final String openScreenEvent = NestedJsonBuilder.fromStrings(new String[]{"Экран Статистика", "Открыт экран: Список ККТ"}).toNestedJson();

    public KkmListBinding binding;
    public KkmListAdapter adapter;
    public StatsRepository viewModel;

    public final LifecycleAwareUnsubscriber unsubscriber = new LifecycleAwareUnsubscriber(getLifecycle());
    public List<KkmVM> kkms = new ArrayList<>();
    public SearchView searchView = null;
    public Integer retailPlaceId = null;
    // 0 - all KKMs, 1 - online only, 2 - offline only
    public int onlineStatusFilter = 0;


    /**
     * Starts the screen with the caller's extras, then reports openScreenEvent along with the user
     * provider's active flag.
     */
    public static void start(BaseActivity activity, Bundle bundle) {
        Intent intent = new Intent(activity, KkmsActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);

        boolean authorized = activity.userDataProvider().getActive();
        MessageUtils.reportEvent(openScreenEvent, authorized);
    }

    /**
     * A null id puts no extra, so onCreate leaves retailPlaceId null and loads KKMs of all retail
     * places.
     */
    public static void startForRetailPlace(BaseActivity activity, Integer retailPlaceId) {
        Bundle bundle = new Bundle();
        if (retailPlaceId != null) {
            bundle.putInt("EXTRA_RETAIL_PLACE_ID", retailPlaceId);
        }
        start(activity, bundle);
    }

    public static void startOnlineForRetailPlace(BaseActivity activity, Integer retailPlaceId) {
        Bundle bundle = new Bundle();
        if (retailPlaceId != null) {
            bundle.putInt("EXTRA_RETAIL_PLACE_ID", retailPlaceId);
        }
        // Status 2 is the value loadKkms titles with title_kkms_offline and passes to
        // KkmOnlineFilter.
        bundle.putInt("EXTRA_ONLINE_STATUS_FILTER", 2);
        start(activity, bundle);
    }

    /**
     * Sets the title for the status, stores the status, then filters the current kkms by status
     * and then by text; toList makes the handler receive one list. Example: the offline menu item
     * calls loadKkms(2, ""), so the title becomes title_kkms_offline and later search text is
     * filtered under status 2.
     */
    public final void loadKkms(int onlineStatus, final String filterValue) {
        // A status other than 0, 1 or 2 leaves the title unchanged but is still stored and passed
        // to the filter.
        switch (onlineStatus) {
            case 0:
                getSupportActionBar().setTitle(R.string.title_kkms);
                break;
            case 2:
                getSupportActionBar().setTitle(R.string.title_kkms_offline);
                break;
            case 1:
                getSupportActionBar().setTitle(R.string.title_kkms_online);
                break;
        }
        onlineStatusFilter = onlineStatus;
        // Observable.from takes the list object kkms refers to at this call; onRetailPlacesLoaded
        // swaps in a new list rather than changing this one.
        Subscription loadList = Observable.from(kkms)
                .filter(new KkmOnlineFilter(onlineStatus))
                .filter(new SearchFilter(filterValue, 0))
                .toList()
                .observeOn(MainScheduler.getMainScheduler())
                .subscribeOn(SchedulerProvider.io())
                .subscribe(new KkmsActionHandler(this, 3));
        // Each call adds a new subscription; earlier ones are not cancelled here.
        unsubscriber.addSubscription(loadList);
    }

    /**
     * The refresh indicator is stopped first so it does not stay on after a failed load.
     */
    public final void showError(Throwable err) {
        binding.swipeRefresh.setRefreshing(false);
        ErrorHandler.of(this).handle(err);
    }

    /**
     * Concatenates the KKMs of every place in the order given: places holding 3 and 2 KKMs give a
     * new five-element list. That list is then shown under the stored status with no search text.
     */
    public final void onRetailPlacesLoaded(List<RetailPlaceVM> retailPlaces) {
        ArrayList<KkmVM> kkmVMS = new ArrayList<>();
        for(RetailPlaceVM retailPlaceVM : retailPlaces) {
            kkmVMS.addAll(retailPlaceVM.getKkms());
        }
        kkms = kkmVMS;
        binding.swipeRefresh.setRefreshing(false);
        loadKkms(onlineStatusFilter, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // hasExtra is checked because getIntExtra cannot return null; without the extra
        // retailPlaceId stays null.
        if (getIntent().hasExtra("EXTRA_RETAIL_PLACE_ID")) {
            retailPlaceId = getIntent().getIntExtra("EXTRA_RETAIL_PLACE_ID", -1);
        }

        // Defaults to 0, all KKMs, when the caller passed no status.
        onlineStatusFilter = getIntent().getIntExtra("EXTRA_ONLINE_STATUS_FILTER", 0);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_kkms);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new KkmListAdapter();
        binding.itemsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.itemsList.setAdapter(adapter);

        Subscription clicks = adapter.clicks.asObservable().subscribe(new KkmsActionHandler(this, 0));
        unsubscriber.addSubscription(clicks);
        // Pull-to-refresh uses KkmsErrorHandler, the same class that receives errors from the
        // all-places query below.
        binding.swipeRefresh.setOnRefreshListener(new KkmsErrorHandler(this));

        // The container is clickable only for an active user; otherwise it is removed from the
        // layout.
        if (userDataProvider().getActive()) {
            binding.container.setOnClickListener(new ViewClickDispatcher(this, 5));
        } else {
            binding.container.setVisibility(View.GONE);
        }

        viewModel = getDataComponent().getStatsRepository();
        // For all places, KkmsActionHandler with code 1 gets the emissions and KkmsErrorHandler
        // gets errors. For one place, ActionConsumer with code 7 gets the emissions and
        // KkmsActionHandler with code 2 gets errors.
        if (retailPlaceId == null) {
            Subscription subscription = viewModel.retailPlaces()
                    .observeOn(MainScheduler.getMainScheduler())
                    .subscribeOn(SchedulerProvider.io())
                    .subscribe(new KkmsActionHandler(this, 1), new KkmsErrorHandler(this));
            unsubscriber.addSubscription(subscription);
        } else {
            Subscription subscription = viewModel.retailPlaceById(retailPlaceId)
                    .observeOn(MainScheduler.getMainScheduler())
                    .subscribeOn(SchedulerProvider.io())
                    .subscribe(
                            new ActionConsumer(this, 7),
                            new KkmsActionHandler(this, 2)
                    );
            unsubscriber.addSubscription(subscription);
        }

        // The boolean returned here directly sets the refresh indicator; both subscriptions are
        // attached before it runs.
        boolean loading = viewModel.refreshIfNeeded();
        binding.swipeRefresh.setRefreshing(loading);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.kkms_menu, menu);

        // Either lookup can come back null, which leaves searchView null and the menu without a
        // text filter.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        if (searchView != null) {
            searchView.setQueryHint(getString(R.string.hint_search));
            searchView.setOnQueryTextListener(new SearchQueryListener());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // Each status item reapplies the list with empty search text.
            case R.id.action_all_kkms:
                loadKkms(0, "");
                return true;
            case R.id.action_kkms_online:
                loadKkms(1, "");
                return true;
            case R.id.action_kkms_offline:
                loadKkms(2, "");
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public String getScreenTitle() {
        return screenName;
    }

    /**
     * Filters again on every text change, so a submit needs no extra work.
     */
    public class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextChange(final String newText) {
            // Cleared text always reloads under the stored status. Non-empty text is ignored while
            // kkms is empty, and onRetailPlacesLoaded later reloads with empty text.
            if (TextUtils.isEmpty(newText)) {
                loadKkms(onlineStatusFilter, "");
            } else if (!kkms.isEmpty()) {
                loadKkms(onlineStatusFilter, newText);
            }
            return true;
        }

        /**
         * Returning true consumes the submit, so the SearchView's default submit handling does not
         * run.
         */
        @Override
        public boolean onQueryTextSubmit(String query) {
            return true;
        }
    }
}
