/*
 * Forwards every argument to PrimaryType, fixing its fourth argument at 2; PostRequest passes 3
 * instead.
 */
package app.network.request;

import t.MonthCountFormatter;

public class GetRequest extends PrimaryType {

    public GetRequest(String index, String json, MonthCountFormatter monthCountFormatter, String authKey) {
        super(index, json, monthCountFormatter, 2, authKey);
    }

}
