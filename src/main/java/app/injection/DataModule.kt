/*
 * Factory methods that DataComponentImpl calls directly to build the session controller, the
 * organisation repository and the billing controller from the service component's getters.
 */
package app.injection

import android.content.Context
import app.core.JsonAssetLoader
import auth.base.SessionController
import billing.actions.BillingController
import dagger.Module
import javax.inject.Provider
import ofd.first.businesshelper.features.billing.rest.TaxpayerBillingApi
import repository.OrganisationRepository
import repository.OrganisationRepositoryImpl

/**
 * Bindings of the data component that live as long as it: the session, the organisations and
 * billing.
 */
@Module
class DataModule {

    fun sessionController(serviceComponent: ServiceComponent, demoData: JsonAssetLoader): SessionController =
        SessionController(
            serviceComponent.getLoginApi(),
            serviceComponent.getCredentialStore(),
            serviceComponent.getMobileApi(),
            serviceComponent.getMapLocationHolder(),
            demoData,
            serviceComponent.getAppPreferences(),
            serviceComponent.getLoginStore(),
            Provider<Context> { serviceComponent.getAppInterface().appContext }
        )

    fun organisationRepository(controller: SessionController): OrganisationRepository =
        OrganisationRepositoryImpl(controller)

    internal fun billingController(serviceComponent: ServiceComponent): BillingController =
        BillingController(
            serviceComponent.getLoginApi(),
            serviceComponent.getCredentialStore(),
            serviceComponent.getRetrofit().create(TaxpayerBillingApi::class.java),
            serviceComponent.getMapLocationHolder()
        )
}
