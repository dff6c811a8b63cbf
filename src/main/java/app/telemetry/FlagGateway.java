/*
 * Singleton provider of the flag holder: DoubleCheck wraps the instance factory, so get returns
 * the same DynamiteFlags each time. isEnabled reads it through INSTANCE.
 */
package app.telemetry;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

public final class FlagGateway implements Provider {
    public static FlagGateway INSTANCE = new FlagGateway();
    public final Provider<RemoteDynamiteFlag> supplier = DoubleCheck.provider(InstanceFactory.create(new DynamiteFlags()));

    public static boolean isEnabled() {
        return ((RemoteDynamiteFlag) INSTANCE.get()).isAllowed();
    }

    @Override
    public final Object get() {
        return (RemoteDynamiteFlag) this.supplier.get();
    }
}
