package app.telemetry;

public final class FlagGateway implements Provider {
    public static FlagGateway INSTANCE = new FlagGateway();
    public final Provider<FlagState> supplier = ProviderUtils.singleton(new CheckedProvider<>(new FlagSupplier()));

    public static boolean isEnabled() {
        return ((FlagState) INSTANCE.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return (FlagState) this.supplier.get();
    }
}
