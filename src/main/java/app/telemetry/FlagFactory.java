/*
 * Creates typed flag objects that each keep a reference to this factory and therefore to its Uri.
 * Every call builds a new flag object with its default value boxed.
 */
package app.telemetry;

import android.net.Uri;

public final class FlagFactory {
    public final Uri uri;

    public FlagFactory(Uri uri) {
        this.uri = uri;
    }

    public final Flag<Long> longFlag(String name, long defaultValue) {
        return new LongFlagValue(this, name, Long.valueOf(defaultValue));
    }

    public final Flag<String> stringFlag(String name, String defaultValue) {
        return new StringFlagValue(this, name, defaultValue);
    }

    public final Flag<Boolean> booleanFlag(String name, boolean defaultValue) {
        return new BooleanFlagValue(this, name, Boolean.valueOf(defaultValue));
    }
}
