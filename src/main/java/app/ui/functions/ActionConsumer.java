package app.ui.functions;

import android.content.Context;
import android.content.Intent;

import app.auth.login.PinViewModel;
import app.core.AppPreferences;
import app.core.ContextHolder;
import app.core.EkeyRegion;
import app.core.ErrorHandler;
import app.core.GeocodeCallable;
import app.ipc.MessageUtils;
import app.ui.adapter.ItemAdapter;
import app.ui.base.BaseFragment;
import app.ui.dialogs.ActionCallback;
import app.ui.dialogs.ViewerListener;

import auth.base.SessionController;

import c7.j_2;

import com.github.barteksc.pdfviewer.PDFView;

import ekey.EkeyHost;
import ekey.EkeyRegionFragment;

import j9.k_2;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.KProperty;

import ofd.first.businesshelper.features.billing.ui.BillingAccountActivity;
import ofd.first.businesshelper.model.response.Organisation;
import ofd.first.businesshelper.model.response.RetailPlace;
import ofd.first.businesshelper.model.response.SessionUser;
import ofd.first.businesshelper.model.viewmodel.KkmTransactionVM;
import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;
import ofd.first.businesshelper.ui.events.EventDetailsActivity;
import ofd.first.businesshelper.ui.statistics.KkmsActivity;
import ofd.first.businesshelper.ui.statistics.OperationListActivity;
import ofd.first.businesshelper.ui.statistics.TicketViewActivity;

import repository.Result;
import repository.Result2;
import repository.StatisticsFunctions;

import u8.f0_2;

/**
 * One class serves several call sites. kind selects both the type of target and the payload b
 * expects, and a mismatch fails the casts. For b_5 the target must be a List.
 */
public final class ActionConsumer implements n9.b_2, n9.f_2, ItemAdapter.Callback {
    public final Object target;
    public final int kind;

    public ActionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void b(Object obj) {
        // No case handles kind 2, so kind 2 and any unlisted kind take the default branch, which
        // needs a TicketViewActivity target.
        switch (this.kind) {
            case 0: {
                BillingViewModel billingViewModel = (BillingViewModel) this.target;
                Throwable throwable = (Throwable) obj;
                j_2.e(billingViewModel, "this$0");
                y9.c_2 subject = billingViewModel.refreshSubject;
                j_2.d(throwable, "it");
                Result2.Error error = new Result2.Error(throwable);
                subject.b.f(error);
                return;
            }
            case 1: {
                BillingAccountActivity activity = (BillingAccountActivity) this.target;
                Throwable throwable = (Throwable) obj;
                BillingAccountActivity.Companion companion = BillingAccountActivity.Companion;
                j_2.e(activity, "this$0");
                ErrorHandler errorHandler = new ErrorHandler(activity, null);
                j_2.d(throwable, "it");
                errorHandler.handle(throwable);
                return;
            }
            case 3: {
                SessionController sessionController = (SessionController) this.target;
                SessionUser user = (SessionUser) obj;
                j_2.e(sessionController, "this$0");
                j_2.d(user, "it");
                Organisation organisation = user.getOrganisation();
                AppPreferences appPreferences = sessionController.appPreferences;
                String email = user.getEmail();
                j_2.e(email, "<set-?>");
                AppPreferences.PreferenceDelegate userEmail = appPreferences.userEmail;
                KProperty<Object>[] properties = AppPreferences.PROPERTIES;
                // properties[12] is passed as the KProperty for the userEmail delegate, and
                // properties[11] for fullName. These indices must stay paired with their
                // delegates.
                userEmail.setValue(properties[12], email);
                String name = user.getName();
                // A null user name is stored as an empty string.
                String fullName = name == null ? "" : name;
                appPreferences.fullName.setValue(properties[11], fullName);
                // The analytics user id is set only when settings.enabled is false.
                if (!sessionController.settings.enabled) {
                    sessionController.analytics.setUserId(String.valueOf(user.getId()));
                }
                Context context = sessionController.contextProvider.get();
                ContextHolder contextHolder = new ContextHolder(context);
                // getOrganisation() is dereferenced without a null check, so the user must carry
                // an organisation.
                String legalAddress = organisation.getLegalAddress();
                // geocode the organisation's legal address off the main thread
                k_2.n(new GeocodeCallable(contextHolder, legalAddress)).p(x9.a_2.a()).t(x9.a_2.c())
                        .s(new ActionCallback(sessionController, 3), StatisticsFunctions.REPORT_ERROR);
                return;
            }
            case 4: {
                EventDetailsActivity activity = (EventDetailsActivity) this.target;
                Throwable throwable = (Throwable) obj;
                String screenName = EventDetailsActivity.SCREEN_NAME;
                ErrorHandler.from(activity).handle(throwable);
                return;
            }
            case 5: {
                PinViewModel pinViewModel = (PinViewModel) this.target;
                Throwable throwable = (Throwable) obj;
                String tag = PinViewModel.PIN_SCREEN_TAG;
                j_2.e(pinViewModel, "this$0");
                pinViewModel.errors.k(throwable);
                return;
            }
            case 6: {
                BaseFragment fragment = (EkeyRegionFragment) this.target;
                EkeyRegion ekeyRegion = (EkeyRegion) obj;
                int requestCode = EkeyRegionFragment.REQUEST_CODE;
                j_2.e(fragment, "this$0");
                j_2.d(ekeyRegion, "it");
                // Nothing happens unless the host activity is an EkeyHost. In that case the region
                // is stored before navigating back, so the previous screen sees it.
                if (fragment.requireBaseActivity() instanceof EkeyHost) {
                    ((EkeyHost) fragment.requireBaseActivity()).getEkeyDelegate().setEkeyRegion(ekeyRegion);
                    fragment.requireBaseActivity().onBackPressed();
                }
                return;
            }
            case 7: {
                KkmsActivity activity = (KkmsActivity) this.target;
                Result result = (Result) obj;
                String screenName = KkmsActivity.SCREEN_NAME;
                // A successful result holds a single RetailPlaceVM, which is shown as a
                // one-element list.
                if (result.isSuccess()) {
                    activity.showPlaces(Collections.singletonList((RetailPlaceVM) result.value));
                } else {
                    activity.showError(result.error);
                }
                return;
            }
            case 8: {
                OperationListActivity activity = (OperationListActivity) this.target;
                KkmTransactionVM item = (KkmTransactionVM) obj;
                OperationListActivity.Companion companion = OperationListActivity.Companion;
                j_2.e(activity, "this$0");
                j_2.d(item, "it");
                item.getTransactionDescription();
                // A ticket viewer opens only for transactions of type "TICKET", and only while
                // userDataProvider().enabled is false. Other items are ignored.
                if (!activity.userDataProvider().enabled && j_2.a(item.getTransactionType(), "TICKET")) {
                    String id = item.getId();
                    String transactionDescription = item.getTransactionDescription();
                    String screenName = TicketViewActivity.SCREEN_EVENT_NAMES;
                    Intent intent = new Intent(activity, TicketViewActivity.class);
                    intent.putExtra("ARG_TICKET_ID", id);
                    intent.putExtra("ARG_TRANSACTION_DESC", transactionDescription);
                    activity.startActivity(intent);
                    // The screen event is reported after the viewer activity has been started.
                    MessageUtils.reportEvent(TicketViewActivity.SCREEN_EVENT_NAMES, activity.userDataProvider().enabled);
                }
                return;
            }
            default: {
                TicketViewActivity activity = (TicketViewActivity) this.target;
                f0_2 body = (f0_2) obj;
                String screenName = TicketViewActivity.SCREEN_EVENT_NAMES;
                try {
                    PDFView pdfView = activity.binding.pdfView;
                    // Reading the body can throw IOException before the viewer is touched.
                    byte[] bytes = body.a();
                    h1.a_2 source = new h1.a_2(bytes);
                    ViewerListener listener = new ViewerListener(activity, 14);
                    // configure the viewer, then load the ticket document from the received bytes
                    pdfView.o();
                    PDFView.a(pdfView, null);
                    PDFView.b(pdfView, null);
                    PDFView.c(pdfView, null);
                    PDFView.d(pdfView, listener);
                    d1.d_2 gestureHandler = pdfView.g;
                    gestureHandler.e = true;
                    gestureHandler.c.setOnDoubleTapListener(gestureHandler);
                    PDFView.e(pdfView, 0);
                    pdfView.setSwipeVertical(true);
                    pdfView.P = false;
                    PDFView.f(pdfView, null);
                    pdfView.Q = true;
                    pdfView.k(source, null, null, null, null);
                } catch (IOException e) {
                    activity.loadingController.hide();
                    ErrorHandler.from(activity).handle(e);
                    activity.onBackPressed();
                }
                return;
            }
        }
    }

    @Override
    public Object b_5(Object obj) {
        List places = (List) this.target;
        // The current size of the target list is passed along with the place, so the value depends
        // on how many places it already holds.
        return RetailPlaceVM.fromModel((RetailPlace) obj, places.size());
    }
}
