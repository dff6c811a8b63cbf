/*
 * Callable that parses one JSON value of the given class from an open stream with its
 * JsonAssetLoader's mapper; Jackson parse errors surface as IOException from call.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

public final class ObjectReadCallable implements Callable{
    public final JsonAssetLoader reader;
    public final InputStream stream;
    public final Class type;

    public ObjectReadCallable(JsonAssetLoader reader, InputStream stream, Class type) {
        this.reader = reader;
        this.stream = stream;
        this.type = type;
    }

    @Override
    public final Object call() throws IOException {
        return reader.mapper.readValue(this.stream, this.type);
    }
}
