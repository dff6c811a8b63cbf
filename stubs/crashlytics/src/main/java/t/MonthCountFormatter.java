/*
 * Stand-in for Firebase Crashlytics 17.x's HTTP request factory (the SDK version is not served), which
 * the app/network/request copies GetRequest and PostRequest take. Nothing calls a member on it.
 */
package t;

public final class MonthCountFormatter {
}
