/*
 * Stand-in for Firebase Crashlytics 17.x's report-upload call interface (the SDK version these copies
 * come from is not served): hands a report request on, answering whether it was taken. TypeRouter is
 * the copy of its composite, which picks the call by the kind of report.
 */
package app.routing;

import app.item.PrimaryType;

public interface Router {
    boolean route(PrimaryType viewModel, boolean shouldContinue);
}
