/*
 * Tests the Events section against the stub server and in demo mode. The events fragment is
 * reached through the drawer, and its adapter shows a date-range row at position 0 followed by day
 * headers and events, newest first. Changing either date through its picker dialog reloads the
 * adapter with a new items list; the tests detect a reload by comparing list identity. Tapping an
 * event opens the details activity, which loads its KKM and retail place asynchronously.
 */
package ofd.first.businesshelper.ui.events;

import static ofd.first.businesshelper.SignedIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.stream.Collectors;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.SignedIn;
import ofd.first.businesshelper.StubServerRule;
import ofd.first.businesshelper.model.viewmodel.EventVM;
import ofd.first.businesshelper.ui.base.Main2Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.databinding.AbstractEventHeaderBinding;
import ui.events.DatePickerFragment;
import ui.events.EventsAdapter;
import ui.events.EventsListFragment;
import ui.events.StartDatePickerFragment;

/** The Events section: the history of the selected organisation in a date range, and an event's details. */
@RunWith(RobolectricTestRunner.class)
public class EventsFlowTest {
  @Rule public StubServerRule stub = new StubServerRule();

  /**
   * Same day format the range fields and day headers display, so expected strings can be built
   * from `LocalDate`.
   */
  private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");

  /**
   * Only event items, in adapter order; day headers are dropped, so index 0 is the newest event
   * shown.
   */
  private static List<String> events(EventsListFragment fragment) {
    return fragment.adapter.items.stream().filter(i -> i instanceof EventVM)
        .map(i -> ((EventVM) i).getEventDesc()).collect(Collectors.toList());
  }

  private static EventsAdapter.BindingViewHolder holder(EventsListFragment fragment, int position) {
    RecyclerView list = fragment.binding.eventsList;
    // A zero spec means unspecified; together with the 100000 px tall layout, every row gets a
    // holder at once.
    list.measure(0, 0);
    list.layout(0, 0, 1080, 100000);
    // The cast relies on the events adapter using `BindingViewHolder` for every position,
    // including the range row.
    return (EventsAdapter.BindingViewHolder) list.findViewHolderForAdapterPosition(position);
  }

  private static View row(EventsListFragment fragment, int position) {
    return holder(fragment, position).itemView;
  }

  private static void pick(Main2Activity main, String tag, LocalDate day) {
    // Each picker is shown under its class name as tag, which is how the start and end pickers are
    // told apart.
    DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
    // `DatePickerDialog` months are zero-based, hence the `- 1`; e.g. a March date passes month 2.
    dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
    dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
    // The date callback's reload request is posted, so the looper is drained before the caller
    // waits on the list.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static EventsListFragment openEvents(Main2Activity main) {
    main.drawer.openDrawer();
    shadowOf(Looper.getMainLooper()).idle();
    // The drawer row position equals `Section.Events.ordinal()`, because section rows come first
    // in section order.
    main.drawer.getRecyclerView().findViewHolderForAdapterPosition(Main2Activity.Section.Events.ordinal()).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    EventsListFragment fragment = (EventsListFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    // Events load asynchronously after the fragment is shown.
    await(() -> !fragment.adapter.items.isEmpty());
    return fragment;
  }

  @Test
  public void historyInRangeGroupedByDayAndRangeChangesReload() {
    Main2Activity main = SignedIn.main("ivanov@example.com", "Ivanov-2024");
    EventsListFragment fragment = openEvents(main);
    // The exit-demo bar is hidden for a signed-in user.
    assertEquals(View.GONE, fragment.binding.exitDemoLayout.getVisibility());

    LocalDate today = LocalDate.now();
    View range = row(fragment, 0);
    // The default range runs from 30 days ago to today.
    assertEquals(today.minusDays(30).format(DAY), ((TextView) range.findViewById(R.id.et_from_date)).getText().toString());
    assertEquals(today.format(DAY), ((TextView) range.findViewById(R.id.et_to_date)).getText().toString());
    // The selected organisation's name heads the range, above its "Период" label.
    assertEquals("Ромашка", ((TextView) range.findViewById(R.id.tv_period_title)).getText().toString());
    assertEquals("Период", ((TextView) range.findViewById(R.id.tv_range_label)).getText().toString());
    // All 8 events of the last 30 days, newest first, each day under its own header.
    assertEquals(16, fragment.adapter.items.size());
    assertEquals("Получен ответ по обращению № 5530", events(fragment).get(0));
    assertEquals("Касса зарегистрирована в ФНС", events(fragment).get(7));
    View todayHeader = ((AbstractEventHeaderBinding) holder(fragment, 1).binding).dateView;
    // Position 1 is today's header, which prefixes the date with "Сегодня".
    assertEquals("Сегодня " + today.format(DAY), ((TextView) todayHeader).getText().toString());

    // A tap on a day header hides that day's events, a second tap shows them again.
    todayHeader.performClick();
    // Folding today removes one item (16 to 15), so today holds a single event, and the first
    // event shown becomes the next day's.
    assertEquals(15, fragment.adapter.items.size());
    assertEquals("Касса подключена к ОФД", events(fragment).get(0));
    todayHeader.performClick();
    assertEquals("Получен ответ по обращению № 5530", events(fragment).get(0));

    // A pull to refresh keeps the spinner on until the events are in.
    SwipeRefreshLayout swipe = fragment.binding.swipeRefresh;
    // `SwipeRefreshLayout` offers no public way to fire its listener, so the field is read by
    // reflection and called as a pull would call it.
    ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    // The spinner is switched on synchronously, before the reload returns.
    assertTrue(swipe.isRefreshing());
    await(() -> !swipe.isRefreshing());
    assertEquals(16, fragment.adapter.items.size());

    // A later start drops the older events.
    row(fragment, 0).findViewById(R.id.et_from_date).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Identity of the current list; a reload replaces it with a new one.
    Object shown = fragment.adapter.items;
    pick(main, StartDatePickerFragment.class.getName(), today.minusDays(4));
    await(() -> fragment.adapter.items != shown);
    assertEquals(today.minusDays(4).format(DAY), ((TextView) row(fragment, 0).findViewById(R.id.et_from_date)).getText().toString());
    // Starting four days back leaves five events, the oldest of them last.
    assertEquals(5, events(fragment).size());
    assertEquals("Обращение № 5512 взято в работу", events(fragment).get(4));

    // An earlier end drops the newer ones; the end day itself is included.
    row(fragment, 0).findViewById(R.id.et_to_date).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Object shown2 = fragment.adapter.items;
    pick(main, DatePickerFragment.class.getName(), today.minusDays(2));
    await(() -> fragment.adapter.items != shown2);
    // An end two days back keeps that day's events and drops the two newer days.
    assertEquals(List.of("Изменены реквизиты регистрации кассы", "Обращение № 5512 закрыто", "Обращение № 5512 взято в работу"),
        events(fragment));

    // A tap on an event opens its details with the KKM and the retail place it belongs to.
    row(fragment, 2).performClick();
    Intent details = shadowOf(main).getNextStartedActivity();
    assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());
    EventDetailsActivity activity = Robolectric.buildActivity(EventDetailsActivity.class, details).setup().get();
    // The details screen loads the retail place title asynchronously, so its appearance marks the
    // load as done.
    await(() -> activity.binding.titleView.getText().length() > 0);
    assertEquals("Изменены реквизиты регистрации кассы", activity.binding.descriptionView.getText().toString());
    assertEquals("РНМ: 0001234567012001", activity.binding.fnsKkmIdView.getText().toString());
    assertEquals("Кофейня у метро Сокол", activity.binding.titleView.getText().toString());
  }

  @Test
  public void demoShowsTheSampleEventsUpToTodayWithTheExitDemoBar() {
    SignedIn.demo();
    Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
    EventsListFragment fragment = openEvents(main);
    // In demo mode the exit bar is shown.
    assertEquals(View.VISIBLE, fragment.binding.exitDemoLayout.getVisibility());
    // Demo data holds six events up to today, the newest being the KKM registration change, under
    // a header for today.
    assertEquals(6, events(fragment).size());
    assertEquals("Изменены реквизиты регистрации кассы", events(fragment).get(0));
    View todayHeader = ((AbstractEventHeaderBinding) holder(fragment, 1).binding).dateView;
    assertEquals("Сегодня " + LocalDate.now().format(DAY), ((TextView) todayHeader).getText().toString());
  }
}
