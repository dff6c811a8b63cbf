/*
 * Shows the launch screen. It clears the REST component and stores the first-launch time once.
 * After two seconds it opens the intro screen and finishes, so pressing back on the intro does not
 * return here.
 */
package ofd.first.businesshelper.ui.base

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import app.ui.base.PinLockActivity
import ofd.first.businesshelper.ui.intro.IntroActivity

/**
 * Отображается при запуске приложения.
 */
class SplashActivity : PinLockActivity() {

    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        restComponent.clear()

        // Запоминаем время первого запуска, если оно ещё не сохранено.
        if (appPreferences.userRatingFirstLaunchTimestamp == DEFAULT_VALUE.toLong()) {
            // The current local time is converted in the default time zone to epoch milliseconds.
            val joda_now_datetime = org.joda.time.LocalDateTime.now()
            val millis = joda_now_datetime.toDateTime().millis
            appPreferences.userRatingFirstLaunchTimestamp = millis
        }

        handler.postDelayed({
            startActivity(Intent(this, IntroActivity::class.java))
            finish()
        }, 2000)
    }

    override fun onDestroy() {
        // A splash closed before its two seconds opens nothing.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun getScreenTitle() = "Сплэш"

    companion object {

        /**
         * A stored timestamp equal to this value, compared as a Long, counts as not yet recorded.
         */
        const val DEFAULT_VALUE = 0
    }
}
