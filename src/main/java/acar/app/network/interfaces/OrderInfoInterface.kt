/*
 * Fetches the full data of one order and its route track, both keyed by order_id.
 */
package acar.app.network.interfaces

import acar.app.network.consts.HttpResponse
import acar.app.network.models.newModel.OrderTrack
import acar.app.network.models.newModel.orderLong.OrderLong
import retrofit2.http.GET
import retrofit2.http.Query

interface OrderInfoInterface {

    /**
     * Latitude and longitude default to 0.0 and are sent even when the caller omits them, as is
     * order_id with 0L.
     */
    @GET("api/driver/order?action=getOrderInfo")
    suspend fun getOrderInfo(
        @Query("order_id") orderId: Long = 0L,
        @Query("latitude") latitude: Double = 0.0,
        @Query("longitude") longitude: Double = 0.0,
    ): HttpResponse<OrderLong>

    @GET("api/driver/order?action=getOrderTrack")
    suspend fun getOrderTrack(
        @Query("order_id") orderId: Long = 0L,
    ): HttpResponse<OrderTrack>

}
