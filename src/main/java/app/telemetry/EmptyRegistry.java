/*
 * Schema provider that supports no class: isSupported always reports false, so getSchema throws.
 */
package app.telemetry;

public final class EmptyRegistry implements SchemaProvider {
    @Override
    public final Schema getSchema(Class<?> cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        return false;
    }
}
