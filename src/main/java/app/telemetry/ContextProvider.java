package app.telemetry;

import android.content.Context;

import javax.annotation.Nullable;

public abstract class ContextProvider {
    public abstract Context getContext();

    @Nullable
    public abstract Provider<Result<OperationTypeRegistry>> getFlagsResult();
}
