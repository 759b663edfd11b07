/*
 * Reads past orders as a filtered, paged summary, and reads the full detail for a single order by
 * id.
 */
package acar.app.network.interfaces

import acar.app.network.consts.HttpResponse
import acar.app.network.models.OrdersShortNew
import acar.app.network.models.newModel.OrderDetail
import retrofit2.http.GET
import retrofit2.http.Query

interface HistoryOrderInterface {

    /**
     * page starts at 0. The result is an OrdersShortNew wrapper rather than a bare list.
     */
    @GET("api/driver/order?action=getHistoryOrders")
    suspend fun getHistoryOrders(
        @Query("class_auto") classAuto: Int? = 0,
        @Query("start_date") startDate: String? = null,
        @Query("end_date") endDate: String? = null,
        @Query("page") page: Int? = 0,
    ): HttpResponse<OrdersShortNew>

    /**
     * The 0L default is still sent, so omitting orderId requests order 0.
     */
    @GET("api/driver/order?action=getHistoryOrderDetail")
    suspend fun getHistoryOrderDetail(
        @Query("order_id") orderId: Long = 0L,
    ): HttpResponse<OrderDetail>

}
