/*
 * Sends one prepared HTTP request through the shared client and turns the outcome into a
 * BaseRespond, mapping failures to error codes instead of throwing: 2000 for an unreachable
 * server, 3000 for a timeout and 1000 for an unparsable body.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Request

internal class SaveFcmTokenRequest(
    private val baseApiClient: BaseApiClient,
    private val request: Request
) {

    suspend fun run(): BaseRespond<*> {
        try {
            // The call runs synchronously, and use closes the response once its body text has been
            // read.
            val result = baseApiClient.getHttpClient().newCall(request).execute().use { response ->
                if (response.code() == 401) {
                    // A 401 response is thrown before the body is read, and none of the handlers
                    // below names this exception.
                    throw UnauthorizedException(request.url().url())
                }

                Logging.logger.tag("saveFcmToken")
                Logging.logger.debug("response = [$response]")
                Logging.logger.tag("saveFcmToken")
                Logging.logger.info("response = [$response]")
                response.body()!!.string()
            }
            Logging.logger.tag("saveFcmToken")
            Logging.logger.debug("response = [$result]")
            Logging.logger.tag("saveFcmToken")
            Logging.logger.info("response = [$result]")
            try {
                // A body the client classifies as a server error returns the same 2000 result as
                // an unknown host, before any parsing is tried.
                if (baseApiClient.isServerError(result)) {
                    return BaseRespond.error(2000, "Сервер недоступен")
                }
                val type = object : TypeToken<BaseRespond<*>>() {}.type
                Logging.logger.tag("saveFcmToken")
                Logging.logger.info("parced response = [$result]")
                // Gson yields null for an empty body, which also falls back to error 1000.
                return baseApiClient.gson.fromJson(result, type) ?: BaseRespond.error(1000)
            } catch (e: JsonSyntaxException) {
                Logging.logger.tag("saveFcmToken")
                Logging.logger.error(e)
                return BaseRespond.error(1000)
            }
        } catch (e: UnknownHostException) {
            Logging.logger.tag("saveFcmToken")
            Logging.logger.error(e)
            return BaseRespond.error(2000, "Сервер недоступен")
        } catch (e: SocketTimeoutException) {
            Logging.logger.tag("saveFcmToken")
            Logging.logger.error(e)
            return BaseRespond.error(3000, "Время ожидания истекло")
        } catch (e: JsonSyntaxException) {
            Logging.logger.tag("saveFcmToken")
            Logging.logger.error(e)
            return BaseRespond.error(1000)
        }
    }
}
