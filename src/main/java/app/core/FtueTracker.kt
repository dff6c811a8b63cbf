/*
 * Tracks foreground sessions through activity lifecycle callbacks that it registers on
 * construction, counting how many activities are started. When the count drops to zero, the
 * stopping BaseActivity's screen title is reported. On the first-start session, the elapsed
 * seconds since it began are mapped to a label and sent once as an analytics event, and the
 * first-start flag is then cleared. Only the start and stop callbacks do any work.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ipc.MessageUtils
import app.ui.base.BaseActivity
import com.yandex.metrica.YandexMetrica
import java.util.NavigableMap
import ofd.first.businesshelper.BHApplication
import org.joda.time.LocalDateTime

class FtueTracker(application: BHApplication) : Application.ActivityLifecycleCallbacks {

    private val appPreferences: AppPreferences = application.appPreferences
    /**
     * Counts activities between onStart and onStop; zero means no activity is visible.
     */
    private var startedActivities = 0

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Assigned only during the first-start session; otherwise it stays 0.
     */
    private var sessionStartMillis: Long = 0

    override fun onActivityResumed(activity: Activity) { }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        if (appPreferences.isFirstTimeStart && startedActivities == 1) {
            // Set when the first activity starts while the first-start flag is still set.
            sessionStartMillis = LocalDateTime.now().toDateTime().millis
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
        if (startedActivities <= 0) {
            if (activity is BaseActivity) {
                MessageUtils.reportEvent(activity.getScreenTitle(), activity.userDataProvider.active)
            }
            // The flag is stored as false before the event is sent, so the FTUE event goes out at
            // most once.
            if (appPreferences.isFirstTimeStart) {
                // Integer division drops the milliseconds: 95 500 ms gives 95 s.
                val totalTimeSec = (LocalDateTime.now().toDateTime().millis - sessionStartMillis) / 1000
                appPreferences.isFirstTimeStart = false
                val builder = NestedJsonBuilder()
                // label of the largest bucket not above the elapsed seconds
                val labels: NavigableMap<Int, String> = NestedJsonBuilder.SECONDS_LABELS
                val label = labels[labels.floorKey(totalTimeSec.toInt())]
                // Keys are added in order, FTUE first and the duration label second, before the
                // nested JSON is built.
                builder.keys.add("FTUE")
                builder.keys.add(label)
                val value = builder.toNestedJson()
                YandexMetrica.reportEvent("Общие события", value)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) { }

    override fun onActivityDestroyed(activity: Activity) { }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { }
}
