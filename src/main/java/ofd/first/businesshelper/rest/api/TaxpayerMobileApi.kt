/*
 * Declares the Retrofit calls for the session user, listing and switching organisations, ticket
 * PDFs, register transactions, paged event history, aggregated statistics and the filtered retail
 * place search. Each method returns an RxJava Observable that wraps the full Response, so callers
 * see the HTTP status as well as the parsed body. The request is sent only when the Observable is
 * subscribed.
 */
package ofd.first.businesshelper.rest.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable
import okhttp3.ResponseBody
import ofd.first.businesshelper.model.request.FilterKkmRequest
import ofd.first.businesshelper.model.response.EventsResponse
import ofd.first.businesshelper.model.response.KkmTransaction
import ofd.first.businesshelper.model.response.Organisation
import ofd.first.businesshelper.model.response.RetailPlace
import ofd.first.businesshelper.model.response.SessionUser
import ofd.first.businesshelper.model.response.StatisticsResponse
import ofd.first.businesshelper.model.response.StatisticsRetailPlace

interface TaxpayerMobileApi {
    @GET("mapi/v1/user/authuser")
    fun doAuth(): Observable<Response<SessionUser>>

    @GET("mapi/v1/user/organisations")
    fun getOrganisations(): Observable<Response<List<Organisation>>>

    @PUT("mapi/v1/user/organisations/{id}")
    fun switchOrganisation(@Path("id") orgId: Int): Observable<Response<Void>>

    /**
     * The raw ResponseBody lets the PDF bytes be read or saved without conversion.
     */
    @GET("mapi/v1/tickets/{id}/get-pdf")
    fun getTicketPdf(@Path("id") id: String): Observable<Response<ResponseBody>>

    /**
     * Retrofit leaves a query parameter out of the URL when its argument is null, so the date and
     * the shift number are each optional filters.
     */
    @GET("mapi/v1/kkms/{kkmId}/transactions")
    fun getKkmTransactions(@Path("kkmId") kkmId: Int,
                           @Query("date") millis: Long?,
                           @Query("shiftNumber") shiftNumber: Int?): Observable<Response<List<KkmTransaction>>>

    @GET("mapi/v1/history")
    fun getHistory(@Query("from") from: String, @Query("to") to: String,
                   @Query("pageIdx") pageIdx: Int?, @Query("pageSize") pageSize: Int?)
            : Observable<Response<List<EventsResponse>>>

    /**
     * If both retailPlaceId and kkmId are null, both filters are dropped from the request.
     */
    @GET("mapi/v1/statistics")
    fun getStatistics(@Query("fromTime") fromTime: String, @Query("toTime") toTime: String,
                      @Query("aggregateDuration") duration: String,
                      @Query("retailPlaceId") retailPlaceId: Int?,
                      @Query("kkmId") kkmId: Int?)
            : Observable<Response<StatisticsResponse>>

    @GET("mapi/v1/statistics/retail-place-statistics")
    fun getRetailPlaceStatistics(@Query("fromTime") fromTime: String, @Query("toTime") toTime: String,
                                 @Query("aggregateDuration") duration: String)
            : Observable<Response<List<StatisticsRetailPlace>>>

    /**
     * POST carries the filter as a request body. The RetailPlace list it returns is what
     * RetailPlaceVM.fromModel turns into view items.
     */
    @POST("mapi/v1/kkms/search-kkms-ext")
    fun getRetailPlaces(@Body request: FilterKkmRequest)
            : Observable<Response<List<RetailPlace>>>
}
