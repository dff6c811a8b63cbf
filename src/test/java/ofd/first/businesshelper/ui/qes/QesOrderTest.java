/*
 * Checks the QES order form end to end. SignedIn.main logs a user in and opens Main2Activity, and
 * openForm reaches the form through the drawer. The tests then edit fields and submit, and inspect
 * the requests StubServerRule recorded along with the dialog, toast or fragment that follows.
 * Drawer and list RecyclerViews are measured and laid out by hand so that view holders exist for
 * the positions the test clicks. After returning from the region list, the test reads the form
 * binding again from R.id.fl_content instead of keeping the old one.
 */
package ofd.first.businesshelper.ui.qes;

import static ofd.first.businesshelper.SignedIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import app.databinding.QesFormBinding;
import app.ekey.EkeyFragment;
import app.kkm.ui.RetailPlacesFragment;
import ekey.EkeyRegionFragment;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.SignedIn;
import ofd.first.businesshelper.StubServerRule;
import ofd.first.businesshelper.ui.base.Main2Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Ordering a qualified electronic signature from the main screen's drawer, sent to the partner's form. */
@RunWith(RobolectricTestRunner.class)
public class QesOrderTest {
  /**
   * Each test gets a fresh server whose qesRequests lists the forms the partner accepted.
   */
  @Rule public StubServerRule stub = new StubServerRule();

  private static QesFormBinding openForm(Main2Activity main) {
    // Waits until qesVM has loaded the ekey region, which the form uses to prefill its region.
    await(() -> main.qesVM.getEkeyRegion() != null);
    main.drawer.openDrawer();
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView drawer = main.drawer.getRecyclerView();
    drawer.measure(0, 0);
    // A 1080 by 4000 layout leaves room for holders of every drawer entry, including the one after
    // the sections.
    drawer.layout(0, 0, 1080, 4000);
    // The QES entry comes right after the Section entries, at position Section.values().length;
    // with five sections it would be position 5.
    View item = drawer.findViewHolderForAdapterPosition(Main2Activity.Section.values().length).itemView;
    // Guards that this position really holds the QES entry before it is clicked.
    assertEquals("Выпуск КЭП", ((android.widget.TextView) item.findViewById(R.id.material_drawer_name)).getText().toString());
    item.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    EkeyFragment form = (EkeyFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    return (QesFormBinding) form.viewBinding;
  }

  @Test
  public void orderPrefilledFromUserAndOrganisationIsSent() {
    Main2Activity main = SignedIn.main("ivanov@example.com", "Ivanov-2024");
    QesFormBinding form = openForm(main);
    // The name and e-mail are prefilled from the signed-in user and organisation, and the region
    // from qesVM.
    assertEquals("Иван Иванов", form.mboundView1.getText().toString());
    assertEquals("buh@romashka.example", form.mboundView5.getText().toString());
    assertEquals("г. Москва", form.descriptionView.getText().toString());
    assertTrue(form.confirmButton.isEnabled());

    // A bad e-mail shows the error and disables the submit button, until mended.
    form.mboundView5.setText("buh@romashka");
    shadowOf(Looper.getMainLooper()).idle();
    // An address without a domain suffix fails the form's check, which shows the error on
    // firstField and disables submit.
    assertEquals("Некорректный email", String.valueOf(form.firstField.getError()));
    assertFalse(form.confirmButton.isEnabled());
    form.mboundView5.setText("buh@romashka.example");
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(form.confirmButton.isEnabled());

    // The region comes from the list.
    form.descriptionView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    EkeyRegionFragment regions = (EkeyRegionFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    RecyclerView list = (RecyclerView) regions.requireView();
    list.measure(0, 0);
    list.layout(0, 0, 1080, 2000);
    // Picking position 1 returns to the form with that region shown.
    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    form = (QesFormBinding) ((EkeyFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content)).viewBinding;
    assertEquals("г. Санкт-Петербург", form.descriptionView.getText().toString());

    form.confirmButton.performClick();
    await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    AlertDialog sent = (AlertDialog) ShadowDialog.getLatestDialog();
    // Exactly one order reached the partner.
    assertEquals(1, stub.server.qesRequests().size());
    Map<String, String> order = stub.server.qesRequests().get(0);
    // The partner's fields are keyed by numbered form_text names; the region field carries a code,
    // not the region's name.
    assertEquals("Иван Иванов", order.get("form_text_868"));
    assertEquals("+79161234567", order.get("form_text_869"));
    assertEquals("82", order.get("form_text_870"));

    // "Продолжить" goes back to the section the form was opened over.
    sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The positive button returns to RetailPlacesFragment, the section shown before the form was
    // opened, and the activity stays open.
    assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof RetailPlacesFragment);
    assertFalse(main.isFinishing());
  }

  @Test
  public void partnerRefusesAFormWithABlankPerson() {
    Main2Activity main = SignedIn.main("ivanov@example.com", "Ivanov-2024");
    QesFormBinding form = openForm(main);
    // A blank name passes the form's own check (not empty) but not the partner's.
    form.mboundView1.setText(" ");
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(form.confirmButton.isEnabled());
    form.confirmButton.performClick();
    // The partner's answer carries formresult=error: the error handler shows it, nothing is ordered.
    await(() -> ShadowToast.getLatestToast() != null);
    // The toast shows the error text from the partner's answer, qesRequests stays empty and the
    // form remains in place.
    assertEquals("error", ShadowToast.getTextOfLatestToast());
    assertTrue(stub.server.qesRequests().isEmpty());
    assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof EkeyFragment);
  }
}
