/*
 * Callable that parses a JSON array from an open stream into a List, using the mapper of the
 * loader that created it.
 */
package app.core;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.CollectionType;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.Callable;

public final class JsonListReadCallable implements Callable{
    public final JsonAssetLoader reader;
    public final InputStream stream;
    public final Class elementType;

    public JsonListReadCallable(JsonAssetLoader reader, InputStream stream, Class elementType) {
        this.reader = reader;
        this.stream = stream;
        this.elementType = elementType;
    }

    @Override
    public final Object call() throws IOException {
        ObjectMapper mapper = reader.mapper;
        // Building a List-of-elementType collection type makes Jackson create elementType
        // instances; without it each element would come back as a generic map.
        CollectionType listType = mapper.getTypeFactory()
                .constructCollectionType(List.class, elementType);
        return mapper.readValue(this.stream, listType);
    }
}
