/*
 * Declares the Retrofit endpoints for the billing account: reads of the account and of its
 * transaction history, a payment post, and a status update for one order. Each call returns an
 * RxJava Observable wrapping the raw Retrofit Response, so callers see the HTTP status and must
 * unwrap the body themselves.
 */
package ofd.first.businesshelper.features.billing.rest

import retrofit2.Response
import rx.Observable
import ofd.first.businesshelper.features.billing.model.BillingAccount
import ofd.first.businesshelper.features.billing.model.BillingTransactions
import ofd.first.businesshelper.features.billing.model.Payment
import ofd.first.businesshelper.features.billing.model.PaymentResponse
import ofd.first.businesshelper.features.billing.model.PaymentStatus
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface TaxpayerBillingApi {

    @GET("mapi/v1/billing/account")
    fun getBillingAccount(): Observable<Response<BillingAccount>>

    @GET("mapi/v1/billing/transactions")
    fun getBillingTransactions(): Observable<Response<BillingTransactions>>

    @POST("mapi/v1/billing/payments")
    fun postPayment(@Body payment: Payment): Observable<Response<PaymentResponse>>

    /**
     * The order id fills the path segment and no request body is sent; the reply is parsed as the
     * payment's status.
     */
    @PUT("mapi/v1/billing/payments/{orderId}")
    fun updatePaymentStatus(@Path("orderId") orderId: String): Observable<Response<PaymentStatus>>
}
