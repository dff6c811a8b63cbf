/*
 * Gives objects built by the graphs the application Context without depending on the application
 * class.
 */
package app.common;

import android.content.Context;

/**
 * What the graphs need from the application: its context. BHApplication implements it.
 */
public interface AppInterface {
    Context getAppContext();
}
