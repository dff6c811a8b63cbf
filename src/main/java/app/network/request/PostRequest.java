/*
 * Forwards every argument to PrimaryType, fixing its fourth argument at 3; GetRequest passes 2
 * instead.
 */
package app.network.request;

import t.MonthCountFormatter;

public class PostRequest extends PrimaryType {

    public PostRequest(String index, String json, MonthCountFormatter monthCountFormatter, String authKey) {
        super(index, json, monthCountFormatter, 3, authKey);
    }

}
