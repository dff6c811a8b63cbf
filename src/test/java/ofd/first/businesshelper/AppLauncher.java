/*
 * A driver rather than a check. It can write the server property into the app's preferences, then
 * follows up to 20 activities, each started from the intent the previous one launched. For each it
 * idles the main looper a configurable number of seconds and prints the class and every visible
 * non-empty text, stopping when no activity was started.
 */
package ofd.first.businesshelper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way the Android host does, under Robolectric: the manifest's launcher activity
 * with the manifest's application, the main looper running, each activity the app starts followed.
 * Prints each screen's class and its visible texts. Run: see README ("Start the app").
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

  @Test
  public void launch() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Given as -Dserver=...; without it the stored setting is left untouched.
    String server = System.getProperty("server");
    if (server != null) {
      // The app's own setting that points it at a server (app.core.AppPreferences.serverBaseUrl).
      app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit()
          .putString("server_base_url", server).commit();
    }
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // Defaults to 10 s of looper time per screen.
    int seconds = Integer.getInteger("seconds", 10);
    // The cap of 20 screens keeps a cycle of redirecting activities from running forever.
    for (int screens = 0; intent != null && screens < 20; screens++) {
      Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(type, intent).setup().get();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
      System.out.println("== " + activity.getClass().getName());
      printTexts(activity.getWindow().getDecorView());
      intent = shadowOf(app).getNextStartedActivity();
    }
  }

  private static void printTexts(View view) {
    // Hidden subtrees are skipped whole, so children of an INVISIBLE or GONE group are never
    // printed.
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("   " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
    }
  }
}
