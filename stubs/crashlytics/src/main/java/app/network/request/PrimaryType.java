/*
 * Stand-in for Firebase Crashlytics 17.x's base of its app-registration calls (the SDK version is not
 * served), which GetRequest and PostRequest extend: the call's target, the factory its HTTP requests
 * come from, its HTTP method and the SDK version it reports. method is the method's enum ordinal + 1,
 * as the copies pass it (GetRequest 2, PostRequest 3).
 */
package app.network.request;

import t.MonthCountFormatter;

public abstract class PrimaryType {
    public final String index;
    public final String json;
    public final MonthCountFormatter requestFactory;
    public final int method;
    public final String authKey;

    protected PrimaryType(String index, String json, MonthCountFormatter requestFactory, int method, String authKey) {
        this.index = index;
        this.json = json;
        this.requestFactory = requestFactory;
        this.method = method;
        this.authKey = authKey;
    }
}
