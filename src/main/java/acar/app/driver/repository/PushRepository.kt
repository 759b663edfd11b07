package acar.app.driver.repository

import acar.app.driver.extentions.onResultError
import acar.app.network.consts.HttpResponse
import acar.app.network.interfaces.PushInterface
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wraps the injected PushInterface calls so callers get a Result instead of raw responses or
 * thrown exceptions.
 */
class PushRepository @Inject constructor(private val pushApi: PushInterface) {

    /**
     * Sends the given token with a fixed app key; on success the Result holds the HTTP status,
     * which is then always 200.
     */
    suspend fun sendPushNotificationToken(token:String): Result<Int> {
        return withContext(Dispatchers.IO) {
            try {
                val response =
                    pushApi.sendPushNotificationToken(token,"PUSH_APP_KEY_PLACEHOLDER")

                // Only exactly 200 counts as success; any other status, including other 2xx codes,
                // goes to onResultError.
                if (response.status == 200) {
                    return@withContext Result.success(response.status)
                } else {
                    return@withContext response.onResultError()
                }
            } catch (e: Exception) {
                // Any exception from the call becomes a failed Result instead of propagating to
                // the caller.
                Result.failure(e)
            }
        }
    }

    suspend fun pushLogRequest(
        data: String
    ): Result<Int> {
        return withContext(Dispatchers.IO) {
            try {
                // The log text is sent under the single key "data".
                val dataMap = mapOf(
                    "data" to data,
                )
                val response = pushApi.pushLogRequest(dataMap)
                // Uses the same status rule as the token upload.
                if (response.status == 200) {
                    return@withContext Result.success(response.status)
                } else {
                    return@withContext response.onResultError()
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}
