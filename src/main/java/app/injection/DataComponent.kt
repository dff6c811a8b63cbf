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
    fun getOrganisationRepository(): OrganisationRepository
    fun getStatsRepository(): StatsRepository

    fun getBillingViewModel(): BillingViewModel

    companion object Factory {
        /**
         * Only the service component is supplied; DataModule and ResetModule take no arguments, so
         * they are created here.
         */
        fun createDataComponent(dataSourceInterface: ServiceComponent): DataComponent =
            DataComponentImpl(dataSourceInterface, DataModule(), ResetModule())
    }
}
