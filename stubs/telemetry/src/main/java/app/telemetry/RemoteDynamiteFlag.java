/*
 * Stand-in for the measurement library's interface (not served) of the flags class DynamiteFlags:
 * whether remote dynamite loading is allowed.
 */
package app.telemetry;

public interface RemoteDynamiteFlag {
    boolean isAllowed();
}
