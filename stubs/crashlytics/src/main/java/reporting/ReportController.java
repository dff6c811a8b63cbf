/*
 * Stand-in for Firebase Crashlytics 17.x's core (the SDK version is not served): the executor its
 * background work runs on.
 */
package reporting;

import java.util.concurrent.Executor;

public final class ReportController {
    public final Executor backgroundExecutor;

    public ReportController(Executor backgroundExecutor) {
        this.backgroundExecutor = backgroundExecutor;
    }
}
