/*
 * Drives LoginActivity through Robolectric against StubServerRule. After each step the tests check
 * which fragment holds R.id.fl_content, which dialog or toast appeared, what the app's
 * credentialStore kept and which activity was started next. start() builds and fully sets up the
 * activity, and next() fills the first step and submits it. Server replies arrive asynchronously,
 * so every check that depends on one first polls with await(). errorDialog both waits for a dialog
 * and checks its text, so tests call it right after the action that triggers the dialog.
 */
package ofd.first.businesshelper.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ofd.first.businesshelper.SignedIn.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.util.List;

import app.auth.ui.CantLoginFragment;
import app.auth.ui.LoginFragment;
import app.auth.ui.PasswordFragment;
import app.auth.ui.PasswordRestoredFragment;
import ofd.first.businesshelper.BHApplication;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.StubServerRule;
import ofd.first.businesshelper.ui.base.Main2Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login: e-mail, password, can't log in, demo; against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
  /**
   * Each test gets a fresh server; tests reach it through stub.server, for example to stop it and
   * force a connection failure.
   */
  @Rule public StubServerRule stub = new StubServerRule();

  /**
   * The running application; its credentialStore and mapLocationHolder are read to see what the
   * flows stored.
   */
  final BHApplication app = (BHApplication) RuntimeEnvironment.getApplication();

  /**
   * Every login step replaces the fragment in R.id.fl_content, so this returns the current step,
   * or null if no fragment is there yet.
   */
  static Fragment content(LoginActivity activity) {
    return activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
  }

  LoginActivity start() {
    // setup() runs create, start, resume and visible, so the first step is already in place when
    // the test continues.
    return Robolectric.buildActivity(LoginActivity.class).setup().get();
  }

  static void next(LoginActivity activity, String login) {
    // Assumes the first step is showing; on any other step the cast throws ClassCastException. An
    // empty login is still submitted, which the error-dialog test relies on.
    LoginFragment step1 = (LoginFragment) content(activity);
    step1.viewBinding.phoneEdit.setText(login);
    step1.viewBinding.loginButton.performClick();
  }

  /** The login error dialog the activity shows, once its message is there. */
  static AlertDialog errorDialog(String message) {
    // The dialog appears only after the server answers, so this waits until the latest dialog is
    // an AlertDialog and showing; the message check then fails on any other error text.
    await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
        && ShadowDialog.getLatestDialog().isShowing());
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    return dialog;
  }

  @Test
  public void emailThenPasswordStoresCredentialsAndOpensPinSetup() {
    LoginActivity activity = start();
    next(activity, "ivanov@example.com");
    await(() -> content(activity) instanceof PasswordFragment);
    // The hint carries the full name the server returned for this login, so it shows the lookup
    // succeeded before the password step opened.
    assertEquals("Иван Иванов,\nвведите пароль от кабинета",
        ((TextView) activity.findViewById(R.id.tv_password_hint)).getText().toString());
    assertEquals("ivanov@example.com", ((TextView) activity.findViewById(R.id.tv_login)).getText().toString());

    // Back returns to step 1; the IME's Go on step 1 asks again.
    ((PasswordFragment) content(activity)).viewBinding.logoImage.performClick();
    await(() -> content(activity) instanceof LoginFragment);
    ((LoginFragment) content(activity)).viewBinding.phoneEdit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO);
    // IME_ACTION_GO on the login field submits like the button, so the password step opens again.
    await(() -> content(activity) instanceof PasswordFragment);

    PasswordFragment password = (PasswordFragment) content(activity);
    password.viewBinding.inputEdit.setText("Ivanov-2024");
    password.viewBinding.primaryButton.performClick();
    // The next activity starts only after the password check returns, so the test waits rather
    // than reading it at once.
    await(() -> shadowOf(app).peekNextStartedActivity() != null);

    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(PinActivity.class.getName(), next.getComponent().getClassName());
    // NEW_TASK together with CLEAR_TASK drops the login task, so the PIN screen starts a task of
    // its own.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    // The login and password are in the store only after the server accepted the password.
    assertEquals("ivanov@example.com", app.credentialStore.getLogin());
    assertEquals("Ivanov-2024", app.credentialStore.getPassword());
  }

  @Test
  public void unknownUserEmptyLoginAndWrongPasswordShowTheirDialogs() {
    LoginActivity activity = start();
    next(activity, "nobody@example.com");
    // An unknown login gets this dialog; here its positive button leads to the can't-log-in step,
    // while the negative button only dismisses it.
    AlertDialog dialog = errorDialog("Пользователь с таким логином не найден");
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // "can't log in"
    await(() -> content(activity) instanceof CantLoginFragment);
    // Back from the can't-log-in step returns to the first step.
    activity.onBackPressed();
    await(() -> content(activity) instanceof LoginFragment);

    // An empty login gets the same not-found dialog as an unknown one.
    next(activity, "");
    errorDialog("Пользователь с таким логином не найден").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

    next(activity, "petrova@example.com");
    await(() -> content(activity) instanceof PasswordFragment);
    PasswordFragment password = (PasswordFragment) content(activity);
    password.viewBinding.inputEdit.setText("Ivanov-2024");
    // IME Go on the password field submits like the primary button.
    password.viewBinding.inputEdit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO);
    errorDialog("Неверный пароль").getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // retry
    // A wrong password keeps the user on the password step, leaves the stored password empty and
    // starts no activity.
    assertTrue(content(activity) instanceof PasswordFragment);
    assertEquals("", app.credentialStore.getPassword());
    assertEquals(null, shadowOf(app).peekNextStartedActivity());

    // Any other failure goes to the app's error handler.
    stub.server.stop();
    // With the server stopped the request gets no answer at all, so the app's error handler shows
    // the connection toast instead of a dialog.
    password.viewBinding.primaryButton.performClick();
    await(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("Нет соединения с сервером. Проверьте подключение к интернету", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void cantLoginRestoresPasswordThenOffersSupportMailAndLogin() {
    LoginActivity activity = start();
    ((LoginFragment) content(activity)).viewBinding.registerButton.performClick();
    // On the first step, registerButton leads to the can't-log-in step.
    await(() -> content(activity) instanceof CantLoginFragment);
    CantLoginFragment cantLogin = (CantLoginFragment) content(activity);
    cantLogin.viewBinding.editText.setText("nobody@example.com");
    cantLogin.viewBinding.button.performClick();
    // The restore request for an unknown login gets the same not-found dialog; after it closes,
    // the test reuses the same CantLoginFragment for a second try.
    errorDialog("Пользователь с таким логином не найден").getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    cantLogin.viewBinding.editText.setText("petrova@example.com");
    cantLogin.viewBinding.button.performClick();
    await(() -> content(activity) instanceof PasswordRestoredFragment);
    // Only the accepted request is in the server's restore list; the attempt with the unknown
    // login is not recorded.
    assertEquals(List.of("petrova@example.com"), stub.server.passwordRestoreRequests());
    // A successful restore also writes the login into the credentialStore.
    assertEquals("petrova@example.com", app.credentialStore.getLogin());
    assertEquals("Ссылка на изменение пароля у вас\nна почте petrova@example.com если письма нет, проверьте Спам ;)",
        ((TextView) activity.findViewById(R.id.tv_message)).getText().toString());

    PasswordRestoredFragment restored = (PasswordRestoredFragment) content(activity);
    ((app.databinding.AuthBinding) restored.viewBinding).supportEmailView.performClick();
    await(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals(activity.getString(R.string.no_app_found), ShadowToast.getTextOfLatestToast());

    // Registers an activity for ACTION_SENDTO with the mailto scheme, so the package manager
    // resolves the intent and the second click starts it.
    IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
    mail.addDataScheme("mailto");
    mail.addCategory(Intent.CATEGORY_DEFAULT);
    ComponentName mailApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(mailApp);
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(mailApp, mail);
    ((app.databinding.AuthBinding) restored.viewBinding).supportEmailView.performClick();
    await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent sent = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, sent.getAction());
    // The mail has no address, the app name and version in the subject, and a body that starts
    // with a fixed greeting.
    assertEquals("mailto:", sent.getDataString());
    assertEquals("Бизнес Помощник 2.7.0 (Android)", sent.getStringExtra(Intent.EXTRA_SUBJECT));
    assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Привет Компания Пример, пишу вам с телефона:"));

    restored.viewBinding.primaryButton.performClick();
    await(() -> content(activity) instanceof LoginFragment);
    // The primary button returns to the first step with the back stack emptied, so the restore
    // steps are no longer on it.
    assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
  }

  @Test
  public void demoAsksFirstThenSetsTheFlagAndOpensTheMainScreen() {
    LoginActivity activity = start();
    ((LoginFragment) content(activity)).viewBinding.demoButton.performClick();
    // Demo mode asks first in a platform AlertDialog, which ShadowAlertDialog tracks apart from
    // the androidx dialogs found through ShadowDialog.
    await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(activity.getString(R.string.demo_mode_title), shadowOf(dialog).getTitle().toString());
    // The demo flag is mapLocationHolder's active flag, and it stays off until the user confirms.
    assertFalse(app.mapLocationHolder.getActive());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Idles the main looper so the work posted after confirmation runs before the checks.
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(app.mapLocationHolder.getActive());
    Intent main = shadowOf(app).getNextStartedActivity();
    assertEquals(Main2Activity.class.getName(), main.getComponent().getClassName());
    // Building Main2Activity from the intent that was started shows the main screen accepts demo
    // mode without finishing at once.
    Main2Activity screen = Robolectric.buildActivity(Main2Activity.class, main).setup().get();
    await(() -> !screen.isFinishing());
  }
}
