/*
 * Unwraps Retrofit responses for calls made without a session.
 */
package network

import ofd.first.businesshelper.rest.exception.RestCommonException
import retrofit2.Response
import rx.Observable

/**
 * Runs a call that needs no session: 200 gives the body (null for Void), any other status a
 * RestCommonException with the status code and message.
 */
fun <T> callApi(request: () -> Observable<Response<T>>): Observable<T> = request().flatMap { response ->
    if (response.code() == 200) {
        // Only 200 counts as success, so 201 or 204 also become errors. A missing body is emitted
        // as null, which RxJava 1 allows.
        Observable.just(response.body())
    } else {
        Observable.error(RestCommonException(response.code(), response.message()))
    }
}
