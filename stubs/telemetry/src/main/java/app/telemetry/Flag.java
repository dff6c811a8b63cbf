/*
 * Stand-in for the phenotype flag type the measurement library declares its flags with (neither is
 * served): a named flag of one package's flag source (FlagFactory.uri) with its default. No phenotype
 * flag source is served, so no value overrides a flag: get() answers the default it was declared with.
 */
package app.telemetry;

public abstract class Flag<T> {
    /** Marks a flag value that has not been read from a flag source. */
    public static final Object UNSET = new Object();

    public final FlagFactory factory;
    public final String name;
    public final T defaultValue;

    protected Flag(FlagFactory factory, String name, T defaultValue) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public T get() {
        return defaultValue;
    }
}
