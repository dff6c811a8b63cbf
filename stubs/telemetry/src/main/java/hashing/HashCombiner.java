/*
 * Stand-in for protobuf-lite's FieldType.Collection (package-private in com.google.protobuf, so not
 * reachable from the app/telemetry copy of its switch-map holder, SwitchMapHolder). Same constants in
 * the same order, since SwitchMapHolder indexes its map by ordinal.
 */
package hashing;

/**
 * Unlike protobuf's FieldType.Collection, these constants carry no isList flag.
 */
public enum HashCombiner {
    SCALAR,
    VECTOR,
    PACKED_VECTOR,
    MAP
}
