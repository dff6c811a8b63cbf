/*
 * Exercises the cash register screens with the StubServerRule active. It covers the list with its
 * status menu filters, pull-to-refresh, name search and a list limited to one retail place, then
 * the details screen with revenue, status, chart, info and operations. It also covers the
 * operation list by shift and by date, its type filter and search, and the receipt PDF. openList
 * signs in and waits until the adapter has rows. openDetails builds on it, scrolls until the named
 * register is bound, opens it and returns the data binding of the fragment in fl_container.
 * Expected money figures are computed with revenue and rub from StatsTestSupport rather than
 * written out.
 */
package ofd.first.businesshelper.ui.statistics;

import static ofd.first.businesshelper.ui.statistics.StatsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.BaseTitleBinding;
import app.databinding.KkmBaseBinding;
import app.kkm.ui.DatePickerFragment;
import app.kkm.ui.ShiftNumberDialogFragment;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.StubServerRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Cash registers: the list with its filters and search, details, info, operations and the receipt PDF. */
@RunWith(RobolectricTestRunner.class)
public class KkmsTest {
  @Rule public StubServerRule server = new StubServerRule();

  /**
   * A null intent gives the unfiltered list, as openDetails uses it.
   */
  private KkmsActivity openList(Intent intent) {
    signIn();
    KkmsActivity list = Robolectric.buildActivity(KkmsActivity.class, intent).setup().get();
    waitUntil("kkms", () -> list.adapter.getItemCount() > 0);
    return list;
  }

  private KkmBaseBinding openDetails(String kkm) {
    KkmsActivity list = openList(null);
    // RecyclerView binds only the rows near the screen, so a lower row may have no view yet. The
    // loop scrolls one position further and idles the main looper each pass until the name is
    // bound.
    for (int i = 0; findText(list.binding.itemsList, kkm) == null; i++) {
      list.binding.itemsList.scrollToPosition(i);
      shadowOf(android.os.Looper.getMainLooper()).idle();
    }
    clickText(list.binding.itemsList, kkm);
    KkmDetailsActivity details = startNext(KkmDetailsActivity.class);
    // The returned binding belongs to the fragment inside the details activity, not to the
    // activity's own layout.
    return DataBindingUtil.getBinding(details.getSupportFragmentManager().findFragmentById(R.id.fl_container).requireView());
  }

  @Test
  public void listFiltersByStatusSearchesByNameAndShowsOnePlace() {
    KkmsActivity list = openList(null);
    View rows = list.binding.itemsList;
    // All five registers show at first. The offline filter leaves two and changes the title; the
    // online filter leaves two others; "all" plus a refresh brings back five.
    assertEquals(5, list.adapter.getItemCount());
    assertEquals(list.getString(R.string.title_kkms), list.getSupportActionBar().getTitle().toString());
    assertNotNull(findText(rows, "г. Москва, ул. Тверская, д. 7"));

    shadowOf(list).clickMenuItem(R.id.action_kkms_offline);
    waitUntil("offline", () -> list.adapter.getItemCount() == 2);
    assertNotNull(findText(rows, "Касса 2"));
    assertNotNull(findText(rows, "Новая касса"));
    assertEquals(list.getString(R.string.title_kkms_offline), list.getSupportActionBar().getTitle().toString());
    shadowOf(list).clickMenuItem(R.id.action_kkms_online);
    waitUntil("online", () -> findText(rows, "Касса бара") != null && list.adapter.getItemCount() == 2);
    shadowOf(list).clickMenuItem(R.id.action_all_kkms);
    // Waiting on both conditions keeps the refresh indicator's end from being mistaken for the
    // reload, which may still be filling the adapter.
    pullToRefresh(list.binding.swipeRefresh);
    waitUntil("refresh", () -> !list.binding.swipeRefresh.isRefreshing() && list.adapter.getItemCount() == 5);
    // The lower-case query matches the capitalised word in one register name only, so search by
    // name ignores case.
    list.searchView.setQuery("склад", false);
    waitUntil("search", () -> list.adapter.getItemCount() == 1 && findText(rows, "Касса склада") != null);

    // With a retail place id of 13 in the intent, the list holds only that place's two registers,
    // one of them the new register.
    Intent place = new Intent().putExtra("EXTRA_RETAIL_PLACE_ID", 13);
    KkmsActivity placeList = Robolectric.buildActivity(KkmsActivity.class, place).setup().get();
    waitUntil("place", () -> placeList.adapter.getItemCount() == 2);
    assertNotNull(findText(placeList.binding.itemsList, "Новая касса"));
  }

  @Test
  public void detailsShowStatusRevenueAndChartAndOpenInfoAndOperations() {
    KkmBaseBinding screen = openDetails("Касса 1");
    // The expected text is formatted before the wait, and contentEquals compares it with the
    // TextView's CharSequence without converting it, as the value fills in asynchronously.
    String today = rub(revenue(0, 0, 101));
    waitUntil("revenue", () -> today.contentEquals(screen.headerBinding.tvToday.getText()));
    assertEquals(rub(revenue(-1, 0, 101)), screen.headerBinding.tvYesterday.getText().toString());
    assertEquals("Касса 1", screen.kkmNameText.getText().toString());
    assertEquals("В сети", screen.textView.getText().toString());
    waitUntil("chart", () -> screen.chart.lineChart.getData() != null);
    KkmDetailsActivity details = (KkmDetailsActivity) screen.getRoot().getContext();
    // The loaded object is kept before the refresh so the identity check after it shows the
    // refresh replaced it; this says nothing about whether its values changed.
    Object shown = details.kkm;
    pullToRefresh(screen.swipeRefresh);
    waitUntil("refresh", () -> !screen.swipeRefresh.isRefreshing());
    // The screen now holds the KKM as it was loaded again.
    assertNotSame(shown, details.kkm);

    // The left image opens the info screen, which shows address, serial number, model and the
    // tax-service registration number, with the register name as its title.
    screen.imageLeft.performClick();
    KkmInfoActivity info = startNext(KkmInfoActivity.class);
    assertEquals("г. Москва, ул. Тверская, д. 7", info.binding.retailPlaceAddress.getText().toString());
    assertEquals("00106700011001", info.binding.serialNumber.getText().toString());
    assertEquals("АТОЛ 30Ф", info.binding.model.getText().toString());
    assertEquals("0001234567011001", info.binding.fnsKkmId.getText().toString());
    assertEquals("Касса 1", info.getSupportActionBar().getTitle().toString());

    // The receive-funds button opens the operation list for this register.
    screen.buttonReceiveFunds.performClick();
    startNext(OperationListActivity.class);
  }

  @Test
  public void operationsByShiftAndDateWithTypeFilterSearchAndTheReceiptPdf() {
    openDetails("Касса 1").buttonReceiveFunds.performClick();
    OperationListActivity operations = startNext(OperationListActivity.class);
    RecyclerView list = operations.getViewBinding().operationsList;
    // Newest first: today's last receipt heads the list.
    waitUntil("today's shift", () -> findText(list, "ФП: 3004494666.") != null);
    // The first-load progress is gone once the first rows are shown.
    assertEquals(View.GONE, operations.getViewBinding().firstLoadProgress.getVisibility());
    // The first child of the list is the header, whose subtitle shows the current shift number and
    // whose title opens the date picker.
    BaseTitleBinding header = DataBindingUtil.getBinding(list.getChildAt(0));
    assertEquals("Смена: 133", header.subtitleView.getText().toString());

    // A shift after the last one is refused; a leading 0 clears the field; an earlier shift loads.
    header.subtitleView.performClick();
    // Idling lets the dialog fragment be added, so it can be found by its class-name tag.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    DialogFragment shiftDialog = (DialogFragment) operations.getSupportFragmentManager()
        .findFragmentByTag(ShiftNumberDialogFragment.class.getName());
    Dialog dialog = shiftDialog.getDialog();
    EditText number = findEditText(dialog.getWindow().getDecorView());
    // 134 is one past the last shift, 133. The positive button refuses it with a toast and keeps
    // the dialog open instead of dismissing it.
    number.setText("134");
    ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertEquals(operations.getString(R.string.wrong_shift_number), ShadowToast.getTextOfLatestToast());
    assertTrue(dialog.isShowing());
    number.setText("0");
    assertEquals("", number.getText().toString());
    // 132 is accepted. The list is reloaded for that shift, so today's last receipt disappears and
    // the header shows 132.
    number.setText("132");
    ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitUntil("shift 132", () -> findText(list, "ФП: 3004051674.") != null);
    assertNull(findText(list, "ФП: 3004494666."));
    assertEquals("Смена: 132", header.subtitleView.getText().toString());
    // The shift's closing report carries the shift's total.
    View closeShift = (View) findText(list, "ФП: 3004104196.").getParent();
    // setScale(2) renders the shift total with two decimals, the way the report prints it; 1234.5,
    // for example, becomes "1234.50".
    assertNotNull(findText(closeShift, "Итого: " + revenue(-1, 0, 101).setScale(2) + " ₽"));

    // The date picker shows the day of today's shift again and drops the shift number.
    header.titleView.performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    DatePickerDialog datePicker = (DatePickerDialog) ((DialogFragment) operations.getSupportFragmentManager()
        .findFragmentByTag(DatePickerFragment.class.getName())).getDialog();
    // Confirming the picker without moving it reloads by date and blanks the shift number, leaving
    // "Смена: " with nothing after it.
    datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitUntil("today", () -> findText(list, "ФП: 3004494666.") != null);
    assertEquals("Смена: ", header.subtitleView.getText().toString());
    assertTrue(header.titleView.getText().toString().startsWith("Дата: "));

    shadowOf(operations).clickMenuItem(R.id.action_filter);
    // The filter is applied through the activity method, bypassing a chooser. OPEN_SHIFT leaves
    // only shift-opening entries; the second key brings every type back.
    operations.applyTypeFilter("OPEN_SHIFT");
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertNull(findText(list, "ФП: 3004494666."));
    assertNotNull(findText(list, "ФП: 3004171608."));
    operations.applyTypeFilter("STUB_NAME_FOR_ALL_TRANSACTIONS");
    SearchView search = (SearchView) operations.getViewBinding().toolbar.getMenu().findItem(R.id.action_search).getActionView();
    // Searching by the number shown after ФП hides every other row, including today's last
    // receipt.
    search.setQuery("3004389332", false);
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertNull(findText(list, "ФП: 3004494666."));

    clickText(list, "ФП: 3004389332.");
    TicketViewActivity ticket = startNext(TicketViewActivity.class);
    // The PDF counts as loaded when the viewer reports its single page; the included layout is
    // hidden by then.
    waitUntil("pdf", () -> ticket.binding.pdfView.getPageCount() == 1);
    assertEquals(View.GONE, ticket.binding.includedBinding.getRoot().getVisibility());
  }

  @Test
  public void aKkmWithoutShiftsShowsTheNoOperationsMessage() {
    // This register has no shifts, so the list ends in the footer message instead of operations.
    openDetails("Новая касса").buttonReceiveFunds.performClick();
    OperationListActivity operations = startNext(OperationListActivity.class);
    waitUntil("footer", () -> findText(operations.getViewBinding().operationsList,
        "По данной кассе никаких операций еще не проводилось.") != null);
  }

  /**
   * Depth-first search of the view tree: it returns the first EditText found, or null when there
   * is none.
   */
  private static EditText findEditText(View view) {
    if (view instanceof EditText) return (EditText) view;
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        EditText found = findEditText(group.getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }
}
