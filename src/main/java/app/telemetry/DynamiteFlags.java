/*
 * Builds four measurement flags in one Uri namespace when the class loads. Only the
 * remote-dynamite flag is stored, and isAllowed reads it; the other three are created but never
 * read by this class.
 */
package app.telemetry;

public final class DynamiteFlags implements RemoteDynamiteFlag {
    public static final Flag<Boolean> allowRemoteDynamite;

    static {
        FlagFactory orCreateFactory = new FlagFactory(UriUtils.parse("com.google.android.gms.measurement"));
        allowRemoteDynamite = orCreateFactory.booleanFlag("measurement.sdk.dynamite.allow_remote_dynamite2", false);
        orCreateFactory.booleanFlag("measurement.collection.init_params_control_enabled", true);
        orCreateFactory.booleanFlag("measurement.sdk.dynamite.use_dynamite3", true);
        orCreateFactory.longFlag("measurement.id.sdk.dynamite.use_dynamite", 0);
    }

    @Override
    public final boolean isAllowed() {
        // Reads the flag's current value on every call instead of caching it in this object.
        return allowRemoteDynamite.get().booleanValue();
    }
}
