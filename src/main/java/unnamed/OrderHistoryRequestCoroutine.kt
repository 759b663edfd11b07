/*
 * Runs a blocking OkHttp call for order history, reads the body as text, logs it and parses it
 * with the client's Gson into BaseRespond<OrderHistoryInfo>. An unknown host becomes error code
 * 2000, a timeout 3000 and malformed JSON 1000. A 401 status is thrown as UnauthorizedException,
 * which is not caught here.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Request

// Executes the order history request and maps network and parse failures to error responses.
class OrderHistoryRequestCoroutine(
    val client: BaseApiClient,
    val request: Request,
) {
    suspend fun run(): Any? {
        val logger = Logging.logger
        try {
            val response = client.httpClient().newCall(request).execute()
            val body =
                response.use {
                    if (response.code() == 401) {
                        throw UnauthorizedException(request.url().url())
                    }
                    logger.tag("getHistoryOrderInfo")
                    logger.debug("response = [$response]")
                    logger.tag("getHistoryOrderInfo")
                    logger.info("response = [$response]")
                    response.body()!!.string()
                }
            logger.tag("getHistoryOrderInfo")
            logger.debug("response = [$body]")
            logger.tag("getHistoryOrderInfo")
            logger.info("response = [$body]")
            // A body that the client classifies as a server error returns code 2000 before any
            // parsing.
            if (client.isServerError(body)) {
                return BaseRespond.error(2000, "Сервер недоступен")
            }
            val type = object : TypeToken<BaseRespond<OrderHistoryInfo>>() {}.type
            logger.tag("getHistoryOrderInfo")
            logger.info("parced response = [$body]")
            // Gson returns null for an empty body, which is mapped to error 1000.
            val parsed: BaseRespond<OrderHistoryInfo> = client.gson.fromJson(body, type) ?: BaseRespond.error(1000)
            return parsed
        } catch (e: UnknownHostException) {
            logger.tag("getHistoryOrderInfo")
            logger.error(e)
            return BaseRespond.error(2000, "Сервер недоступен")
        } catch (e: SocketTimeoutException) {
            logger.tag("getHistoryOrderInfo")
            logger.error(e)
            return BaseRespond.error(3000, "Время ожидания истекло")
        } catch (e: JsonSyntaxException) {
            logger.tag("getHistoryOrderInfo")
            logger.error(e)
            return BaseRespond.error(1000)
        }
    }
}
