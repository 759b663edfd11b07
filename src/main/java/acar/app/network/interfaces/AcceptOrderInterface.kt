/*
 * Retrofit suspend endpoints for a driver accepting or dropping an order. Each posts a parameter
 * map to api/order/driver, with the action fixed in the query, and reads back an Int result.
 */
package acar.app.network.interfaces

import acar.app.network.consts.HttpResponse
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface AcceptOrderInterface {

    @POST("api/order/driver?action=acceptOrder")
    suspend fun acceptOrder(@Body params: Map<String, @JvmSuppressWildcards Any>): HttpResponse<Int>

    @POST("api/order/driver?action=cancelAcceptSecondOrder")
    suspend fun cancelAcceptSecondOrder(@Body params: Map<String, @JvmSuppressWildcards Any>): HttpResponse<Int>

    @POST("api/order/driver?action=cancelOrder")
    suspend fun cancelOrder(@Body params: Map<String, @JvmSuppressWildcards Any>): HttpResponse<Int>

    @POST("api/order/driver?action=cancelAcceptOrder")
    suspend fun cancelAcceptOrder(@Body params: Map<String, @JvmSuppressWildcards Any>): HttpResponse<Int>

}
