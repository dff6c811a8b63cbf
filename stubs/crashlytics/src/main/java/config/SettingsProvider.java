/*
 * Stand-in for Firebase Crashlytics 17.x's settings controller (the SDK version is not served): the
 * app settings it loads for the app; appSettings completes once they are in.
 */
package config;

import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

public final class SettingsProvider {
    public final TaskCompletionSource<JSONObject> appSettings = new TaskCompletionSource<>();
}
