/*
 * Checks the organisation statistics shown on the main screen: today and yesterday revenue, the
 * register counters, the seven-day chart with its marker, the switch to a bar chart, the hourly
 * and receipt-count periods, demo mode fed from bundled data, and the revenue target drawn as a
 * limit line. openDashboard signs in and builds Main2Activity. It keeps the controller and the
 * binding of the fragment in fl_content in fields for the test body, and waits until the line
 * chart has data. line() reads the chart's first data set, so it is only called after that wait.
 */
package ofd.first.businesshelper.ui.statistics;

import static ofd.first.businesshelper.ui.statistics.StatsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import app.core.PrefsTargetConfigRepository;
import app.databinding.AbstractRetailPlaceScrollBinding;
import app.injection.AppComponentImpl;
import app.stats.ChartValue;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.File;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import ofd.first.businesshelper.BHApplication;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.StubServerRule;
import ofd.first.businesshelper.ui.base.Main2Activity;
import ofd.first.businesshelper.ui.settings.TargetSetupActivity;
import ofd.first.businesshelper.utils.TargetConfig;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The organisation's statistics section: revenue today and yesterday, KKM counters, the chart, the revenue target. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsDashboardTest {
  @Rule public StubServerRule server = new StubServerRule();

  private BHApplication app;
  /**
   * The controller is kept so the target test can stop the main screen and later restart it.
   */
  private ActivityController<Main2Activity> main;
  private AbstractRetailPlaceScrollBinding screen;

  private void openDashboard() {
    app = signIn();
    main = Robolectric.buildActivity(Main2Activity.class).setup();
    screen = DataBindingUtil.getBinding(
        main.get().getSupportFragmentManager().findFragmentById(R.id.fl_content).requireView());
    waitUntil("chart", () -> screen.chart.lineChart.getData() != null);
  }

  private ILineDataSet line() {
    return screen.chart.lineChart.getData().getDataSetByIndex(0);
  }

  @Test
  public void todayYesterdayAndCountersFollowTheReceiptsAndLinksOpenTheLists() {
    openDashboard();
    String yesterday = rub(revenue(-1, 0, 0));
    String today = rub(revenue(0, 0, 0));
    waitUntil("revenue", () -> today.contentEquals(screen.chartStats.tvToday.getText()));
    assertEquals(yesterday, screen.chartStats.tvYesterday.getText().toString());
    // Counters load apart from revenue, so their label is waited on before its "5" and "2" are
    // asserted.
    waitUntil("counters", () -> screen.kkmsCounter.labelText.getText().length() > 0);
    assertEquals("5", screen.kkmsCounter.labelText.getText().toString());
    assertEquals("2", screen.kkmsCounter.countText.getText().toString());
    // The demo exit bar stays hidden for a signed-in user.
    assertEquals(View.GONE, screen.exitDemoLayout.getVisibility());

    pullToRefresh(screen.swipeRefresh);
    waitUntil("refresh", () -> !screen.swipeRefresh.isRefreshing());
    assertEquals(today, screen.chartStats.tvToday.getText().toString());

    screen.retailPlacesText.performClick();
    assertEquals(RetailPlacesActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    screen.kkmsCounter.labelText.performClick();
    assertEquals(KkmsActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void chartBucketsAreTheDaysReceiptsAndAPeriodChangeReloadsByHour() {
    openDashboard();
    LocalDate today = LocalDate.now();
    assertEquals(7, line().getEntryCount());
    int todayIndex = -1;
    for (int i = 0; i < line().getEntryCount(); i++) {
      Entry entry = line().getEntryForIndex(i);
      // Each point's ChartValue carries the start of its day in epoch milliseconds, read as a UTC
      // date. Its distance from today selects the expected revenue; a point for yesterday gives
      // offset -1 and must equal revenue(-1, 0, 0).
      LocalDate day = Instant.ofEpochMilli(((ChartValue) entry.getData()).dateFrom).atZone(ZoneOffset.UTC).toLocalDate();
      int offset = (int) ChronoUnit.DAYS.between(today, day);
      assertEquals(day.toString(), revenue(offset, 0, 0).floatValue(), entry.getY(), 0.001f);
      if (offset == 0) todayIndex = i;
    }
    // A tapped point shows its value in the marker.
    screen.chart.lineChart.highlightValue(todayIndex, 0, true);
    TextView marker = ((View) screen.chart.lineChart.getMarker()).findViewById(R.id.tv_marker_number);
    assertEquals(rub(revenue(0, 0, 0)), marker.getText().toString());
    // The chart drawn again for the selection keeps that point highlighted.
    assertEquals(todayIndex, screen.chart.lineChart.getHighlighted()[0].getX(), 0.001f);

    // btnFirst switches the chart type: the bar chart becomes visible and the line chart is
    // hidden.
    screen.chart.btnFirst.performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, screen.chart.barChart.getVisibility());
    assertEquals(View.GONE, screen.chart.lineChart.getVisibility());

    screen.chart.layoutFirst.performClick();
    clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "День");
    // The day period reloads the bars by hour, 24 entries whose sum must equal today's whole
    // revenue.
    waitUntil("hourly chart", () -> screen.chart.barChart.getData() != null
        && screen.chart.barChart.getData().getEntryCount() == 24);
    assertTrue(screen.chart.textSecond.getText().toString().startsWith("День"));
    float sum = 0;
    for (int i = 0; i < 24; i++) sum += screen.chart.barChart.getData().getDataSetByIndex(0).getEntryForIndex(i).getY();
    assertEquals(revenue(0, 0, 0).floatValue(), sum, 0.001f);

    screen.chart.layoutSecond.performClick();
    clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Количество чеков");
    // Switching the metric to receipt counts changes the first label; the 24 hourly bars then sum
    // to total(0, 0, 0, true).
    waitUntil("receipt counts", () -> "Количество чеков".contentEquals(screen.chart.textFirst.getText()));
    float count = 0;
    for (int i = 0; i < 24; i++) count += screen.chart.barChart.getData().getDataSetByIndex(0).getEntryForIndex(i).getY();
    assertEquals(total(0, 0, 0, true).floatValue(), count, 0.001f);
  }

  @Test
  public void demoModeShowsTheBundledStatisticsMovedToTodayAndTheExitBar() throws Exception {
    app = (BHApplication) RuntimeEnvironment.getApplication();
    // No sign-in here; the demo flag alone makes the screen use bundled data.
    app.mapLocationHolder.setActive(true);
    main = Robolectric.buildActivity(Main2Activity.class).setup();
    screen = DataBindingUtil.getBinding(
        main.get().getSupportFragmentManager().findFragmentById(R.id.fl_content).requireView());
    // The path is relative to the module's working directory. The last aggregate in the file is
    // expected as today and the one before it as yesterday, which is how the data shown is tied to
    // the current dates.
    JsonNode days = new ObjectMapper().readTree(new File("src/main/assets/demodata/revenue_stats.json")).get("aggregates");
    String today = rub(days.get(days.size() - 1).get("TOTALSUM").decimalValue());
    waitUntil("demo revenue", () -> today.contentEquals(screen.chartStats.tvToday.getText()));
    assertEquals(rub(days.get(days.size() - 2).get("TOTALSUM").decimalValue()), screen.chartStats.tvYesterday.getText().toString());
    waitUntil("demo chart", () -> screen.chart.lineChart.getData() != null);
    assertEquals(View.VISIBLE, screen.exitDemoLayout.getVisibility());
  }

  @Test
  public void revenueTargetIsStoredAndDrawnAsTheLimitLine() {
    openDashboard();
    main.get().findViewById(R.id.btn_target).performClick();
    // The main screen is paused and stopped while the setup screen is in front, as on a device, so
    // the later restart runs its resume path.
    main.pause().stop();
    TargetSetupActivity setup = startNext(TargetSetupActivity.class);
    // With remembering on and no amount entered, back is refused: the activity stays and the input
    // layout shows the setup error.
    setup.getViewBinding().rememberSwitch.setChecked(true);
    setup.onBackPressed();
    assertFalse(setup.isFinishing());
    assertEquals(setup.getString(R.string.revenue_setup_error), setup.getViewBinding().emailLayout.getError().toString());

    setup.getViewBinding().emailInput.setText("365250");
    // Saving the amount finishes the screen and stores an enabled target for organisation 1.
    setup.getViewBinding().loginButton.performClick();
    assertTrue(setup.isFinishing());
    TargetConfig config = app.targetConfigRepository.getTargetConfig(1);
    assertTrue(config.isTargetEnabled());
    assertEquals(365250L, config.getTargetRevenue());

    main.restart().start().resume();
    waitUntil("limit line", () -> !screen.chart.lineChart.getAxisLeft().getLimitLines().isEmpty());
    // With the stored target, the left axis gets a limit line at 1000.
    assertEquals(1000f, screen.chart.lineChart.getAxisLeft().getLimitLines().get(0).getLimit(), 0.01f);
    // A period change draws the chart again with its one target line.
    screen.chart.layoutFirst.performClick();
    clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "День");
    waitUntil("hourly chart", () -> screen.chart.lineChart.getData() != null
        && screen.chart.lineChart.getData().getEntryCount() == 24);
    // Exactly one limit line remains after the redraw, so drawing the chart again does not stack
    // target lines.
    assertEquals(1, screen.chart.lineChart.getAxisLeft().getLimitLines().size());

    // A target kept from before targets were per organisation moves to the first one looked up
    // and stays there after the next start.
    app.appPreferences.getPreferences().edit().putLong("target_revenue", 730500L).apply();
    // Each get() obtains the repository from the component's provider, as at an app start.
    javax.inject.Provider<PrefsTargetConfigRepository> start = ((AppComponentImpl) app.getAppComponent()).module.graph.storeProvider;
    assertEquals(730500L, start.get().getTargetConfig(2).getTargetRevenue());
    TargetConfig kept = start.get().getTargetConfig(2);
    // A null config reads as 0 so the assertion reports a missing target instead of throwing.
    assertEquals(730500L, kept == null ? 0L : kept.getTargetRevenue());
  }
}
