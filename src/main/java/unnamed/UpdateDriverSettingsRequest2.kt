/*
 * Runs one prepared settings request on the client from apiUtils and turns the reply into a
 * BaseRespond<String>. A 401 escapes as UnauthorizedException, a server-error body yields code
 * 2000, and an unparsable or null parse yields 1000. Unknown-host failures yield 2000 and timeouts
 * yield 3000.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Request

/**
 * Executes the prepared driver settings request and maps network and parsing
 * failures to error responses.
 */
internal suspend fun updateDriverSettingsRequest(
    apiUtils: ApiUtils,
    request: Request
): BaseRespond<String> {
    try {
        val httpClient = apiUtils.getHttpClient()
        val log = Logger.tree
        // execute() blocks the calling thread, and use closes the response, so the body is read
        // into a string inside the block.
        val body = httpClient.newCall(request).execute().use { response ->
            if (response.code == 401) {
                // No catch below handles this, so callers get the exception instead of an error
                // response.
                throw UnauthorizedException(request.url.toUrl())
            }
            log.tag("updateDriverSettings")
            log.d("response = [$response]")
            log.tag("updateDriverSettings")
            log.i("response = [$response]")
            response.body.string()
        }
        log.tag("updateDriverSettings")
        log.d("response = [${body}]")
        log.tag("updateDriverSettings")
        log.i("response = [${body}]")
        // The server-error check looks at the raw text before any parsing.
        return if (apiUtils.isServerError(body)) {
            BaseRespond.error(2000, "Сервер недоступен")
        } else {
            val type: Type = object : TypeToken<BaseRespond<String>>() {}.type
            log.tag("updateDriverSettings")
            log.i("parced response = [${body}]")
            // Gson returns null for an empty body, which falls back to code 1000.
            apiUtils.gson.fromJson(body, type) ?: BaseRespond.error(1000)
        }
    } catch (e: UnknownHostException) {
        val log = Logger.tree
        log.tag("updateDriverSettings")
        log.e(e)
        return BaseRespond.error(2000, "Сервер недоступен")
    } catch (e: SocketTimeoutException) {
        val log = Logger.tree
        log.tag("updateDriverSettings")
        log.e(e)
        return BaseRespond.error(3000, "Время ожидания истекло")
    } catch (e: JsonSyntaxException) {
        val log = Logger.tree
        log.tag("updateDriverSettings")
        log.e(e)
        return BaseRespond.error(1000)
    }
}
