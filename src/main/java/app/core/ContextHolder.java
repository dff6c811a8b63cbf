/*
 * Wraps one Android Context so it can be passed around, as GeocodeCallable does.
 */
package app.core;

import android.content.Context;

public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
