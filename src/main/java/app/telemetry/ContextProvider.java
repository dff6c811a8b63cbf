/*
 * Abstract source of an Android Context plus a nullable provider of an optional flag registry.
 */
package app.telemetry;

import android.content.Context;

import java.util.Optional;

import javax.annotation.Nullable;
import javax.inject.Provider;

public abstract class ContextProvider {
    public abstract Context getContext();

    /**
     * May be null, so callers must check it before calling get.
     */
    @Nullable
    public abstract Provider<Optional<OperationTypeRegistry>> getFlagsResult();
}
