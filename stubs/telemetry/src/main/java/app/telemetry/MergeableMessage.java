/*
 * Stand-in for the mutable message type of the protobuf-lite build the measurement library ships
 * inside itself; DescriptorLite.merge names it. protobuf-javalite has no public counterpart, and
 * nothing calls a member on it.
 */
package app.telemetry;

public interface MergeableMessage {
}
