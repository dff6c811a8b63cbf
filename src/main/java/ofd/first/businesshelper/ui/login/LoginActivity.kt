package ofd.first.businesshelper.ui.login

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.auth.ui.LoginFragment
import app.ui.base.BaseActivity
import component.DaggerLoginFragmentComponent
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

    private fun getViewModel() = viewModel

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
        DaggerLoginFragmentComponent.builder()
            .restComponent(cache)
            .build()
            .inject(this)

        setContentView(R.layout.activity_login)

        val provider = ViewModelProviders.of(this, viewModelFactory)
        viewModel = provider[LoginViewModel::class.java]

        with(getViewModel()) {
            val flow = navigation
            // A navigation event opens the pin screen, which clears this task.
            flow.f(this@LoginActivity) {
                PinActivity.start(this@LoginActivity)
            }

            val errorFlow = errorEvents
            errorFlow.f(this@LoginActivity) {
                Toast.makeText(this@LoginActivity, it.toString(), Toast.LENGTH_SHORT).show()
            }

            val loginErrorFlow = loginErrors
            loginErrorFlow.f(this@LoginActivity) {
                Toast.makeText(this@LoginActivity, it.toString(), Toast.LENGTH_SHORT).show()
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
