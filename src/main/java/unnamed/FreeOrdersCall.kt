/*
 * Runs a blocking HTTP request for the free order list and turns the result into a BaseRespond. A
 * successful call gives the parsed body. An unreachable host, a timeout, a server-error body or
 * malformed JSON each give an error with a numeric code. A 401 throws UnauthorizedException before
 * the body is read.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Request

suspend fun freeOrdersCall(
    api: BaseApiClient,
    request: Request
): BaseRespond<List<OrderDetails?>?> {
    val logger = LogHolder.logger
    try {
        // use closes the response when the block ends, so the body string has to be read inside
        // it.
        val responseBody = api.httpClient().newCall(request).execute().use { response ->

            if (response.code == 401) throw UnauthorizedException(request.url.toUrl())

            logger.tag("getFreeOrders")
            logger.debug("response = [$response]")
            logger.tag("getFreeOrders")
            logger.info("response = [$response]")

            response.body.string()
        }
        logger.tag("getFreeOrders")
        logger.debug("response = [${responseBody}]")
        logger.tag("getFreeOrders")
        logger.info("response = [${responseBody}]")

        // The raw text is checked for a server error before parsing. That case returns code 2000
        // with the same fixed message as an unknown host.
        if (api.isServerError(responseBody)) {
            return BaseRespond.error<List<OrderDetails?>?>(2000, "\u0421\u0435\u0440\u0432\u0435\u0440 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d")
        }

        // TypeToken keeps the generic list type that erasure would drop, so Gson builds
        // OrderDetails elements.
        val messageType = object : TypeToken<BaseRespond<List<OrderDetails?>?>>() {}.type
        logger.tag("getFreeOrders")
        logger.info("parced response = [${responseBody}]")
        // Gson returns null for an empty body. That case maps to code 1000, the same as a
        // JsonSyntaxException.
        return api.gson.fromJson<BaseRespond<List<OrderDetails?>?>>(responseBody, messageType) ?: BaseRespond.error<List<OrderDetails?>?>(1000)
    } catch (e: UnknownHostException) {
        logger.tag("getFreeOrders")
        logger.error(e)
        return BaseRespond.error<List<OrderDetails?>?>(2000, "\u0421\u0435\u0440\u0432\u0435\u0440 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d")
    } catch (e: SocketTimeoutException) {
        logger.tag("getFreeOrders")
        logger.error(e)
        return BaseRespond.error<List<OrderDetails?>?>(3000, "\u0412\u0440\u0435\u043c\u044f \u043e\u0436\u0438\u0434\u0430\u043d\u0438\u044f \u0438\u0441\u0442\u0435\u043a\u043b\u043e")
    } catch (e: JsonSyntaxException) {
        logger.tag("getFreeOrders")
        logger.error(e)
        return BaseRespond.error<List<OrderDetails?>?>(1000)
    }
}
