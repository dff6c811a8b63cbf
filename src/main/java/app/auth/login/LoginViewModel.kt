package app.auth.login

import android.util.Patterns
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.core.DisposableViewModel
import app.core.SchedulerProvider
import app.core.SingleEventLiveData
import auth.base.AuthService

/**
 * Drives the email and password login steps. Failures the user can act on go to loginErrors; all
 * others are wrapped in ErrorEvent.
 */
class LoginViewModel(
        private val loginController: AuthService,
        private val rxSchedulers: SchedulerProvider
) : DisposableViewModel() {
    // Input
    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val login = MutableLiveData<String>()

    // Output
    val passwordHint = MediatorLiveData<String>()
    val validatedEmail = MediatorLiveData<String>()

    val loading = MutableLiveData<Boolean>()
    val navigation = SingleEventLiveData<LoginNavigation>()
    val loginErrors = SingleEventLiveData<LoginError>()
    val errorEvents = SingleEventLiveData<ErrorEvent>()

    /**
     * Inputs start as empty strings, so the fallbacks below apply only if a view later sets null.
     */
    init {
        // init values
        email.value = ""
        password.value = ""
        login.value = ""

        // derived data
        // hint to the password for the log-in based on initials
        passwordHint.addSource(login) { _ ->
            passwordHint.value =
                    if (login.value.isNullOrBlank()) {
                        "Введите пароль от кабинета"
                    } else {
                        "${login.value},\nвведите пароль от кабинета"
                    }
        }

        // show an empty string if email is not valid
        validatedEmail.addSource(email) { _ ->
            validatedEmail.value = email.value?.takeIf {
                // Observers get "" rather than null when the address is empty or fails the
                // platform email pattern.
                !it.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email.value ?: "").matches()
            } ?: ""
        }

        loading.value = false
    }

    // Events
    fun onCantLoginClick() {
        navigation.call(LoginNavigation.CantLogin)
    }

    fun onBackClick() {
        navigation.call(LoginNavigation.Up)
    }

    fun onLoginByEmailClick() {
        // doOnTerminate resets this on both success and error, but not if the subscription is
        // cancelled.
        loading.postValue(true)

        // this code is run on main thread
        val loginStr = email.value ?: ""

        // The user's name comes back: it becomes the password hint and the password step opens. A
        // 400 or 404 is reported as NoSuchUser; any other failure goes to errorEvents.
        loginController.getUserName(loginStr)
                .subscribeOn(rxSchedulers.ioScheduler)
                .observeOn(rxSchedulers.computationScheduler)
                .doOnTerminate(LoadingResetAction(this, 2))
                .subscribe(PinResultCallback(this, 2), ErrorHandler(this, 2))
                .let { disposables.add(it) }
    }

    fun onRestorePasswordClick() {
        loading.postValue(true)

        // this code is run on main thread
        val loginStr = email.value ?: ""

        // As in onLoginByEmailClick, a 400 or 404 means no such account and is reported as
        // NoUserToRestore.
        loginController.restorePassword(loginStr)
                .subscribeOn(rxSchedulers.ioScheduler)
                .observeOn(rxSchedulers.computationScheduler)
                .doOnTerminate(LoadingResetAction(this, 1))
                .subscribe(PinResultCallback(this, 1), ErrorHandler(this, 1))
                .let { disposables.add(it) }
    }

    fun onLoginByPasswordClick() {
        loading.postValue(true)

        // this code is run on main thread
        val loginStr = email.value ?: ""
        val passwordStr = password.value ?: ""

        // Any emitted value counts as success. Only AuthFailedException becomes a login error;
        // other failures go to errorEvents.
        loginController.login(loginStr, passwordStr)
                .subscribeOn(rxSchedulers.ioScheduler)
                .observeOn(rxSchedulers.computationScheduler)
                .doOnTerminate(LoadingResetAction(this, 0))
                .subscribe(PinResultCallback(this, 0), ErrorHandler(this, 0))
                .let { disposables.add(it) }
    }
}
