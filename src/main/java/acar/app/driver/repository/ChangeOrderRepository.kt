/*
 * Confirms or cancels a changed order on the server: each call sends the id as {"data":
 * {"order_id": id}} on the IO dispatcher and turns the reply, or any thrown exception, into a
 * Result.
 */
package acar.app.driver.repository

import acar.app.driver.extentions.onResultError
import acar.app.network.interfaces.ChangedOrderInterface
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangeOrderRepository @Inject constructor(
    private val changedOrderApi: ChangedOrderInterface
) {

    suspend fun confirmChangedOrder(orderId: Long): Result<Int> = withContext(Dispatchers.IO) {
        try {
            val response =
                changedOrderApi.confirmChangedOrder(mapOf("data" to mapOf("order_id" to orderId)))
            // Only status 200 counts as success, and the Result then carries 200 itself; any other
            // status goes to onResultError.
            if (response.status == 200) {
                Result.success(response.status)
            } else {
                response.onResultError()
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Same request shape and status rule as confirmChangedOrder, with only the endpoint differing.
     */
    suspend fun cancelChangedOrder(orderId: Long): Result<Int> = withContext(Dispatchers.IO) {
        try {
            val response =
                changedOrderApi.cancelChangedOrder(mapOf("data" to mapOf("order_id" to orderId)))
            if (response.status == 200) {
                Result.success(response.status)
            } else {
                response.onResultError()
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
