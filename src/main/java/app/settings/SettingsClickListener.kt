/*
 * Click handler of the settings rows that open a sub-screen: it starts the screen's activity, then
 * logs its open event.
 */
package app.settings

import android.content.Intent
import android.view.View
import app.ipc.MessageUtils
import ofd.first.businesshelper.ui.settings.AboutActivity
import ofd.first.businesshelper.ui.settings.UserAccountActivity

/**
 * Rows of the settings screen that open a sub-screen: kind 0 the user account, any other kind
 * "About". The screen's open event is reported with the demo flag.
 */
internal class SettingsClickListener(private val fragment: SettingsFragment, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val activity = fragment.requireBaseActivity()
        when (kind) {
            0 -> {
                activity.startActivity(Intent(activity, UserAccountActivity::class.java))
                // The event goes out right after startActivity returns. The new screen itself
                // starts later, once the click handler has finished.
                MessageUtils.reportEvent(UserAccountActivity.screenNameEvent, activity.userDataProvider.active)
            }
            else -> {
                activity.startActivity(Intent(activity, AboutActivity::class.java))
                MessageUtils.reportEvent(AboutActivity.openScreenEvent, activity.userDataProvider.active)
            }
        }
    }
}
