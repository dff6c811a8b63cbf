/*
 * Lets the user turn a revenue target on or off for the organisation in use and enter its amount,
 * storing the result through targetProvider. onCreate loads the saved config for orgId into the
 * switch and the input. A text watcher then keeps the save button's visibility in step with the
 * switch and the input. Saving happens in saveTarget, which onBackPressed calls and which blocks
 * leaving while the target is on and the amount is empty. An on/off change is reported to
 * analytics, and retail-place stats are refreshed whenever the target was on or is on.
 */
package ofd.first.businesshelper.ui.settings

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.base.BaseActivity
import app.ui.base.LockedActivity
import app.core.NestedJsonBuilder
import app.ui.dialogs.ViewClickDispatcher
import com.mikepenz.materialize.util.KeyboardUtil
import app.ipc.MessageUtils
import binding.viewBinding
import ofd.first.businesshelper.R
import app.databinding.BaseLoginFormBinding
import ofd.first.businesshelper.utils.TargetConfig
import settings.TargetCheckedListener

class TargetSetupActivity : LockedActivity() {

    /**
     * saveTarget reads rememberSwitch as the target's on/off state and emailInput as the target
     * amount.
     */
    val viewBinding: BaseLoginFormBinding by viewBinding<BaseLoginFormBinding>(
        R.layout.activity_target_setup)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(viewBinding.toolbar)
        val supportActionBar = this.supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val organisationId = orgId
        // With no organisation selected, orgId is null, so the screen opens with the switch off
        // and an empty amount.
        val savedConfig = if (organisationId != null) targetProvider.getTargetConfig(organisationId) else null
        val isTargetEnabled = savedConfig?.isTargetEnabled ?: false
        // A saved amount shows as its decimal string, for example 50000 becomes "50000". A saved 0
        // shows "0", not an empty field.
        val stored = savedConfig?.targetRevenue?.toString() ?: ""
        viewBinding.rememberSwitch.isChecked = isTargetEnabled
        viewBinding.emailInput.setText(stored)
        updateTargetViews(isTargetEnabled)
        // The save button shows only when the target is on and an amount is present, the same rule
        // the watcher applies on every edit.
        setSaveButtonVisible(isTargetEnabled && stored.isNotEmpty())

        viewBinding.rememberSwitch.setOnCheckedChangeListener(TargetCheckedListener(this))

        viewBinding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit clears the error that saveTarget sets for an empty amount.
                viewBinding.emailLayout.isErrorEnabled = false
                val isTargetEnabled = viewBinding.rememberSwitch.isChecked
                val isEnabled = isTargetEnabled && s.toString().isNotEmpty()
                setSaveButtonVisible(isEnabled)
            }

            override fun afterTextChanged(s: Editable) {}
        })
        viewBinding.loginButton.setOnClickListener(ViewClickDispatcher(this, 3))
    }

    fun updateTargetViews(isEnabled: Boolean) {
        viewBinding.registerText.visibility = if (isEnabled) View.VISIBLE else View.GONE
        viewBinding.emailLayout.visibility = if (isEnabled) View.VISIBLE else View.GONE
        // Hiding the field also closes the soft keyboard, which could otherwise stay open over a
        // field that is gone.
        if (!isEnabled) {
            KeyboardUtil.hideKeyboard(this)
        }
    }

    override fun onBackPressed() {
        // Back leaves only when saveTarget returns true. With the target on and no amount, the
        // screen stays and shows the error.
        if (saveTarget()) {
            super.onBackPressed()
        }
    }

    // Guests always work with organisation 0
    val orgId: Int?
        get() {
            // The result is the selected organisation's id, or null if none is selected yet. It is
            // 0 whenever userDataProvider.active is true.
            return if (!userDataProvider.active) {
                dataComponent.getOrganisationRepository().getSelectedOrganisation().value?.orgId
            } else {
                0
            }
        }

    fun saveTarget(): Boolean {
        // While userDataProvider.active is true, nothing is read or stored and leaving is always
        // allowed.
        if (userDataProvider.active) {
            return true
        }

        // The !! throws if no organisation is selected at the moment of saving.
        val orgId = orgId!!
        val config = targetProvider.getTargetConfig(orgId)
        val isTargetEnabled = viewBinding.rememberSwitch.isChecked
        val wasTargetEnabled = config?.isTargetEnabled ?: false
        val targetValue = viewBinding.emailInput.text.toString()

        // An empty amount is an error only while the target is on. With the target off, an empty
        // amount is saved as 0.
        if (isTargetEnabled && targetValue.isEmpty()) {
            viewBinding.emailLayout.error = getString(R.string.revenue_setup_error)
            return false
        }

        val updatedConfig = TargetConfig(
            orgId = orgId,
            isTargetEnabled = isTargetEnabled,
            targetRevenue = if (!targetValue.isBlank())
                targetValue.toLong()
            else 0L,
        )
        targetProvider.setTargetConfig(updatedConfig.orgId, updatedConfig)

        // The event is reported only on a real on/off transition, so changing just the amount
        // reports nothing.
        if (wasTargetEnabled != isTargetEnabled) {
            MessageUtils.reportEvent(if (isTargetEnabled) TARGET_ENABLED else TARGET_DISABLED, false)
        }

        // Turning the target off also refreshes, because it was on before: on→off refreshes, while
        // off→off does not.
        if (wasTargetEnabled || isTargetEnabled) {
            dataComponent.getStatsRepository().refreshRetailPlaces()
        }

        return true
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes no layout space.
     */
    fun setSaveButtonVisible(visible: Boolean) {
        viewBinding.loginButton.visibility = if (visible) View.VISIBLE else View.GONE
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
            "Цель"
        ).toNestedJson()
        @JvmField
        val settingsScreenName = NestedJsonBuilder.fromStrings(
            "Экран Настройки",
            "Открыт экран: Цель"
        ).toNestedJson()
        @JvmField
        val TARGET_ENABLED = NestedJsonBuilder.fromStrings(
            "Экран Настройки",
            "Переключение цели: Включена"
        ).toNestedJson()
        @JvmField
        val TARGET_DISABLED = NestedJsonBuilder.fromStrings(
            "Экран Настройки",
            "Переключение цели: Выключена"
        ).toNestedJson()

        /**
         * Starts the screen and reports the opening event, passing the caller's
         * userDataProvider.active flag along.
         */
        @JvmStatic
        fun start(baseActivity: BaseActivity) {
            baseActivity.startActivity(Intent(baseActivity, TargetSetupActivity::class.java))
            MessageUtils.reportEvent(settingsScreenName, baseActivity.userDataProvider.active)
        }
    }
}
