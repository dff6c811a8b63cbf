/*
 * Stand-in for the phenotype flag class of Long values (not served); see Flag.
 */
package app.telemetry;

public final class LongFlagValue extends Flag<Long> {
    public LongFlagValue(FlagFactory factory, String name, Long defaultValue) {
        super(factory, name, defaultValue);
    }
}
