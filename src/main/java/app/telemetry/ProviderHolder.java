package app.telemetry;

public final class ProviderHolder implements Provider {
    public static ProviderHolder INSTANCE = new ProviderHolder();
    public final Provider<EventService> provider = ProviderUtils.singleton(new CheckedProvider<>(new EventServiceProvider()));

    @Override
    public final Object get() {
        return (EventService) this.provider.get();
    }
}
