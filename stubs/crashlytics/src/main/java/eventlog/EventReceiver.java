/*
 * Stand-in for Firebase Crashlytics 17.x's receiver of analytics events (the SDK version is not
 * served), to which the app/events EventDispatcher copy routes each event by its origin.
 */
package eventlog;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(String name, Bundle params);
}
