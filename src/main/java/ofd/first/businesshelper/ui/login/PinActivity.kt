/*
 * Runs the PIN entry screen. After injection it binds the keypad layout to a PinContract view
 * model and observes its PIN value, one-off events, PIN errors and general errors. Events from the
 * view model drive the screen: they open the biometric prompt, show the forgotten-PIN dialog,
 * shake the input, or replace the whole task with the login or main screen. The prompt's callback
 * reports back through this activity's viewModel field. That field is set in onCreate, before any
 * event can build the prompt.
 */
package ofd.first.businesshelper.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.auth.ui.DialogDismissListener
import app.auth.ui.PinObserver
import app.ui.base.BaseActivity
import app.ui.base.PinLockActivity
import app.ui.base.RateDialogNegativeListener
import binding.viewBinding
import app.auth.di.DaggerLoginActivityComponent
import javax.inject.Inject
import ofd.first.businesshelper.R
import app.databinding.AbstractKeypadBinding
import app.core.NestedJsonBuilder
import app.auth.login.PinContract
import app.auth.login.PinContract.PinEvent
import app.auth.login.PinViewModel
import ofd.first.businesshelper.ui.base.Main2Activity

/**
 * Позволяет пользователю ввести пин-код.
 */
class PinActivity : PinLockActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: PinContract

    private val viewBindingDelegate = R.layout.activity_pin.viewBinding<AbstractKeypadBinding>()

    val viewBinding: AbstractKeypadBinding by viewBindingDelegate

    /**
     * The prompt is built only on the first biometric event, and its callbacks run on the main
     * thread through the main executor.
     */
    private val biometricPrompt by lazy {
        val executor = ContextCompat.getMainExecutor(this)
        BiometricPrompt(this, executor, BiometricCallback(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first, because the factory read below is lateinit and would throw if
        // read earlier.
        DaggerLoginActivityComponent.builder()
            .restComponent(restComponent)
            .build()
            .inject(this)

        // The view model outlives configuration changes and is used here only through PinContract.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[PinViewModel::class.java]
        // The lifecycle owner lets values bound in the layout follow the view model while the
        // screen is active.
        viewBinding.lifecycleOwner = this
        viewBinding.setViewModel(viewModel)

        with(viewModel) {
            pin
                .observe(this@PinActivity, PinObserver(this@PinActivity, 0))
            pinEvents
                .observe(this@PinActivity) { onPinEvent(it) }
            pinError.observe(this@PinActivity) {
                // PIN errors are shown as a short toast of their string form.
                Toast.makeText(this@PinActivity, it.toString(), Toast.LENGTH_SHORT).show()
            }

            errors.observe(this@PinActivity, PinObserver(this@PinActivity, 1))
        }
    }

    private fun onPinEvent(event: PinEvent) {
        when (event) {
            // Enrolment and unlock use the same prompt; the view model tells them apart by its
            // state.
            PinEvent.TryEnableBiometricAuth, PinEvent.RequestBiometricAuth -> biometricPrompt.authenticate(
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.app_name))
                    .setNegativeButtonText(getString(R.string.btn_cancel))
                    .build()
            )
            PinEvent.ShowForgotAlert -> AlertDialog.Builder(this, R.style.CustomAlertDialogStyle)
                .setTitle("Забыли PIN-код?")
                .setMessage("Чтобы задать новый PIN-код, войдите в приложение с логином и паролем заново.")
                .setPositiveButton("Войти заново", RateDialogNegativeListener(this, 2))
                .setNegativeButton(R.string.btn_cancel, DialogDismissListener.PIN_CONFIRM)
                .show()
            PinEvent.ResetToLogin -> startInNewTask(LoginActivity::class.java)
            PinEvent.ProceedToApp -> startInNewTask(Main2Activity::class.java)
            // Moves the input by up to 24 pixels each way: three sine cycles over 300 ms, ending
            // where it started.
            PinEvent.ShakePin -> viewBinding.pinInput.startAnimation(
                TranslateAnimation(0f, 24f, 0f, 0f).apply {
                    duration = 300
                    interpolator = CycleInterpolator(3f)
                }
            )
        }
    }

    /**
     * Clearing the task leaves only the started screen, so back cannot return to the PIN screen.
     */
    private fun startInNewTask(activityClass: Class<*>) {
        val intent = Intent(this, activityClass)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)

    }

    override fun getScreenTitle() = eventEndSessionScreen

    companion object {

        /**
         * Built once when the companion is initialised and returned as the screen title.
         */
        private val eventEndSessionScreen =
            NestedJsonBuilder.fromStrings("Сессии пользователя", "Экран окончания сессии", "Логин", "Пин")
                .toNestedJson()

        /**
         * Запускает активити.
         */
        @JvmStatic
        fun start(activity: BaseActivity) {
            // Uses the same flags as startInNewTask, so the PIN screen replaces every activity in
            // the task.
            val intent = Intent(activity, PinActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }
}
