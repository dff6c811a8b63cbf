/*
 * Drives the help screen and the write-to-us form under Robolectric, and checks two things: a call
 * or a mail goes out only once some installed app can handle its intent, and the mail's subject
 * and body are built from the chosen section and subject. Each test either signs in through the
 * main screen or builds the form directly. It then clicks views and reads the started intents,
 * toasts and dialogs back from Robolectric's shadows. installHandler teaches the package manager
 * one handler so the code passes its "no app found" branch. pick chooses a row in whichever list
 * dialog the preceding click opened.
 */
package ofd.first.businesshelper.ui.services;

import static ofd.first.businesshelper.ui.base.MainScreenSignedInTest.signedIn;
import static ofd.first.businesshelper.ui.base.MainScreenTest.clickDrawerRow;
import static ofd.first.businesshelper.ui.base.MainScreenTest.content;
import static ofd.first.businesshelper.ui.base.MainScreenTest.idle;
import static ofd.first.businesshelper.ui.base.MainScreenTest.next;
import static ofd.first.businesshelper.ui.base.MainScreenTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.screens.HelpFragment;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Help (write to us, call) and the write-to-us form, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndWriteUsTest {
  @Rule public StubServerRule stub = new StubServerRule();

  /**
   * The cast to BHApplication gives the tests appPreferences and mapLocationHolder, which they
   * read and set directly.
   */
  final BHApplication app = (BHApplication) RuntimeEnvironment.getApplication();

  /** An installed app that handles the intent (Robolectric has none). */
  void installHandler(Intent intent) {
    // Robolectric's package manager resolves no intent by default. After this call, intents
    // matching the given one resolve to this entry, which turns the no_app_found toast into a
    // started activity.
    ResolveInfo info = new ResolveInfo();
    info.activityInfo = new ActivityInfo();
    info.activityInfo.packageName = "handler.example";
    info.activityInfo.name = "handler.example.Handler";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
  }

  /**
   * Idles so the dialog opened by the preceding click is shown. It then clicks row item (used as
   * both position and id) in the latest AlertDialog's list, and idles again so the form has
   * applied the choice before the caller asserts.
   */
  static void pick(int item) {
    idle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
    idle();
  }

  @Test
  public void helpCallsAndOpensTheFormWhichSendsTheEmailWithSectionAndSubject() {
    Main2Activity main = signedIn();
    clickDrawerRow(main, Main2Activity.Section.Help.ordinal());
    assertTrue(content(main) instanceof HelpFragment);
    Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse(app.getString(R.string.support_phone_tel_uri)));
    // With no dialer installed, the first click must only toast; the same click after
    // installHandler must start the dial intent.
    main.findViewById(R.id.cl_free_call).performClick();
    assertEquals(app.getString(R.string.no_app_found), ShadowToast.getTextOfLatestToast());
    installHandler(dial);
    main.findViewById(R.id.cl_free_call).performClick();
    // filterEquals compares action, data, type, class and categories but not extras, so the
    // started intent only has to carry the support tel: URI.
    assertTrue(dial.filterEquals(shadowOf(app).getNextStartedActivity()));

    main.findViewById(R.id.cl_write_message).performClick();
    WriteUsEmailActivity form = next(WriteUsEmailActivity.class);
    TextView section = form.viewBinding.phoneView, subject = form.viewBinding.emailView;
    // The form opens with the subject field and the send button disabled. Choosing section 1 still
    // leaves send disabled until a subject is picked.
    assertFalse(subject.isEnabled());
    assertFalse(form.viewBinding.sendButton.isEnabled());
    section.performClick();
    pick(1);
    assertEquals("Кассы", section.getText().toString());
    assertFalse(form.viewBinding.sendButton.isEnabled());
    subject.performClick();
    pick(0);
    assertEquals("Подключение кассы", subject.getText().toString());

    form.viewBinding.sendButton.performClick(); // first time: the explanation first, then no mail app
    press(DialogInterface.BUTTON_POSITIVE);
    assertEquals(app.getString(R.string.no_app_found), ShadowToast.getTextOfLatestToast());
    // The first-time flag is cleared even though no mail app was found, so the next send skips the
    // explanation and goes straight to the intent.
    assertFalse(app.appPreferences.isFirstTimeSendFeedback());

    installHandler(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
    form.viewBinding.sendButton.performClick();
    Intent mail = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    // The subject joins the fixed prefix, the organisation's INN, the section and the subject with
    // commas. The body leaves two empty lines for the user's text above a signature of INN, name
    // and e-mail.
    assertEquals("МПБП: ИНН 7701234567, Кассы, Подключение кассы", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    assertEquals("\n\nС уважением,\n7701234567\nИван Иванов\nivanov@example.com\n", mail.getStringExtra(Intent.EXTRA_TEXT));

    section.performClick();
    pick(4); // "Другое" takes no subject
    // Switching to this section clears the subject chosen earlier and disables its field. Send
    // still works, and the mail subject then ends at the section.
    assertEquals("", subject.getText().toString());
    assertFalse(subject.isEnabled());
    form.viewBinding.sendButton.performClick();
    assertEquals("МПБП: ИНН 7701234567, Другое", shadowOf(app).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));
  }

  @Test
  public void demoUserGetsANoticeInsteadOfTheEmail() {
    app.mapLocationHolder.setActive(true); // what the demo entry sets
    // The form is built directly, without sign-in, so only the demo flag set above decides the
    // outcome.
    WriteUsEmailActivity form = Robolectric.buildActivity(WriteUsEmailActivity.class).setup().get();
    form.viewBinding.phoneView.performClick();
    // Row 4 needs no subject, so send is enabled without a second pick.
    pick(4);
    form.viewBinding.sendButton.performClick();
    idle();
    assertEquals(app.getString(R.string.demo_send_feedback),
        ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    // A null here shows the demo notice replaced the mail intent entirely.
    assertNull(shadowOf(app).getNextStartedActivity());
  }
}
