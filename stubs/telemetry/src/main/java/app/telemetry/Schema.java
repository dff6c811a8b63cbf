/*
 * Stand-in for protobuf-lite's Schema (package-private in com.google.protobuf), the per-message
 * reader/writer that EmptyRegistry.getSchema names. Nothing calls a member on it.
 */
package app.telemetry;

public interface Schema {
}
