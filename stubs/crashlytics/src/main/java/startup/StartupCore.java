/*
 * Stand-in for Firebase Crashlytics 17.x's onboarding (the SDK version is not served): the Firebase
 * app it onboards, and readiness, which completes once data collection is allowed; the app/events
 * InitTask copy chains the onboarding steps (SettingsStep, ChartStyle) onto it.
 */
package startup;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

public final class StartupCore {
    public final FirebaseApp appHandle;
    public final TaskCompletionSource<Void> readiness;

    public StartupCore(FirebaseApp appHandle, TaskCompletionSource<Void> readiness) {
        this.appHandle = appHandle;
        this.readiness = readiness;
    }
}
