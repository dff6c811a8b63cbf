/*
 * Follows a cold start with no stored credentials under Robolectric. The application sets up its
 * credential store and notification channel, then the splash screen records the first-launch time
 * and starts the intro after a delay. The intro's license link and start button then open their
 * screens. Robolectric's paused main looper is advanced by hand, so the delay is checked from both
 * sides.
 */
package ofd.first.businesshelper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import ofd.first.businesshelper.BHApplication;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.ui.base.SplashActivity;
import ofd.first.businesshelper.ui.intro.IntroActivity;
import ofd.first.businesshelper.ui.intro.LicenseActivity;
import ofd.first.businesshelper.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: application, splash, intro, as the manifest has them. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

  @Test
  public void splashOpensIntroAfterTwoSecondsAndStartGoesToLoginWithoutCredentials() {
    BHApplication app = (BHApplication) RuntimeEnvironment.getApplication();
    assertNotNull(app.credentialStore);
    // The channel must already exist once the application is created, before any activity runs.
    assertNotNull(app.getSystemService(android.app.NotificationManager.class)
        .getNotificationChannel(app.getString(R.string.notification_channel_id)));

    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // Creating the splash screen stamps the first-launch time used by the rate prompt.
    assertTrue(app.appPreferences.getUserRatingFirstLaunchTimestamp() > 0);
    // After 1.9 s nothing has started, and after 2.1 s the intro has, which pins the splash delay
    // between those two times.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
    assertNull(shadowOf(app).peekNextStartedActivity());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());

    IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
    androidx.viewpager.widget.ViewPager pager = intro.findViewById(R.id.vp_intro_screens);
    // The intro pager holds four pages.
    assertEquals(4, pager.getAdapter().getCount());
    intro.findViewById(R.id.tv_license_link).performClick();
    // Each `getNextStartedActivity` consumes one intent, so these checks see the license screen
    // first and then the login screen.
    assertEquals(LicenseActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    intro.findViewById(R.id.btn_start).performClick();
    // With no stored credentials, the start button leads to login.
    assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }
}
