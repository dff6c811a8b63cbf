package app.injection

import dagger.Component
import app.ui.functions.BillingViewModel
import repository.OrganisationRepository
import repository.StatsRepository

/**
 * Компонент для обращения к различным данным
 */
@Component(dependencies = [ServiceComponent::class], modules = [DataModule::class, ResetModule::class])
interface DataComponent : ServiceComponent {
    fun getDataSource(): OrganisationRepository
    fun getCache(): StatsRepository

    fun getBillingViewModel(): BillingViewModel

    companion object Factory {
        /**
         * Only the service component is supplied, so Dagger must be able to create DataModule and
         * ResetModule itself, otherwise build() fails.
         */
        fun createDataComponent(dataSourceInterface: ServiceComponent): DataComponent = DaggerDataComponent.builder()
            .serviceComponent(dataSourceInterface)
            .build()
    }
}
