/*
 * Turns a failed request's exception into feedback in one activity: a long toast, a return to the
 * login screen, or an update dialog. Construction injects the application context and the
 * credential store from the application component. from, of and create all build a handler with no
 * replacement message.
 */
package app.core

import android.content.Intent
import android.widget.Toast
import app.common.AppInterface
import app.ui.base.AppUpdateDialogFragment
import app.ui.base.BaseActivity
import com.yandex.metrica.YandexMetrica
import java.io.IOException
import ofd.first.businesshelper.BHApplication
import ofd.first.businesshelper.R
import ofd.first.businesshelper.rest.exception.ApiObsoletedException
import ofd.first.businesshelper.rest.exception.AuthFailedException
import ofd.first.businesshelper.rest.exception.RestCommonException
import ofd.first.businesshelper.ui.login.LoginActivity

/**
 * Shows a failure of a screen's request to the user. message, when given, replaces the text of
 * errors that are only reported.
 */
class ErrorHandler(private val activity: BaseActivity, private val message: String? = null) {

    lateinit var appInterface: AppInterface

    lateinit var credentialStore: CredentialStore

    /**
     * This runs at construction, so both lateinit fields are set before handle can be called; the
     * activity's application must be BHApplication, or the cast throws.
     */
    init {
        (activity.application as BHApplication).getAppComponent().injectScreen(this)
    }

    fun handle(error: Throwable) {
        // Branches are tried in order. An IOException never shows its own text: with no message it
        // gets NO_CONNECTION. A RestCommonException shows its own message when no message was
        // given.
        when (error) {
            // The stored login or password was rejected: they are dropped and the user logs in
            // again in a new task.
            is AuthFailedException -> {
                credentialStore.clear()
                show(activity.getString(R.string.user_data_was_changed))
                val intent = Intent(appInterface.appContext, LoginActivity::class.java)
                // NEW_TASK is needed to start an activity from the application context, and
                // CLEAR_TASK removes the current screens so that Back does not return to them.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                appInterface.appContext.startActivity(intent)
            }
            is ApiObsoletedException ->
                AppUpdateDialogFragment().show(activity.supportFragmentManager, AppUpdateDialogFragment::class.java.name)
            is RestCommonException -> show(message ?: error.message ?: GENERIC_ERROR)
            is IOException -> show(message ?: NO_CONNECTION)
            else -> {
                // Only unexpected types are reported to the metrics library; the types handled
                // above are shown without reporting.
                YandexMetrica.reportError("Unhandled common exception", error)
                show(message ?: GENERIC_ERROR)
            }
        }
    }

    private fun show(text: String) {
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
    }

    companion object {
        private const val NO_CONNECTION = "Нет соединения с сервером. Проверьте подключение к интернету"
        private const val GENERIC_ERROR = "Произошла ошибка. Попробуйте ещё раз позже"

        @JvmStatic
        fun from(activity: BaseActivity) = ErrorHandler(activity)

        @JvmStatic
        fun of(activity: BaseActivity) = ErrorHandler(activity)

        @JvmStatic
        fun create(activity: BaseActivity) = ErrorHandler(activity)
    }
}
