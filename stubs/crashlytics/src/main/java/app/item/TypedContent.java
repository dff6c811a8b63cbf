/*
 * Stand-in for Firebase Crashlytics 17.x's report (the SDK version is not served): a report knows its
 * kind, by which TypeRouter picks the upload call.
 */
package app.item;

public interface TypedContent {
    Kind kind();

    /** The kinds of report, in the order TypeRouter's cases number them. */
    enum Kind {
        JAVA,
        NATIVE
    }
}
