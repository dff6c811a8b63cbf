/*
 * Stand-in for the abstract strategy of the desugar runtime's ThrowableExtension (not a served
 * artifact), which records a suppressed throwable on another; the app/telemetry ThrowableSuppressor
 * copy is its no-op strategy.
 */
package app.telemetry;

public abstract class ThrowableSuppressorBase {
    public abstract void suppress(Throwable throwable, Throwable suppressed);
}
