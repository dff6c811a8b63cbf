/*
 * Walks the settings screen reached from the main drawer: where each row leads, the fingerprint
 * switch against Robolectric's biometric shadows, the user account fields and the About screen's
 * version, licences, website, agreement and up navigation. settings() signs in and waits until the
 * drawer content is a SettingsFragment. click finds a view by its visible text anywhere in an
 * activity's window and idles afterwards. canUseBiometrics is called before settings() in the
 * tests whose rows depend on it.
 */
package ofd.first.businesshelper.ui.settings;

import static ofd.first.businesshelper.ui.base.MainScreenSignedInTest.signedIn;
import static ofd.first.businesshelper.ui.base.MainScreenTest.clickDrawerRow;
import static ofd.first.businesshelper.ui.base.MainScreenTest.content;
import static ofd.first.businesshelper.ui.base.MainScreenTest.findText;
import static ofd.first.businesshelper.ui.base.MainScreenTest.idle;
import static ofd.first.businesshelper.ui.base.MainScreenTest.next;
import static ofd.first.businesshelper.ui.base.MainScreenTest.started;
import static ofd.first.businesshelper.ui.base.MainScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.settings.SettingsFragment;
import ofd.first.businesshelper.BHApplication;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.StubServerRule;
import ofd.first.businesshelper.ui.base.Main2Activity;
import ofd.first.businesshelper.ui.intro.LicenseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, the user account and About, reached from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFlowTest {
  @Rule public StubServerRule stub = new StubServerRule();

  final BHApplication app = (BHApplication) RuntimeEnvironment.getApplication();

  /**
   * Sets what the shadow BiometricManager reports from canAuthenticate. With false the fingerprint
   * row is absent from the screen; with true it appears as a CompoundButton.
   */
  void canUseBiometrics(boolean can) {
    ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(can);
  }

  /**
   * Returns only once the content area holds a SettingsFragment, so callers can look rows up by
   * their text straight away.
   */
  static Main2Activity settings() {
    Main2Activity main = signedIn();
    clickDrawerRow(main, Main2Activity.Section.Settings.ordinal());
    waitFor(() -> content(main) instanceof SettingsFragment);
    return main;
  }

  /**
   * findText returns null for text that is not on screen, so clicking a missing label fails here
   * with a NullPointerException rather than a clear assertion.
   */
  static void click(Activity activity, String text) {
    findText(activity.getWindow().getDecorView(), text).performClick();
    idle();
  }

  @Test
  public void rowsOpenTheTargetNotificationsAccountAndAboutScreens() {
    canUseBiometrics(false);
    Main2Activity main = settings();
    assertNull(findText(main.getWindow().getDecorView(), "Вход по отпечатку пальца")); // no biometrics here
    click(main, "Целевая выручка");
    started(TargetSetupActivity.class);
    click(main, "Уведомления");
    // The notifications row opens the system's per-app notification settings, passing this package
    // in the extra, instead of an activity of the app.
    Intent notifications = shadowOf(app).getNextStartedActivity();
    assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", notifications.getAction());
    assertEquals(app.getPackageName(), notifications.getStringExtra("android.provider.extra.APP_PACKAGE"));
    click(main, "Учётная запись");
    started(UserAccountActivity.class);
    click(main, "О приложении");
    started(AboutActivity.class);
  }

  @Test
  public void biometricSwitchIsKeptOnlyAfterASuccessfulPrompt() {
    canUseBiometrics(true);
    Main2Activity main = settings();
    CompoundButton toggle = (CompoundButton) findText(main.getWindow().getDecorView(), "Вход по отпечатку пальца");
    assertFalse(toggle.isChecked());

    // Turning the switch on only opens a prompt; the stored flag becomes true after the prompt
    // succeeds, and the switch follows it.
    toggle.performClick();
    waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    waitFor(() -> app.appPreferences.getBiometricsEnabled());
    assertTrue(toggle.isChecked());

    // Turning it off needs no prompt, so the preference is read back without waiting.
    toggle.performClick(); // off: cleared at once
    assertFalse(app.appPreferences.getBiometricsEnabled());

    // reset() drops the finished prompt, so the next wait sees the new prompt rather than the old
    // one.
    ShadowBiometricPrompt.reset();
    toggle.performClick();
    waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
    // A cancelled prompt flips the switch back off and leaves the preference false.
    ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "");
    waitFor(() -> !toggle.isChecked());
    assertFalse(app.appPreferences.getBiometricsEnabled());
  }

  @Test
  public void userAccountShowsTheUserAndTheSelectedOrganisation() {
    Main2Activity main = settings();
    click(main, "Учётная запись");
    UserAccountActivity account = next(UserAccountActivity.class);
    View root = account.getWindow().getDecorView();
    // Account data arrives after the screen opens, so the test waits for one field first and then
    // checks the rest at once.
    waitFor(() -> findText(root, "7701234567") != null);
    for (String text : new String[] {"Иван Иванов", "Организация", "Общество с ограниченной ответственностью «Ромашка»",
        "Ромашка", "г. Москва, ул. Тверская, д. 7", "9161234567", "buh@romashka.example"}) {
      // The text is passed as the assertion message, so a failure names the field that is missing.
      assertNotNull(text, findText(root, text));
    }
  }

  @Test
  public void aboutShowsTheVersionLicencesWebsiteAndAgreement() {
    Main2Activity main = settings();
    click(main, "О приложении");
    AboutActivity about = next(AboutActivity.class);
    assertNotNull(findText(about.getWindow().getDecorView(), "Версия 2.7.0"));

    // The licences row shows a dialog fragment tagged LicensesDialog. It is dismissed so the next
    // lookups by text search the About window, not the dialog.
    click(about, "Открытые библиотеки");
    assertNotNull(about.getSupportFragmentManager().findFragmentByTag("LicensesDialog"));
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    ShadowDialog.getLatestDialog().dismiss();

    // The website row follows the same pattern as the help screen: a toast while nothing handles
    // ACTION_VIEW, then the view intent once a browser entry is registered. Only the data URI is
    // compared.
    click(about, "www.company.example"); // no browser installed
    assertEquals(app.getString(R.string.no_app_found), ShadowToast.getTextOfLatestToast());
    Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://www.company.example"));
    android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
    browser.activityInfo = new android.content.pm.ActivityInfo();
    browser.activityInfo.packageName = "browser.example";
    browser.activityInfo.name = "browser.example.Browser";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, browser);
    click(about, "www.company.example");
    assertEquals(view.getData(), shadowOf(app).getNextStartedActivity().getData());

    click(about, "Лицензионное соглашение");
    started(LicenseActivity.class);

    // The up arrow is enabled in the action bar, and selecting android.R.id.home finishes About.
    assertTrue((about.getSupportActionBar().getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
    about.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
    assertTrue(about.isFinishing());
  }
}
