/*
 * Stand-in for the phenotype helper (not served) that names a package's flag source as a content Uri,
 * which FlagFactory keeps for the flags it declares.
 */
package app.telemetry;

import android.net.Uri;

public final class UriUtils {
    private UriUtils() {
    }

    public static Uri parse(String packageName) {
        return new Uri.Builder().scheme("content").authority("com.google.android.gms.phenotype").appendPath(packageName).build();
    }
}
