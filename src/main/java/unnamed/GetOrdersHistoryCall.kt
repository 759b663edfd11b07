/*
 * Runs one prepared HTTP request for the orders history and maps the outcome to a BaseRespond. The
 * response is closed by use after its body is copied to a string. That string is screened by
 * api.isServerError and then parsed by Gson. Unknown-host, timeout and malformed-JSON failures
 * become error codes, while a 401 throws UnauthorizedException out of the method.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Request

class GetOrdersHistoryCall(
    private val api: ApiClient,
    private val request: Request
) {

    suspend fun getOrdersHistory(): BaseRespond<Any?> {
        // Launch network request
        return try {
            val call = api.httpClient().newCall(request)
            // The body must be read into bodyString here, because use closes the response when the
            // block ends or when the 401 check throws.
            val bodyString = call.execute().use { response ->
                if (response.code == 401) throw UnauthorizedException(request.url.toUrl())
                Logging.logger.tag("getOrdersHistory")
                Logging.logger.debug("response = [$response]")
                Logging.logger.tag("getOrdersHistory")
                Logging.logger.info("response = [$response]")
                response.body.string()
            }
            Logging.logger.tag("getOrdersHistory")
            Logging.logger.debug("response = [$bodyString]")
            Logging.logger.tag("getOrdersHistory")
            Logging.logger.info("response = [$bodyString]")

            // Server-error bodies are reported with code 2000, just like an unreachable host.
            if (api.isServerError(bodyString)) {
                return BaseRespond.error(2000, "Сервер недоступен")
            }

            val type = object : TypeToken<BaseRespond<Any?>>() {}.type
            Logging.logger.tag("getOrdersHistory")
            Logging.logger.info("parced response = [$bodyString]")
            // An empty body makes Gson return null, which falls back to code 1000.
            return api.gson.fromJson(bodyString, type) ?: BaseRespond.error(1000)

        } catch (e: UnknownHostException) {
            Logging.logger.tag("getOrdersHistory")
            Logging.logger.error(e)
            return BaseRespond.error(2000, "Сервер недоступен")
        } catch (e: SocketTimeoutException) {
            Logging.logger.tag("getOrdersHistory")
            Logging.logger.error(e)
            return BaseRespond.error(3000, "Время ожидания истекло")
        } catch (e: JsonSyntaxException) {
            Logging.logger.tag("getOrdersHistory")
            Logging.logger.error(e)
            return BaseRespond.error(1000)
        }
    }
}
