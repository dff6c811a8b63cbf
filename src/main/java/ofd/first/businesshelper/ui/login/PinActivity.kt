package ofd.first.businesshelper.ui.login

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseActivity
import app.ui.base.PinLockActivity
import binding.viewBinding
import component.DaggerLoginFragmentComponent
import javax.inject.Inject
import ofd.first.businesshelper.R
import app.databinding.AbstractKeypadBinding as ActivityPinBinding
import app.core.NestedJsonBuilder
import app.auth.login.PinContract
import viewmodel.PinViewModelImpl

/**
 * Позволяет пользователю ввести пин-код.
 */
class PinActivity : PinLockActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: PinContract

    private val viewBindingDelegate = R.layout.activity_pin.viewBinding<ActivityPinBinding>()

    private val viewBinding by viewBindingDelegate

    /**
     * Created lazily, on first use; by then viewModel must be set, because the callback forwards
     * results to it.
     */
    private val biometricPrompt by lazy {
        val executor = ContextCompat.getMainExecutor(this)
        BiometricPrompt(this, executor, BiometricCallback(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DaggerLoginFragmentComponent.builder()
            .restComponent(cache)
            .build()
            .inject(this)

        viewModel = ViewModelProviders.of(this, viewModelFactory)[PinViewModelImpl::class.java]
        // A lifecycle owner lets LiveData fields in the layout update the views.
        viewBinding.lifecycleOwner = this
        viewBinding.setViewModel(viewModel)

        with(viewModel) {
            pin
                .f(this@PinActivity) { viewBinding.invalidateAll() }
            pinEvents
                .f(this@PinActivity) { LoginActivity.start(this@PinActivity) }
            pinError.f(this@PinActivity) {
                Toast.makeText(this@PinActivity, it.toString(), Toast.LENGTH_SHORT).show()
            }

            errors.f(this@PinActivity) {
                Toast.makeText(this@PinActivity, it.toString(), Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun getScreenTitle() = eventEndSessionScreen

    companion object {

        /**
         * Built once and shared by every instance as the screen title.
         */
        private val eventEndSessionScreen =
            NestedJsonBuilder.fromStrings("Сессии пользователя", "Экран окончания сессии", "Логин", "Пин")
                .toNestedJson()

        /**
         * Запускает активити.
         */
        @JvmStatic
        fun start(activity: BaseActivity) {
            val intent = Intent(activity, PinActivity::class.java)
            // CLEAR_TASK together with NEW_TASK drops all earlier activities, so Back from the pin
            // screen leaves the app.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }
}
