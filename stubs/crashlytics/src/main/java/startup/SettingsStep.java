/*
 * Stand-in for Firebase Crashlytics 17.x's first onboarding step (the SDK version is not served):
 * once data collection is allowed, go on with the app settings when they are in.
 */
package startup;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import config.SettingsProvider;

import org.json.JSONObject;

public final class SettingsStep implements SuccessContinuation<Void, JSONObject> {
    public final StartupCore core;
    public final SettingsProvider settings;

    public SettingsStep(StartupCore core, SettingsProvider settings) {
        this.core = core;
        this.settings = settings;
    }

    @Override
    public Task<JSONObject> then(Void ready) {
        return settings.appSettings.getTask();
    }
}
