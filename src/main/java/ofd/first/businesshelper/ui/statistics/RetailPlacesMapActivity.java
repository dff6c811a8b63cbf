/*
 * Shows retail places as clustered markers on a Google map, with a bottom sheet that pages through
 * the places of the tapped marker or cluster. onCreate sets up the sheet, the zoom buttons and the
 * pager, passes its Bundle to the MapView and requests the map asynchronously. It also subscribes
 * to the repository's map data combined with closeSubject. Marker taps set a primary selection and
 * cluster taps a secondary one on sheetController; onBackPressed and the dismiss methods clear
 * them. Each lifecycle callback overridden here is forwarded to the MapView, which the Maps SDK
 * requires for a MapView used outside a fragment.
 */
package ofd.first.businesshelper.ui.statistics;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.base.LockedActivity;
import app.core.NestedJsonBuilder;
import app.core.ProgressOverlay;
import app.databinding.AbstractRetailPlaceBottomSheetBinding;
import app.databinding.BaseMapBinding;
import dialogs.ConsumerCallback;
import app.ui.dialogs.ViewClickDispatcher;
import app.ui.functions.ResponseFunctions;
import app.map.RetailPlaceClusterRenderer;
import app.period.MultiClickListener;
import app.kkm.ui.ItemClickListener;
import app.kkm.ui.MapReadyListener;
import app.kkm.ui.RetailPlacesMapClickListener;
import app.kkm.ui.RetailPlacesMapHandler;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.yandex.metrica.YandexMetrica;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.MarkerRetailPlace;
import ofd.first.businesshelper.utils.LifecycleAwareUnsubscriber;
import repository.StatsRepository;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class RetailPlacesMapActivity extends LockedActivity
        implements ClusterManager.OnClusterItemClickListener<MarkerRetailPlace>, ClusterManager.OnClusterClickListener<MarkerRetailPlace> {
    
    public static final String SCREEN_NAMES;
    
    public static final String MAP_EVENT_NAMES;
    
    public static final String MARKER_EVENT_NAMES;
    
    /**
     * The second source of the combineLatest in onCreate. combineLatest emits only after every
     * source has emitted at least once, so no map data reaches RetailPlacesMapHandler until this
     * subject emits.
     */
    public final PublishSubject<Void> closeSubject;
    public GoogleMap googleMap;
    public ClusterManager<MarkerRetailPlace> clusterManager;
    public final LifecycleAwareUnsubscriber unsubscriber;
    /**
     * Holds primarySelection (one place) and secondarySelection (one cluster). Each tap handler
     * clears the other kind before setting its own, so at most one is set through them.
     */
    public RetailPlaceClusterRenderer sheetController;
    public BottomSheetBehavior bottomSheet;
    public BaseMapBinding binding;
    public ProgressOverlay pagerHelper;
    
    static {
        // Labels are appended to keys in order, and toNestedJson() renders each builder as one
        // string. The marker path differs from the map path only in its last label.
        NestedJsonBuilder mapEventBuilder = new NestedJsonBuilder();
        mapEventBuilder.keys.add("Экран Статистика");
        mapEventBuilder.keys.add("Карты");
        mapEventBuilder.keys.add("Открыт экран: Карта");
        MAP_EVENT_NAMES = mapEventBuilder.toNestedJson();
        NestedJsonBuilder markerEventBuilder = new NestedJsonBuilder();
        markerEventBuilder.keys.add("Экран Статистика");
        markerEventBuilder.keys.add("Карты");
        markerEventBuilder.keys.add("Клик по маркеру");
        MARKER_EVENT_NAMES = markerEventBuilder.toNestedJson();
        NestedJsonBuilder screenBuilder = new NestedJsonBuilder();
        screenBuilder.keys.add("Сессии пользователя");
        screenBuilder.keys.add("Экран окончания сессии");
        screenBuilder.keys.add("Статистика");
        screenBuilder.keys.add("Карты");
        SCREEN_NAMES = screenBuilder.toNestedJson();
    }
    
    public RetailPlacesMapActivity() {
        closeSubject = PublishSubject.create();
        unsubscriber = new LifecycleAwareUnsubscriber(getLifecycle());
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_retail_places_map);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        // exitDemoContainer gets a click handler only when getActive() is true; otherwise it is
        // set to GONE.
        if (userDataProvider().getActive()) {
            binding.exitDemoContainer.setOnClickListener(new RetailPlacesMapClickListener(this, 0));
        }
        else {
            binding.exitDemoContainer.setVisibility(View.GONE);
        }
        // The progress overlay is shown at once, before the map or its data is available.
        pagerHelper = new ProgressOverlay(binding.progressInclude);
        pagerHelper.show();
        
        binding.zoomIn.setOnClickListener(new ViewClickDispatcher(this, 8));
        binding.zoomOut.setOnClickListener(new MultiClickListener(this, 10));
        
        
        bottomSheet = BottomSheetBehavior.from(binding.bottomSheet);
        // The sheet starts hidden, and this happens before its callback is attached below.
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        
        // Both buttons are shown only while the bottom sheet is hidden
        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                return;
            }
            
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Only STATE_HIDDEN counts. Every other state, including dragging and settling,
                // hides both zoom buttons.
                boolean sliding = newState == BottomSheetBehavior.STATE_HIDDEN;
                binding.zoomIn.setVisibility(sliding ? View.VISIBLE : View.GONE);
                binding.zoomOut.setVisibility(sliding ? View.VISIBLE : View.GONE);
            }
        });
        
        
        ViewPager pager = binding.vpMarkerDetails;
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                return;
            }
            
            @Override
            public void onPageScrollStateChanged(int state) {
                return;
            }
            
            @Override
            public void onPageSelected(int position) {
                // The count is read from whatever adapter the pager holds now. showPlaces replaces
                // that adapter each time, so the total matches the list being paged.
                updatePageIndicator(position, binding.vpMarkerDetails.getAdapter().getCount());
            }
        };
        pager.addOnPageChangeListener(pageListener);
        
        // The MapView receives the saved state in onCreate. getMapAsync hands the GoogleMap to
        // MapReadyListener later, not during this call.
        binding.map.onCreate(savedInstanceState);
        binding.map.getMapAsync(new MapReadyListener(this));
        
        // Map data and closeSubject are merged by TRANSACTION_MAPPER. Results go to
        // RetailPlacesMapHandler on the main thread and errors go to ConsumerCallback.
        StatsRepository repository = getDataComponent().getStatsRepository();
        // This subscription goes to the unsubscriber, so it is released with the activity's
        // lifecycle. Every map model is shown once the map is ready.
        Subscription mapSubscription = Observable.combineLatest(repository.retailPlacesMap(),
                closeSubject.asObservable(), ResponseFunctions.TRANSACTION_MAPPER)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RetailPlacesMapHandler(this),
                        new ConsumerCallback(this, 12));
        unsubscriber.addSubscription(mapSubscription);
        
        // The returned flag is not used here; this screen shows progress through pagerHelper
        // rather than a refresh spinner.
        repository.refreshIfNeeded();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        binding.map.onResume();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        binding.map.onPause();
    }
    
    @Override
    public void onDestroy() {
        // binding is null only if the activity is destroyed before onCreate assigned it. Clearing
        // googleMap drops this field's reference to the destroyed map.
        super.onDestroy();
        if (binding != null) {
            binding.map.onDestroy();
            googleMap = null;
        }
    }
    
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.map.onLowMemory();
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.map.onSaveInstanceState(outState);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    
    /**
     * Back first closes any open selection, and both the secondary and the primary selection are
     * cleared in a single press. Only when neither is set does it fall through to the default.
     */
    @Override
    public void onBackPressed() {
        // The check is true when a controller exists and holds either selection. Without a
        // controller, Back goes straight to the default.
        boolean hasSheet = sheetController != null
                && (sheetController.primarySelection != null || sheetController.secondarySelection != null);
        if (hasSheet) {
            if (sheetController.secondarySelection != null) {
                dismissSecondarySheet();
            }
            if (sheetController.primarySelection != null) {
                dismissPrimarySheet();
            }
        }
        else {
            super.onBackPressed();
        }
    }
    
    @Override
    public String getScreenTitle() {
        return SCREEN_NAMES;
    }
    
    /**
     * Hides the sheet, unmarks the primary place, and then clears the field. The unmark has to
     * come first because it needs the old reference. This assumes sheetController is set.
     */
    public final void dismissPrimarySheet() {
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        sheetController.setPrimarySelected(sheetController.primarySelection, false);
        sheetController.primarySelection = null;
    }
    
    /**
     * Same steps as dismissPrimarySheet, for the cluster selection.
     */
    public final void dismissSecondarySheet() {
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        sheetController.setSecondarySelected(sheetController.secondarySelection, false);
        sheetController.secondarySelection = null;
    }
    
    /**
     * Reports e to AppMetrica, shows a short toast and closes the activity.
     */
    public final void showLoadError(Throwable e) {
        YandexMetrica.reportError("Unhandled common exception", e);
        Toast.makeText(this, R.string.failed_to_load_map, Toast.LENGTH_SHORT).show();
        finish();
    }
    
    public final void updatePageIndicator(int position, int total) {
        binding.pageCounter.setText(String.format(Locale.getDefault(), "%d из %d", position + 1, total));
        
        int displayWidth = binding.vIndicatorDot.getWidth() - binding.vIndicatorLine.getWidth();
        // The margin scales linearly from 0 at the first page to the full range at the last. With
        // range 240 and 5 pages, position 2 gives 240*2/4 = 120 and position 4 gives 240. A single
        // page is pinned to 0, which also avoids dividing by zero.
        int indicatorPos = total > 1 ? (displayWidth * position / (total - 1)) : 0;
        
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.vIndicatorLine.getLayoutParams();
        params.setMarginStart(indicatorPos);
        binding.vIndicatorLine.setLayoutParams(params);
        // The changed margin takes effect only after another layout pass.
        binding.vIndicatorLine.requestLayout();
    }
    
    
    /**
     * Each call builds a fresh adapter, resets the indicator to the first page and expands the
     * sheet.
     */
    public final void showPlaces(List<MarkerRetailPlace> places) {
        MarkerPagerAdapter adapter = new MarkerPagerAdapter(places);
        binding.vpMarkerDetails.setAdapter(adapter);
        updatePageIndicator(0, places.size());
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
    
    /**
     * A tapped place is selected and shown; a place already selected is left as it is.
     */
    @Override
    public boolean onClusterItemClick(MarkerRetailPlace item) {
        if (sheetController.secondarySelection != null) {
            dismissSecondarySheet();
        }
        // Compares by identity. Tapping the same place again keeps it marked, and onItemClick
        // still runs.
        if (sheetController.primarySelection != item) {
            // Unmarks the old place first; null is passed when nothing was selected.
            sheetController.setPrimarySelected(sheetController.primarySelection, false);
            sheetController.primarySelection = item;
            sheetController.setPrimarySelected(item, true);
        }
        // A single place is wrapped in a one-item list, so places and clusters reach onItemClick
        // the same way.
        sheetController.onItemClick.call(Collections.singletonList(item));
        // Returning true tells ClusterManager the tap was handled.
        return true;
    }

    /**
     * A tapped cluster is selected and its places are shown, one page each.
     */
    @Override
    public boolean onClusterClick(Cluster<MarkerRetailPlace> cluster) {
        if (sheetController.primarySelection != null) {
            dismissPrimarySheet();
        }
        // Compares clusters with equals rather than identity, so a cluster equal to the current
        // one keeps its mark.
        if (!cluster.equals(sheetController.secondarySelection)) {
            sheetController.setSecondarySelected(sheetController.secondarySelection, false);
            sheetController.secondarySelection = cluster;
            sheetController.setSecondarySelected(cluster, true);
        }
        // getItems() is a Collection, so it is copied into an ArrayList to give onItemClick a
        // List.
        sheetController.onItemClick.call(new ArrayList<>(cluster.getItems()));
        return true;
    }

    /**
     * Each page is a freshly inflated view, and that view is also the key returned from
     * instantiateItem(). Because of this, isViewFromObject() can compare the view with the key
     * directly.
     */
    public class MarkerPagerAdapter extends PagerAdapter {
        
        public final List<MarkerRetailPlace> places;
        /**
         * Exposes the enclosing activity to anything holding the adapter, such as the
         * ItemClickListener created in instantiateItem().
         */
        public final RetailPlacesMapActivity activity = RetailPlacesMapActivity.this;
        
        public MarkerPagerAdapter(List<MarkerRetailPlace> places) {
            this.places = places;
        }
        
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MarkerRetailPlace place = places.get(position);
            // Inflated with no parent, because container.addView below attaches it.
            View view = View.inflate(container.getContext(), R.layout.item_retail_place_bottom_sheet, null);
            AbstractRetailPlaceBottomSheetBinding binding = DataBindingUtil.bind(view);
            binding.setRetailPlace(place);
            binding.setKkmCountStats(place.getRetailPlace().getKkmCountStats());
            // The listener receives this adapter and the page's place.
            binding.getRoot().setOnClickListener(new ItemClickListener(this, place, 1));
            container.addView(view);
            return view;
        }
        
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem() added for this position.
            container.removeView((View) object);
        }
        
        @Override
        public int getCount() {
            return places.size();
        }
        
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }
    }
}
