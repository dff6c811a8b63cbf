/*
 * Shows the account screen with the user's full name as the toolbar title, and observes the
 * selected organisation for as long as the activity lives.
 */
package ofd.first.businesshelper.ui.settings

import android.os.Bundle
import app.ui.base.LockedActivity
import app.core.NestedJsonBuilder
import app.ui.dialogs.ActionCallback
import binding.viewBinding
import ofd.first.businesshelper.R
import app.databinding.ToolbarBinding

class UserAccountActivity : LockedActivity() {

    val viewBinding: ToolbarBinding by viewBinding<ToolbarBinding>(
        R.layout.activity_user_account)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(viewBinding.toolbar)
        // The !! throws NullPointerException if no action bar is available after
        // setSupportActionBar.
        val bar = supportActionBar!!
        bar.setDisplayHomeAsUpEnabled(true)
        // The title is set once at creation, so a later change to the stored name appears only
        // after the activity is recreated.
        viewBinding.setTitle(appPreferences.userFullName)
        dataComponent.getOrganisationRepository().getSelectedOrganisation().observe(
            this,
            ActionCallback(this, 4)
        )
    }

    override fun getScreenTitle(): String {
        return eventEndSessionScreen
    }

    companion object {

        @JvmField
        val eventEndSessionScreen = NestedJsonBuilder.fromStrings(
            "Сессии пользователя",
            "Экран окончания сессии",
            "Настройки",
            "Учетная запись"
        ).toNestedJson()

        @JvmField
        val screenNameEvent = NestedJsonBuilder.fromStrings(
            "Экран Настройки",
            "Открыт экран: Учетная запись"
        ).toNestedJson()
    }
}
