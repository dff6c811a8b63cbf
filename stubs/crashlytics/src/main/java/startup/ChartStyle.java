/*
 * Stand-in for Firebase Crashlytics 17.x's second onboarding step (the SDK version is not served),
 * which gets the app settings for the app id. The registration calls that SDK makes from here
 * (the app/network/request copies) have no served client, so the step ends with the settings in.
 */
package startup;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import config.SettingsProvider;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class ChartStyle implements SuccessContinuation<JSONObject, Void> {
    public final StartupCore core;
    public final String appId;
    public final SettingsProvider settings;
    public final Executor executor;

    public ChartStyle(StartupCore core, String appId, SettingsProvider settings, Executor executor) {
        this.core = core;
        this.appId = appId;
        this.settings = settings;
        this.executor = executor;
    }

    @Override
    public Task<Void> then(JSONObject appSettings) {
        return Tasks.forResult(null);
    }
}
