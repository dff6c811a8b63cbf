package app.telemetry;

import android.net.Uri;

public final class FlagFactory {
    public final Uri uri;

    public FlagFactory(Uri uri) {
        this.uri = uri;
    }

    public final Flag<Long> longFlag(String str, long j) {
        return new LongFlagValue(this, str, Long.valueOf(j));
    }

    public final Flag<String> stringFlag(String str, String str2) {
        return new StringFlagValue(this, str, str2);
    }

    public final Flag<Boolean> booleanFlag(String str, boolean z) {
        return new BooleanFlagValue(this, str, Boolean.valueOf(z));
    }
}
