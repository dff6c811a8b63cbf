/*
 * Routes RxJava results and errors to UI and session code: call switches on kind, casts target and
 * payload to the types that branch needs, and hands the payload on. Error branches report through
 * a billing subject, an ErrorHandler or a PIN view model. Value branches store session user data
 * and start geocoding, apply an ekey region, show retail places, open a ticket viewer or render a
 * ticket PDF. Kind 2 and any value outside 0 to 9 fall to the default branch, which expects a
 * TicketViewActivity and a ResponseBody. toRetailPlace treats target as a List when converting a
 * RetailPlace.
 */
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

import kotlin.jvm.internal.Intrinsics;

import com.github.barteksc.pdfviewer.PDFView;

import ekey.EkeyHost;
import ekey.EkeyRegionFragment;

import rx.Observable;
import rx.schedulers.Schedulers;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import ofd.first.businesshelper.features.billing.ui.BillingAccountActivity;
import ofd.first.businesshelper.model.response.Organisation;
import ofd.first.businesshelper.model.response.RetailPlace;
import ofd.first.businesshelper.model.response.SessionUser;
import ofd.first.businesshelper.model.viewmodel.KkmTransactionVM;
import ofd.first.businesshelper.model.viewmodel.MarkerRetailPlace;
import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;
import ofd.first.businesshelper.ui.events.EventDetailsActivity;
import ofd.first.businesshelper.ui.statistics.KkmsActivity;
import ofd.first.businesshelper.ui.statistics.OperationListActivity;
import ofd.first.businesshelper.ui.statistics.RetailPlacesMapActivity;
import ofd.first.businesshelper.ui.statistics.TicketViewActivity;

import repository.Result;
import repository.Result2;
import repository.StatisticsFunctions;

import okhttp3.ResponseBody;

/**
 * One class serves several call sites. kind selects both the type of target and the payload call
 * expects, and a mismatch fails the casts. For toRetailPlace the target must be a List.
 */
public final class ActionConsumer implements rx.functions.Action1, ItemAdapter.Callback {
    /**
     * Receiver of the action; its runtime type has to match the branch chosen by kind, or the cast
     * in call throws ClassCastException.
     */
    public final Object target;
    /**
     * Fixed at construction, so one instance always runs the same branch for every emission.
     */
    public final int kind;

    public ActionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each branch returns right after its work, so exactly one branch runs per emission.
     */
    @Override
    public void call(Object obj) {
        switch (this.kind) {
            case 0: {
                // The failure is wrapped in Result2.Error and emitted with onNext, so subscribers
                // of refreshSubject receive it as an ordinary value.
                BillingViewModel billingViewModel = (BillingViewModel) this.target;
                Throwable throwable = (Throwable) obj;
                rx.subjects.PublishSubject subject = billingViewModel.refreshSubject;
                Result2.Error error = new Result2.Error(throwable);
                subject.onNext(error);
                return;
            }
            case 1: {
                BillingAccountActivity activity = (BillingAccountActivity) this.target;
                Throwable throwable = (Throwable) obj;
                BillingAccountActivity.Companion companion = BillingAccountActivity.Companion;
                // A new ErrorHandler is built for the activity on each error, with null as its
                // second argument, and handles the throwable.
                ErrorHandler errorHandler = new ErrorHandler(activity, null);
                errorHandler.handle(throwable);
                return;
            }
            case 3: {
                SessionController sessionController = (SessionController) this.target;
                // The session user's email and name go into AppPreferences; a null name is stored
                // as an empty string, so the preference always receives a non-null value.
                SessionUser user = (SessionUser) obj;
                // The organisation read here supplies the legal address that is geocoded further
                // down.
                Organisation organisation = user.getOrganisation();
                AppPreferences appPreferences = sessionController.appPreferences;
                String email = user.getEmail();
                appPreferences.setUserEmail(email);
                String name = user.getName();
                String fullName = name == null ? "" : name;
                appPreferences.setUserFullName(fullName);
                // The analytics user id is set only outside demo mode.
                if (!sessionController.getUserData().getActive()) {
                    sessionController.analytics.setLogin(String.valueOf(user.getId()));
                }
                Context context = sessionController.contextProvider.get();
                ContextHolder contextHolder = new ContextHolder(context);
                // The callable runs on the io scheduler and its result is delivered on the
                // computation scheduler to an ActionCallback of kind 3 for the same
                // SessionController; errors go to StatisticsFunctions.REPORT_ERROR.
                String legalAddress = organisation.getLegalAddress();
                // geocode the organisation's legal address off the main thread
                Observable.fromCallable(new GeocodeCallable(contextHolder, legalAddress)).observeOn(Schedulers.computation()).subscribeOn(Schedulers.io())
                        .subscribe(new ActionCallback(sessionController, 3), StatisticsFunctions.REPORT_ERROR::onError);
                return;
            }
            case 4: {
                EventDetailsActivity activity = (EventDetailsActivity) this.target;
                Throwable throwable = (Throwable) obj;
                // ErrorHandler.from builds the handler for this activity before the throwable is
                // handled.
                ErrorHandler.from(activity).handle(throwable);
                return;
            }
            case 5: {
                PinViewModel pinViewModel = (PinViewModel) this.target;
                Throwable throwable = (Throwable) obj;
                // The throwable is posted to the PIN view model's errors holder for its observers.
                pinViewModel.getErrors().postValue(throwable);
                return;
            }
            case 6: {
                // The target must be an EkeyRegionFragment even though it is held as a
                // BaseFragment.
                BaseFragment fragment = (EkeyRegionFragment) this.target;
                EkeyRegion ekeyRegion = (EkeyRegion) obj;
                int requestCode = EkeyRegionFragment.REQUEST_CODE;
                // Only when the hosting activity is an EkeyHost is the chosen region handed to its
                // ekey delegate and the screen closed with a back press; otherwise the selection
                // is dropped.
                if (fragment.requireBaseActivity() instanceof EkeyHost) {
                    ((EkeyHost) fragment.requireBaseActivity()).getEkeyDelegate().setEkeyRegion(ekeyRegion);
                    fragment.requireBaseActivity().onBackPressed();
                }
                return;
            }
            case 7: {
                KkmsActivity activity = (KkmsActivity) this.target;
                Result result = (Result) obj;
                // On success the single RetailPlaceVM is wrapped in a one-element list; on failure
                // only the result's error is shown.
                if (result.isSuccess()) {
                    activity.onRetailPlacesLoaded(Collections.singletonList((RetailPlaceVM) result.value));
                } else {
                    activity.showError(result.error);
                }
                return;
            }
            case 8: {
                OperationListActivity activity = (OperationListActivity) this.target;
                KkmTransactionVM item = (KkmTransactionVM) obj;
                OperationListActivity.Companion companion = OperationListActivity.Companion;
                item.getTransactionDescription();
                // A ticket viewer opens only for transactions of type "TICKET", and only while
                // the demo flag is off. Other items are ignored.
                if (!activity.userDataProvider().getActive() && Intrinsics.areEqual(item.getTransactionType(), "TICKET")) {
                    String id = item.getId();
                    String transactionDescription = item.getTransactionDescription();
                    // The ticket id and description travel as intent extras under the keys
                    // ARG_TICKET_ID and ARG_TRANSACTION_DESC.
                    Intent intent = new Intent(activity, TicketViewActivity.class);
                    intent.putExtra("ARG_TICKET_ID", id);
                    intent.putExtra("ARG_TRANSACTION_DESC", transactionDescription);
                    activity.startActivity(intent);
                    // The screen event is reported after the viewer starts, with the demo flag
                    // read again from the user data provider.
                    MessageUtils.reportEvent(TicketViewActivity.SCREEN_EVENT_NAMES, activity.userDataProvider().getActive());
                }
                return;
            }
            case 9: {
                // The places of a tapped marker or cluster open in the bottom sheet pager.
                RetailPlacesMapActivity activity = (RetailPlacesMapActivity) this.target;
                List<MarkerRetailPlace> places = (List<MarkerRetailPlace>) obj;
                activity.showPlaces(places);
                // The marker tap is reported after the places are shown, passing the current demo
                // flag.
                MessageUtils.reportEvent(RetailPlacesMapActivity.MARKER_EVENT_NAMES, activity.userDataProvider().getActive());
                return;
            }
            default: {
                // Reached for kind 2 and for every kind not listed above.
                TicketViewActivity activity = (TicketViewActivity) this.target;
                ResponseBody body = (ResponseBody) obj;
                try {
                    PDFView pdfView = activity.binding.pdfView;
                    // The whole response body is read into memory; a read failure throws
                    // IOException and goes to the catch below.
                    byte[] bytes = body.bytes();
                    // A ViewerListener of kind 14 for this activity is registered as the render
                    // callback.
                    ViewerListener listener = new ViewerListener(activity, 14);
                    // configure the viewer, then load the ticket document from the received bytes
                    pdfView.fromBytes(bytes)
                            .enableSwipe(true)
                            .enableDoubletap(true)
                            .defaultPage(0)
                            .swipeHorizontal(false)
                            .enableAnnotationRendering(false)
                            .scrollHandle(null)
                            .enableAntialiasing(true)
                            .onRender(listener)
                            .load();
                } catch (IOException e) {
                    // On a failed read the loading indicator is hidden, the error is handled, and
                    // the screen is closed so no empty viewer stays open.
                    activity.loadingController.hide();
                    ErrorHandler.from(activity).handle(e);
                    activity.onBackPressed();
                }
                return;
            }
        }
    }

    /**
     * Converts a RetailPlace with RetailPlaceVM.fromModel, passing the current size of the target
     * list; with three elements in the list, fromModel receives 3.
     */
    public Object toRetailPlace(Object place) {
        List places = (List) this.target;
        return RetailPlaceVM.fromModel((RetailPlace) place, places.size());
    }
}
