/*
 * Declares the REST clients and login-scope objects that screens obtain, on top of everything
 * ServiceComponent provides. createComponent builds it as BusinessComponentImpl over the
 * application component.
 */
package app.business

import app.core.LoginNavigator
import app.injection.AppComponent
import app.injection.ServiceComponent
import app.rest.EkeyRestController
import auth.base.AuthService
import auth.base.KkmTransactionsClient
import auth.base.SessionController
import auth.base.StatisticsClient
import auth.base.TaxpayerMobileClient

/**
 * The rest component: the REST clients of the screens and of the login scope, over the service
 * component of the application.
 */
interface BusinessComponent : ServiceComponent {
    fun taxpayerClient(): TaxpayerMobileClient
    fun getStatisticsClient(): StatisticsClient
    fun transactionsClient(): KkmTransactionsClient
    fun authService(): AuthService
    fun sessionController(): SessionController
    fun loginNavigator(): LoginNavigator
    fun ekeyRestController(): EkeyRestController

    /**
     * Drops the clients built so far; the next request for one builds it again.
     */
    fun clear()

    companion object {
        // Every call returns a new component with its own clients, so callers keep one instance in
        // order to share them.
        fun createComponent(appComponent: AppComponent): BusinessComponent = BusinessComponentImpl(appComponent)
    }
}
