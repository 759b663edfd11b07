/*
 * Runs the request synchronously on the client from apiService and returns either the body parsed
 * into the reified type T or a BaseRespond error cast to T. A 401 status throws
 * UnauthorizedException with the request URL. Any other response is read to a string, logged under
 * the getFreeDelayedOrders tag and checked with isServerError before Gson parses it. An unknown
 * host, a socket timeout and malformed JSON are caught and become error codes 2000, 3000 and 1000.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.Request

suspend inline fun <reified T : Any> freeDelayedOrdersCall(apiService: BaseApiClient, request: Request): T = try {
    // The response is closed as soon as its body has been read.
    val resString = apiService.httpClient()
        .newCall(request).execute().use { response ->
            if (response.code == 401)
                // This is thrown inside use, so the response is closed before the exception
                // leaves, and the body is never read.
                throw UnauthorizedException(request.url.toUrl())

            logger.tag("getFreeDelayedOrders")
            logger.d("response = [$response]")
            logger.tag("getFreeDelayedOrders")
            logger.i("response = [$response]")

            response.body!!.string()
        }

    logger.tag("getFreeDelayedOrders")
    logger.d("response = [$resString]")
    logger.tag("getFreeDelayedOrders")
    logger.i("response = [$resString]")

    if (apiService.isServerError(resString)) {
        BaseRespond.error(2000, "\u0421\u0435\u0440\u0432\u0435\u0440 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d") as T
    } else {
        // The anonymous TypeToken subclass keeps T's generic arguments, which Gson needs to build
        // nested types.
        val type: Type = object : TypeToken<T>() {}.type

        logger.tag("getFreeDelayedOrders")
        logger.i("parced response = [${resString}]")
        // Gson yields null for empty input, and that case falls back to error 1000.
        apiService.gson.fromJson(resString, type) ?: BaseRespond.error(1000) as T
    }
} catch (e: UnknownHostException) {
    logger.tag("getFreeDelayedOrders")
    logger.e(e)
    BaseRespond.error(2000, "\u0421\u0435\u0440\u0432\u0435\u0440 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d") as T
} catch (e: SocketTimeoutException) {
    logger.tag("getFreeDelayedOrders")
    logger.e(e)
    BaseRespond.error(3000, "\u0412\u0440\u0435\u043c\u044f \u043e\u0436\u0438\u0434\u0430\u043d\u0438\u044f \u0438\u0441\u0442\u0435\u043a\u043b\u043e") as T
} catch (e: JsonSyntaxException) {
    logger.tag("getFreeDelayedOrders")
    logger.e(e)
    BaseRespond.error(1000) as T
}
