/*
 * Supplies a Jackson ObjectMapper with Joda and Kotlin modules registered, creating a new mapper
 * on each get(). The holder's INSTANCE is the shared provider that AppComponent wraps, so the
 * wrapper decides whether callers share one mapper.
 */
package app.di.provider;


import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.joda.JodaModule;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

import javax.inject.Provider;

public final class ObjectMapperProvider implements Provider<ObjectMapper> {
    @Override
    public ObjectMapper get() {
        final ObjectMapper objectMapper = new ObjectMapper()
                .setSerializationInclusion(JsonInclude.Include.NON_NULL)
                .setSerializationInclusion(JsonInclude.Include.NON_EMPTY)
                .setSerializationInclusion(JsonInclude.Include.USE_DEFAULTS)
                .registerModule(new JodaModule())
                .registerModule(new KotlinModule.Builder().build());
        return objectMapper;
    }

    public static final class ObjectMapperHolder {
        public static final ObjectMapperProvider INSTANCE = new ObjectMapperProvider();

    }
}
