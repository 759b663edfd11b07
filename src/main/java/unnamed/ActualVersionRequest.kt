/*
 * Runs an HTTP request synchronously through the client's OkHttp instance and turns the outcome
 * into a value. The value is a BaseRespond parsed from JSON as ActualVersionRespond, or a
 * BaseRespond.error: 2000 for a server-error body or an unknown host, 3000 for a socket timeout,
 * and 1000 for malformed JSON or a null parse result. A 401 status throws UnauthorizedException
 * with the request URL.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Request

private suspend fun ActualVersionRequest(api: BaseApiClient, request: Request): Any {
    val log = AppLog.tree
    return try {
        val response: String
        // execute() blocks the calling thread, and the body is read inside use so the response is
        // closed before the text is logged and parsed.
        api.httpClient().newCall(request).execute().use { serverResponse ->
            if (serverResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw UnauthorizedException(request.url().url())
            }
            log.tag("getActualVersion")
            log.d("response = [$serverResponse]")
            log.tag("getActualVersion")
            log.i("response = [$serverResponse]")
            response = serverResponse.body().string()
        }
        log.tag("getActualVersion")
        log.d("response = [$response]")
        log.tag("getActualVersion")
        log.i("response = [$response]")
        // The raw text is checked before parsing, so a body that isServerError accepts never
        // reaches Gson.
        if (api.isServerError(response)) {
            BaseRespond.error(
                2000,
                "Сервер недоступен"
            )
        } else {
            val type: Type =
                object : TypeToken<BaseRespond<ActualVersionRespond?>?>() {}.type
            log.tag("getActualVersion")
            log.i("parced response = [$response]")
            // If fromJson returns null, for example on an empty body, the result falls back to
            // error code 1000.
            api.gson.fromJson<Any>(response, type) ?: BaseRespond.error(1000)
        }
    }
    catch (e: UnknownHostException) {
        log.tag("getActualVersion")
        log.e(e)
        BaseRespond.error(
            2000,
            "Сервер недоступен"
        )
    }
    catch (e: SocketTimeoutException) {
        log.tag("getActualVersion")
        log.e(e)
        BaseRespond.error(
            3000,
            "Время ожидания истекло"
        )
    }
    catch (e: JsonSyntaxException) {
        log.tag("getActualVersion")
        log.e(e)
        BaseRespond.error(
            1000
        )
    }

}
