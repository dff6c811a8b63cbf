package ofd.first.businesshelper.ui.statistics;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.f_2;
import androidx.viewpager.widget.ViewPager;

import app.ui.base.LockedActivity;
import app.core.NestedJsonBuilder;
import app.core.ProgressOverlay;
import app.databinding.AbstractRetailPlaceBinding2;
import app.databinding.BaseMapBinding;
import dialogs.ConsumerCallback;
import app.ui.dialogs.ViewClickDispatcher;
import app.ui.functions.ResponseFunctions;
import map.MarkerSelectionController;
import app.period.MultiClickListener;
import app.kkm.ui.ItemClickListener;
import app.kkm.ui.MapReadyListener;
import app.kkm.ui.RetailPlacesMapClickListener;
import app.kkm.ui.RetailPlacesMapHandler;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.metrica.YandexMetrica;

import j9.r_2;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.MarkerRetailPlace;
import ofd.first.businesshelper.utils.LifecycleAwareUnsubscriber;
import repository.StatsRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows retail places as markers on a map. Selected places open in a pager inside a bottom sheet.
 */
public class RetailPlacesMapActivity extends LockedActivity
        implements o5.c_2.e<MarkerRetailPlace>, o5.c_2.c_3<MarkerRetailPlace> {
    
    public static final String SCREEN_NAMES;
    
    public static final String MAP_EVENT_NAMES;
    
    public static final String MARKER_EVENT_NAMES;
    
    /**
     * Created in the constructor, so it already exists when onCreate passes it into the map
     * stream.
     */
    public final y9.c_2<Void> closeSubject;
    public GoogleMap googleMap;
    public o5.c_2<MarkerRetailPlace> clusterManager;
    public final LifecycleAwareUnsubscriber unsubscriber;
    public MarkerSelectionController sheetController;
    public BottomSheetBehavior bottomSheet;
    public BaseMapBinding binding;
    public ProgressOverlay pagerHelper;
    
    static {
        NestedJsonBuilder mapEventBuilder = new NestedJsonBuilder();
        mapEventBuilder.parts.add("Экран Статистика");
        mapEventBuilder.parts.add("Карты");
        mapEventBuilder.parts.add("Открыт экран: Карта");
        MAP_EVENT_NAMES = mapEventBuilder.toNestedJson();
        NestedJsonBuilder markerEventBuilder = new NestedJsonBuilder();
        markerEventBuilder.parts.add("Экран Статистика");
        markerEventBuilder.parts.add("Карты");
        markerEventBuilder.parts.add("Клик по маркеру");
        MARKER_EVENT_NAMES = markerEventBuilder.toNestedJson();
        NestedJsonBuilder screenBuilder = new NestedJsonBuilder();
        screenBuilder.parts.add("Сессии пользователя");
        screenBuilder.parts.add("Экран окончания сессии");
        screenBuilder.parts.add("Статистика");
        screenBuilder.parts.add("Карты");
        SCREEN_NAMES = screenBuilder.toNestedJson();
    }
    
    public RetailPlacesMapActivity() {
        closeSubject = y9.c_2.z();
        unsubscriber = new LifecycleAwareUnsubscriber(b_4);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = f_2.e(this, R.layout.activity_retail_places_map);
        r(binding.toolbar);
        p().m(true);
        
        if (userDataProvider().isDemo) {
            binding.exitDemoContainer.setOnClickListener(new RetailPlacesMapClickListener(this, 0));
        }
        else {
            binding.exitDemoContainer.setVisibility(View.GONE);
        }
        pagerHelper = new ProgressOverlay(binding.progressInclude);
        // Shown before the map and its data have arrived.
        pagerHelper.show();
        
        binding.zoomInButton.setOnClickListener(new ViewClickDispatcher(this, 8));
        binding.zoomOutButton.setOnClickListener(new MultiClickListener(this, 10));
        
        
        bottomSheet = BottomSheetBehavior.v(binding.bottomSheet);
        // The sheet starts hidden. The state callback is set after this call, so the zoom buttons
        // start with their layout visibility.
        bottomSheet.y(BottomSheetBehavior.STATE_HIDDEN);
        
        // Both buttons are shown only while the bottom sheet is hidden
        bottomSheet.t_3 = new BottomSheetBehavior.c_2() {
            @Override
            public void a(View bottomSheet, float slideOffset) {
                return;
            }
            
            @Override
            public void b(View bottomSheet, int newState) {
                // Any state other than hidden hides both zoom buttons. That includes dragging,
                // collapsed and expanded.
                boolean sliding = newState == BottomSheetBehavior.STATE_HIDDEN;
                binding.zoomInButton.setVisibility(sliding ? View.VISIBLE : View.GONE);
                binding.zoomOutButton.setVisibility(sliding ? View.VISIBLE : View.GONE);
            }
        };
        
        
        ViewPager pager = binding.markerPager;
        ViewPager.h_2 pageListener = new ViewPager.h_2() {
            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {
                return;
            }
            
            @Override
            public void b(int state) {
                return;
            }
            
            @Override
            public void c(int position) {
                // The total is read from the adapter attached at that moment, so the indicator
                // follows each new adapter set by showPlaces().
                updatePageIndicator(position, binding.markerPager.getAdapter().b());
            }
        };
        // Register the listener directly in the pager's listener list
        if (pager.S == null) {
            pager.S = new ArrayList<>();
        }
        pager.S.add(pageListener);
        
        // MapView needs its host to forward onCreate, onResume, onPause, onDestroy, onLowMemory
        // and onSaveInstanceState. Each of those lifecycle methods below passes the call on.
        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.getMapAsync(new MapReadyListener(this));
        
        StatsRepository repository = getStore().statsRepository();
        // This subscription goes to the unsubscriber, so it is released with the activity's
        // lifecycle.
        r_2 mapSubscription = repository.retailPlacesMap()
                .y(closeSubject.b(), ResponseFunctions.TRANSACTION_MAPPER)
                .p(m9.a_2.a())
                .t(x9.a_2.c())
                .s(new RetailPlacesMapHandler(this),
                        new ConsumerCallback(this, 12));
        unsubscriber.addSubscription(mapSubscription);
        
        // The result is ignored here. The progress overlay shown above covers loading on this
        // screen.
        repository.refreshIfNeeded();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // binding is null if the activity is destroyed before onCreate assigned it. The map
        // reference is dropped together with the view.
        if (binding != null) {
            binding.mapView.onDestroy();
            googleMap = null;
        }
    }
    
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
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
     * cleared in a single press. Only when neither is set does it fall through to e_2.b().
     */
    @Override
    public void onBackPressed() {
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
            e_2.b();
        }
    }
    
    @Override
    public String getScreenTitle() {
        return SCREEN_NAMES;
    }
    
    /**
     * setPrimarySelected() must get the current selection before the field is set to null.
     * Otherwise the marker would not be deselected.
     */
    public final void dismissPrimarySheet() {
        bottomSheet.y(BottomSheetBehavior.STATE_HIDDEN);
        sheetController.setPrimarySelected(sheetController.primarySelection, false);
        sheetController.primarySelection = null;
    }
    
    /**
     * Same order as dismissPrimarySheet(): deselect the current secondary selection first, then
     * clear it.
     */
    public final void dismissSecondarySheet() {
        bottomSheet.y(BottomSheetBehavior.STATE_HIDDEN);
        sheetController.setSecondarySelected(sheetController.secondarySelection, false);
        sheetController.secondarySelection = null;
    }
    
    /**
     * Reports the error and shows a short message. The screen then closes, since the map has
     * nothing to show.
     */
    public final void showLoadError(Throwable e) {
        YandexMetrica.reportError("Unhandled common exception", e);
        Toast.makeText(this, R.string.failed_to_load_map, Toast.LENGTH_SHORT).show();
        finish();
    }
    
    public final void updatePageIndicator(int position, int total) {
        binding.pageCounter.setText(String.format(Locale.getDefault(), "%d из %d", position + 1, total));
        
        int displayWidth = binding.indicatorDot.getWidth() - binding.indicatorLine.getWidth();
        // With a total of 0 or 1 the offset is 0, which avoids dividing by zero. The integer
        // division rounds down.
        int indicatorPos = total > 1 ? (displayWidth * position / (total - 1)) : 0;
        
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.indicatorLine.getLayoutParams();
        params.setMarginStart(indicatorPos);
        binding.indicatorLine.setLayoutParams(params);
        binding.indicatorLine.requestLayout();
    }
    
    
    /**
     * A new adapter is created for every selection. The indicator resets to the first page and the
     * sheet opens expanded.
     */
    public final void showPlaces(List<MarkerRetailPlace> places) {
        MarkerPagerAdapter adapter = new MarkerPagerAdapter(places);
        binding.markerPager.setAdapter(adapter);
        updatePageIndicator(0, places.size());
        bottomSheet.y(BottomSheetBehavior.STATE_EXPANDED);
    }
    
    /**
     * Each page is a freshly inflated view, and that view is also the key returned from c().
     * Because of this, d() can compare the view with the key directly.
     */
    public class MarkerPagerAdapter extends b1.a_2 {
        
        public final List<MarkerRetailPlace> places;
        
        public MarkerPagerAdapter(List<MarkerRetailPlace> places) {
            this.places = places;
        }
        
        @Override
        public Object c(ViewGroup container, int position) {
            MarkerRetailPlace place = places.get(position);
            View view = View.inflate(container.getContext(), R.layout.item_retail_place_bottom_sheet, null);
            AbstractRetailPlaceBinding2 binding = f_2.a(view);
            binding.setRetailPlace(place);
            binding.setKkmCountStats(place.getRetailPlace().getKkmCountStats());
            // The click listener gets the page's place, so each page opens its own place.
            binding.d.setOnClickListener(new ItemClickListener(this, place, 1));
            container.addView(view);
            return view;
        }
        
        @Override
        public void a(ViewGroup container, int position, Object object) {
            // Removes the view that c() added for this position.
            container.removeView((View) object);
        }
        
        @Override
        public int b() {
            return places.size();
        }
        
        @Override
        public boolean d(View view, Object object) {
            return view.equals(object);
        }
    }
}
