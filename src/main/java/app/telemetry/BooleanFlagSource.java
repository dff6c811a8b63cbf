/*
 * Contract for a boolean flag that can report whether an explicit override is present.
 */
package app.telemetry;

public interface BooleanFlagSource {
    boolean hasOverride();

    boolean isEnabled();
}
