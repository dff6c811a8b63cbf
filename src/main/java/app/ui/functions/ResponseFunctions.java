/*
 * Shared RxJava functions selected by id for responses, organisations and events. The two-argument
 * call maps organisations to profiles, compares events newest first, or passes a Result through.
 * The one-argument call extracts billing transactions, flattens a list, emits an empty array, maps
 * HTTP status codes through CountFunctions.FORM_MAPPER, or shifts event dates. One instance
 * answers both call forms differently, so the result depends on the id and on the call used.
 */
package app.ui.functions;

import android.util.LongSparseArray;

import app.ui.base.OrganisationProfile;


import retrofit2.Response;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

import ofd.first.businesshelper.features.billing.model.BillingTransactions;
import ofd.first.businesshelper.model.response.EventsResponse;
import ofd.first.businesshelper.model.response.Organisation;
import ofd.first.businesshelper.rest.exception.OldTokenException;

import org.joda.time.DateTime;

import repository.Result;

import kotlin.collections.CollectionsKt;

public final class ResponseFunctions implements rx.functions.Func1, rx.functions.Func2 {
    /**
     * Selects the branch in both call methods; an id not handled there takes that method's default
     * branch.
     */
    public final int id;

    /**
     * For the two-argument call, id 2 maps organisations, id 7 compares events, and every other id
     * returns its first argument.
     */
    public static final ResponseFunctions BILLING_TRANSACTIONS = new ResponseFunctions(0);
    public static final ResponseFunctions ORGANISATIONS = new ResponseFunctions(1);
    public static final ResponseFunctions ID_SORTER = new ResponseFunctions(2);
    public static final ResponseFunctions EVENT_SORTER = new ResponseFunctions(3);
    public static final ResponseFunctions ROOT_MAPPER = new ResponseFunctions(4);
    public static final ResponseFunctions EVENT_DATE_SHIFTER = new ResponseFunctions(5);
    public static final ResponseFunctions ERROR_HANDLER = new ResponseFunctions(6);
    public static final ResponseFunctions SESSION_MAPPER = new ResponseFunctions(7);
    public static final ResponseFunctions TRANSACTION_MAPPER = new ResponseFunctions(8);
    public static final ResponseFunctions DATE_SHIFTER = new ResponseFunctions(9);

    public ResponseFunctions(int i) {
        this.id = i;
    }

    @Override
    public Object call(Object p1, Object p2) {
        switch (this.id) {
            case 2: {
                Iterable organisationList = (List) p1;
                // p1 is cast to List, so collectionSizeOrDefault returns the list's size and the
                // profile list is created with exactly that capacity; p2 is ignored here.
                ArrayList profiles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(organisationList, 10));
                for (Organisation organisation : (Iterable<Organisation>) organisationList) {
                    profiles.add(OrganisationProfile.fromOrganisation(organisation));
                }
                return profiles;
            }
            case 7: {
                // rhs is compared with lhs: with lhs at 100 and rhs at 200 the result is positive,
                // so lhs sorts after rhs.
                EventsResponse lhs = (EventsResponse) p1;
                EventsResponse rhs = (EventsResponse) p2;
                // newest events first
                return rhs.getDate().compareTo(lhs.getDate());
            }
            default: {
                Result result = (Result) p1;
                // The first argument must be a Result and is returned unchanged; the second is
                // ignored.
                return result;
            }
        }
    }

    @Override
    public Object call(Object obj) {
        // Id 1 extracts the transactions and id 4 wraps the list with Observable.from. Id 5 replaces any
        // error with an empty LongSparseArray. Id 6 maps a response. Any other id shifts event
        // dates.
        switch (this.id) {
            case 1:
                return ((BillingTransactions) obj).getTransactions();
            case 4:
                return Observable.from((List) obj);
            case 5: {
                // The input is ignored and a fresh empty array is created on each call, so no
                // instance is shared between emissions.
                LongSparseArray longSparseArray = new LongSparseArray<>();
                return Observable.just(longSparseArray);
            }
            case 6: {
                // Traced through FORM_MAPPER: 401 fails with OldTokenException, 200 emits the
                // body, 403 fails with AuthFailedException and 500 with RestCommonException.
                Response response = (Response) obj;
                // Only HTTP 401 becomes an OldTokenException error. Every other status goes to
                // the FORM_MAPPER of CountFunctions.
                return response.code() == 401 ? Observable.error(new OldTokenException("401 received")) : CountFunctions.FORM_MAPPER.call(response);
            }
            default: {
                // shift all event dates so that the last event falls on today
                List list = (List) obj;
                // The last element is the reference, so the list must be non-empty; on an empty
                // list get throws IndexOutOfBoundsException.
                Long lastDay = new DateTime(((EventsResponse) list.get(list.size() - 1)).getDate()).withTime(0, 0, 0, 0)
                        .getMillis();
                // Both instants are midnights in the default time zone; if the last event fell on
                // a day two days back, offset is two days of milliseconds, 172800000 when no clock
                // change lies between.
                Long offset = Long.valueOf(DateTime.now().withTime(0, 0, 0, 0).getMillis()) - lastDay;
                for (EventsResponse eventsResponse : (List<EventsResponse>) list) {
                    long date = eventsResponse.getDate();
                    // Every event gets the same offset, so times of day and the spacing between
                    // events are kept while the objects are changed in place.
                    eventsResponse.setDate(offset + date);
                }
                // The same list instance is returned, now holding the shifted dates.
                return list;
            }
        }
    }

    /**
     * Accepts any throwable and does nothing with it.
     */
    public void ignoreError(Throwable error) {
    }
}
