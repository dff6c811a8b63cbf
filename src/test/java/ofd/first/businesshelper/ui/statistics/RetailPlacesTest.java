/*
 * Exercises the retail place screens with the StubServerRule active. It covers the list with
 * per-place register counts and title search, the details screen with revenue, register counters,
 * chart and info, the map's bottom-sheet pager, and the list of places that have no coordinates.
 * openList signs in and waits until a known place title is bound. The map test reads the map model
 * straight from the stats repository to get the markers, then calls the activity's cluster
 * callbacks itself, because no Google map is created here.
 */
package ofd.first.businesshelper.ui.statistics;

import static ofd.first.businesshelper.ui.statistics.StatsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import app.databinding.AbstractRetailPlaceToolbarBinding;
import app.kkm.ui.RetailPlacesMapClickListener;
import app.map.RetailPlaceClusterRenderer;
import app.ui.functions.ActionConsumer;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.StaticCluster;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.StubServerRule;
import ofd.first.businesshelper.model.viewmodel.MarkerRetailPlace;
import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;
import ofd.first.businesshelper.model.viewmodel.RetailPlacesMapVM;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Retail places: the list with its search, the map's markers and pager, places without coordinates, details, info. */
@RunWith(RobolectricTestRunner.class)
public class RetailPlacesTest {
  @Rule public StubServerRule server = new StubServerRule();

  private RetailPlacesActivity openList() {
    signIn();
    RetailPlacesActivity list = Robolectric.buildActivity(RetailPlacesActivity.class).setup().get();
    // The wait is on a title, not the adapter count, so rows are known to be bound before findText
    // is used.
    waitUntil("places", () -> findText(list.binding.getRoot(), "Склад-магазин в Химках") != null);
    return list;
  }

  @Test
  public void listShowsEachPlaceSearchesByTitleAndOpensDetailsAndMap() {
    RetailPlacesActivity list = openList();
    View root = list.binding.getRoot();
    assertNotNull(findText(root, "Кофейня на Тверской"));
    assertNotNull(findText(root, "г. Москва, ул. Тверская, д. 7"));
    // Four adapter rows, with the register count of each place shown as "ККТ: n".
    assertEquals(4, list.adapter.getItemCount());
    assertNotNull(findText(root, "ККТ: 2"));
    assertNotNull(findText(root, "ККТ: 1"));

    // The upper-case query still matches a lower-case word, so the title search ignores case; an
    // empty query restores the full list.
    list.searchView.setQuery("МЕТРО", false);
    waitUntil("search", () -> findText(root, "Кофейня на Тверской") == null);
    assertNotNull(findText(root, "Кофейня у метро Сокол"));
    list.searchView.setQuery("", false);
    waitUntil("all places", () -> findText(root, "Кофейня на Тверской") != null);

    clickText(root, "Кофейня на Тверской");
    // The details start is read from the application's started intents and checked by component
    // class name.
    Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(RetailPlaceDetailsActivity.class.getName(), details.getComponent().getClassName());
    // The row at adapter position 0 opens the map activity rather than a place's details.
    list.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
    startNext(RetailPlacesMapActivity.class);
  }

  @Test
  public void detailsShowThePlacesRevenueCountersChartAndInfo() {
    RetailPlacesActivity list = openList();
    clickText(list.binding.getRoot(), "Кофейня на Тверской");
    RetailPlaceDetailsActivity details = startNext(RetailPlaceDetailsActivity.class);
    AbstractRetailPlaceToolbarBinding screen = DataBindingUtil.getBinding(
        details.getSupportFragmentManager().findFragmentById(R.id.fl_container).requireView());
    // Revenue is computed for place 11 across all its registers; the same place id travels in the
    // intents checked below.
    String today = rub(revenue(0, 11, 0));
    waitUntil("revenue", () -> today.contentEquals(screen.statsView.tvToday.getText()));
    assertEquals(rub(revenue(-1, 11, 0)), screen.statsView.tvYesterday.getText().toString());
    assertEquals("Кофейня на Тверской", screen.tvTitle.getText().toString());
    // labelText shows the place's register total (2) and countText the offline count (1). Each
    // opens KkmsActivity for place 11 with status filter 2 or 0.
    assertEquals("2", screen.includeStats.labelText.getText().toString());
    assertEquals("1", screen.includeStats.countText.getText().toString());
    waitUntil("chart", () -> screen.chart.lineChart.getData() != null);
    assertEquals(7, screen.chart.lineChart.getData().getEntryCount());

    pullToRefresh(screen.swipeRefresh);
    waitUntil("refresh", () -> !screen.swipeRefresh.isRefreshing());

    screen.includeStats.countText.performClick();
    Intent offline = shadowOf(details).getNextStartedActivity();
    assertEquals(11, offline.getIntExtra("EXTRA_RETAIL_PLACE_ID", 0));
    assertEquals(2, offline.getIntExtra("EXTRA_ONLINE_STATUS_FILTER", 0));
    screen.includeStats.labelText.performClick();
    Intent all = shadowOf(details).getNextStartedActivity();
    assertEquals(KkmsActivity.class.getName(), all.getComponent().getClassName());
    // getIntExtra defaults to 0, so this holds whether the filter extra is 0 or missing.
    assertEquals(0, all.getIntExtra("EXTRA_ONLINE_STATUS_FILTER", 0));

    screen.ivLogo.performClick();
    RetailPlaceInfoActivity info = startNext(RetailPlaceInfoActivity.class);
    assertNotNull(findText(info.getWindow().getDecorView(), "Кофейня на Тверской"));
    assertNotNull(findText(info.getWindow().getDecorView(), "г. Москва, ул. Тверская, д. 7"));
  }

  @Test
  public void mapPagerShowsTappedMarkersAndPlacesWithoutCoordinatesOpenTheirOwnList() {
    signIn();
    RetailPlacesMapActivity map = Robolectric.buildActivity(RetailPlacesMapActivity.class).setup().get();
    AtomicReference<RetailPlacesMapVM> model = new AtomicReference<>();
    map.getDataComponent().getStatsRepository().retailPlacesMap().subscribe(result -> model.set(result.value));
    waitUntil("map model", () -> model.get() != null);
    List<MarkerRetailPlace> markers = model.get().getMarkers();
    // Two places have coordinates and become markers; the third has none and is listed as
    // undisplayed.
    assertEquals(2, markers.size());
    assertEquals(1, model.get().getUndisplayedRetailPlaces().size());

    // Google's map needs Play services: the test plays its part, with the screen's cluster manager
    // and renderer built on no map, and taps a marker, then a cluster.
    ClusterManager<MarkerRetailPlace> clusters = new ClusterManager<>(map, null);
    // The renderer is built on a null map, and onItemClick is given an ActionConsumer for this map
    // before any marker click reaches it.
    map.sheetController = new RetailPlaceClusterRenderer(map, null, clusters);
    map.sheetController.onItemClick = new ActionConsumer(map, 9);
    // A single marker tap puts one page in the pager, sets the counter to "1 из 1" and expands the
    // bottom sheet.
    map.onClusterItemClick(markers.get(0));
    assertEquals(1, map.binding.vpMarkerDetails.getAdapter().getCount());
    assertEquals("1 из 1", map.binding.pageCounter.getText().toString());
    waitUntil("sheet", () -> map.bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED);

    // A cluster of both markers clears the single-marker selection and pages through both places.
    // The counter follows the current page, from "1 из 2" to "2 из 2".
    StaticCluster<MarkerRetailPlace> cluster = new StaticCluster<>(markers.get(1).getPosition());
    cluster.add(markers.get(0));
    cluster.add(markers.get(1));
    map.onClusterClick(cluster);
    assertNull(map.sheetController.primarySelection);
    assertEquals(2, map.binding.vpMarkerDetails.getAdapter().getCount());
    assertEquals("1 из 2", map.binding.pageCounter.getText().toString());
    map.binding.vpMarkerDetails.setCurrentItem(1);
    assertEquals("2 из 2", map.binding.pageCounter.getText().toString());
    // Idling binds the second page's views before they are searched; clicking its title opens
    // details for place 12.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertNotNull(findText(map.binding.vpMarkerDetails, "Кофейня у метро Сокол"));
    assertNotNull(findText(map.binding.vpMarkerDetails, "не задана"));
    clickText(map.binding.vpMarkerDetails, "Кофейня у метро Сокол");
    assertEquals(12, ((RetailPlaceVM) startNext(RetailPlaceDetailsActivity.class).retailPlace).getRetailPlaceId());

    // With the sheet open, back clears the cluster selection and hides the sheet instead of
    // finishing. The second back, at the end, finishes the map.
    map.onBackPressed();
    assertNull(map.sheetController.secondarySelection);
    waitUntil("sheet hidden", () -> map.bottomSheet.getState() == BottomSheetBehavior.STATE_HIDDEN);
    assertFalse(map.isFinishing());

    // The listener is called directly with no view; it opens the list of places without
    // coordinates. That list searches case-insensitively too, so a lower-case fragment still finds
    // the capitalised title.
    new RetailPlacesMapClickListener(map, 1).onClick(null);
    UndisplayedRetailPlacesActivity undisplayed = startNext(UndisplayedRetailPlacesActivity.class);
    View root = undisplayed.getWindow().getDecorView();
    waitUntil("undisplayed", () -> findText(root, "Склад-магазин в Химках") != null);
    assertNull(findText(root, "Кофейня на Тверской"));
    undisplayed.searchView.setQuery("Тверск", false);
    waitUntil("search", () -> findText(root, "Склад-магазин в Химках") == null);
    undisplayed.searchView.setQuery("химк", false);
    waitUntil("search", () -> findText(root, "Склад-магазин в Химках") != null);
    clickText(root, "Склад-магазин в Химках");
    startNext(RetailPlaceDetailsActivity.class);
    map.onBackPressed();
    assertTrue(map.isFinishing());
  }
}
