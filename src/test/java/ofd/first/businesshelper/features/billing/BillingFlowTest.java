/*
 * Exercises the billing account screen under Robolectric against the stub HTTP server that the
 * JUnit rule runs: opening it from the toolbar, reading its list, folding day groups, topping up
 * by card and the demo variant. The list is read through `rows`, which binds every adapter
 * position into a fresh holder, and through `text`, which flattens a row into one string. `topUp`
 * stores the payment screen it opens in `paymentScreen` and `payment`, and `returnFromForm` reads
 * them. So `returnFromForm` is only valid right after a `topUp` call that returned a form URL
 * rather than a toast.
 */
package ofd.first.businesshelper.features.billing;

import static ofd.first.businesshelper.SignedIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.SignedIn;
import ofd.first.businesshelper.StubServerRule;
import ofd.first.businesshelper.features.billing.ui.BillingAccountActivity;
import ofd.first.businesshelper.features.billing.ui.PaymentActivity;
import ofd.first.businesshelper.ui.base.Main2Activity;

import org.junit.Rule;
import viewmodel.TransactionVM;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The billing account: balance and transactions, its place in the statistics menu, top-up by card. */
@RunWith(RobolectricTestRunner.class)
public class BillingFlowTest {
  /**
   * A fresh server per test; the top-up test builds the form URL from `stub.server.baseUrl()` and
   * marks a form paid through `stub.server.markPaid`.
   */
  @Rule public StubServerRule stub = new StubServerRule();

  /**
   * A `TextView` yields its own text. Any other view yields an empty string unless it is a
   * `ViewGroup`, whose non-empty descendant texts are joined depth-first in child order with " |
   * ", e.g. three text children give "a | b | c".
   */
  private static String text(View view) {
    if (view instanceof TextView) return ((TextView) view).getText().toString();
    StringBuilder s = new StringBuilder();
    // The `instanceof` check is part of the loop condition, so a view that is not a group leaves
    // the loop at once with an empty builder.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      String t = text(((ViewGroup) view).getChildAt(i));
      // Empty texts are skipped and the separator is added only after the first piece, so hidden
      // or blank labels never produce doubled or leading separators.
      if (!t.isEmpty()) s.append(s.length() > 0 ? " | " : "").append(t);
    }
    return s.toString();
  }

  /** Each row as the adapter binds it. */
  private static List<View> rows(BillingAccountActivity activity) {
    // Holders are created and bound off-screen instead of laying out the list, so every position
    // is bound whatever the screen height; none of them is attached to the list.
    RecyclerView list = activity.getBinding().accountsList;
    RecyclerView.Adapter adapter = list.getAdapter();
    List<View> rows = new ArrayList<>();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
      adapter.bindViewHolder(holder, i);
      // Data binding normally applies values on the next frame; forcing it here makes the texts
      // readable immediately after `bindViewHolder`.
      DataBindingUtil.getBinding(holder.itemView).executePendingBindings();
      rows.add(holder.itemView);
    }
    return rows;
  }

  private static String balance(BillingAccountActivity activity) {
    // Position 0 is the account row with the balance.
    return text(rows(activity).get(0));
  }

  @Test
  public void balanceInStatisticsMenuOpensAccountWithTransactionsByDay() {
    Main2Activity main = SignedIn.main("ivanov@example.com", "Ivanov-2024");
    Toolbar toolbar = main.findViewById(R.id.toolbar);
    // The billing item appears in the toolbar menu only after the account loads, so the test polls
    // until it exists.
    await(() -> toolbar.getMenu().findItem(R.id.action_billing) != null);
    // The menu title shows the balance without kopecks, while the account row below shows two
    // decimals.
    assertEquals("1400 ₽", toolbar.getMenu().findItem(R.id.action_billing).getTitle().toString());
    toolbar.getMenu().performIdentifierAction(R.id.action_billing, 0);
    // `getNextStartedActivity` consumes the recorded intent; it is passed to `buildActivity` so
    // the billing screen receives the same extras.
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(BillingAccountActivity.class.getName(), next.getComponent().getClassName());

    BillingAccountActivity billing = Robolectric.buildActivity(BillingAccountActivity.class, next).setup().get();
    // The adapter holds 7 items while the assertions below reach position 8, so positions 0 and 1
    // (account and top-up rows) come from outside `items` and positions 2 to 8 map onto the seven
    // items.
    await(() -> billing.adapter.items.size() == 7);
    List<View> rows = rows(billing);
    assertEquals("Лицевой счёт | Баланс | 1400.00 ₽", text(rows.get(0)));
    assertEquals("Пополнить картой", text(rows.get(1)));
    // Newest first: two days, each under its header.
    assertTrue(text(rows.get(3)).matches("Начисление бонусов \\| \\d\\d:\\d\\d \\| 200.00 ₽"));
    assertTrue(text(rows.get(4)).startsWith("Списание - Вызов мастера | "));
    assertTrue(text(rows.get(5)).startsWith("Списание - Оплата тарифа | "));
    assertTrue(text(rows.get(8)).matches("Пополнение \\| \\d\\d:\\d\\d \\| 5000.00 ₽"));
    int red = ContextCompat.getColor(billing, R.color.red_warning);
    // Child 0 of a withdrawal row is expected to be coloured `red_warning`.
    assertEquals(red, ((TextView) ((ViewGroup) rows.get(4)).getChildAt(0)).getCurrentTextColor());
    // The bar that demo mode shows on this screen stays hidden for a signed-in account.
    assertEquals(billing.getBinding().accountView.getRoot().getVisibility(), View.GONE);

    // A tap on a day header folds its three rows away, a second tap brings them back.
    rows.get(2).performClick();
    assertEquals(4, billing.adapter.items.size());
    rows.get(2).performClick();
    assertEquals(7, billing.adapter.items.size());
  }

  /** The provider's form for a top-up from the amount dialog, or the toast that refused the amount. */
  private String topUp(ActivityController<BillingAccountActivity> screen, String amount) {
    BillingAccountActivity billing = screen.get();
    // Row 1 is the top-up button; the idle lets the click's posted work show the amount dialog.
    rows(billing).get(1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    EditText amountField = dialog.findViewById(R.id.et_amount);
    // The field is expected to hold the default of 3000 each time the dialog opens, even after an
    // earlier refused amount.
    assertEquals("3000", amountField.getText().toString());
    amountField.setText(amount);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // A refused amount keeps the dialog open and leaves `paymentScreen` and `payment` unchanged. A
    // later call opens a new dialog, and `getLatestDialog` picks that newer one.
    if (dialog.isShowing()) return ShadowToast.getTextOfLatestToast();
    // The payment screen starts only after an asynchronous request, so the test polls for the
    // intent before consuming it.
    await(() -> shadowOf(billing).peekNextStartedActivity() != null);
    Intent next = shadowOf(billing).getNextStartedActivity();
    assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
    // Moving the account screen to stopped mirrors it going behind the payment screen. This makes
    // the `restart().resume()` in `returnFromForm` a legal lifecycle step.
    screen.pause().stop();
    paymentScreen = Robolectric.buildActivity(PaymentActivity.class, next).setup();
    payment = paymentScreen.get();
    // The caller gets the URL the payment `WebView` loaded, which is the provider's form.
    return shadowOf(payment.getBinding().webView).getLastLoadedUrl();
  }

  /**
   * Set only by a successful `topUp`; `returnFromForm` and the tests read them.
   */
  private ActivityController<PaymentActivity> paymentScreen;
  private PaymentActivity payment;

  /** The form's page goes to the return URL: the payment screen closes and the account screen comes back. */
  private void returnFromForm(ActivityController<BillingAccountActivity> screen) {
    WebView web = payment.getBinding().webView;
    // Only the list reference is kept. The wait below compares identity, so it relies on a reload
    // replacing the `items` list rather than refilling it.
    Object before = screen.get().adapter.items;
    // The client is invoked directly with the app's return URL, as a navigation from the page
    // would; the payment screen must finish on it.
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "bh://businesshelper");
    assertTrue(payment.isFinishing());
    // Bringing the account screen back is what triggers the reload of the account and the payment
    // status that the wait below needs.
    screen.restart().resume();
    // Waiting for both conditions matters: the list and the status arrive separately, and later
    // assertions read both.
    await(() -> screen.get().adapter.items != before && screen.get().getViewModel().getPaymentStatus().getValue() != null);
  }

  @Test
  public void topUpByCardIsDeclinedAndPaysOnlyWhenTheProviderConfirms() throws Exception {
    SignedIn.signIn("ivanov@example.com", "Ivanov-2024");
    ActivityController<BillingAccountActivity> screen = Robolectric.buildActivity(BillingAccountActivity.class).setup();
    BillingAccountActivity billing = screen.get();
    await(() -> billing.adapter.items.size() == 7);

    // A blank amount and an unparsable or zero amount give different refusal toasts, and none of
    // them starts the payment screen.
    assertEquals("Введите сумму пополнения", topUp(screen, " "));
    assertEquals("Некорректная сумма пополнения", topUp(screen, "0.00"));
    assertEquals("Некорректная сумма пополнения", topUp(screen, "."));

    // An accepted amount returns the form URL, which must live under the stub server's
    // `payment/form/` path.
    String form = topUp(screen, "1000");
    assertTrue(form, form.startsWith(stub.server.baseUrl() + "payment/form/"));
    // Leaving the form for a moment does not load it again over what the page shows.
    payment.getBinding().webView.loadUrl(form + "?step=card");
    paymentScreen.pause().stop().restart().resume();
    assertEquals(form + "?step=card", shadowOf(payment.getBinding().webView).getLastLoadedUrl());
    // The card, as the provider's page in the WebView sends it: the stand-in declines it.
    HttpURLConnection card = (HttpURLConnection) new URL(form).openConnection();
    card.setDoOutput(true);
    // The card fields go straight to the form URL as a form post; the decline is then decided by
    // the server, not by the app.
    card.getOutputStream().write("pan=4111111111111111&expiry=12/30&cvc=123".getBytes(StandardCharsets.UTF_8));
    // A 200 only means the post was received; the outcome shows up later in the payment status.
    assertEquals(200, card.getResponseCode());
    returnFromForm(screen);
    // After a declined card the view model reports status 6, the paid case below reports 2. The
    // balance and the item count stay exactly as before.
    assertEquals(6, billing.getViewModel().getPaymentStatus().getValue().getStatus());
    await(() -> text(billing.getBinding().coordinator).contains("Платёж отклонён"));
    assertEquals("Лицевой счёт | Баланс | 1400.00 ₽", balance(billing));
    assertEquals(7, billing.adapter.items.size());

    form = topUp(screen, "500");
    // The form id is the last path segment of the form URL; `markPaid` must return true for a form
    // the server issued.
    assertTrue(stub.server.markPaid(form.substring(form.lastIndexOf('/') + 1)));
    returnFromForm(screen);
    assertEquals(2, billing.getViewModel().getPaymentStatus().getValue().getStatus());
    // 1400.00 + 500 = 1900.00 once the server confirms the payment.
    assertEquals("Лицевой счёт | Баланс | 1900.00 ₽", balance(billing));
    List<View> rows = rows(billing);
    // The paid top-up creates a new "today" group at the top, so its header takes position 2 and
    // the transaction takes position 3.
    assertTrue(text(rows.get(2)).startsWith("Сегодня"));
    assertTrue(text(rows.get(3)).matches("Пополнение \\| \\d\\d:\\d\\d \\| 500.00 ₽"));
  }

  @Test
  public void demoShowsTheSampleAccountAndRefusesTopUp() {
    SignedIn.demo();
    BillingAccountActivity billing = Robolectric.buildActivity(BillingAccountActivity.class).setup().get();
    // Demo data loads from the app itself, so the test only waits for more items than the first
    // few.
    await(() -> billing.adapter.items.size() > 5);
    assertEquals("Лицевой счёт | Баланс | 4200 ₽", balance(billing));
    // Five of the items are transactions; the rest are day headers.
    assertEquals(5, billing.adapter.items.stream().filter(i -> i instanceof TransactionVM).count());

    rows(billing).get(1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // In demo mode the top-up button opens no dialog; the refusal text shows in the window
    // instead.
    assertEquals(null, ShadowDialog.getLatestDialog());
    assertTrue(text(billing.getWindow().getDecorView()).contains("Пополнение счёта недоступно в демо режиме"));
    View bar = billing.getBinding().accountView.getRoot();
    // In demo mode the bar is visible, and clicking it opens the exit fragment, which is matched
    // by its simple class name.
    assertEquals(View.VISIBLE, bar.getVisibility());
    bar.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(billing.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getClass().getSimpleName().equals("ExitDialogFragment")));
  }
}
