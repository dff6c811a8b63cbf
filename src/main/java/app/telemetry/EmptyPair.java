/*
 * Generic type with two type parameters and no members.
 */
package app.telemetry;

public final class EmptyPair<K, V> {
}
