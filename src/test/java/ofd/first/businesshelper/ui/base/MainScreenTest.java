/*
 * Tests the main screen in demo mode, entered from the login screen and fed from the app's own
 * data, with no server. It also holds the static helpers the other main-screen tests import:
 * looper idling, polling, text search, dialog buttons, started-intent checks and drawer clicks by
 * adapter position. Because Robolectric's main looper is paused, every helper that causes UI work
 * idles it before and after. Demo state is tracked by `mapLocationHolder`'s active flag, which
 * demo entry sets and leaving demo clears.
 */
package ofd.first.businesshelper.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ekey.EkeyFragment;
import app.kkm.ui.RetailPlacesFragment;
import app.ui.base.OrgProfileItem;
import ofd.first.businesshelper.BHApplication;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main screen in demo mode: entered from the login screen, fed by the app's assets, no server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

  /**
   * Advances the main looper's clock by 100 ms and runs every task due within it, including short
   * delayed posts that `idle()` without a duration would leave pending.
   */
  public static void idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); }

  public static void waitFor(BooleanSupplier done) {
    ofd.first.businesshelper.SignedIn.await(done);
  }

  public static View findText(View view, String text) {
    // Exact text match, and only on a view that is shown, meaning it and all its ancestors are
    // visible. `contentEquals` compares against styled `CharSequence` text too.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
    // Depth-first search that returns the first match in child order; null when no shown view has
    // the text.
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = findText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Presses a button of the dialog shown last (platform or AppCompat). */
  public static void press(int which) {
    // Idling first lets a dialog that was only posted appear before it is looked up.
    idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Fails when the latest dialog has already been dismissed, so a press never lands on a stale
    // dialog.
    assertTrue(dialog.isShowing());
    // Platform and AppCompat alert dialogs share no `getButton` type, so each is cast separately.
    if (dialog instanceof android.app.AlertDialog) ((android.app.AlertDialog) dialog).getButton(which).performClick();
    else ((AlertDialog) dialog).getButton(which).performClick();
    idle();
  }

  public static Intent started(Class<?> type) {
    // Consumes the next started intent and fails unless it targets the given activity class.
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return intent;
  }

  public static <T extends Activity> T next(Class<T> type) {
    // Builds the activity from the recorded intent, so it receives the extras the caller put
    // there.
    return Robolectric.buildActivity(type, started(type)).setup().get();
  }

  public static Object content(Main2Activity main) {
    // The fragment currently in the main content container, or null.
    return main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
  }

  /** Clicks the drawer row at an adapter position, as a finger on the open drawer does. */
  public static void clickDrawerRow(Main2Activity main, int position) {
    // Opening the drawer first makes its list current before it is laid out.
    main.openMenu();
    idle();
    RecyclerView list = main.drawer.getRecyclerView();
    // An unattached `RecyclerView` creates no holders until it is measured and laid out. A fixed
    // 600×2000 px area binds the drawer rows, and a position outside that area would give a null
    // holder.
    list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 600, 2000);
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
    idle();
  }

  public static String headerName(Main2Activity main) {
    // The active profile is expected to be an `OrgProfileItem`; the short title is what the header
    // shows.
    return ((OrgProfileItem) main.accountHeader.getActiveProfile()).profile.orgShortTitle;
  }

  Main2Activity enterDemo() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    idle();
    // The demo entry is found by its visible label and confirmed in the dialog it opens.
    findText(login.getWindow().getDecorView(), "Демо-режим").performClick();
    idle();
    press(DialogInterface.BUTTON_POSITIVE);
    Main2Activity main = next(Main2Activity.class);
    // The demo profiles also load asynchronously, so the same two-step wait as for a signed-in
    // user applies.
    waitFor(() -> main.accountHeader.getProfiles() != null && main.accountHeader.getActiveProfile() != null);
    return main;
  }

  @Test
  public void demoEntryShowsStatisticsFirstWithTheOrganisationsOfTheAssets() {
    Main2Activity main = enterDemo();
    // Entering demo sets the active flag that the exit tests later expect cleared.
    assertTrue(((BHApplication) main.getApplication()).mapLocationHolder.getActive());
    assertTrue(content(main) instanceof RetailPlacesFragment);
    assertEquals(Main2Activity.Section.Statistics, main.getCurrentItem());
    assertEquals(2, main.accountHeader.getProfiles().size());
    assertEquals("ООО «Демо»", headerName(main));
    assertEquals("Демо Пользователь", main.getUserStore().getUserName());
  }

  @Test
  public void lockInDemoOnlyPopsTheBackStack() {
    Main2Activity main = enterDemo();
    // Position `Section.values().length`, the first row after the sections, opens the e-key
    // fragment.
    clickDrawerRow(main, Main2Activity.Section.values().length); // "Выпуск КЭП"
    waitFor(() -> content(main) instanceof EkeyFragment);
    // In demo the lock row starts no PIN screen; it only returns to the statistics fragment.
    clickDrawerRow(main, Main2Activity.Section.values().length + 2); // lock
    waitFor(() -> content(main) instanceof RetailPlacesFragment);
    assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
    assertFalse(main.isFinishing());
  }

  @Test
  public void exitBarOfTheStatisticsLeavesDemoForLoginInANewTask() {
    Main2Activity main = enterDemo();
    // Confirming the exit bar's dialog restarts at login in a cleared task and clears the demo
    // flag.
    main.findViewById(R.id.ll_exit_demo).performClick();
    idle();
    press(DialogInterface.BUTTON_POSITIVE);
    Intent login = started(LoginActivity.class);
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    assertFalse(((BHApplication) main.getApplication()).mapLocationHolder.getActive());
  }

  @Test
  public void exitBarOfTheOtherDemoScreensLeavesDemoToo() {
    BHApplication app = (BHApplication) RuntimeEnvironment.getApplication();
    for (Class<? extends Activity> screen : java.util.Arrays.asList(ofd.first.businesshelper.ui.statistics.KkmsActivity.class,
        ofd.first.businesshelper.ui.statistics.RetailPlacesActivity.class,
        ofd.first.businesshelper.ui.statistics.UndisplayedRetailPlacesActivity.class,
        ofd.first.businesshelper.features.billing.ui.BillingAccountActivity.class)) {
      // Set again on every pass because each exit clears it, and each screen must be shown in demo
      // state.
      app.mapLocationHolder.setActive(true); // what the demo entry sets
      Activity activity = Robolectric.buildActivity(screen).setup().get();
      idle();
      activity.findViewById(R.id.ll_exit_demo).performClick();
      idle();
      press(DialogInterface.BUTTON_POSITIVE);
      // The screen name is the assertion message, so a failure names the screen whose exit bar
      // misbehaved.
      assertEquals(screen.getName(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
          started(LoginActivity.class).getFlags());
      assertFalse(app.mapLocationHolder.getActive());
    }
  }
}
