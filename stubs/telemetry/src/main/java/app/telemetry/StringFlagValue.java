/*
 * Stand-in for the phenotype flag class of String values (not served); see Flag.
 */
package app.telemetry;

public final class StringFlagValue extends Flag<String> {
    public StringFlagValue(FlagFactory factory, String name, String defaultValue) {
        super(factory, name, defaultValue);
    }
}
