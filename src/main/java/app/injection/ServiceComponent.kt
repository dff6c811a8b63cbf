/*
 * Declares a Dagger component over the ApiBuilder module that exposes the base URL provider, the
 * mobile and login API clients and the Retrofit instance; AppComponent and DataComponent both
 * extend it.
 */
package app.injection

import apimodule.ApiBuilder
import app.core.BaseUrlProvider
import base.BaseComponent
import dagger.Component
import ofd.first.businesshelper.rest.api.TaxpayerLoginApi
import ofd.first.businesshelper.rest.api.TaxpayerMobileApi
import retrofit2.Retrofit

/**
 * Компонент для обращения к серверам
 */
@Component(modules = [ApiBuilder::class])
interface ServiceComponent : BaseComponent {
    fun getBaseUrlProvider(): BaseUrlProvider
    fun getMobileApi(): TaxpayerMobileApi
    fun getLoginApi(): TaxpayerLoginApi
    fun getRetrofit(): Retrofit
}
