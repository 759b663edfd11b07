/*
 * Wraps the driver's delayed-order API calls so callers get a Result instead of exceptions. Each
 * suspend method moves to Dispatchers.IO, sends one request through the injected
 * DelayedOrderInterface, and turns the response into a Result. Accept and cancel check the status
 * themselves; the other calls leave that to onResult. Any thrown exception becomes Result.failure.
 */
package acar.app.driver.repository

import acar.app.driver.extentions.onResult
import acar.app.driver.extentions.onResultError
import acar.app.driver.utils.DateHelper
import acar.app.network.interfaces.DelayedOrderInterface
import acar.app.network.models.ConfirmDelayedResponse
import acar.app.network.models.OrderDistrict
import acar.app.network.models.OrderShortNew
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DelayedOrderRepository @Inject constructor(
    private val delayedOrderApi: DelayedOrderInterface
) {
    /**
     * On success the value is always 200, the status itself, so callers only learn that the accept
     * went through.
     */
    suspend fun acceptDelayedOrder(orderId: Long): Result<Int> {
        return withContext(Dispatchers.IO) {
            try {
                // The order id is nested under a "data" key, so the body is {"data": {"order_id":
                // id}}. Accept, cancel and confirm all send this shape.
                val response = delayedOrderApi.acceptDelayedOrder(
                    mapOf("data" to mapOf("order_id" to orderId))
                )

                // Only exactly 200 counts as success. Any other status, 201 included, goes through
                // onResultError.
                if (response.status == 200)
                    Result.success(response.status)
                else
                    response.onResultError()
            } catch (ex: Exception) {
                // Network and parsing exceptions end here, so this method never throws to its
                // caller.
                Result.failure(ex)
            }
        }
    }

    suspend fun cancelDelayedOrder(orderId: Long): Result<Int> {
        return withContext(Dispatchers.IO) {
            try {
                val response = delayedOrderApi.cancelDelayedOrder(
                    mapOf("data" to mapOf("order_id" to orderId))
                )

                if (response.status == 200)
                    Result.success(response.status)
                else
                    response.onResultError()
            } catch (ex: Exception) {
                Result.failure(ex)
            }
        }
    }

    /**
     * Unlike accept and cancel, the status is not checked here; onResult builds the typed Result
     * from the whole response.
     */
    suspend fun confirmDelayedOrder(orderId: Long): Result<ConfirmDelayedResponse> {
        return withContext(Dispatchers.IO) {
            try {
                val response = delayedOrderApi.confirmDelayedOrder(
                    mapOf("data" to mapOf("order_id" to orderId))
                )

                response.onResult()
            } catch (ex: Exception) {
                Result.failure(ex)
            }
        }
    }

    suspend fun getMyDelayedOrders(
        startDate: Long,
        endDate: Long,
        classAuto: Int
    ): Result<ArrayList<OrderShortNew>> {
        return withContext(Dispatchers.IO) {
            try {
                // classAuto is passed first, then both Long dates after
                // DateHelper.parseDateForOrder formats them.
                val response = delayedOrderApi.getMyDelayedOrders(
                    classAuto,
                    DateHelper.parseDateForOrder(startDate),
                    DateHelper.parseDateForOrder(endDate)
                )

                response.onResult()
            } catch (ex: Exception) {
                Result.failure(ex)
            }
        }
    }

    /**
     * Takes the same date range and car class filter as getMyDelayedOrders, but asks for the
     * districts.
     */
    suspend fun getDelayedOrdersDistricts(
        startDate: Long,
        endDate: Long,
        classAuto: Int
    ): Result<ArrayList<OrderDistrict>> {
        return withContext(Dispatchers.IO) {
            try {
                val response = delayedOrderApi.getDelayedOrdersDistricts(
                    classAuto,
                    DateHelper.parseDateForOrder(startDate),
                    DateHelper.parseDateForOrder(endDate)
                )

                response.onResult()
            } catch (ex: Exception) {
                Result.failure(ex)
            }
        }
    }
}
