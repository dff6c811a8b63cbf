/*
 * Declares the Retrofit calls for login, looking up a user's name by login and restoring a
 * password, each returned as an RxJava Observable of the raw Response.
 */
package ofd.first.businesshelper.rest.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import rx.Observable
import ofd.first.businesshelper.model.request.LoginRequest
import ofd.first.businesshelper.model.response.UserNameResponse

interface TaxpayerLoginApi {
    /**
     * Response<Void> has no body to parse, so the caller judges success by the HTTP status and
     * headers.
     */
    @POST("mapi/v1/user/login")
    fun doLogin(@Body login: LoginRequest): Observable<Response<Void>>

    @GET("mapi/v1/users/{login}/name")
    fun getUserName(@Path("login") login: String): Observable<Response<UserNameResponse>>

    @POST("mapi/v1/users/{login}/password/restore")
    fun restorePassword(@Path("login") login: String): Observable<Response<Void>>
}
