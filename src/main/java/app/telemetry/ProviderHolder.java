/*
 * Singleton provider whose get returns, as an EventService, the one EventServiceProvider created
 * with the holder, memoized through DoubleCheck.
 */
package app.telemetry;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

public final class ProviderHolder implements Provider {
    public static ProviderHolder INSTANCE = new ProviderHolder();
    public final Provider<EventService> provider = DoubleCheck.provider(InstanceFactory.create(new EventServiceProvider()));

    @Override
    public final Object get() {
        return (EventService) this.provider.get();
    }
}
