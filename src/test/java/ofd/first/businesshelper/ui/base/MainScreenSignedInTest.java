/*
 * Runs the main screen as a signed-in user against the stub server. Each test sets credentials on
 * the application's credential store, builds `Main2Activity` and waits for the account header to
 * load its organisation profiles. The drawer is driven by adapter position: section rows come
 * first, then the extra rows counted from `Section.values().length`. The header switcher turns the
 * same rows into the organisation list. Dashboard and footer helpers read the texts that change
 * when the selected organisation changes.
 */
package ofd.first.businesshelper.ui.base;

import static ofd.first.businesshelper.ui.base.MainScreenTest.clickDrawerRow;
import static ofd.first.businesshelper.ui.base.MainScreenTest.content;
import static ofd.first.businesshelper.ui.base.MainScreenTest.findText;
import static ofd.first.businesshelper.ui.base.MainScreenTest.headerName;
import static ofd.first.businesshelper.ui.base.MainScreenTest.idle;
import static ofd.first.businesshelper.ui.base.MainScreenTest.press;
import static ofd.first.businesshelper.ui.base.MainScreenTest.started;
import static ofd.first.businesshelper.ui.base.MainScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractRetailPlaceScrollBinding;

import app.kkm.ui.RetailPlacesFragment;
import app.screens.HelpFragment;
import app.settings.SettingsFragment;
import ofd.first.businesshelper.BHApplication;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.StubServerRule;
import ofd.first.businesshelper.ui.login.PinActivity;
import ofd.first.businesshelper.ui.statistics.RetailPlacesActivity;
import ui.events.EventsListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The main screen of a signed-in user against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenSignedInTest {
  /**
   * The rule's server answers relogin, organisations and statistics; one test stops it to force a
   * failure.
   */
  @Rule public StubServerRule stub = new StubServerRule();

  /** What login leaves behind (the session comes from the app's relogin), then the screen ProceedToApp opens. */
  public static Main2Activity signedIn() {
    BHApplication app = (BHApplication) RuntimeEnvironment.getApplication();
    // Credentials are set but not saved. The main screen is expected to log in with them itself,
    // and the wait below covers that request.
    app.credentialStore.setLogin("ivanov@example.com");
    app.credentialStore.setPassword("Ivanov-2024");
    Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
    // Both conditions are needed: profiles arrive first, and the active profile is set from them
    // afterwards.
    waitFor(() -> main.accountHeader.getProfiles() != null && main.accountHeader.getActiveProfile() != null);
    return main;
  }

  /** The texts of the drawer's organisation footer (nav_header_main). */
  static String footer(Main2Activity main) {
    // The footer has no ids on its texts, so the organisation icon's parent is located and
    // children 1 and 2 are read as name and tax id.
    android.view.ViewGroup header = (android.view.ViewGroup) main.drawer.getStickyFooter().findViewById(R.id.iv_org_icon).getParent();
    return ((TextView) header.getChildAt(1)).getText() + " / " + ((TextView) header.getChildAt(2)).getText();
  }

  @Test
  public void unlockWithThePinOpensStatisticsFirstWithTheUsersOrganisations() {
    BHApplication app = (BHApplication) RuntimeEnvironment.getApplication();
    app.credentialStore.setLogin("ivanov@example.com");
    app.credentialStore.setPassword("Ivanov-2024");
    // `save()` is needed here because the PIN screen reads the stored credentials rather than the
    // in-memory ones.
    app.credentialStore.setPin("1234");
    app.credentialStore.save();
    PinActivity pin = Robolectric.buildActivity(PinActivity.class).setup().get();
    app.databinding.AbstractKeypadBinding keys = pin.getViewBinding();
    // These four keys are expected to enter the stored PIN; idling after each one lets the keypad
    // process a digit before the next press.
    for (android.widget.Button digit : new android.widget.Button[] {keys.buttonSecond, keys.buttonThird, keys.buttonFourth, keys.buttonFifth}) {
      digit.performClick();
      idle();
    }
    // Verifying the PIN and logging in are asynchronous, so the test waits for the next screen to
    // be started.
    waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
    Main2Activity main = MainScreenTest.next(Main2Activity.class);
    waitFor(() -> main.accountHeader.getActiveProfile() != null);
    // Statistics opens first, showing the first of two organisations in both header and footer.
    assertTrue(content(main) instanceof RetailPlacesFragment);
    assertEquals(2, main.accountHeader.getProfiles().size());
    assertEquals("Ромашка", headerName(main));
    assertEquals("Ромашка / ИНН 7701234567", footer(main));

    main.openMenu();
    idle();
    // Position `Section.values().length + 1` is the company-site row, which must start a view
    // intent with the company URL.
    clickDrawerRow(main, Main2Activity.Section.values().length + 1); // the company's site
    assertEquals("http://www.company.example", shadowOf(app).getNextStartedActivity().getDataString());
  }

  static AbstractRetailPlaceScrollBinding dashboard(Main2Activity main) {
    // The fragment's view is created after the fragment is attached, so both are awaited before
    // its binding is fetched.
    waitFor(() -> content(main) instanceof RetailPlacesFragment && ((RetailPlacesFragment) content(main)).getView() != null);
    return DataBindingUtil.getBinding(((RetailPlacesFragment) content(main)).requireView());
  }

  /** The dashboard's KKM counter: all / offline. */
  static String kkmCounter(Main2Activity main) {
    AbstractRetailPlaceScrollBinding screen = dashboard(main);
    // Label and count of the KKM counter, joined as "all / offline".
    return screen.kkmsCounter.labelText.getText() + " / " + screen.kkmsCounter.countText.getText();
  }

  @Test
  public void drawerOpensEachSectionAndSwitchingTheOrganisationReloadsItsData() {
    Main2Activity main = signedIn();
    // The first organisation's counter is expected to read 5 / 2 once statistics arrive.
    waitFor(() -> "5 / 2".equals(kkmCounter(main)));
    // Rows 1 to 3 are the Events, Help and Settings sections, which shows that positions follow
    // the section order.
    clickDrawerRow(main, 1);
    waitFor(() -> content(main) instanceof EventsListFragment);
    clickDrawerRow(main, 2);
    waitFor(() -> content(main) instanceof HelpFragment);
    clickDrawerRow(main, 3);
    waitFor(() -> content(main) instanceof SettingsFragment);
    assertEquals(Main2Activity.Section.Settings, main.getCurrentItem());

    main.openMenu();
    idle();
    // Clicking the header switches the drawer list to organisations, so row 1 below now means the
    // second organisation, not a section.
    main.accountHeader.getView().performClick(); // the header's switcher shows the organisations
    idle();
    clickDrawerRow(main, 1); // the second organisation
    // Switching is asynchronous; the header name changing marks its completion.
    waitFor(() -> "Ромашка".equals(headerName(main)) == false);
    waitFor(() -> content(main) instanceof RetailPlacesFragment);
    // A switch closes the drawer and goes back to Statistics, even though Settings was open.
    assertFalse(main.drawer.isDrawerOpen());
    assertEquals(Main2Activity.Section.Statistics, main.getCurrentItem());
    assertEquals("ИП Иванов / ИНН 780112345678", footer(main));
    // The dashboard reloads with the second organisation's counter.
    waitFor(() -> "1 / 0".equals(kkmCounter(main)));

    dashboard(main).retailPlacesText.performClick();
    RetailPlacesActivity places = MainScreenTest.next(RetailPlacesActivity.class);
    waitFor(() -> findText(places.binding.getRoot(), "Магазин на Невском") != null);
    // The retail places screen lists only the selected organisation's places, not those of the
    // first one.
    assertNull(findText(places.binding.getRoot(), "Кофейня на Тверской"));
  }

  @Test
  public void switchFailureIsShownByTheErrorHandler() {
    Main2Activity main = signedIn();
    // With the server stopped, the switch request fails and the error handler shows the
    // no-connection toast.
    stub.server.stop();
    main.openMenu();
    main.accountHeader.getView().performClick();
    idle();
    clickDrawerRow(main, 1);
    waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("Нет соединения с сервером. Проверьте подключение к интернету", ShadowToast.getTextOfLatestToast());
    // The failed switch leaves the first organisation selected.
    assertEquals("Ромашка / ИНН 7701234567", footer(main));
  }

  @Test
  public void lockAsksThenOpensThePinScreenInANewTask() {
    Main2Activity main = signedIn();
    // Position `Section.values().length + 2` is the lock row, which asks for confirmation first.
    clickDrawerRow(main, Main2Activity.Section.values().length + 2);
    press(DialogInterface.BUTTON_POSITIVE);
    Intent pin = started(PinActivity.class);
    // Equality, not a bit test: the PIN intent must carry exactly these two flags, so the old task
    // is cleared.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, pin.getFlags());
  }

  @Test
  public void backAsksBeforeClosingTheApp() {
    Main2Activity main = signedIn();
    // Back does not finish at once; it shows a dialog whose negative button keeps the screen and
    // whose positive button finishes it.
    main.onBackPressed();
    idle();
    press(DialogInterface.BUTTON_NEGATIVE);
    assertFalse(main.isFinishing());
    main.onBackPressed();
    idle();
    press(DialogInterface.BUTTON_POSITIVE);
    assertTrue(main.isFinishing());
  }
}
