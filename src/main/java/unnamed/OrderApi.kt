/*
 * Wraps the driver's order endpoints as suspend functions. They cover cancelling or un-accepting
 * an order, listing free and past orders, fetching one order's details and reporting a status
 * update. Every method takes the same path: build a URL from apiConfig.baseUrl, make a GET or JSON
 * POST with helpers from BaseApiClient, run the matching blocking call on Dispatchers.IO, then
 * unwrap the BaseRespond. Write calls return the response's success flag, and read calls return
 * its payload cast to the expected type. OrderApi holds no fields of its own, so its methods need
 * no particular call order.
 */
package unnamed

import android.content.Context
import com.alrato.api.data.BaseRespond
import com.alrato.api.data.DataParentData
import com.alrato.api.data.OrderIdData
import com.alrato.api.data.orders.OrderDetail
import com.alrato.api.data.orders.OrderLong
import com.alrato.api.data.orders.OrdersShort
import com.alrato.api.internal.CancelOrAcceptDelayedOrderRequest
import com.alrato.api.internal.UpdateStatusRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each method wraps one endpoint in runCatching, so network errors and failed casts come back as
 * Result.failure instead of being thrown to the caller, while coroutine cancellation is rethrown.
 */
class OrderApi(context: Context) : BaseApiClient(context) {

    suspend fun cancelAcceptOrder(orderId: Long): Result<Boolean> = runCatching {
        // The base URL is joined to the path with no separator, so it must end with a slash for
        // the action path to come out right.
        val url = "${apiConfig.baseUrl}api/order/driver?action=cancelAcceptOrder"
        val body = DataParentData(OrderIdData(orderId))
        // The body is serialized with the type from the matching type token rather than the type
        // inferred from the object.
        val request = postRequest(url, gson.toJson(body, cancelAcceptOrderTypeToken().type), true)
        // The blocking call runs on Dispatchers.IO, so a caller on the main thread is only
        // suspended, not blocked.
        val response: BaseRespond<*> = withContext(Dispatchers.IO) { cancelAcceptOrderCall(request) }
        // The return value is dropped, and the call is kept for anything it throws. runCatching
        // turns such a throw into a failure before the success flag is read.
        response.getNullOrError()
        response.isSuccess() as Boolean
    }.onFailure { if (it is CancellationException) throw it }

    suspend fun cancelOrder(orderId: Long): Result<Boolean> = runCatching {
        val url = "${apiConfig.baseUrl}api/order/driver?action=cancelOrder"
        val body = CancelOrAcceptDelayedOrderRequest(orderId, null, 14)
        val request = postRequest(url, gson.toJson(body, cancelOrderTypeToken().type), true)
        val response: BaseRespond<*> = withContext(Dispatchers.IO) { cancelOrderRequestBlock(request) }
        response.getNullOrError()
        response.isSuccess() as Boolean
    }.onFailure { if (it is CancellationException) throw it }

    suspend fun getFreeOrders(
        startDate: String,
        endDate: String,
        classAuto: Int
    ): Result<List<*>> = runCatching {
        val params = mapOf(
            "class_auto" to classAuto,
            "start_date" to startDate,
            "end_date" to endDate
        )
        val url = buildUrl("${apiConfig.baseUrl}api/driver/order?action=getFreeOrders", params)
        val request = buildGetRequest(url, true)
        val response: BaseRespond<*> = withContext(Dispatchers.IO) { freeOrdersCall( request) }
        // With a star projection the element types go unchecked here, so callers must cast each
        // item themselves.
        response.getOrError() as List<*>
    }.onFailure { if (it is CancellationException) throw it }

    suspend fun getHistoryOrderDetail(orderId: Long): Result<OrderDetail> = runCatching {
        // orderId is a Long, so interpolation yields only digits and an optional minus sign and
        // needs no encoding. For example, 42 gives "...&order_id=42".
        val url = "${apiConfig.baseUrl}api/driver/order?action=getHistoryOrderDetail&order_id=$orderId"
        val request = buildGetRequest(url, true)
        val response: BaseRespond<*> = withContext(Dispatchers.IO) { orderHistoryRequestCoroutine(request) }
        response.getOrError() as OrderDetail
    }.onFailure { if (it is CancellationException) throw it }

    suspend fun getOrderInfo(orderId: Long): Result<OrderLong> = runCatching {
        val url = "${apiConfig.baseUrl}api/driver/order?action=getOrderInfo&order_id=$orderId"
        val request = buildGetRequest(url, true)
        val response: BaseRespond<*> = withContext(Dispatchers.IO) { orderInfoRequest(request) }
        response.getOrError() as OrderLong
    }.onFailure { if (it is CancellationException) throw it }

    suspend fun getHistoryOrders(
        classAuto: Int?,
        startDate: String?,
        endDate: String?,
        page: Int?
    ): Result<OrdersShort> = runCatching {
        // Every value may be null, so the map's value type is nullable, and how a null is put into
        // the query is left to buildUrl.
        val params = mapOf(
            "class_auto" to classAuto,
            "start_date" to startDate,
            "end_date" to endDate,
            "page" to page
        )
        val url = buildUrl("${apiConfig.baseUrl}api/driver/order?action=getHistoryOrders", params)
        val request = buildGetRequest(url, true)
        val response: BaseRespond<*> = withContext(Dispatchers.IO) { getOrdersHistoryCall(request) }
        response.getOrError() as OrdersShort
    }.onFailure { if (it is CancellationException) throw it }

    suspend fun updateStatus(
        orderId: Long,
        lat: Long,
        lng: Long,
        changeTime: Long,
        driverTime: Int?
    ): Result<Boolean> = runCatching {
        val url = "${apiConfig.baseUrl}api/driver/order?action=updateStatus"
        // driverTime may be null and is passed to the request body unchanged.
        val body = UpdateStatusRequest(orderId, lat, lng, changeTime, driverTime)
        val request = postRequest(url, gson.toJson(body, updateStatusTypeToken().type), true)
        val response: BaseRespond<*> = withContext(Dispatchers.IO) { updateStatusCall(request) }
        response.getNullOrError()
        // Only the success flag is returned, and any payload in the response is ignored.
        response.isSuccess() as Boolean
    }.onFailure { if (it is CancellationException) throw it }
}
