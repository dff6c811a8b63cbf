/*
 * Builds the data-layer objects from the service component as one chain. The demo JSON loader
 * feeds the session controller, which feeds the organisation repository; that repository and a
 * newly built authenticated client feed the stats repository. Billing stands apart from the chain.
 * Each getter reads a LazyProvider around a lambda, and Kotlin delegation forwards every
 * ServiceComponent call to serviceComponent.
 */
package app.injection

import app.core.JsonAssetLoader
import app.core.JsonAssetLoaderProvider
import app.di.provider.ServiceProvider
import app.inject.LazyProvider
import app.ui.functions.BillingViewModel
import auth.base.SessionController
import auth.base.TaxpayerAuthenticatedClient
import javax.inject.Provider
import repository.OrganisationRepository
import repository.StatsRepository

/**
 * Hand-written data component over the service component it depends on. Every binding is created
 * once, on first use.
 */
class DataComponentImpl(
    private val serviceComponent: ServiceComponent,
    private val dataModule: DataModule,
    private val resetModule: ResetModule
) : DataComponent, ServiceComponent by serviceComponent {

    private val demoDataProvider: Provider<JsonAssetLoader> = LazyProvider(
        JsonAssetLoaderProvider(Provider { serviceComponent.getAssets() }, Provider { serviceComponent.getObjectMapper() })
    ) as Provider<JsonAssetLoader>

    private val sessionControllerProvider: Provider<SessionController> = LazyProvider(Provider {
        dataModule.sessionController(serviceComponent, demoDataProvider.get())
    })

    private val organisationRepositoryProvider: Provider<OrganisationRepository> = LazyProvider(Provider {
        dataModule.organisationRepository(sessionControllerProvider.get())
    })

    private val statsRepositoryProvider: Provider<StatsRepository> = LazyProvider(Provider {
        // The client is built inside the lambda, so it belongs to this repository alone; it gets
        // its demo data from the same demoDataProvider as the session controller.
        val client = TaxpayerAuthenticatedClient(
            serviceComponent.getLoginApi(),
            serviceComponent.getCredentialStore(),
            serviceComponent.getMobileApi(),
            serviceComponent.getMapLocationHolder(),
            demoDataProvider.get()
        )
        // Asking organisationRepositoryProvider here also pulls in the session controller through
        // that repository's own provider.
        resetModule.statsRepository(
            client,
            serviceComponent.getProfileScopeManager(),
            serviceComponent.getTargetConfigRepository(),
            organisationRepositoryProvider.get()
        )
    })

    private val billingViewModelProvider: Provider<BillingViewModel> = LazyProvider(
        ServiceProvider(Provider { dataModule.billingController(serviceComponent) }, 3)
    ) as Provider<BillingViewModel>

    override fun getOrganisationRepository(): OrganisationRepository = organisationRepositoryProvider.get()

    override fun getStatsRepository(): StatsRepository = statsRepositoryProvider.get()

    override fun getBillingViewModel(): BillingViewModel = billingViewModelProvider.get()
}
