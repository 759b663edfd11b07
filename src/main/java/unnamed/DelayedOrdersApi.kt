/*
 * Wraps the driver-side delayed-order endpoints in suspend functions that return Result. The three
 * list calls put their filter arguments into a query map and send a GET request. The five action
 * calls serialize only the order id into a JSON body and POST it. Every request runs on
 * Dispatchers.IO, and runCatching turns anything thrown while building, running or unwrapping a
 * request into a failed Result instead of letting it propagate. The class keeps no state of its
 * own and uses apiConfig, gson and the request helpers it inherits from ApiClient.
 */
package unnamed

import android.content.Context
import com.alrato.api.data.BaseRespond
import com.alrato.api.data.orders.ConfirmDelayedResponse
import com.alrato.api.internal.CancelOrAcceptDelayedOrderRequest
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Context is only handed to ApiClient, so calls on one instance do not depend on each other or
 * on their order.
 */
class DelayedOrdersApi(context: Context) : ApiClient(context) {
    
    /**
     * The nullable filters go into the query map unchanged, so how a null start or end date
     * appears in the URL is decided by buildUrl.
     */
    suspend fun getDelayedOrdersDistricts(
        classCar: Int?,
        startTime: String?,
        endTime: String?
    ): Result<List<DelayedDistrict>> {
        return runCatching {
            val params = mapOf(
                "class_auto" to classCar,
                "start_date" to startTime,
                "end_date" to endTime
            )
            // The action name is fixed in the URL string, and only the filter values come from
            // params.
            val url = buildUrl(apiConfig.baseUrl + "api/driver/order?action=getDelayedOrdersDistricts", params)
            val request = buildGetRequest(url, useInteractData = true)
            // Running executeRequest inside withContext(Dispatchers.IO) keeps a caller on the main
            // dispatcher from blocking while the request runs.
            val response = withContext(Dispatchers.IO) {
                executeRequest<BaseRespond<List<DelayedDistrict>>>(request)
            }
            response.getOrError()
        }
    }
    
    /**
     * Uses the same filters as the district query plus district_id, and here classCar is non-null.
     */
    suspend fun getFreeDelayedOrders(
        districtId: Int,
        startTime: String?,
        endTime: String?,
        classCar: Int
    ): Result<List<DelayedOrderItem>> {
        return runCatching {
            val params = mapOf(
                "class_auto" to classCar,
                "start_date" to startTime,
                "end_date" to endTime,
                "district_id" to districtId
            )
            val url = buildUrl(apiConfig.baseUrl + "api/driver/order?action=getFreeDelayedOrders", params)
            val request = buildGetRequest(url, useInteractData = true)
            val response = withContext(Dispatchers.IO) {
                executeRequest<BaseRespond<List<DelayedOrderItem>>>(request)
            }
            response.getOrError()
        }
    }
    
    /**
     * Has the same shape as getFreeDelayedOrders but sends no district_id, and it targets the
     * getMyDelayedOrders action.
     */
    suspend fun getMyDelayedOrders(
        startTime: String?,
        endTime: String?,
        classCar: Int
    ): Result<List<DelayedOrderItem>> {
        return runCatching {
            val params = mapOf(
                "class_auto" to classCar,
                "start_date" to startTime,
                "end_date" to endTime
            )
            val url = buildUrl(apiConfig.baseUrl + "api/driver/order?action=getMyDelayedOrders", params)
            val request = buildGetRequest(url, useInteractData = true)
            val response = withContext(Dispatchers.IO) {
                executeRequest<BaseRespond<List<DelayedOrderItem>>>(request)
            }
            response.getOrError()
        }
    }

    suspend fun cancelOrder(orderId: Long): Result<Boolean> {
        return runCatching {
            val url = apiConfig.baseUrl + "api/order/driver?action=cancelDelayedOrder"
            // The explicit TypeToken fixes the serialized type. The same request class, carrying
            // only orderId, is the body for all five POST actions.
            val jsonBody = gson.toJson(CancelOrAcceptDelayedOrderRequest(orderId), object : TypeToken<CancelOrAcceptDelayedOrderRequest>() {}.type)

            val request = postRequest(url, jsonBody, useInteractData = true)

            val response = withContext(Dispatchers.IO) {
                executeRequest<BaseRespond<Any>>(request)
            }

            // The return value is discarded because the call is made only for its check. If it
            // throws, runCatching makes the Result a failure. If it returns normally, the Result
            // holds isSuccess.
            response.getNullOrError()

            response.isSuccess
        }
    }

    /**
     * Follows the same POST flow as cancelOrder against the acceptDelayedOrder action, with extra
     * wh5 calls around the request.
     */
    suspend fun acceptOrder(orderId: Long): Result<Boolean> {
        return runCatching {
            val url = apiConfig.baseUrl + "api/order/driver?action=acceptDelayedOrder"
            val body = CancelOrAcceptDelayedOrderRequest(orderId)
            wh5.a.k("preorder_bug")
            wh5.a.f("DelayedOrdersApiUtils -> acceptOrder -> body = [$body]")
            val jsonBody = gson.toJson(body, object : TypeToken<CancelOrAcceptDelayedOrderRequest>() {}.type)

            val request = postRequest(url, jsonBody, useInteractData = true)

            val response = withContext(Dispatchers.IO) {
                executeRequest<BaseRespond<Any>>(request)
            }
            wh5.a.k("preorder_bug")
            wh5.a.f("DelayedOrdersApiUtils -> acceptOrder -> res = [$response]")

            response.getNullOrError()

            response.isSuccess
        }
    }

    /**
     * Unlike the other actions, this one unwraps a typed ConfirmDelayedResponse with getOrError
     * and returns it, rather than a Boolean.
     */
    suspend fun confirmOrder(orderId: Long): Result<ConfirmDelayedResponse> {
        return runCatching {
            val url = apiConfig.baseUrl + "api/order/driver?action=confirmDelayedOrder"
            val body = CancelOrAcceptDelayedOrderRequest(orderId)
            wh5.a.k("preorder_bug")
            wh5.a.f("DelayedOrdersApiUtils -> confirmOrder -> orderId = [$orderId]")
            val jsonBody = gson.toJson(body, object : TypeToken<CancelOrAcceptDelayedOrderRequest>() {}.type)

            val request = postRequest(url, jsonBody, useInteractData = true)

            val response = withContext(Dispatchers.IO) {
                executeRequest<BaseRespond<ConfirmDelayedResponse>>(request)
            }
            wh5.a.k("preorder_bug")
            wh5.a.f("DelayedOrdersApiUtils -> confirmOrder -> res = [$response]")

            response.getOrError()
        }
    }

    /**
     * Identical to cancelOrder except for the cancelChangedOrder action, so its success and
     * failure behave the same way.
     */
    suspend fun cancelChangedOrder(orderId: Long): Result<Boolean> {
        return runCatching {
            val url = apiConfig.baseUrl + "api/order/driver?action=cancelChangedOrder"
            val body = CancelOrAcceptDelayedOrderRequest(orderId)
            val jsonBody = gson.toJson(body, object : TypeToken<CancelOrAcceptDelayedOrderRequest>() {}.type)

            val request = postRequest(url, jsonBody, useInteractData = true)

            val response = withContext(Dispatchers.IO) {
                executeRequest<BaseRespond<Any>>(request)
            }

            response.getNullOrError()

            response.isSuccess
        }
    }

    /**
     * Identical to cancelChangedOrder except for the confirmChangedOrder action.
     */
    suspend fun confirmChangedOrder(orderId: Long): Result<Boolean> {
        return runCatching {
            val url = apiConfig.baseUrl + "api/order/driver?action=confirmChangedOrder"
            val body = CancelOrAcceptDelayedOrderRequest(orderId)
            val jsonBody = gson.toJson(body, object : TypeToken<CancelOrAcceptDelayedOrderRequest>() {}.type)

            val request = postRequest(url, jsonBody, useInteractData = true)

            val response = withContext(Dispatchers.IO) {
                executeRequest<BaseRespond<Any>>(request)
            }

            response.getNullOrError()

            response.isSuccess
        }
    }
}
