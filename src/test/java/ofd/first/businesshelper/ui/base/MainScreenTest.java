package ofd.first.businesshelper.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.StubServerRule;
import ofd.first.businesshelper.ui.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.kkm.ui.RetailPlacesFragment;

/** The main screen: how it is reached, its drawer, organisation switch, lock and leaving. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
  @Rule public StubServerRule server = new StubServerRule();

  static void idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); }

  static void waitFor(java.util.function.BooleanSupplier done) {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) idle();
    assertTrue(done.getAsBoolean());
  }

  static View findText(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = findText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Presses a button of the dialog shown last (platform or AppCompat). */
  static void press(int which) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    if (dialog instanceof android.app.AlertDialog) ((android.app.AlertDialog) dialog).getButton(which).performClick();
    else ((AlertDialog) dialog).getButton(which).performClick();
    idle();
  }

  static <T extends Activity> T next(Class<T> type) {
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  @Test
  public void demoEntryOpensMainScreenWithStatisticsFirst() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    idle();
    findText(login.getWindow().getDecorView(), "Демо-режим").performClick();
    idle();
    press(DialogInterface.BUTTON_POSITIVE);
    Main2Activity main = next(Main2Activity.class);
    waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof RetailPlacesFragment);
    waitFor(() -> main.accountHeader.getProfiles() != null && main.accountHeader.getProfiles().size() == 2);
    assertEquals(Main2Activity.Section.Statistics, main.getCurrentItem());
  }
}
