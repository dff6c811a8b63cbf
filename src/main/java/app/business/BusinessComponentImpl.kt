/*
 * Delegates everything ServiceComponent declares to the application component, while the client
 * getters read from one Clients instance that clear() replaces as a whole. The demo data loader,
 * the login navigator and the Ekey controller are held outside Clients, so they survive clear().
 */
package app.business

import app.core.JsonAssetLoader
import app.core.JsonAssetLoaderProvider
import app.core.LoginNavigator
import app.di.provider.ResourceProvider
import app.di.provider.ServiceProvider
import app.inject.LazyProvider
import app.injection.AppComponent
import app.injection.DataModule
import app.injection.ServiceComponent
import app.rest.EkeyRestController
import apimodule.ApiBuilder
import auth.base.AuthService
import auth.base.KkmTransactionsClient
import auth.base.LoginClient
import auth.base.SessionController
import auth.base.StatisticsClient
import auth.base.TaxpayerMobileClient
import javax.inject.Provider

/**
 * Hand-written rest component. The clients are created on first use and kept until clear().
 */
class BusinessComponentImpl(
    private val appComponent: AppComponent
) : BusinessComponent, ServiceComponent by appComponent {

    /**
     * One provider, held outside Clients, serves every client, including clients rebuilt after
     * clear(). The asset manager and object mapper are read from the application component through
     * deferred providers.
     */
    private val demoDataProvider: Provider<JsonAssetLoader> = LazyProvider(
        JsonAssetLoaderProvider(Provider { appComponent.getAssets() }, Provider { appComponent.getObjectMapper() })
    ) as Provider<JsonAssetLoader>

    private val loginNavigator = LoginNavigator()

    /**
     * The QES partner's Retrofit (ResourceProvider 1, its own base URL) and client over it
     * (ServiceProvider 2); a client of its own, as that server keeps no session of the portal.
     */
    private val ekeyRestControllerProvider: Provider<EkeyRestController> = LazyProvider(
        ServiceProvider(
            LazyProvider(ResourceProvider(Provider { ApiBuilder.provideHttpClient() }, Provider { appComponent.getAppPreferences() }, 1)),
            2
        )
    ) as Provider<EkeyRestController>

    /**
     * clear() replaces this. A client already handed out stays with its holder, and later getter
     * calls build new clients from the new instance.
     */
    private var clients = Clients()

    override fun taxpayerClient(): TaxpayerMobileClient = clients.taxpayerClient

    override fun getStatisticsClient(): StatisticsClient = clients.statisticsClient

    override fun transactionsClient(): KkmTransactionsClient = clients.transactionsClient

    override fun authService(): AuthService = clients.authService

    override fun sessionController(): SessionController = clients.sessionController

    override fun loginNavigator(): LoginNavigator = loginNavigator

    /**
     * This controller is not in Clients, so clear() leaves it in place.
     */
    override fun ekeyRestController(): EkeyRestController = ekeyRestControllerProvider.get()

    override fun clear() {
        clients = Clients()
    }

    private inner class Clients {
        /**
         * Each client is built on first access through by lazy, whose default mode synchronizes,
         * so concurrent first calls build one instance per Clients.
         */
        val taxpayerClient by lazy {
            TaxpayerMobileClient(getLoginApi(), getCredentialStore(), demoDataProvider.get(), getMobileApi(),
                getMapLocationHolder())
        }
        val statisticsClient by lazy {
            StatisticsClient(getLoginApi(), getCredentialStore(), getMobileApi(), demoDataProvider.get(),
                getMapLocationHolder())
        }
        val transactionsClient by lazy {
            KkmTransactionsClient(getLoginApi(), getCredentialStore(), getMobileApi(), getMapLocationHolder(),
                demoDataProvider.get())
        }
        val authService: AuthService by lazy { LoginClient(getLoginApi(), getCredentialStore()) }
        /**
         * A new DataModule is created only to build the SessionController, so each Clients gets
         * its own controller.
         */
        val sessionController by lazy { DataModule().sessionController(appComponent, demoDataProvider.get()) }
    }
}
