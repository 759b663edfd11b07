/*
 * Loads one order's full info and its track from the order-info API on the IO dispatcher. Each
 * response is turned into a Result by onResult, and any exception the call throws comes back as
 * Result.failure rather than reaching the caller.
 */
package acar.app.driver.repository

import acar.app.driver.extentions.onResult
import acar.app.network.interfaces.OrderInfoInterface
import acar.app.network.models.newModel.OrderTrack
import acar.app.network.models.newModel.orderLong.OrderLong
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderInfoRepository @Inject constructor(private val orderInfoApi: OrderInfoInterface) {

    /**
     * When the caller omits latitude and longitude, they default to 0.0 and are still sent to the
     * API unchanged.
     */
    suspend fun getOrderInfo(orderId: Long, latitude: Double = 0.toDouble(), longitude: Double = 0.toDouble()): Result<OrderLong> = withContext(Dispatchers.IO) {
        try {
            orderInfoApi.getOrderInfo(orderId, latitude, longitude).onResult()
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getOrderTrack(orderId: Long): Result<OrderTrack> = withContext(Dispatchers.IO) {
        try {
            orderInfoApi.getOrderTrack(orderId).onResult()
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
