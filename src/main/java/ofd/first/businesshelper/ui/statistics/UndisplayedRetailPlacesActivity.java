/*
 * Lists the retail places supplied by the repository's retailPlacesMap() stream, the same stream
 * the map screen uses, and lets the user search them. onCreate binds a RecyclerView adapter to the
 * retailPlaces list and subscribes to its clicks and to that stream, with
 * UndisplayedRetailPlacesCallback handling both. It then asks the repository to refresh if needed,
 * with the swipe spinner set to match. Text typed into the action-bar SearchView is filtered
 * against retailPlaces on an io thread, and an empty query restores the whole list. Every
 * subscription goes to one LifecycleAwareUnsubscriber built from the activity's Lifecycle.
 */
package ofd.first.businesshelper.ui.statistics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.base.LockedActivity;
import app.core.NestedJsonBuilder;
import app.databinding.RecyclerBaseBinding;
import app.ui.dialogs.ActionCallback;
import app.ui.dialogs.ViewClickDispatcher;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;
import ofd.first.businesshelper.utils.LifecycleAwareUnsubscriber;
import repository.StatsRepository;
import app.kkm.ui.SearchFilter;
import app.kkm.ui.UndisplayedRefreshCallback;
import app.kkm.ui.UndisplayedRetailPlacesAdapter;
import app.kkm.ui.UndisplayedRetailPlacesCallback;

import java.util.ArrayList;
import java.util.List;

public class UndisplayedRetailPlacesActivity extends LockedActivity {
    
    /**
     * A nested JSON string built from four labels, returned by getScreenTitle().
     */
    public static final String SCREEN_NAMES = NestedJsonBuilder.fromStrings(new String[]{
            "Сессии пользователя", "Экран окончания сессии", "Статистика", "Карты (Непоказанные ТТ)"}).toNestedJson();
    
    public static final String EVENT_NAMES = NestedJsonBuilder.fromStrings(new String[]{
            "Экран Статистика", "Открыт экран: Непоказанные ТТ"}).toNestedJson();
    
    public RecyclerBaseBinding binding;
    
    /**
     * The search listener both filters this list and restores it on an empty query; the adapter is
     * also given this same object.
     */
    public List<RetailPlaceVM> retailPlaces = new ArrayList<>();
    
    public StatsRepository statisticsViewModel;
    
    public UndisplayedRetailPlacesAdapter adapter;
    
    /**
     * Created in the constructor, so subscriptions can be added from onCreate onward.
     */
    public final LifecycleAwareUnsubscriber unsubscriber;
    
    public SearchView searchView = null;
    
    public UndisplayedRetailPlacesActivity() {
        unsubscriber = new LifecycleAwareUnsubscriber(getLifecycle());
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        binding = DataBindingUtil.setContentView(this, R.layout.activity_undisplayed_retail_places);
        
        // Toolbar
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        adapter = new UndisplayedRetailPlacesAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        
        // At this point the list has just been created and is still empty.
        adapter.setItems(retailPlaces);
        
        Subscription itemClickSubscription = adapter.clicks.asObservable()
                .subscribe(new UndisplayedRetailPlacesCallback(this, 0));
        unsubscriber.addSubscription(itemClickSubscription);
        
        // UndisplayedRefreshCallback serves both as the pull-to-refresh listener and as the error
        // handler of the stream below.
        binding.swipeRefresh.setOnRefreshListener(new UndisplayedRefreshCallback(this));
        
        // linearLayout is clickable only when getActive() is true; otherwise it is set to GONE.
        if (userDataProvider().getActive()) {
            binding.linearLayout.setOnClickListener(new ViewClickDispatcher(this, 10));
        }
        else {
            binding.linearLayout.setVisibility(View.GONE);
        }
        
        // The stream subscribes on an io thread and delivers on the main thread. Its items go to
        // UndisplayedRetailPlacesCallback with a different second argument than the click
        // subscription.
        statisticsViewModel = getDataComponent().getStatsRepository();
        
        // Subscribe viewmodel updates
        Subscription statsSubscription = statisticsViewModel.retailPlacesMap()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UndisplayedRetailPlacesCallback(this, 1),
                        new UndisplayedRefreshCallback(this));
        
        unsubscriber.addSubscription(statsSubscription);
        
        // The spinner follows the boolean from refreshIfNeeded(), so it shows only when that
        // returns true.
        boolean updating = statisticsViewModel.refreshIfNeeded();
        binding.swipeRefresh.setRefreshing(updating);
    }
    
    @Override
    public String getScreenTitle() {
        return SCREEN_NAMES;
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.undisplayed_retail_places_menu, menu);
        
        // Either the search item or its action view may be missing; both are checked for null, and
        // search is not wired when either is missing.
        final MenuItem item = menu.findItem(R.id.action_search);
        if (item != null) {
            searchView = (SearchView) item.getActionView();
        }
        if (searchView != null) {
            searchView.setQueryHint(getString(R.string.hint_search));
            searchView.setOnQueryTextListener(new UndisplayedSearchListener());
        }
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow acts as Back; other items go to the superclass.
            case android.R.id.home:
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    
    public class UndisplayedSearchListener implements SearchView.OnQueryTextListener {
        /**
         * Holds the enclosing activity in a public field, readable by anything given this
         * listener, such as the ActionCallback below.
         */
        public final UndisplayedRetailPlacesActivity activity = UndisplayedRetailPlacesActivity.this;

        @Override
        public boolean onQueryTextChange(String query) {
            // A non-empty query on a non-empty list filters each item with SearchFilter and
            // delivers the matching list to an ActionCallback built with this listener. Each such
            // change adds another subscription.
            if (!retailPlaces.isEmpty() && query.length() > 0) {
                Subscription conversionSubscription = Observable.from(retailPlaces)
                        .filter(new SearchFilter(query, 1))
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new ActionCallback(this, 12));
                
                unsubscriber.addSubscription(conversionSubscription);
            }
            
            // Clearing the query hands the full list back to the adapter at once. When the list is
            // empty and the query is not, the adapter is left unchanged.
            if (TextUtils.isEmpty(query)) {
                adapter.setItems(retailPlaces);
            }
            return true;
            
        }
        
        /**
         * Consumes the event and does nothing; all filtering happens in onQueryTextChange(String).
         */
        @Override
        public boolean onQueryTextSubmit(String query) {
            return true;
        }
    }
    
    
}
