/*
 * Helpers shared by the statistics tests under Robolectric. signIn fills the application's
 * credential store, waitUntil pumps the main looper until a condition holds, and startNext,
 * findText, clickText and pullToRefresh drive the screens. total recomputes the expected figures
 * from the same JSON file the server data comes from, and rub turns them into the text the tests
 * look for. DATA is read once, when the class loads, so a missing or malformed file makes every
 * use of this class fail.
 */
package ofd.first.businesshelper.ui.statistics;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.File;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import ofd.first.businesshelper.BHApplication;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the statistics tests: the signed-in user, waiting, finding views, the server's data. */
final class StatsTestSupport {
  static final JsonNode DATA;

  static {
    try {
      // The path is relative, so it resolves against the working directory of the test JVM.
      DATA = new ObjectMapper().readTree(new File("stubs/server/data.json"));
    } catch (Exception e) {
      // A static initializer cannot throw a checked exception, so the failure is wrapped and the
      // class fails to initialize.
      throw new IllegalStateException(e);
    }
  }

  /** The credentials a login stores; the app's first call then logs in through its relogin path. */
  static BHApplication signIn() {
    // The cast requires the tests to run with BHApplication as the application class.
    BHApplication app = (BHApplication) RuntimeEnvironment.getApplication();
    app.credentialStore.setLogin("ivanov@example.com");
    app.credentialStore.setPassword("Ivanov-2024");
    app.credentialStore.setPin("1234");
    return app;
  }

  /**
   * Runs up to 400 rounds, each idling 20 ms of looper time and then sleeping 25 ms of real time,
   * so it gives up after about 8 s of looper time and at least 10 s of wall time. The condition is
   * checked only after an idle, so even a condition that is already true costs one round.
   */
  static void waitUntil(String what, BooleanSupplier condition) {
    for (int i = 0; i < 400; i++) {
      // idleFor runs the main-looper tasks that fall due within the next 20 ms of Robolectric's
      // clock; the sleep lets work on other threads make real progress.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      if (condition.getAsBoolean()) return;
      try {
        Thread.sleep(25);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
    fail("timed out waiting for " + what);
  }

  /** Starts the activity the app asked to start last and runs it to resumed. */
  static <T extends Activity> T startNext(Class<T> type) {
    // getNextStartedActivity takes the intent off the list, so successive calls walk through the
    // started activities in order.
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull("no activity started", intent);
    // The intent must be explicit, because getComponent() of an implicit intent is null.
    if (!type.getName().equals(intent.getComponent().getClassName())) {
      fail("started " + intent.getComponent().getClassName() + " instead of " + type.getName());
    }
    // Passing the intent lets the activity read its extras; setup() carries it through create,
    // start, resume and visible.
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** The shown view whose text is exactly text, or null. */
  static TextView findText(View view, String text) {
    // A view that is not visible is skipped together with its whole subtree. The search is
    // depth-first, and the first match in child order wins.
    if (view.getVisibility() != View.VISIBLE) return null;
    // contentEquals matches any CharSequence, such as a Spannable, exactly and case-sensitively.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        TextView found = findText(group.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Taps the first clickable view that holds the text. */
  static void clickText(View root, String text) {
    View view = findText(root, text);
    assertNotNull("no view with text " + text, view);
    while (!view.isClickable()) view = (View) view.getParent();
    // The loop above climbs from the matched text to its nearest clickable ancestor, which must
    // exist, for example a row whose TextView is not clickable itself.
    view.performClick();
  }

  /** What a pull on the layout does: the spinner shows and its listener runs. */
  static void pullToRefresh(SwipeRefreshLayout layout) {
    try {
      java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
      listener.setAccessible(true);
      // setRefreshing(true) does not call the listener, so the listener read from the private
      // mListener field is invoked directly. The layout must have a listener set. A renamed field
      // throws NoSuchFieldException, which is wrapped below.
      layout.setRefreshing(true);
      ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  static JsonNode organisation(int id) {
    // Linear search; the first organisation with the id wins.
    for (JsonNode org : DATA.get("organisations")) if (org.get("id").asInt() == id) return org;
    throw new IllegalArgumentException("no organisation " + id);
  }

  /**
   * Revenue of the day `day` days from today (0 today, -1 yesterday) in the first user's first
   * organisation, of one retail place and/or one KKM (0: all): sells add their items, returns
   * subtract them. With count: the number of sell receipts.
   */
  static BigDecimal revenue(int day, int placeId, int kkmId) {
    return total(day, placeId, kkmId, false);
  }

  /**
   * With count, only sell receipts are counted, and returns are skipped rather than subtracted.
   * For example, sells of 100 and 50 and a return of 30 on one day give a revenue of 120 and a
   * count of 2.
   */
  static BigDecimal total(int day, int placeId, int kkmId, boolean count) {
    BigDecimal sum = BigDecimal.ZERO;
    // Only organisation 1 is read, whoever is signed in. An id of 0 turns off the filter on place
    // or KKM.
    for (JsonNode place : organisation(1).get("retailPlaces")) {
      if (placeId != 0 && place.get("id").asInt() != placeId) continue;
      for (JsonNode kkm : place.get("kkms")) {
        // && binds tighter than ||, so a KKM is skipped if it fails the filter or has no "shifts"
        // key.
        if (kkmId != 0 && kkm.get("id").asInt() != kkmId || kkm.get("shifts") == null) continue;
        for (JsonNode shift : kkm.get("shifts")) {
          for (JsonNode receipt : shift.get("receipts")) {
            String at = receipt.get("at").asText();
            // Anything not starting with "today" must begin with an integer and a space; for
            // example, an at of "-3 …" gives day -3. Without a space, substring throws.
            int receiptDay = at.startsWith("today") ? 0 : Integer.parseInt(at.substring(0, at.indexOf(' ')));
            if (receiptDay != day) continue;
            // Any kind other than "sell" is treated as a return.
            boolean sell = receipt.get("kind").asText().equals("sell");
            if (count) {
              if (sell) sum = sum.add(BigDecimal.ONE);
              continue;
            }
            BigDecimal total = BigDecimal.ZERO;
            for (JsonNode item : receipt.get("items")) {
              // Elements 1 and 2 of each item array are multiplied; for example, 2 and 150.5 add
              // 301 to the receipt total.
              total = total.add(item.get(2).decimalValue().multiply(item.get(1).decimalValue()));
            }
            sum = sell ? sum.add(total) : sum.subtract(total);
          }
        }
      }
    }
    return sum;
  }

  static String rub(BigDecimal amount) {
    // Appends a space and the ruble sign to the app's own amount format, so findText can match
    // amount labels exactly.
    return app.core.AmountFormatter.formatAmount(amount) + " ₽";
  }

  private StatsTestSupport() {}
}
