/*
 * Suppressor whose suppress method ignores both throwables and records nothing.
 */
package app.telemetry;

public final class ThrowableSuppressor extends ThrowableSuppressorBase {
    @Override
    public final void suppress(Throwable throwable, Throwable throwable2) {
    }
}
