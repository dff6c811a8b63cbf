/*
 * Builds the stats repository as a StatisticsPresenter over the authenticated client, the profile
 * scope, the target config and the organisations.
 */
package app.injection

import app.core.TargetConfigRepository
import auth.base.TaxpayerAuthenticatedClient
import dagger.Module
import profile.ProfileScopeManager
import repository.OrganisationRepository
import repository.StatisticsPresenter
import repository.StatsRepository

/**
 * Bindings that reset with the profile: the statistics register with the ProfileScopeManager and
 * drop their data when the profile scope ends.
 */
@Module
class ResetModule {

    /**
     * Every call builds a new StatisticsPresenter and passes the four arguments through unchanged.
     */
    fun statsRepository(
        client: TaxpayerAuthenticatedClient,
        profileScopeManager: ProfileScopeManager,
        targetConfigRepository: TargetConfigRepository,
        organisationRepository: OrganisationRepository
    ): StatsRepository = StatisticsPresenter(client, profileScopeManager, targetConfigRepository, organisationRepository)
}
