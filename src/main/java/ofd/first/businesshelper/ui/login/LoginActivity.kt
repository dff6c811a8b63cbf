package ofd.first.businesshelper.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.auth.login.LoginError
import app.auth.ui.DialogDismissListener
import app.auth.ui.LoginDialogClickListener
import app.auth.ui.LoginFragment
import app.core.ErrorHandler
import app.ui.base.BaseActivity
import app.ui.dialogs.ActionCallback
import app.auth.di.DaggerLoginActivityComponent
import javax.inject.Inject
import ofd.first.businesshelper.R
import app.auth.login.LoginViewModel

/**
 * Отображает форму ввода реквизитов пользователя.
 */
class LoginActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: LoginViewModel

    fun getViewModel() = viewModel

    /**
     * Returns true only when a fragment was actually popped, so the caller can fall back to
     * closing the activity.
     */
    fun popBackStackIfPossible(): Boolean {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.isStateSaved) {
            // После сохранения состояния стек фрагментов менять нельзя.
            return false
        }

        val fragmentCount = fragmentManager.backStackEntryCount
        return if (fragmentCount > 0) {
            fragmentManager.popBackStack()
            true
        } else {
            false
        }
    }

    override fun onBackPressed() {
        //Если не удалось найти нечего в запасе фрагментов, то запасной вариант - выйти из
        //активити.
        if (!popBackStackIfPossible()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before viewModelFactory is read below.
        DaggerLoginActivityComponent.builder()
            .restComponent(restComponent)
            .build()
            .inject(this)

        setContentView(R.layout.activity_login)

        val provider = ViewModelProviders.of(this, viewModelFactory)
        viewModel = provider[LoginViewModel::class.java]

        with(getViewModel()) {
            val flow = navigation
            // Each navigation event switches the fragment or leaves for the PIN screen, which
            // clears this task.
            flow.observe(this@LoginActivity, ActionCallback(this@LoginActivity, 3))

            val errorFlow = errorEvents
            errorFlow.observe(this@LoginActivity) {
                ErrorHandler(this@LoginActivity, it.overrideMessage).handle(it.cause)
            }

            val loginErrorFlow = loginErrors
            loginErrorFlow.observe(this@LoginActivity) {
                showLoginError(it)
            }
        }

        // After recreation the fragment manager restores the login fragment itself; adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_content, LoginFragment())
                .commit()
        }
    }

    /**
     * Errors the user can act on: an unknown login or a wrong password offers the "can't log in"
     * flow; an unknown login on the restore form only needs to be corrected.
     */
    private fun showLoginError(error: LoginError) {
        val builder = AlertDialog.Builder(this, R.style.CustomAlertDialogStyle)
        when (error) {
            LoginError.NoSuchUser -> builder
                .setMessage("Пользователь с таким логином не найден")
                .setPositiveButton("Не могу войти", LoginDialogClickListener(this, 0))
                .setNegativeButton(R.string.btn_cancel, DialogDismissListener.LOGIN_CANCEL)
            LoginError.BadPassword -> builder
                .setMessage("Неверный пароль")
                .setPositiveButton("Не могу войти", LoginDialogClickListener(this, 1))
                .setNegativeButton("Повторить", DialogDismissListener.LOGIN_RETRY)
            LoginError.NoUserToRestore -> builder
                .setMessage("Пользователь с таким логином не найден")
                .setPositiveButton(R.string.btn_ok, DialogDismissListener.LOGIN_CANCEL)
        }
        builder.show()
    }

    override fun getScreenTitle() = ""

    companion object {

        /**
         * Запускает активити с формой ввода логина и пароля пользователя.
         */
        internal fun start(activity: BaseActivity) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }
}
