/*
 * Settings screen. onViewCreated reports an open event with the active user data, binds the
 * layout, attaches click listeners to its rows, and shows the biometrics switch only when the
 * device can authenticate. On API 29 and above, availability comes from the platform
 * BiometricManager; below that it comes from BiometricSupport, with 0 meaning ready.
 * BiometricCallback reads viewBinding and settings.
 */
package app.settings

import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.AppPreferences
import app.core.BiometricSupport
import app.core.NestedJsonBuilder
import app.databinding.SwitchRowBinding
import app.ipc.MessageUtils
import app.period.MultiClickListener
import app.ui.base.BaseFragment
import app.ui.dialogs.ViewActionListener
import ofd.first.businesshelper.R

internal class SettingsFragment : BaseFragment() {

    companion object {
        private val eventEndSessionScreen = NestedJsonBuilder.fromStrings(
            *arrayOf(
                "Сессии пользователя",
                "Экран окончания сессии",
                "Настройки",
                "Настройки"
            )
        ).toNestedJson()

        private val eventOpenSettingsScreen = NestedJsonBuilder.fromStrings(
            *arrayOf(
                "Экран Настройки",
                "Открыт экран: Настройки"
            )
        ).toNestedJson()
    }

    override val screenName: String
        get() = eventEndSessionScreen

    /**
     * Fetched from the hosting activity on every access, not cached.
     */
    val settings: AppPreferences
        get() = requireBaseActivity().appPreferences
    /**
     * Assigned in onViewCreated; BiometricCallback writes the switch through this field, so it
     * must be bound before any prompt result arrives.
     */
    internal lateinit var viewBinding: SwitchRowBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_2_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val baseActivity = requireBaseActivity()
        val message = baseActivity.userDataProvider.active
        MessageUtils.reportEvent(eventOpenSettingsScreen, message)

        viewBinding = DataBindingUtil.bind<SwitchRowBinding>(view)!!

        viewBinding.timeView.setOnClickListener(SettingsClickListener(this, 0))
        viewBinding.amountView.setOnClickListener(MultiClickListener(this, 6))

        // Below API 26 the subtitle row is hidden instead of getting a listener.
        if (Build.VERSION.SDK_INT < 26) {
            viewBinding.subtitleView.visibility = View.GONE
        } else {
            viewBinding.subtitleView.setOnClickListener(ViewActionListener(this, 8))
        }

        viewBinding.titleView.setOnClickListener(SettingsClickListener(this, 1))

        var isErr: Int
        var biometrics: BiometricSupport? = null

        val ctx = requireContext()
        var biometricManager: BiometricManager? = null
        // canAuthenticate returns 0 when biometrics are usable, and the fallback branch below maps
        // to the same codes, so the test on 0 works for both.
        if (Build.VERSION.SDK_INT >= 29) {
            biometricManager = ctx.getSystemService(BiometricManager::class.java)

            isErr = biometricManager.canAuthenticate()
        } else {
            biometrics = BiometricSupport(ctx)
            // 12: no hardware, 11: nothing enrolled
            isErr = if (!biometrics.hasHardware()) {
                12
            } else if (!biometrics.hasEnrolled()) {
                11
            } else {
                0
            }
        }

        // Any nonzero result, such as 11 when hardware exists but nothing is enrolled, hides the
        // switch completely.
        if (isErr == 0) {
            viewBinding.switchView.visibility = View.VISIBLE
            // The stored preference is applied before the listener is attached, so this first
            // assignment does not trigger it.
            viewBinding.switchView.isChecked = settings.biometricsEnabled

            viewBinding.switchView.setOnCheckedChangeListener(SettingsCheckedListener(this))
        } else {
            viewBinding.switchView.visibility = View.GONE
        }
    }
}
