/*
 * Wraps the free-order API calls in suspend functions that switch to the IO dispatcher and return
 * a Result. Each method builds request arguments, calls the injected API and converts the reply
 * through onResult or onResultError. Any thrown exception becomes Result.failure instead of
 * propagating. The methods share no state and can be called in any order.
 */
package acar.app.driver.repository

import acar.app.driver.extentions.onResult
import acar.app.driver.extentions.onResultError
import acar.app.driver.utils.DateHelper
import acar.app.network.interfaces.FreeOrderInterface
import acar.app.network.models.OrderShortNew
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FreeOrderRepository @Inject constructor(private val freeOrderApi: FreeOrderInterface) {

    /**
     * startDate and endDate default to null here, unlike the 0 defaults of getFreeDelayedOrders,
     * and are passed to DateHelper.parseDateForOrder as given.
     */
    suspend fun getFreeOrders(
        startDate: Long? = null, endDate: Long? = null, classAuto: Int = 0
    ): Result<ArrayList<OrderShortNew>> = withContext(Dispatchers.IO) {
        try {
            val response = freeOrderApi.getFreeOrders(
                classAuto,
                DateHelper.parseDateForOrder(startDate),
                DateHelper.parseDateForOrder(endDate)
            )
            response.onResult()
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    suspend fun getFreeDelayedOrders(
        districtId: Int = 0, startDate: Long = 0, endDate: Long = 0, classAuto: Int = 0
    ): Result<ArrayList<OrderShortNew>> = withContext(Dispatchers.IO) {
        try {
            val response = freeOrderApi.getFreeDelayedOrders(
                districtId,
                classAuto,
                DateHelper.parseDateForOrder(startDate),
                DateHelper.parseDateForOrder(endDate)
            )
            response.onResult()
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    suspend fun acceptFreeOrder(orderId: Long, arrivalTimeInMinutes: Int): Result<Int> =
        withContext(Dispatchers.IO) {
            try {
                // The order fields are sent nested under a single "data" key.
                val params = mapOf(
                    "data" to mapOf(
                        "order_id" to orderId,
                        "arrival_time_min" to arrivalTimeInMinutes,
                    )
                )
                val response = freeOrderApi.acceptFreeOrder(params)

                // Only status 200 counts as success, and the success value is that status code
                // itself, so a 201, for example, goes to onResultError.
                if (response.status == HttpURLConnection.HTTP_OK) Result.success(response.status)
                else response.onResultError()
            } catch (ex: Exception) {
                Result.failure(ex)
            }
        }
}
