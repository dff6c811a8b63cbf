/*
 * Stand-in for Firebase Crashlytics 17.x's report request (the SDK version is not served): the report
 * to upload, held as content (TypeRouter expects a TypedContent there).
 */
package app.item;

public final class PrimaryType {
    public final Object content;

    public PrimaryType(Object content) {
        this.content = content;
    }
}
