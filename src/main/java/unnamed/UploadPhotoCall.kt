/*
 * Executes an upload request synchronously with the client from apiService and turns the reply
 * into T. The body string is parsed by the client's Gson using the reified type. A server-error
 * body, an unknown host, a socket timeout or malformed JSON instead yields a BaseRespond error
 * with code 2000, 2000, 3000 or 1000, cast to T. A 401 status throws UnauthorizedException
 * carrying the request URL. Each log call is preceded by setting the same tag.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.Request

suspend inline fun <reified T : Any> uploadPhotoCall(apiService: BaseApiClient, request: Request): T = try {
    // The response is closed as soon as its body has been read.
    val resString = apiService.httpClient()
        .newCall(request).execute().use { response ->
            if (response.code == 401)
                throw UnauthorizedException(request.url.toUrl())

            logger.tag("")
            logger.d("response = [$response]")
            logger.tag("")
            logger.i("response = [$response]")

            response.body!!.string()
        }

    logger.tag("")
    logger.d("response = [$resString]")
    logger.tag("")
    logger.i("response = [$resString]")

    // The check runs on the raw string, so a server-error body never reaches Gson.
    if (apiService.isServerError(resString)) {
        BaseRespond.error(2000, "\u0421\u0435\u0440\u0432\u0435\u0440 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d") as T
    } else {
        val type: Type = object : TypeToken<T>() {}.type

        logger.tag("")
        logger.i("parced response = [${resString}]")
        // A null parse result, which Gson gives for empty input, is replaced by error 1000.
        apiService.gson.fromJson(resString, type) ?: BaseRespond.error(1000) as T
    }
} catch (e: UnknownHostException) {
    logger.tag("")
    logger.e(e)
    BaseRespond.error(2000, "\u0421\u0435\u0440\u0432\u0435\u0440 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d") as T
} catch (e: SocketTimeoutException) {
    logger.tag("")
    logger.e(e)
    BaseRespond.error(3000, "\u0412\u0440\u0435\u043c\u044f \u043e\u0436\u0438\u0434\u0430\u043d\u0438\u044f \u0438\u0441\u0442\u0435\u043a\u043b\u043e") as T
} catch (e: JsonSyntaxException) {
    logger.tag("")
    logger.e(e)
    BaseRespond.error(1000) as T
}
