/*
 * Single-method writer interface: encode puts value into context and may throw IOException.
 */
package app.storage;

import java.io.IOException;

/**
 * Writes a value of type T into a context of type C.
 */
public interface Editor<T, C> {
    void encode(T value, C context) throws IOException;
}
