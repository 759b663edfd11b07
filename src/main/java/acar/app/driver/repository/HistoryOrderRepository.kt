/*
 * Fetches a driver's past orders, and the details of one past order, from the history API on the
 * IO dispatcher. Each response is turned into a Kotlin Result by onResult. Any exception the call
 * throws is caught and returned as Result.failure instead of being rethrown to the caller.
 */
package acar.app.driver.repository

import acar.app.driver.extentions.onResult
import acar.app.driver.utils.DateHelper
import acar.app.network.interfaces.HistoryOrderInterface
import acar.app.network.models.OrdersShortNew
import acar.app.network.models.newModel.OrderDetail
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryOrderRepository @Inject constructor(private val historyOrderApi: HistoryOrderInterface) {

    suspend fun getHistoryOrderDetail(orderId: Long): Result<OrderDetail> = withContext(Dispatchers.IO) {
        return@withContext try {
            historyOrderApi.getHistoryOrderDetail(orderId).onResult()
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getHistoryOrders(startDate: Long = 0, endDate: Long = 0, classAuto: Int = 0, page: Int = 0): Result<OrdersShortNew> = withContext(Dispatchers.IO) {
        return@withContext try {
            // Both timestamps go through DateHelper.parseDateForOrder, including the default 0.
            // The API takes classAuto first, unlike this method's own parameter order.
            historyOrderApi.getHistoryOrders(classAuto, DateHelper.parseDateForOrder(startDate), DateHelper.parseDateForOrder(endDate), page).onResult()
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
