/*
 * Drives PinActivity through setting a new PIN after a password login, unlocking with a stored
 * PIN, biometric unlock and the auto-lock, against StubServerRule. Each test prepares the app's
 * credentialStore, either with loggedIn for a fresh login without a PIN or with stored for a saved
 * PIN. It then opens the activity, types digits on its keypad and reads toasts, the status text,
 * appPreferences and the next started activity. The main looper is idled after every key and
 * before every PIN because the activity clears a shaken PIN after a delay. Server calls finish
 * asynchronously, so awaitStarted polls for the next screen, and the last test moves the system
 * clock forward.
 */
package ofd.first.businesshelper.ui.login;

import static ofd.first.businesshelper.SignedIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import app.core.CredentialStore;
import app.core.ProvidedDependency;
import ofd.first.businesshelper.BHApplication;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.StubServerRule;
import ofd.first.businesshelper.model.response.SessionUser;
import ofd.first.businesshelper.ui.base.Main2Activity;
import ofd.first.businesshelper.ui.settings.AboutActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** PIN: set and confirm, unlock, wrong PINs, forgot PIN, biometrics, auto-lock, silent re-login. */
@RunWith(RobolectricTestRunner.class)
public class PinFlowTest {
  /**
   * Each test gets a fresh server; expireSessions and stop are used to drop the session or cut the
   * connection.
   */
  @Rule public StubServerRule stub = new StubServerRule();

  final BHApplication app = (BHApplication) RuntimeEnvironment.getApplication();

  /** What the password step leaves: the accepted login and password, no PIN yet. */
  void loggedIn(String login, String password) {
    // Only sets the fields and never saves them, so no PIN exists and the PIN screen asks for a
    // new one.
    app.credentialStore.setLogin(login);
    app.credentialStore.setPassword(password);
  }

  /** Credentials stored with a PIN, as a later start of the app finds them. */
  void stored(String password, String pin) {
    loggedIn("ivanov@example.com", password);
    app.credentialStore.setPin(pin);
    // save() persists the login, password and PIN, so a newly opened PinActivity asks for the
    // existing PIN.
    app.credentialStore.save();
  }

  static PinActivity open() {
    return Robolectric.buildActivity(PinActivity.class).setup().get();
  }

  static void type(PinActivity activity, String pin) {
    app.databinding.AbstractKeypadBinding keys = activity.getViewBinding();
    // Idling 400 ms first lets the 300 ms clear of a previous wrong PIN run, so the new digits
    // start from an empty field.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // a shaken PIN is cleared after 300 ms
    Button[] digits = {keys.buttonFirst, keys.buttonSecond, keys.buttonThird, keys.buttonFourth, keys.buttonFifth,
        keys.buttonSixth, keys.buttonSeventh, keys.buttonEighth, keys.buttonNinth, keys.buttonTenth};
    for (char c : pin.toCharArray()) {
      // Keys are picked by index: '0' selects buttonFirst and '9' selects buttonTenth, so "1234"
      // clicks buttonSecond through buttonFifth. A non-digit character gives an index outside 0–9
      // and throws ArrayIndexOutOfBoundsException.
      digits[c - '0'].performClick();
      // Idling after each key lets the activity handle it before the next one arrives.
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  static String title(PinActivity activity) {
    return activity.getViewBinding().statusText.getText().toString();
  }

  Intent awaitStarted(Class<?> screen) {
    // Waits for navigation that follows a server answer; getNextStartedActivity then consumes the
    // intent, so a later call sees the following start.
    await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(screen.getName(), next.getComponent().getClassName());
    // Every screen the PIN flow opens starts with its task cleared.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    return next;
  }

  void canUseBiometrics(boolean can) {
    ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(can);
  }

  /** The androidx BiometricPrompt shows its fragment and the platform prompt behind it. */
  static void assertPromptShown(PinActivity activity) {
    await(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
    // Also checking the fragment by its tag shows the prompt came through the androidx library and
    // not from the platform alone.
    assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment"));
  }

  @Test
  public void newPinIsConfirmedAfterAMismatchThenStoredEncryptedAndTheMainScreenOpens() {
    canUseBiometrics(false);
    loggedIn("ivanov@example.com", "Ivanov-2024");
    PinActivity activity = open();
    // With credentials but no PIN the screen asks for a new PIN, then for confirmation.
    assertEquals(app.getString(R.string.set_pin), title(activity));
    type(activity, "1234");
    assertEquals(app.getString(R.string.confirm_pin), title(activity));
    // Pausing frames keeps the shake animation attached, so the test can see it right after the
    // mismatch.
    ShadowChoreographer.setPaused(true); // frames wait for the clock: the shake is still running
    type(activity, "5678");
    assertEquals(app.getString(R.string.pin_set_fail), ShadowToast.getTextOfLatestToast());
    assertNotNull(activity.getViewBinding().pinInput.getAnimation());
    ShadowChoreographer.setPaused(false);
    // After frames resume, 400 ms outlasts the 300 ms clear; a mismatch restarts from the first
    // entry with an empty field.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    assertEquals(app.getString(R.string.set_pin), title(activity));
    assertEquals("", activity.getViewBinding().pinInput.getText().toString());

    type(activity, "1234");
    type(activity, "1234");
    Intent main = awaitStarted(Main2Activity.class);
    // The preferences hold the PIN and password only in encrypted form.
    assertNotEquals("1234", app.appPreferences.getPin());
    assertFalse(app.appPreferences.getPassword().contains("Ivanov"));
    ProvidedDependency cipher = new ProvidedDependency();
    cipher.init(app);
    // A new store with a freshly initialised ProvidedDependency decrypts the same preferences, so
    // the values can be read back after a restart.
    CredentialStore reloaded = new CredentialStore(app.appPreferences, cipher);
    assertEquals("1234", reloaded.getPin());
    assertEquals("Ivanov-2024", reloaded.getPassword());
    assertTrue(reloaded.hasCredentials());
    assertFalse(Robolectric.buildActivity(Main2Activity.class, main).setup().get().isFinishing());
  }

  @Test
  public void rightPinLogsInAgainLoadsTheUserAndOpensTheMainScreen() {
    stored("Ivanov-2024", "1234");
    PinActivity activity = open();
    assertEquals(app.getString(R.string.enter_pin), title(activity));
    type(activity, "1243");
    // A wrong PIN shows the attempts left, 4 after the first miss, using the plural form for that
    // count.
    assertEquals(app.getResources().getQuantityString(R.plurals.pin_attempts, 4, 4), ShadowToast.getTextOfLatestToast());
    type(activity, "1234");
    awaitStarted(Main2Activity.class);
    // The right PIN logs in with the stored password and loads the user's profile into
    // appPreferences.
    assertEquals("Иван Иванов", app.appPreferences.getUserFullName());
    assertEquals("ivanov@example.com", app.appPreferences.getUserEmail());

    // Silent re-login: the server forgets the session; the next call logs in again and is repeated.
    stub.server.expireSessions();
    // The name is cleared first, so the name read afterwards can only have come from the repeated
    // call after the silent re-login.
    app.appPreferences.setUserFullName("");
    // Blocking on the observable runs the call to completion on the test thread.
    SessionUser user = activity.getRestComponent().sessionController().currentUser().toBlocking().single();
    assertNotNull(user);
    assertEquals("Иван Иванов", app.appPreferences.getUserFullName());
  }

  @Test
  public void fiveWrongPinsOrAChangedPasswordClearTheCredentialsAndOpenLogin() {
    stored("Ivanov-2024", "1234");
    PinActivity activity = open();
    // Counts down 4, 3, 2, 1 attempts left; none of these misses leaves the PIN screen.
    for (int left = 4; left >= 1; left--) {
      type(activity, "9999");
      assertEquals(app.getResources().getQuantityString(R.plurals.pin_attempts, left, left), ShadowToast.getTextOfLatestToast());
      assertNull(shadowOf(app).peekNextStartedActivity());
    }
    // The fifth miss drops the credentials, empties the PIN and opens login.
    type(activity, "9999");
    awaitStarted(LoginActivity.class);
    assertFalse(app.credentialStore.hasCredentials());
    assertEquals("", app.appPreferences.getPin());

    // The server no longer accepts this stored password, so even the right PIN ends in login with
    // the user_data_was_changed toast and the password cleared.
    stored("Old-password", "1234");
    activity = open();
    type(activity, "1234");
    awaitStarted(LoginActivity.class);
    assertEquals(app.getString(R.string.user_data_was_changed), ShadowToast.getTextOfLatestToast());
    assertFalse(app.credentialStore.hasCredentials());
    assertEquals("", app.appPreferences.getPassword());
  }

  @Test
  public void anUnreachableServerIsReportedAndThePinCanBeTypedAgain() {
    stored("Ivanov-2024", "1234");
    PinActivity activity = open();
    stub.server.stop();
    // Unlike a refused password, an unreachable server only clears the typed PIN; the credentials
    // stay and no screen opens.
    type(activity, "1234");
    await(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("Нет соединения с сервером. Проверьте подключение к интернету", ShadowToast.getTextOfLatestToast());
    assertEquals("", activity.getViewBinding().pinInput.getText().toString());
    assertTrue(app.credentialStore.hasCredentials());
    assertNull(shadowOf(app).peekNextStartedActivity());
  }

  @Test
  public void forgotPinAsksThenClearsTheCredentialsAndOpensLogin() {
    stored("Ivanov-2024", "1234");
    PinActivity activity = open();
    // buttonEleventh asks to confirm the forgotten PIN, and the negative answer keeps everything
    // as it was.
    activity.getViewBinding().buttonEleventh.performClick();
    await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    assertTrue(app.credentialStore.hasCredentials());
    activity.getViewBinding().buttonEleventh.performClick();
    // Waits for a new dialog instance; until the second one appears, the first stays the latest.
    await(() -> ShadowDialog.getLatestDialog() != dialog);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    awaitStarted(LoginActivity.class);
    assertFalse(app.credentialStore.hasCredentials());
  }

  @Test
  public void fingerprintIsEnrolledAfterANewPinThenUnlocks() {
    canUseBiometrics(true);
    loggedIn("ivanov@example.com", "Ivanov-2024");
    PinActivity activity = open();
    type(activity, "1234");
    type(activity, "1234");
    // After a new PIN is confirmed and biometrics are available, the screen asks to enrol a
    // fingerprint before opening the main screen.
    assertPromptShown(activity); // TryEnableBiometricAuth
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    awaitStarted(Main2Activity.class);
    // Successful enrolment turns biometrics on, and the login still loads the user.
    assertTrue(app.appPreferences.getBiometricsEnabled());
    assertEquals("Иван Иванов", app.appPreferences.getUserFullName());

    // reset() clears the current prompt, so assertPromptShown waits for a prompt shown by the next
    // screen.
    ShadowBiometricPrompt.reset();
    PinActivity unlock = open();
    assertPromptShown(unlock); // RequestBiometricAuth on open
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    awaitStarted(Main2Activity.class);
  }

  @Test
  public void cancelledEnrolmentProceedsWithoutBiometricsAndAPromptErrorIsShown() {
    canUseBiometrics(true);
    loggedIn("ivanov@example.com", "Ivanov-2024");
    PinActivity activity = open();
    type(activity, "1234");
    type(activity, "1234");
    assertPromptShown(activity);
    // Cancelling with the negative button skips enrolment but still continues to the main screen.
    ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_NEGATIVE_BUTTON, "Отмена");
    awaitStarted(Main2Activity.class);
    assertFalse(app.appPreferences.getBiometricsEnabled());

    // Unlock with biometrics on: the delete key on an empty PIN asks for the fingerprint again.
    app.appPreferences.setBiometricsEnabled(true);
    ShadowBiometricPrompt.reset();
    PinActivity unlock = open();
    assertPromptShown(unlock);
    // The activity shows the error message from the prompt as a toast.
    ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "Слишком много попыток");
    await(() -> "Слишком много попыток".equals(ShadowToast.getTextOfLatestToast()));
    // Clearing the prompt first makes the next assertPromptShown wait for the prompt that
    // imageButton opens.
    ShadowBiometricPrompt.reset();
    unlock.getViewBinding().imageButton.performClick();
    assertPromptShown(unlock);
  }

  @Test
  public void theAppLocksWhenItComesBackAfterTenMinutesExceptInDemoMode() {
    // AboutActivity stands in for an ordinary screen whose resume runs the lock check.
    ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).setup();
    awaitStarted(PinActivity.class); // a fresh process asks for the PIN
    open(); // the PIN screen starts the watch
    about.pause().stop();
    // Nine minutes away is under the limit, so resuming starts nothing.
    ShadowSystemClock.advanceBy(Duration.ofMinutes(9));
    about.restart().resume();
    assertNull(shadowOf(app).peekNextStartedActivity());

    about.pause().stop();
    // Ten minutes and one second is past the limit, so resuming opens the PIN screen; exactly ten
    // minutes is not tested.
    ShadowSystemClock.advanceBy(Duration.ofMinutes(10).plusSeconds(1));
    about.restart().resume();
    awaitStarted(PinActivity.class);

    // With demo mode on, the app does not lock even after eleven minutes.
    app.mapLocationHolder.setActive(true);
    about.pause().stop();
    ShadowSystemClock.advanceBy(Duration.ofMinutes(11));
    about.restart().resume();
    assertNull(shadowOf(app).peekNextStartedActivity());
  }
}
