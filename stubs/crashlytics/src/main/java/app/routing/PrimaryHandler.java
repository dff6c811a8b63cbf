/*
 * Stand-in for Firebase Crashlytics 17.x's upload call for reports of the first kind (the SDK version
 * is not served); TypeRouter hands it those report requests.
 */
package app.routing;

import app.item.PrimaryType;

public interface PrimaryHandler {
    boolean handle(PrimaryType viewModel, boolean shouldContinue);
}
