/*
 * Wraps the order accept and cancel endpoints as suspend functions that return Result<Int>. Each
 * function switches to Dispatchers.IO, sends the order id nested under "data", and checks the
 * response's status field. A status of 200 becomes Result.success with that status. Any other
 * status goes to onResultError, and thrown exceptions become Result.failure. The functions share
 * no state.
 */
package acar.app.driver.repository

import acar.app.driver.extentions.onResultError
import acar.app.network.interfaces.AcceptOrderInterface
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Silences the IDE's blocking-call warning, since every call here already runs inside
 * withContext(Dispatchers.IO).
 */
@Suppress("BlockingMethodInNonBlockingContext")
class AcceptOrderRepository @Inject constructor(private val acceptOrderApi: AcceptOrderInterface) {

    /**
     * Example: acceptOrder(42) sends {"data": {"order_id": 42}}, and a 200 status yields
     * Result.success(200).
     */
    suspend fun acceptOrder(orderId: Long): Result<Int> = withContext(Dispatchers.IO) {
        try {
            val response = acceptOrderApi.acceptOrder(
                mapOf("data" to mapOf("order_id" to orderId))
            )
            return@withContext when (response.status) {
                HttpURLConnection.HTTP_OK -> Result.success(response.status)
                else -> response.onResultError()
            }
        } catch (e: Exception) {
            // An exception from the request or from onResultError is returned here as
            // Result.failure instead of propagating.
            return@withContext Result.failure(e)
        }
    }

    suspend fun cancelAcceptOrder(orderId: Long): Result<Int> = withContext(Dispatchers.IO) {
        try {
            val response = acceptOrderApi.cancelAcceptOrder(
                mapOf("data" to mapOf("order_id" to orderId))
            )
            return@withContext when (response.status) {
                HttpURLConnection.HTTP_OK -> Result.success(response.status)
                else -> response.onResultError()
            }
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        }
    }

    /**
     * Same flow as cancelAcceptOrder, but calls the cancelAcceptSecondOrder endpoint.
     */
    suspend fun cancelAcceptSecondOrder(orderId: Long): Result<Int> = withContext(Dispatchers.IO) {
        try {
            val response = acceptOrderApi.cancelAcceptSecondOrder(
                mapOf("data" to mapOf("order_id" to orderId))
            )
            return@withContext when (response.status) {
                HttpURLConnection.HTTP_OK -> Result.success(response.status)
                else -> response.onResultError()
            }
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        }
    }

    /**
     * Unlike the other calls, this payload also carries cancel_code, which is always
     * DECLINE_CODE_CHANGE_MIND (14).
     */
    suspend fun cancelOrder(orderId: Long): Result<Int> = withContext(Dispatchers.IO) {
        try {
            val response = acceptOrderApi.cancelOrder(
                mapOf(
                    "data" to mapOf(
                        "order_id" to orderId,
                        "cancel_code" to DECLINE_CODE_CHANGE_MIND
                    )
                )
            )
            return@withContext when (response.status) {
                HttpURLConnection.HTTP_OK -> Result.success(response.status)
                else -> response.onResultError()
            }
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        }
    }

    companion object {
        /**
         * cancelOrder sends this as cancel_code, and it is the only cancel code this class sends.
         */
        const val DECLINE_CODE_CHANGE_MIND = 14
    }
}
