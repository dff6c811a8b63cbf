/*
 * Stand-in for the phenotype flag class of Boolean values (not served); see Flag.
 */
package app.telemetry;

public final class BooleanFlagValue extends Flag<Boolean> {
    public BooleanFlagValue(FlagFactory factory, String name, Boolean defaultValue) {
        super(factory, name, defaultValue);
    }
}
