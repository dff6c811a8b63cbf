/*
 * Stand-in for Firebase Crashlytics 17.x's background initialization (the SDK version is not
 * served), run by the app/events InitTask copy on the core's background executor: it finishes once the
 * app settings are in.
 */
package reporting;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import config.SettingsProvider;

import java.util.concurrent.Callable;

public final class RetailPlaceInfoFragment implements Callable<Task<Void>> {
    public final ReportController controller;
    public final SettingsProvider settings;

    public RetailPlaceInfoFragment(ReportController controller, SettingsProvider settings) {
        this.controller = controller;
        this.settings = settings;
    }

    @Override
    public Task<Void> call() {
        return settings.appSettings.getTask().onSuccessTask(controller.backgroundExecutor, appSettings -> Tasks.forResult(null));
    }
}
