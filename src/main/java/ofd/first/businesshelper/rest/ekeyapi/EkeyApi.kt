/*
 * Declares one Retrofit call that posts a form-encoded field map to /app/ and discards the
 * response body.
 */
package ofd.first.businesshelper.rest.ekeyapi

import rx.Observable
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface EkeyApi {

    @FormUrlEncoded
    @POST("/app/")
    fun postQesRequest(@FieldMap fields: Map<String, String>): Observable<Response<Void>>
}
