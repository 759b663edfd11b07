/*
 * Lets the driver confirm or cancel an order the server has changed. Each call posts a parameter
 * map and reads an Int result.
 */
package acar.app.network.interfaces

import acar.app.network.consts.HttpResponse
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface ChangedOrderInterface {

    @POST("api/order/driver?action=cancelChangedOrder")
    suspend fun cancelChangedOrder(@Body params: Map<String, @JvmSuppressWildcards Any>): HttpResponse<Int>

    @POST("api/order/driver?action=confirmChangedOrder")
    suspend fun confirmChangedOrder(@Body params: Map<String, @JvmSuppressWildcards Any>): HttpResponse<Int>

}
