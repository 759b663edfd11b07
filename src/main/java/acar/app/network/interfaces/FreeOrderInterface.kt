/*
 * Lists orders a driver can take, either immediate or scheduled, and accepts one. The list calls
 * filter by class_auto, which is sent as 0 by default, and by dates, which are left out of the
 * query when null.
 */
package acar.app.network.interfaces

import acar.app.network.consts.HttpResponse
import acar.app.network.models.OrderShortNew
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@JvmSuppressWildcards
interface FreeOrderInterface {

    @GET("api/driver/order?action=getFreeOrders")
    suspend fun getFreeOrders(
        @Query("class_auto") classAuto: Int? = 0,
        @Query("start_date") startDate: String? = null,
        @Query("end_date") endDate: String? = null,
    ): HttpResponse<ArrayList<OrderShortNew>>

    /**
     * district_id also defaults to 0 and is sent, so a call without it still filters by district 0
     * unless null is passed.
     */
    @GET("api/driver/order?action=getFreeDelayedOrders")
    suspend fun getFreeDelayedOrders(
        @Query("district_id") districtId: Int? = 0,
        @Query("class_auto") classAuto: Int? = 0,
        @Query("start_date") startDate: String? = null,
        @Query("end_date") endDate: String? = null,
    ): HttpResponse<ArrayList<OrderShortNew>>

    /**
     * Posts to api/order/driver, unlike the reads, which go to api/driver/order.
     */
    @POST("api/order/driver?action=acceptFreeOrder")
    suspend fun acceptFreeOrder(@Body params: Map<String, @JvmSuppressWildcards Any>): HttpResponse<Int>

}
