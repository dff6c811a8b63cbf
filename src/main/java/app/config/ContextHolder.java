/*
 * Pairs an Android Context with a label and an enabled flag that starts out false.
 */
package app.config;

import android.content.Context;

public class ContextHolder {
    public final Context context;
    public boolean enabled;
    public String label;

    public ContextHolder(Context context) {
        this.enabled = false;
        this.context = context;
    }
}
