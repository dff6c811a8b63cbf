/*
 * Checks two dialogs on a signed-in main screen. The error handler reacts to an obsolete-API error
 * with an update dialog, and the rate dialog's three buttons change the rating preferences. Both
 * dialogs' positive paths are verified by one helper that consumes the next started intent. The
 * signed-in screen comes from `MainScreenSignedInTest` and button presses from `MainScreenTest`.
 */
package ofd.first.businesshelper.ui.base;

import static ofd.first.businesshelper.ui.base.MainScreenSignedInTest.signedIn;
import static ofd.first.businesshelper.ui.base.MainScreenTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import app.core.ErrorHandler;
import app.ui.base.RateAppDialogFragment;
import ofd.first.businesshelper.BHApplication;
import ofd.first.businesshelper.StubServerRule;
import ofd.first.businesshelper.rest.exception.ApiObsoletedException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app-update dialog the error handler shows for an obsolete API, and the rate dialog's buttons. */
@RunWith(RobolectricTestRunner.class)
public class AppDialogsTest {
  /**
   * `signedIn` needs the stub server for its relogin, even though these dialogs make no request of
   * their own.
   */
  @Rule public StubServerRule stub = new StubServerRule();

  /**
   * Shared with the assertions: its shadow records started intents, and its preferences hold the
   * rating state.
   */
  final BHApplication app = (BHApplication) RuntimeEnvironment.getApplication();

  void assertStorePageOpened() {
    // The intent is consumed, so a second call expects a second store launch.
    Intent store = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    // The view intent must point at the store's details page for this app's own package name.
    assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
  }

  @Test
  public void obsoleteApiOffersTheUpdateThatOpensTheStorePage() {
    Main2Activity main = signedIn();
    // The handler turns this exception into the update dialog that `press` then confirms.
    ErrorHandler.from(main).handle(new ApiObsoletedException());
    press(DialogInterface.BUTTON_POSITIVE);
    assertStorePageOpened();
  }

  @Test
  public void rateButtonsCountLaterAndSwitchThePromptOff() {
    Main2Activity main = signedIn();
    new RateAppDialogFragment().show(main.getSupportFragmentManager(), null);
    // "Later" raises the counter to 1 and leaves the prompt enabled.
    press(DialogInterface.BUTTON_NEUTRAL); // later
    assertEquals(1, app.appPreferences.getUserRatingRateLaterCounter());
    assertTrue(app.appPreferences.isAppRateEnabled());

    new RateAppDialogFragment().show(main.getSupportFragmentManager(), null);
    // "No thanks" disables the prompt and leaves the counter alone.
    press(DialogInterface.BUTTON_NEGATIVE); // no thanks
    assertFalse(app.appPreferences.isAppRateEnabled());

    // The prompt is enabled again so the third dialog starts from the same state as the first.
    app.appPreferences.setAppRateEnabled(true);
    new RateAppDialogFragment().show(main.getSupportFragmentManager(), null);
    press(DialogInterface.BUTTON_POSITIVE); // rate now
    assertStorePageOpened();
    assertFalse(app.appPreferences.isAppRateEnabled());
    // Rating now also disables the prompt but does not touch the later counter, which stays at 1.
    assertEquals(1, app.appPreferences.getUserRatingRateLaterCounter());
  }
}
