/*
 * Drives the PIN screen as a small state machine. Without stored credentials it starts in SetPin,
 * moves to ConfirmPin after four digits, and saves the pin when the second entry matches; with
 * credentials it starts in VerifyPin with four attempts. Digits arrive through enterDigit and
 * biometric prompt results through the biometric callbacks and onAuthError, and outcomes leave as
 * LiveData values or one-shot PinEvents. The state field is shared by all handlers and decides how
 * each input is read, and a correct pin or biometric match logs in with the stored credentials
 * through verifyPin.
 */
package app.auth.login

import android.content.res.Resources
import android.os.Handler
import androidx.biometric.BiometricManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.auth.login.PinContract.PinEvent
import app.core.AppPreferences
import app.core.CredentialStore
import app.core.DisposableViewModel
import app.core.NestedJsonBuilder
import app.core.SchedulerProvider
import app.core.SingleEventLiveData
import app.ipc.MessageUtils.reportEvent
import auth.base.AuthService
import auth.base.SessionController
import ofd.first.businesshelper.R
import rx.functions.Action1

/**
 * View model of the PIN screen. Its state is one of:
 *     1. Either the pin has not been set yet
 *     2. User have just entered the pin and should reenter it to confirm
 *     3. Verify user via pin or biometrics.
 *        Attempts count is also needed for correct messages.
 */
class PinViewModel(
    private val rxSchedulers: SchedulerProvider,
    val authDataProvider: CredentialStore,
    private val biometricManager: BiometricManager,
    private val appPreferences: AppPreferences,
    private val taxpayerLoginController: AuthService,
    val userProfileController: SessionController,
    val resources: Resources
) :
        DisposableViewModel(), PinContract {
    /**
     * Each state maps to its own screen title; ConfirmPin keeps the first entry to compare
     * against, and VerifyPin keeps the count of remaining wrong tries before credentials are
     * wiped.
     */
    private sealed class PinState {
        val titleRes: Int
            get() = when (this) {
                is SetPin -> R.string.set_pin
                is ConfirmPin -> R.string.confirm_pin
                is VerifyPin -> R.string.enter_pin
            }

        object SetPin : PinState()
        class ConfirmPin(val pin: String) : PinState()
        class VerifyPin(val attemptsLeft: Int) : PinState()
    }

    // Input
    private var state: PinState
    /**
     * Backing field for pin; init sets it to an empty string, which enterDigit and onDeleteClick
     * rely on when they read it through requireNotNull.
     */
    @JvmField
    val _pin = MutableLiveData<String>()

    // Output
    override val titleRes = MutableLiveData<Int>()
    override val loading = MutableLiveData<Boolean>()

    override val pin: LiveData<String> // 4 symbols
        get() = _pin

    /**
     * False only in VerifyPin with biometrics available and enabled and nothing typed yet;
     * onDeleteClick then treats the delete key as a request for the biometric prompt. Every other
     * case yields true.
     */
    override val pinValid: LiveData<Boolean> = _pin.map {
        if (biometricAvailable && state is PinState.VerifyPin)
            // biometrics or minimum pin length
            it.isNotEmpty() || !appPreferences.biometricsEnabled
        else true
    }
    override val pinError = SingleEventLiveData<String>()
    override val pinEvents = SingleEventLiveData<PinEvent>()
    override val errors = SingleEventLiveData<Throwable>()

    /**
     * Read once at construction; enterDigit queries canAuthenticate again when a new pin is
     * confirmed.
     */
    private val biometricAvailable: Boolean =
        biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * A VerifyPin start also asks the screen for the biometric prompt at once when biometrics are
     * available and turned on; each start reports the tag for its screen.
     */
    init {
        _pin.value = ""
        // Set initial state
        val initialState = if (authDataProvider.hasCredentials()) {
            PinState.VerifyPin(4)
        } else {
            PinState.SetPin
        }
        if (initialState is PinState.SetPin) {
            reportEvent(NO_PIN_TAG, false)
        } else if (initialState !is PinState.ConfirmPin) {
            if (biometricAvailable && appPreferences.biometricsEnabled) {
                pinEvents.call(PinEvent.RequestBiometricAuth)
            }
            reportEvent(PIN_SCREEN_TAG, false)
        }
        state = initialState
        titleRes.value = initialState.titleRes
        loading.value = false

        MutableLiveData<Boolean>().value = state is PinState.VerifyPin

        pinValid.map { if (it) R.drawable.ic_backspace_white else R.drawable.ic_fingerprint_white }
    }

    // Events
    /**
     * Append symbol to user's pin
     * @param digit received symbol
     */
    override fun enterDigit(digit: Int) {
        // Anything outside 0..9 throws IllegalArgumentException before the pin changes.
        require(digit in 0..9) {
            "Only single digits are allowed"
        }

        // append entered symbol and send it out
        val newPin = requireNotNull(_pin.value) + digit
        _pin.value = newPin

        // if pin has the necessary length, change state and clear pin field.
        // Pin is validated in next code.
        if (newPin.length == 4) {
            // Example: entering 1, 2, 3, 4 in SetPin moves to ConfirmPin("1234"); entering 1, 2,
            // 3, 4 again saves it, while a different pin sends the flow back to SetPin.
            when (val tempState = state) {
                is PinState.SetPin -> {
                    // _pin already holds the fourth digit; the postValue clearing below runs later
                    // on the main thread, so observers see the full pin before the empty field.
                    state = PinState.ConfirmPin(newPin)
                    titleRes.postValue(state.titleRes)

                    // Transition
                    _pin.postValue("")
                }
                is PinState.ConfirmPin -> {
                    // If pins match, consider pin set. Otherwise, consider setting it failed.
                    if (newPin == tempState.pin) {
                        // The pin is stored only after both entries match; on a mismatch nothing
                        // is saved.
                        authDataProvider.pin = newPin
                        authDataProvider.save()

                        when (biometricManager.canAuthenticate()) {
                            BiometricManager.BIOMETRIC_SUCCESS ->
                                pinEvents.call(PinEvent.TryEnableBiometricAuth)
                            else -> pinEvents.call(PinEvent.ProceedToApp)
                        }
                    } else {
                        // On a mismatch the setup restarts from the first entry; shakePin clears
                        // the field after its delay.
                        pinError.call(resources.getString(R.string.pin_set_fail))
                        shakePin()
                        state = PinState.SetPin
                        titleRes.postValue(state.titleRes)
                    }
                }
                is PinState.VerifyPin -> {
                    if (newPin == authDataProvider.pin) {
                        verifyPin()
                    } else if (tempState.attemptsLeft > 0) {
                        // The message uses the count before this miss is subtracted: from
                        // VerifyPin(4) the misses show 4, 3, 2, 1, and the fifth miss, at 0, wipes
                        // credentials and returns to login.
                        val newAttemptsLeft = tempState.attemptsLeft
                        // if attempts is positive number, print the message with it
                        pinError.call(
                                resources.getQuantityString(
                                        R.plurals.pin_attempts,
                                        newAttemptsLeft,
                                        newAttemptsLeft
                                )
                        )

                        shakePin()
                        state = PinState.VerifyPin(tempState.attemptsLeft - 1)
                        titleRes.postValue(state.titleRes)
                    } else {
                        authDataProvider.clear()
                        pinEvents.call(PinEvent.ResetToLogin)
                    }
                }
            }
        }
    }

    override fun onForgotClick() {
        pinEvents.call(PinEvent.ShowForgotAlert)
    }

    /**
     * Same outcome as running out of attempts: stored credentials are wiped and the screen returns
     * to login.
     */
    override fun onResetClick() {
        authDataProvider.clear()
        pinEvents.call(PinEvent.ResetToLogin)
    }

    override fun onBiometricConfirmed() {
        when (state) {
            is PinState.VerifyPin -> {
            }
            is PinState.ConfirmPin -> {
                appPreferences.biometricsEnabled = false
                pinEvents.call(PinEvent.ProceedToApp)
            }
            else -> throw IllegalStateException("Biometrics is only applicable in Validate and ConfirmSetup states")
        }
    }

    /**
     * Removes the last digit when pinValid is true; otherwise the field is empty with biometrics
     * on, so in VerifyPin the key requests the biometric prompt.
     */
    override fun onDeleteClick() {
        if (pinValid.value!!) {
            val pinText = requireNotNull(_pin.value)
            if (pinText.isNotEmpty()) {
                _pin.postValue(pinText.dropLast(1))
            }
        } else {
            if (state is PinState.VerifyPin) {
                pinEvents.call(PinEvent.RequestBiometricAuth)
            }
        }
    }

    /**
     * In VerifyPin the prompt's text becomes the pin error; in ConfirmPin a failed prompt leaves
     * biometrics disabled and continues into the app.
     */
    override fun onAuthError(errorCode: Int, errString: CharSequence) {
        when (state) {
            is PinState.VerifyPin -> {
                pinError.call(errString.toString())
            }
            is PinState.ConfirmPin -> {
                appPreferences.biometricsEnabled = false
                pinEvents.call(PinEvent.ProceedToApp)
            }
            else -> throw IllegalStateException("Biometrics is only applicable in Validate and ConfirmSetup states")
        }
    }

    /**
     * In ConfirmPin a successful prompt turns biometrics on and loads the current user, with
     * loading true for the duration, before ProceedToApp; load failures go to errors. In VerifyPin
     * it logs in just as a correct pin does.
     */
    override fun onBiometricAuthenticated() {
        when (state) {
            is PinState.VerifyPin -> verifyPin()
            is PinState.ConfirmPin -> {
                appPreferences.biometricsEnabled = true
                userProfileController.currentUser()
                        .subscribeOn(rxSchedulers.ioScheduler)
                        .doOnSubscribe { loading.postValue(true) }
                        .doAfterTerminate { loading.postValue(false) }
                        .observeOn(rxSchedulers.computationScheduler)
                        .subscribe(
                                { pinEvents.call(PinEvent.ProceedToApp) },
                                { error -> errors.call(error) }
                        ).let { disposables.add(it) }
            }
            else -> throw IllegalStateException("Biometrics is only applicable in Validate and ConfirmSetup states")
        }
    }

    /**
     * Reached from a matching pin in enterDigit and from a biometric match in VerifyPin; the
     * subscription joins disposables like the other requests.
     */
    private fun verifyPin() {
        // This logs in with the stored credentials (the session cookie is kept by the HTTP
        // client) and then loads the session user. Rejected credentials send the user back to
        // login; other errors reach errors.
        taxpayerLoginController.login(authDataProvider.login, authDataProvider.password)
                .flatMap(SessionContinuation(this))
                .subscribeOn(rxSchedulers.ioScheduler)
                .doOnSubscribe(LoadingToggleAction(this, 0))
                .doAfterTerminate(LoadingToggleAction(this, 1))
                .observeOn(rxSchedulers.computationScheduler)
                .subscribe(SessionErrorHandler(this, 0), SessionErrorHandler(this, 1) as Action1<Throwable>)
                .let { disposables.add(it) }
    }

    private fun shakePin() {
        pinEvents.call(PinEvent.ShakePin)
        // Handler() binds to the calling thread's Looper, so shakePin needs a thread that has one;
        // the wrong digits stay in the field for 300 ms after the shake event.
        Handler().postDelayed({
            // Clear pin field
            _pin.postValue("")
        }, 300)
    }

    /**
     * Screen tags for reportEvent, each built from two strings by NestedJsonBuilder:
     * PIN_SCREEN_TAG when the screen opens in VerifyPin, NO_PIN_TAG when it opens in SetPin.
     */
    companion object {
        @JvmField val PIN_SCREEN_TAG: String = NestedJsonBuilder.fromStrings(*arrayOf(
                "Экран Логин",
                "Открыт экран: Ввод пина"
        )).toNestedJson()
        val NO_PIN_TAG: String = NestedJsonBuilder.fromStrings(*arrayOf(
                "Экран Логин",
                "Открыт экран: Задание пина"
        )).toNestedJson()
    }

}
