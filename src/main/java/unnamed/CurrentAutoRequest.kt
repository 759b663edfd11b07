/*
 * Runs one prebuilt OkHttp request synchronously and turns the reply into either a Gson-parsed
 * object of the CurrentAutoTypeToken type or a BaseRespond error. Failures become error codes:
 * 2000 for a server-error body or an unknown host, 3000 for a timeout, and 1000 for malformed or
 * empty JSON. A 401 status instead throws UnauthorizedException to the caller.
 */
package unnamed

import com.alrato.api.api.CurrentAutoTypeToken
import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import okhttp3.Request
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class CurrentAutoRequest(
    private val api: BaseApiClient,
    private val request: Request
) {
    suspend operator fun invoke(): Any? {
        val log = AppLogger.instance
        try {
            // use closes the response once the body string is read, so everything after this block
            // works on the copied string, not the open stream.
            val body = api.httpClient().newCall(request).execute().use { response ->
                if (response.code == 401) throw UnauthorizedException(request.url.toUrl())
                log.tag("getCurrentAuto")
                log.debug("response = [$response]")
                log.tag("getCurrentAuto")
                log.info("response = [$response]")
                response.body.string()
            }
            log.tag("getCurrentAuto")
            log.debug("response = [$body]")
            log.tag("getCurrentAuto")
            log.info("response = [$body]")
            if (api.isServerError(body)) {
                return BaseRespond.error(
                    2000,
                    "Сервер недоступен"
                )
            }
            val type = CurrentAutoTypeToken().type
            log.tag("getCurrentAuto")
            log.info("parced response = [$body]")
            // Gson yields null for an empty body, so that case falls back to error 1000 instead of
            // returning null.
            val parsed: Any = api.gson.fromJson<Any?>(body, type) ?: BaseRespond.error(1000)
            return parsed
        } catch (exception: UnknownHostException) {
            log.tag("getCurrentAuto")
            log.error(exception)
            return BaseRespond.error(2000, "Сервер недоступен")
        } catch (exception: SocketTimeoutException) {
            log.tag("getCurrentAuto")
            log.error(exception)
            return BaseRespond.error(3000, "Время ожидания истекло")
        } catch (exception: JsonSyntaxException) {
            log.tag("getCurrentAuto")
            log.error(exception)
            return BaseRespond.error(1000)
        }
    }

}
