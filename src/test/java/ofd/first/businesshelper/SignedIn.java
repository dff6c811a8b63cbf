/*
 * Static test helpers. signIn writes the login and password into the credential store, zeroes
 * lastTimestamp and blocks until the session controller yields the current user; main does the
 * same and then sets up Main2Activity. await polls a condition while advancing the main looper.
 */
package ofd.first.businesshelper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ofd.first.businesshelper.ui.base.Main2Activity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen of a signed-in user: the credentials the login screen stores (the session itself
 * comes from the app's relogin on the server's first 401), and a wait that runs the main looper.
 */
public final class SignedIn {
  private SignedIn() {}

  /** Stores the credentials and loads the user; the PIN is taken as entered, as the launcher's start (a PinLockActivity) leaves it. */
  public static void signIn(String login, String password) {
    BHApplication app = (BHApplication) RuntimeEnvironment.getApplication();
    app.credentialStore.setLogin(login);
    app.credentialStore.setPassword(password);
    app.appContextHolder.lastTimestamp = 0L;
    // The user as the PIN screen loads it: the name and e-mail go to the preferences.
    app.getServiceComponent().sessionController().currentUser().toBlocking().first();
  }

  /** Demo mode, as the login screen's demo dialog enters it (LoginDialogClickListener). */
  public static void demo() {
    ((BHApplication) RuntimeEnvironment.getApplication()).mapLocationHolder.setActive(true);
  }

  public static Main2Activity main(String login, String password) {
    signIn(login, password);
    return Robolectric.buildActivity(Main2Activity.class).setup().get();
  }

  /** Runs the main looper until the condition holds, up to about 10 s. */
  public static void await(BooleanSupplier condition) {
    // Up to 100 rounds, each giving 100 ms of looper time plus 100 ms of real sleep, so background
    // threads get real time to post results. The limit is about 10 s of wall time.
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      try {
        Thread.sleep(100);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    // A last idle runs tasks posted during the final round before the condition is asserted.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue("timed out", condition.getAsBoolean());
  }
}
