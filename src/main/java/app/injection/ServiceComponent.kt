package app.injection

import apimodule.ApiBuilder as ServiceModule
import app.core.BaseUrlProvider as Repository
import base.BaseComponent
import dagger.Component
import ofd.first.businesshelper.rest.api.TaxpayerLoginApi
import ofd.first.businesshelper.rest.api.TaxpayerMobileApi
import retrofit2.Retrofit as Store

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
