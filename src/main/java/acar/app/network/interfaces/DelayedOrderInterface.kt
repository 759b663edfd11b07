/*
 * Covers scheduled orders. District summaries and the driver's own scheduled orders are read with
 * class and date filters, while accept, cancel and confirm post a parameter map. Retrofit leaves
 * null query values out, so null dates are omitted, but class_auto defaults to 0 and is sent
 * unless null is passed.
 */
package acar.app.network.interfaces

import acar.app.network.consts.HttpResponse
import acar.app.network.models.ConfirmDelayedResponse
import acar.app.network.models.OrderDistrict
import acar.app.network.models.OrderShortNew
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@JvmSuppressWildcards
interface DelayedOrderInterface {

    /**
     * Returns per-district groupings rather than individual orders.
     */
    @GET("api/driver/order?action=getDelayedOrdersDistricts")
    suspend fun getDelayedOrdersDistricts(
        @Query("class_auto") classAuto: Int? = 0,
        @Query("start_date") startDate: String? = null,
        @Query("end_date") endDate: String? = null,
    ): HttpResponse<ArrayList<OrderDistrict>>

    /**
     * Lists scheduled orders already taken by this driver, as OrderShortNew items.
     */
    @GET("api/driver/order?action=getMyDelayedOrders")
    suspend fun getMyDelayedOrders(
        @Query("class_auto") classAuto: Int? = 0,
        @Query("start_date") startDate: String? = null,
        @Query("end_date") endDate: String? = null,
    ): HttpResponse<ArrayList<OrderShortNew>>

    @POST("api/order/driver?action=acceptDelayedOrder")
    suspend fun acceptDelayedOrder(@Body params: Map<String, @JvmSuppressWildcards Any>): HttpResponse<Int>

    @POST("api/order/driver?action=cancelDelayedOrder")
    suspend fun cancelDelayedOrder(@Body params: Map<String, @JvmSuppressWildcards Any>): HttpResponse<Int>

    /**
     * Only confirmation returns a structured ConfirmDelayedResponse; the other posts return an
     * Int.
     */
    @POST("api/order/driver?action=confirmDelayedOrder")
    suspend fun confirmDelayedOrder(@Body params: Map<String, @JvmSuppressWildcards Any>): HttpResponse<ConfirmDelayedResponse>

}
