package app.injection

import base.BaseComponent
import core.Repository
import dagger.Component
import ofd.first.businesshelper.rest.api.TaxpayerLoginApi
import ofd.first.businesshelper.rest.api.TaxpayerMobileApi
import store.Store

/**
 * Компонент для обращения к серверам
 */
@Component(modules = [ServiceModule::class])
interface ServiceComponent : BaseComponent {
    /**
     * These provision methods are what components depending on this one can see from the service
     * graph.
     */
    fun getRepository(): Repository
    fun getMobileApi(): TaxpayerMobileApi
    fun getLoginApi(): TaxpayerLoginApi
    fun getStore(): Store
}
