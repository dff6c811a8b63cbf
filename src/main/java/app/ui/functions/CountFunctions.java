package app.ui.functions;

import app.kkm.ui.KkmDetailsFragment;
import app.kkm.ui.StatisticsFragment;

import c7.j_2;

import f9.w;

import j9.k_2;

import java.util.List;

import ofd.first.businesshelper.model.viewmodel.KkmCountStats;
import ofd.first.businesshelper.model.viewmodel.MarkerRetailPlace;
import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;
import ofd.first.businesshelper.model.viewmodel.RetailPlacesMapVM;
import ofd.first.businesshelper.rest.exception.AuthFailedException;
import ofd.first.businesshelper.rest.exception.RestCommonException;

import u6.m_2;

import u8.d0_2;
import u8.s_2;

/**
 * Behaviour depends only on id. Each constant is meaningful only through the method whose switch
 * handles its id, and the other methods fall to their default branch.
 */
public final class CountFunctions implements n9.f_2, n9.c_2, n9.b_2 {
    public final int id;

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
    public void a_6(Object p1, Object p2) {
        // Id 1 sorts a marker into the map or the undisplayed list. Any other id adds one place's
        // counts to the running stats.
        switch (this.id) {
            case 1: {
                RetailPlacesMapVM placesMapVM = (RetailPlacesMapVM) p1;
                MarkerRetailPlace mrp = (MarkerRetailPlace) p2;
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
                // Adds the place's total KKM count and its offline count.
                stats.plus(placeVM.getKkms().size(), placeVM.getKkmsOfflineCount());
                return;
            }
        }
    }

    @Override
    public Object b_5(Object p1) {
        // Id 0 sorts with TransactionDateComparator. Ids 3 and 4 map responses. Any other id wraps
        // the list with k_2.m.
        switch (this.id) {
            case 0: {
                List list = (List) p1;
                j_2.d(list, "it");
                return m_2.u0(list, new TransactionDateComparator<>());
            }
            case 3: {
                w response = (w) p1;
                j_2.d(response, "it");
                // Only exactly 200 succeeds, so 204 becomes an error too. For example, 404 / 100
                // == 4 gives AuthFailedException, while 500 / 100 == 5 gives
                // RestCommonException(500, message).
                int code = response.a.c;
                k_2 result;
                if (code == 200) {
                    Object body = response.b;
                    result = new s9.g_2<>(body);
                } else {
                    d0_2 raw;
                    // 4xx answers mean the authorisation failed
                    result = code / 100 == 4 ? k_2.j(new AuthFailedException(response.a.d))
                            : k_2.j(new RestCommonException((raw = response.a).c, raw.d));
                }
                return result;
            }
            case 4: {
                w response = (w) p1;
                d0_2 raw = response.a;
                k_2 result;
                if (raw.c == 200) {
                    s_2 headers = raw.a_5.a_5;
                    List<String> namesAndValues = headers.g;
                    String formResult = null;
                    if (namesAndValues != null) {
                        // Only the first "formresult" header is used, and the name match is exact
                        // and case-sensitive. The value sits at the next index.
                        int size = namesAndValues.size();
                        // names and values alternate in the list
                        for (int i = 0; i < size; i += 2) {
                            if ("formresult".equals(headers.g.get(i))) {
                                List<String> values = headers.g;
                                i++;
                                formResult = values.get(i);
                                break;
                            }
                        }
                    }
                    // Success needs status 200 and the value "addok". A missing or different value
                    // becomes RestCommonException 418 with that value, or an empty message.
                    if (j_2.a(formResult, "addok")) {
                        Object body = response.b;
                        result = new s9.g_2<>(body);
                    } else {
                        result = k_2.j(new RestCommonException(418, formResult == null ? "" : formResult));
                    }
                } else {
                    d0_2 raw2;
                    // Any non-200 status becomes RestCommonException carrying the status code and
                    // message.
                    result = k_2.j(new RestCommonException((raw2 = response.a).c, raw2.d));
                }
                return result;
            }
            default:
                return k_2.m((List) p1);
        }
    }

    @Override
    public void b(Object it) {
        // Throwables are ignored for every id.
        switch (this.id) {
            case 6: {
                Throwable throwable = (Throwable) it;
                int defaultId = KkmDetailsFragment.defaultId;
                return;
            }
            default: {
                Throwable throwable = (Throwable) it;
                StatisticsFragment.Companion companion = StatisticsFragment.Companion;
                return;
            }
        }
    }
}
