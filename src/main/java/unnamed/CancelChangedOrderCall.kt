/*
 * Runs one prepared HTTP request for fetching the order history and turns the result into a
 * BaseRespond. The body is read into a string, and the response is closed, inside use. Next,
 * api.isServerError checks the body, and then Gson parses it. Unknown-host, timeout and
 * JSON-syntax failures are caught and mapped to error codes, but a 401 throws
 * UnauthorizedException to the caller.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Request

class CancelChangedOrderCall(
    private val api: ApiClient,
    private val request: Request
) {

    suspend fun cancelChangedOrder(): BaseRespond<Any?> {
        // Launch network request
        return try {
            val call = api.httpClient().newCall(request)
            // use closes the response even when the 401 branch throws, so the body has to be read
            // to a string inside the block, before it closes.
            val bodyString = call.execute().use { response ->
                if (response.code == 401) throw UnauthorizedException(request.url.toUrl())
                Logging.logger.tag("cancelChangedOrder")
                Logging.logger.debug("response = [$response]")
                Logging.logger.tag("cancelChangedOrder")
                Logging.logger.info("response = [$response]")
                response.body.string()
            }
            Logging.logger.tag("cancelChangedOrder")
            Logging.logger.debug("response = [$bodyString]")
            Logging.logger.tag("cancelChangedOrder")
            Logging.logger.info("response = [$bodyString]")

            // A body flagged by isServerError gets code 2000, the same result an unknown host
            // produces.
            if (api.isServerError(bodyString)) {
                return BaseRespond.error(2000, "Сервер недоступен")
            }

            val type = object : TypeToken<BaseRespond<Any?>>() {}.type
            Logging.logger.tag("cancelChangedOrder")
            Logging.logger.info("parced response = [$bodyString]")
            // Gson returns null for an empty body, and then code 1000 is returned in place of a
            // parsed result.
            return api.gson.fromJson(bodyString, type) ?: BaseRespond.error(1000)

        } catch (e: UnknownHostException) {
            Logging.logger.tag("cancelChangedOrder")
            Logging.logger.error(e)
            return BaseRespond.error(2000, "Сервер недоступен")
        } catch (e: SocketTimeoutException) {
            Logging.logger.tag("cancelChangedOrder")
            Logging.logger.error(e)
            return BaseRespond.error(3000, "Время ожидания истекло")
        } catch (e: JsonSyntaxException) {
            Logging.logger.tag("cancelChangedOrder")
            Logging.logger.error(e)
            return BaseRespond.error(1000)
        }
    }
}
