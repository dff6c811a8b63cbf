/*
 * Shared RxJava functions selected by id. The two-argument call accumulates either map markers or
 * cash-register counts. The one-argument call sorts a list, turns a Retrofit Response into a
 * single-value or error Observable, or flattens a list into an Observable. One instance answers
 * both call forms differently, so a caller's result depends on the id and on which call it
 * invokes; ResponseFunctions reaches the status-code mapping through FORM_MAPPER.
 */
package app.ui.functions;

import app.kkm.ui.KkmDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

import rx.Observable;

import java.util.List;

import ofd.first.businesshelper.model.viewmodel.KkmCountStats;
import ofd.first.businesshelper.model.viewmodel.MarkerRetailPlace;
import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;
import ofd.first.businesshelper.model.viewmodel.RetailPlacesMapVM;
import ofd.first.businesshelper.rest.exception.AuthFailedException;
import ofd.first.businesshelper.rest.exception.RestCommonException;

import kotlin.collections.CollectionsKt;

public final class CountFunctions implements rx.functions.Func1, rx.functions.Action2 {
    /**
     * Selects the branch in both call methods; an id not handled there takes that method's default
     * branch.
     */
    public final int id;

    /**
     * As a Func1, id 0 sorts, 3 maps status codes, 4 checks formresult and every other id flattens
     * a list; as an Action2, id 1 files markers and every other id adds counts.
     */
    public static final CountFunctions MARKER_ADDER = new CountFunctions(0);
    public static final CountFunctions COUNT_ADDER = new CountFunctions(1);
    public static final CountFunctions RESULT_MAPPER = new CountFunctions(2);
    public static final CountFunctions FORM_MAPPER = new CountFunctions(3);
    public static final CountFunctions LIST_MAPPER = new CountFunctions(4);
    public static final CountFunctions AUTH_MAPPER = new CountFunctions(5);
    public static final CountFunctions ERROR_HANDLER = new CountFunctions(6);
    public static final CountFunctions RESPONSE_MAPPER = new CountFunctions(7);

    public CountFunctions(int i) {
        this.id = i;
    }

    @Override
    public void call(Object p1, Object p2) {
        switch (this.id) {
            case 1: {
                RetailPlacesMapVM placesMapVM = (RetailPlacesMapVM) p1;
                MarkerRetailPlace mrp = (MarkerRetailPlace) p2;
                // Each marker lands in exactly one place: markers with a correct geoposition go on
                // the map, and the retail place of any other marker goes to the undisplayed list.
                if (mrp.hasCorrectGeoposition()) {
                    placesMapVM.getMarkers().add(mrp);
                } else {
                    placesMapVM.getUndisplayedRetailPlaces().add(mrp.getRetailPlace());
                }
                return;
            }
            default: {
                KkmCountStats stats = (KkmCountStats) p1;
                RetailPlaceVM placeVM = (RetailPlaceVM) p2;
                // The place's register count and offline count go to stats.plus; a place with 3
                // entries in getKkms and an offline count of 1 passes 3 and 1.
                stats.plus(placeVM.getKkms().size(), placeVM.getKkmsOfflineCount());
                return;
            }
        }
    }

    @Override
    public Object call(Object p1) {
        // Id 0 sorts with TransactionDateComparator. Ids 3 and 4 map responses. Any other id wraps
        // the list with Observable.from.
        switch (this.id) {
            case 0: {
                List list = (List) p1;
                // Kotlin's sortedWith returns a new sorted list, so the incoming list keeps its
                // order.
                return CollectionsKt.sortedWith(list, new TransactionDateComparator<>());
            }
            case 3: {
                Response response = (Response) p1;
                int code = response.code();
                Observable result;
                // Only exactly 200 counts as success; a 201 or 204 takes the error path and
                // becomes a RestCommonException with that code.
                if (code == 200) {
                    Object body = response.body();
                    result = Observable.just(body);
                } else {
                    // Integer division picks the error: 403 / 100 = 4 gives AuthFailedException
                    // with the response message, while 500 / 100 = 5 gives RestCommonException
                    // with the raw code and message.
                    okhttp3.Response raw;
                    // 4xx answers mean the authorisation failed
                    result = code / 100 == 4 ? Observable.error(new AuthFailedException(response.message()))
                            : Observable.error(new RestCommonException((raw = response.raw()).code(), raw.message()));
                }
                return result;
            }
            case 4: {
                Response response = (Response) p1;
                okhttp3.Response raw = response.raw();
                Observable result;
                // The status is read from the raw OkHttp response, whose request also supplies the
                // URL checked below.
                if (raw.code() == 200) {
                    // The first "formresult" query parameter of the final request URL; the name
                    // match is exact and case-sensitive.
                    String formResult = raw.request().url().queryParameter("formresult");
                    if (Intrinsics.areEqual(formResult, "addok")) {
                        Object body = response.body();
                        result = Observable.just(body);
                    } else {
                        // Any value other than addok, including a missing parameter, fails with
                        // code 418; the message is the parameter text, or empty when it is absent.
                        result = Observable.error(new RestCommonException(418, formResult == null ? "" : formResult));
                    }
                } else {
                    // A non-200 status keeps the raw code and message; for example a 302 becomes
                    // RestCommonException(302, message).
                    result = Observable.error(new RestCommonException(raw.code(), raw.message()));
                }
                return result;
            }
            default:
                // The input must be a List, or the cast throws ClassCastException.
                return Observable.from((List) p1);
        }
    }

    /**
     * Accepts any throwable and does nothing with it.
     */
    public void ignoreError(Throwable error) {
    }
}
