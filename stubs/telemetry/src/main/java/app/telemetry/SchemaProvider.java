/*
 * Stand-in for protobuf-lite's factory of message schemas (package-private in com.google.protobuf),
 * which EmptyRegistry implements: whether it serves a message class, and the schema for one it serves.
 */
package app.telemetry;

public interface SchemaProvider {
    Schema getSchema(Class<?> cls);

    boolean isSupported(Class<?> cls);
}
