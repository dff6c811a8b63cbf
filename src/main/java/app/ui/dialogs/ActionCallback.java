/*
 * Routes many unrelated UI and Rx callbacks through one class. The kind number fixed at
 * construction selects a branch in each entry point, and target is cast to whatever type that
 * branch needs. onRefresh ignores kind and reloads a billing account. call handles pushed Rx
 * values such as errors, locations, clicks and loaded data. onChanged handles LiveData values for
 * billing, payment, profile and login navigation. transform maps values for Rx operators: error
 * recovery, search filtering and aligning statistics dates. A kind number means something
 * different in each method, so kind and target must match the method that will be called, or a
 * ClassCastException follows.
 */
package app.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ipc.MessageUtils;

import app.auth.ui.CantLoginFragment;
import app.auth.ui.LoginDialogClickListener;
import app.auth.ui.PasswordFragment;
import app.auth.ui.PasswordRestoredFragment;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import com.google.android.gms.maps.model.LatLng;

import app.ui.base.OrganisationProfile;

import app.core.EkeyRegion;
import app.core.ErrorHandler;
import app.core.NestedJsonBuilder;
import app.core.RegionRegistry;


import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.kkm.ui.HeaderItem;
import app.kkm.ui.RevenueStatsLoader;
import app.kkm.ui.RetailPlacesFragment;

import kotlin.NoWhenBranchMatchedException;

import listing.ItemTypes;

import viewmodel.ListItem;
import viewmodel.TransactionDateHeaderVM;
import viewmodel.TransactionVM;

import app.auth.login.LoginNavigation;

import auth.base.SessionController;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.features.billing.model.Entity;
import ofd.first.businesshelper.features.billing.model.FinancialTransaction;
import ofd.first.businesshelper.features.billing.model.PaymentResponse;
import ofd.first.businesshelper.features.billing.model.PaymentStatus;
import ofd.first.businesshelper.features.billing.ui.BillingAccountActivity;
import ofd.first.businesshelper.features.billing.ui.PaymentActivity;
import ofd.first.businesshelper.model.response.StatisticsResponse;
import ofd.first.businesshelper.model.viewmodel.KkmCountStats;
import ofd.first.businesshelper.model.viewmodel.QesVM;
import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;
import ofd.first.businesshelper.model.viewmodel.RevenueStats;
import ofd.first.businesshelper.ui.base.Main2Activity;
import ofd.first.businesshelper.ui.login.LoginActivity;
import ofd.first.businesshelper.ui.login.PinActivity;
import ofd.first.businesshelper.ui.settings.UserAccountActivity;
import ofd.first.businesshelper.ui.statistics.RetailPlaceDetailsActivity;
import ofd.first.businesshelper.ui.statistics.RetailPlacesActivity;
import ofd.first.businesshelper.ui.statistics.TicketViewActivity;
import ofd.first.businesshelper.ui.statistics.UndisplayedRetailPlacesActivity;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import app.period.PeriodRange;

import app.ekey.EkeyFragment;

import rx.Observable;

import repository.Result;

import app.stats.StatisticsViewModel;

// Shared callback whose behaviour is picked by kind.
public final class ActionCallback implements Observer, rx.functions.Action1, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Branch selector shared by call, onChanged and transform. Each method has its own numbering,
     * and any number a method does not list falls into that method's default branch.
     */
    public final int kind;
    /**
     * Receiver of the callback. Its real type depends on kind and on the method invoked, so it is
     * cast inside each branch.
     */
    public final Object target;

    public ActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        // Kind plays no part here: any instance used as a refresh listener must wrap a
        // BillingAccountActivity. Account and transactions are requested separately, and the
        // spinner is stopped later, when the transaction list arrives in onChanged kind 0.
        BillingAccountActivity activity = (BillingAccountActivity) this.target;
        activity.getViewModel().loadAccount();
        activity.getViewModel().loadTransactions();
    }

    @Override
    public void call(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // Forwards the error to the view model's error LiveData. setValue is the
                    // main-thread setter, so this subscriber must be notified on the main thread.
                    StatisticsViewModel viewModel = (StatisticsViewModel) this.target;
                    Throwable error = (Throwable) obj;
                    viewModel.errorEvent.setValue(error);
                    return;
                }
            case 3:
                {
                    // Stores the latest location in the session's user data, and the next location
                    // replaces it.
                    SessionController sessionController = (SessionController) this.target;
                    LatLng latLng = (LatLng) obj;
                    sessionController.getUserData().setLocation(latLng);
                    return;
                }
            case 4:
                {
                    Main2Activity main2Activity = (Main2Activity) this.target;
                    Throwable error = (Throwable) obj;
                    // Builds a fresh handler for each error, bound to the activity, with null as
                    // its second argument.
                    ErrorHandler errorHandler = new ErrorHandler(main2Activity, null);
                    errorHandler.handle(error);
                    return;
                }
            case 5:
                {
                    EkeyFragment fragment = (EkeyFragment) this.target;
                    // Logs an analytics event whose path is the three strings from screen to
                    // outcome, then tells the user the request was sent.
                    MessageUtils.reportEvent(NestedJsonBuilder.fromStrings(new String[]{"Экран Услуги",
                            "Экран Выпуск КЭП",
                            "Заявка создана"}).toNestedJson(),
                            false);
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the result arrives.
                    Context context = fragment.requireContext();
                    // "Продолжить" leaves the form for the screen it was opened from.
                    new androidx.appcompat.app.AlertDialog.Builder(context, R.style.QESAlertDialogStyle)
                            .setTitle("Заявка отправлена")
                            .setMessage("В ближайшее время с вами свяжется специалист по выпуску КЭП для подтверждения данных.")
                            .setPositiveButton("Продолжить", (dialog, which) -> fragment.close())
                            .setCancelable(true)
                            .show();
                    return;
                }
            case 6:
                {
                    HeaderItem headerItem = (HeaderItem) this.target;
                    Void it = (Void) obj;
                    // Re-emits the click into the header item's own date-click stream, so
                    // subscribers of that stream see every click.
                    headerItem.getDateClicks().onNext(it);
                    return;
                }
            case 7:
                {
                    RetailPlacesActivity retailPlacesActivity = (RetailPlacesActivity) this.target;
                    RetailPlaceVM retailPlace = (RetailPlaceVM) obj;
                    // Opens the details screen for the tapped retail place.
                    RetailPlaceDetailsActivity.start(retailPlacesActivity, retailPlace);
                    return;
                }
            case 9:
                {
                    RevenueStatsLoader revenueStatsLoader = (RevenueStatsLoader) this.target;
                    // Keeps the stats on the loader before handing them to its view, so the loader
                    // holds the last value it received.
                    RevenueStats stats = revenueStatsLoader.stats = (RevenueStats) obj;
                    revenueStatsLoader.view.setStats(stats);
                    return;
                }
            case 10:
                {
                    RetailPlacesFragment statisticsFragment = (RetailPlacesFragment) this.target;
                    Result result = (Result) obj;
                    // On success the value is a KkmCountStats: the pull-to-refresh spinner stops
                    // and the counter widget shows the stats.
                    if (result.isSuccess()) {
                        KkmCountStats kkmCountStats = (KkmCountStats) result.value;
                        statisticsFragment.viewBinding.swipeRefresh.setRefreshing(false);
                        statisticsFragment.viewBinding.kkmsCounter.setStats(kkmCountStats);
                    } else {
                        Throwable error = result.error;
                        // A failed Result must carry an error, otherwise this throws
                        // NullPointerException before the fragment sees anything.
                        Objects.requireNonNull(error);
                        statisticsFragment.handleError(error);
                    }
                    return;
                }
            case 11:
                {
                    TicketViewActivity ticketViewActivity = (TicketViewActivity) this.target;
                    Throwable error = (Throwable) obj;
                    // Hides the loading indicator first so it does not stay over the error UI,
                    // then reports the error and leaves the ticket screen.
                    ticketViewActivity.loadingController.hide();
                    ErrorHandler.from(ticketViewActivity).handle(error);
                    ticketViewActivity.onBackPressed();
                    return;
                }
            default:
                {
                    // Reached by every kind not listed above. It replaces the adapter contents of
                    // the undisplayed-places screen with the search results.
                    UndisplayedRetailPlacesActivity.UndisplayedSearchListener undisplayedSearchListener =
                            (UndisplayedRetailPlacesActivity.UndisplayedSearchListener) this.target;
                    List items = (List) obj;
                    undisplayedSearchListener.activity.adapter.setItems(items);
                    return;
                }
        }
    }

    @Override
    public void onChanged(Object obj) {
        // Only kind 2 assigns this; it stays null when the profile has no INN.
        EkeyRegion region = null;
        switch (this.kind) {
            case 0:
                {
                    BillingAccountActivity billingAccountActivity = (BillingAccountActivity) this.target;
                    Iterable transactions = (List) obj;
                    // A null list does nothing, and the refresh spinner then keeps spinning.
                    if (transactions != null) {
                        // Starting at the largest instant makes the first transaction always open
                        // a header. Headers come out right only when the list is ordered newest
                        // first; an older-then-newer pair puts the newer one under the older
                        // header.
                        DateTime dateTime = new DateTime(Long.MAX_VALUE);
                        ArrayList<ListItem> rows = new ArrayList<>();
                        for (FinancialTransaction financialTransaction : (Iterable<FinancialTransaction>) transactions) {
                            // a new date header once the transaction lies before the current header's day
                            if (dateTime.getMillis() - financialTransaction.getTransactionDate().getMillis() > 86400000L) {
                                DateTime transactionDate = financialTransaction.getTransactionDate();
                                // The header marks the end of the transaction's day. A transaction
                                // at 00:00 of that day lies 86,399,999 ms earlier and joins the
                                // group, while one at 23:00 of the previous day lies 90,000,000 ms
                                // earlier and opens a new header.
                                dateTime = transactionDate.withTime(23, 59, 59, 999);
                                rows.add(new TransactionDateHeaderVM(dateTime));
                            }
                            Entity entity = financialTransaction.getEntity();
                            // Entity kinds MS and KKT get fixed labels; any other kind, or no
                            // entity, leaves the label null.
                            String kindName = entity != null ? entity.getKind() : null;
                            rows.add(new TransactionVM(financialTransaction.getTransactionDate(), financialTransaction.getSum(),
                                    financialTransaction.getType(),
                                    Objects.equals(kindName, "MS") ? "Вызов мастера"
                                    : Objects.equals(kindName, "KKT") ? "Оплата тарифа" : null));
                        }
                        TransactionAdapter transactionAdapter = billingAccountActivity.adapter;
                        // The old size is read before the list is swapped, because the removal
                        // notice must count the rows that were there.
                        int size = transactionAdapter.items.size();
                        int length = ItemTypes.values().length;
                        // The removal starts at the count of ItemTypes values, while the insertion
                        // below starts at HEADER_OFFSET; both offsets skip the fixed rows above
                        // the transactions.
                        transactionAdapter.notifier.notifyItemRangeRemoved(length, size);
                        transactionAdapter.items = rows;
                        transactionAdapter.notifier.notifyItemRangeInserted(TransactionAdapter.HEADER_OFFSET, rows.size());
                        // Stops the spinner started by onRefresh once the new rows are in place.
                        billingAccountActivity.getBinding().swipeRefresh.setRefreshing(false);
                    }
                    return;
                }
            case 1:
                {
                    PaymentActivity paymentActivity = (PaymentActivity) this.target;
                    PaymentResponse paymentResponse = (PaymentResponse) obj;
                    // A null response is ignored; otherwise the web view navigates to the payment
                    // form URL it carries.
                    if (paymentResponse != null) {
                        paymentActivity.getBinding().webView.loadUrl(paymentResponse.getFormUrl());
                    }
                    return;
                }
            case 2:
                {
                    Main2Activity main2Activity = (Main2Activity) this.target;
                    OrganisationProfile organisationProfile = (OrganisationProfile) obj;
                    QesVM qesVM = main2Activity.qesVM;
                    // Fills the QES request form: the person comes from the user store, and phone
                    // and email come from the organisation's responsible person.
                    qesVM.setPerson(main2Activity.getUserStore().getUserName());
                    qesVM.setPhone(organisationProfile.responsiblePersonPhone);
                    qesVM.setEmail(organisationProfile.responsiblePersonEmail);
                    RegionRegistry registry = RegionRegistry.INSTANCE;
                    String inn = organisationProfile.inn;
                    if (inn != null) {
                        // The first two characters of the INN are looked up as the region code; a
                        // code with no match leaves whatever findByCode returns.
                        String code = inn.substring(0, 2);
                        region = registry.findByCode(code);
                    }
                    qesVM.setEkeyRegion(region);
                    return;
                }
            case 3:
                {
                    LoginActivity loginActivity = (LoginActivity) this.target;
                    LoginNavigation navigation = (LoginNavigation) obj;
                    if (navigation != null) {
                        // Branches on the enum ordinal, so reordering LoginNavigation constants
                        // changes which screen each value opens.
                        switch (navigation.ordinal()) {
                            case 0:
                                {
                                    FragmentManager fragmentManager = loginActivity.getSupportFragmentManager();
                                    // With a null name and the inclusive flag, every back-stack
                                    // entry is popped, returning to the activity's base screen.
                                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    break;
                                }
                            case 1:
                                {
                                    FragmentManager fragmentManager = loginActivity.getSupportFragmentManager();
                                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                                    // Each of these screens replaces the content frame and is
                                    // pushed under its own name, so Back returns to the previous
                                    // screen.
                                    transaction.replace(R.id.fl_content, new PasswordFragment());
                                    transaction.addToBackStack("PasswordFragment");
                                    transaction.commit();
                                    break;
                                }
                            case 2:
                                {
                                    FragmentManager fragmentManager = loginActivity.getSupportFragmentManager();
                                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                                    transaction.replace(R.id.fl_content, new CantLoginFragment());
                                    transaction.addToBackStack("CantLoginFragment");
                                    transaction.commit();
                                    break;
                                }
                            case 3:
                                {
                                    FragmentManager fragmentManager = loginActivity.getSupportFragmentManager();
                                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                                    transaction.replace(R.id.fl_content, new PasswordRestoredFragment());
                                    transaction.addToBackStack("PasswordRestoredFragment");
                                    transaction.commit();
                                    break;
                                }
                            case 4:
                                {
                                    // Asks for confirmation before demo mode: the negative button
                                    // uses a shared dispatcher, and the positive one a login
                                    // listener with mode 2.
                                    new AlertDialog.Builder(loginActivity)
                                            .setTitle(loginActivity.getResources().getString(R.string.demo_mode_title))
                                            .setMessage(loginActivity.getResources().getString(R.string.demo_mode_message))
                                            .setNegativeButton(loginActivity.getString(R.string.demo_mode_btn_cancel),
                                            AlertButtonDispatcher.LOGIN_SECOND)
                                            .setPositiveButton(loginActivity.getString(R.string.demo_mode_btn_proceed),
                                            new LoginDialogClickListener(loginActivity, 2)).show();
                                    break;
                                }
                            case 5:
                                // Hands off to the PIN screen.
                                PinActivity.Companion.start(loginActivity);
                                break;
                            case 6:
                                loginActivity.popBackStackIfPossible();
                                break;
                            case 7:
                                {
                                    // Support-mail body with the current login inserted; if the
                                    // login LiveData is empty, the text "null" is inserted.
                                    String template = "\n            Привет Компания Пример, пишу вам с телефона:\n\n\n\n            Очень важная информация, не удаляйте ее.\n            ---\n            Логин в кабинете Компания Пример:\n            "
                                            + loginActivity.getViewModel().getLogin().getValue()
                                            + "\n            Ваш номер телефона, для связи:\n            ";
                                    // removes the common indent of the lines, like trimIndent()
                                    List lines = StringsKt.lines(template);
                                    // Blank lines are left out when measuring indents, so empty
                                    // spacer lines do not pull the common indent down to zero.
                                    ArrayList nonBlankLines = new ArrayList<>();
                                    Iterator it = lines.iterator();
                                    while (it.hasNext()) {
                                        Object line = it.next();
                                        if (!StringsKt.isBlank((String) line)) {
                                            nonBlankLines.add(line);
                                        }
                                    }
                                    // Collects each non-blank line's count of leading whitespace;
                                    // a line made only of whitespace would count its whole length.
                                    ArrayList indents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlankLines, 10));
                                    for (String line : (ArrayList<String>) nonBlankLines) {
                                        int lineLength = line.length();
                                        int i = 0;
                                        // Finds the first non-whitespace character; -1 marks a
                                        // line with none.
                                        while (true) {
                                            if (i >= lineLength) {
                                                i = -1;
                                                break;
                                            }
                                            if (!CharsKt.isWhitespace(line.charAt(i))) {
                                                break;
                                            }
                                            i++;
                                        }
                                        if (i == -1) {
                                            i = line.length();
                                        }
                                        indents.add(Integer.valueOf(i));
                                    }
                                    Iterator indentIterator = indents.iterator();
                                    Comparable comparable;
                                    // Takes the smallest indent. With no non-blank lines it is
                                    // null, which becomes 0 below, and lines stay untouched.
                                    if (!indentIterator.hasNext()) {
                                        comparable = null;
                                    } else {
                                        comparable = (Comparable) indentIterator.next();
                                        while (indentIterator.hasNext()) {
                                            Comparable candidate = (Comparable) indentIterator.next();
                                            if (comparable.compareTo(candidate) > 0) {
                                                comparable = candidate;
                                            }
                                        }
                                    }
                                    Integer num = (Integer) comparable;
                                    int intValue;
                                    if (num != null) {
                                        intValue = num;
                                    } else {
                                        intValue = 0;
                                    }
                                    int length = template.length();
                                    // The output can be no longer than the template, so its length
                                    // is the builder capacity.
                                    int capacity = lines.size() * 0 + length;
                                    // The first and last lines are dropped when blank, which
                                    // removes the newline right after the opening quote and the
                                    // trailing indent before the closing quote.
                                    int lastIndex = CollectionsKt.getLastIndex(lines);
                                    ArrayList trimmedLines = new ArrayList<>();
                                    Iterator lineIterator = lines.iterator();
                                    int index = 0;
                                    while (lineIterator.hasNext()) {
                                        Object next = lineIterator.next();
                                        int nextIndex = index + 1;
                                        if (index < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        String line = (String) next;
                                        String trimmed;
                                        // Every other line loses the common indent, or all of its
                                        // characters if it is shorter. With an indent of 12, a
                                        // line of twelve spaces then "---" becomes "---", and an
                                        // empty middle line stays empty.
                                        if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
                                            if (intValue < 0) {
                                                throw new IllegalArgumentException("Requested character count " + intValue
                                                        + " is less than zero.");
                                            }
                                            int start = line.length();
                                            if (intValue <= start) {
                                                start = intValue;
                                            }
                                            trimmed = line.substring(start);
                                        } else {
                                            trimmed = null;
                                        }
                                        // Null marks a dropped first or last line; kept lines are
                                        // later joined with newlines and no prefix, suffix or
                                        // limit.
                                        if (trimmed != null) {
                                            trimmedLines.add(trimmed);
                                        }
                                        index = nextIndex;
                                    }
                                    StringBuilder sb = new StringBuilder(capacity);
                                    CollectionsKt.joinTo(trimmedLines, sb, "\n", "", "", -1, "...", null);
                                    String body = sb.toString();
                                    // SENDTO with a mailto: URI limits the chooser to email apps,
                                    // and the recipient, subject and body go in as extras.
                                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                                    intent.setData(Uri.parse("mailto:"));
                                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@support.example"});
                                    intent.putExtra(Intent.EXTRA_SUBJECT, "Бизнес Помощник 2.7.0 (Android)");
                                    intent.putExtra(Intent.EXTRA_TEXT, body);
                                    // Without a matching app, startActivity would throw, so a
                                    // short toast is shown instead.
                                    if (intent.resolveActivity(loginActivity.getPackageManager()) != null) {
                                        loginActivity.startActivity(intent);
                                    } else {
                                        Toast.makeText(loginActivity, R.string.no_app_found, 0).show();
                                    }
                                    break;
                                }
                            default:
                                // An ordinal with no case throws rather than doing nothing.
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                    return;
                }
            case 4:
                {
                    UserAccountActivity userAccountActivity = (UserAccountActivity) this.target;
                    OrganisationProfile organisationProfile = (OrganisationProfile) obj;
                    // Binds the profile to the account screen's layout; a null profile is passed
                    // through as is.
                    userAccountActivity.getViewBinding().setProfile(organisationProfile);
                    return;
                }
            default:
                {
                    RetailPlacesFragment statisticsFragment = (RetailPlacesFragment) this.target;
                    PaymentStatus paymentStatus = (PaymentStatus) obj;
                    // Reached by every kind other than 0 through 4. A null status shows nothing;
                    // otherwise its description appears as a short toast.
                    if (paymentStatus != null) {
                        Toast.makeText(statisticsFragment.getContext(), paymentStatus.getDescription(), 0).show();
                    }
                    return;
                }
        }
    }

    public Object transform(Object obj) {
        switch (this.kind) {
            case 2:
                {
                    // Delegates to the wrapped function, which turns the error into the Observable
                    // that replaces the failed stream.
                    kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) this.target;
                    Throwable error = (Throwable) obj;
                    return (Observable) function.invoke(error);
                }
            case 8:
                {
                    String query = (String) this.target;
                    RetailPlaceVM retailPlace = (RetailPlaceVM) obj;
                    // Case-insensitive substring match on the searchable name; an empty query
                    // matches every place.
                    return Boolean.valueOf(retailPlace.getSearchableName().toLowerCase().contains(query.toLowerCase()));
                }
            default:
                {
                    PeriodRange range = (PeriodRange) this.target;
                    StatisticsResponse response = (StatisticsResponse) obj;
                    // Finds the largest dateFrom among the aggregates. If there are none, or all
                    // are negative, it stays zero. Every aggregate must hold a dateFrom, or
                    // compareTo throws NullPointerException.
                    BigDecimal latestDateFrom = BigDecimal.ZERO;
                    for (Map<String, BigDecimal> map : response.getAggregates()) {
                        BigDecimal dateFrom = map.get("dateFrom");
                        if (dateFrom.compareTo(latestDateFrom) > 0) {
                            latestDateFrom = dateFrom;
                        }
                    }
                    // shifts all aggregates so the latest one starts at the period containing the range's end
                    long periods = range.effectiveEnd().toDateTime(DateTimeZone.UTC).getMillis() / range.period.getDurationMillis();
                    // Example: with a period of 86,400,000 ms and an effective end at
                    // 1,000,000,000 ms, periods is 11, the boundary is 950,400,000, and a latest
                    // dateFrom of 900,000,000 gives a shift of 50,400,000. longValue drops any
                    // fraction of the latest value.
                    BigDecimal shift = BigDecimal.valueOf(range.period.getDurationMillis() * periods
                            - latestDateFrom.longValue());
                    for (Map<String, BigDecimal> map : response.getAggregates()) {
                        // Adding the same shift to every aggregate keeps their spacing.
                        map.put("dateFrom", map.get("dateFrom").add(shift));
                    }
                    // The response is changed in place and the same object is returned.
                    return response;
                }
        }
    }
}
