/*
 * Accepts a free order for a driver by posting the order and driver IDs as JSON, with auth, to the
 * order endpoint. The call runs on the IO dispatcher, and runCatching turns any thrown exception
 * into a failed Result.
 */
package unnamed

import android.content.Context
import com.alrato.api.internal.CancelOrAcceptDelayedOrderRequest
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderAcceptor(context: Context) : BaseApiClient(context) {

    /**
     * A null driverId is passed into the request unchanged.
     */
    suspend fun acceptFreeOrder(orderId: Long, driverId: Int?): Result<Boolean> = runCatching {
        val url = apiConfig.baseUrl + "api/order/driver?action=acceptFreeOrder"
        val body = gson.toJson(
            CancelOrAcceptDelayedOrderRequest(
                orderId,
                driverId
            ),
            object : TypeToken<CancelOrAcceptDelayedOrderRequest>() {}.type
        )
        val request = postRequest(url, body, includeAuth = true)
        val respond = withContext(Dispatchers.IO) {
            acceptOrderCall(request)
        }
        respond.nullOrError
        // This last expression is the Boolean that the successful Result carries.
        respond.isSuccess()
    }
}
