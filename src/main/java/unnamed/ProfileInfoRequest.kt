/*
 * Builds the suspend body that sends one prepared OkHttp request for profile info and returns
 * either the Gson-parsed response or a BaseRespond error. A 401 throws UnauthorizedException with
 * the request URL instead of returning. A body the requester flags as server-unavailable, an
 * unknown host, or a socket timeout each map to a fixed error code with a message, and malformed
 * JSON maps to code 1000.
 */
package unnamed

import com.alrato.api.api.`ApiUtils$getProfileInfo_IoAF18A$lambda$0$$inlined$sendRequest$api_prodRelease$1$1`
import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Request

/**
 * Request body of getProfileInfo: executes [request] and parses the answer,
 * turning network and parse failures into error responses.
 */
internal fun profileInfoBody(api: ApiRequester, request: Request): suspend TaskScope.() -> Any = body@{
    try {
        val client = api.httpClient()
        // use closes the response both when the body is read and when the 401 check throws; the
        // body is turned into a string inside the block because it cannot be read after closing.
        val text = client.newCall(request).execute().use { response ->
            if (response.code() == 401) {
                throw UnauthorizedException(request.url().url())
            }
            val log = AppLog.tree
            log.tag("getProfileInfo")
            log.debug("response = [$response]")
            log.tag("getProfileInfo")
            log.info("response = [$response]")
            response.body()!!.string()
        }
        val log = AppLog.tree
        log.tag("getProfileInfo")
        log.debug("response = [$text]")
        log.tag("getProfileInfo")
        log.info("response = [$text]")
        // Checked before parsing, so this reply yields code 2000, the same as an unknown host, and
        // no parse is attempted.
        if (ApiRequester.isServerUnavailable(api, text)) {
            return@body BaseRespond.error(
                2000,
                "\u0421\u0435\u0440\u0432\u0435\u0440 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d"
            )
        }
        // Gson needs a Type rather than a class to keep type arguments, so the target type comes
        // from this helper's type property.
        val type: Type = `ApiUtils$getProfileInfo_IoAF18A$lambda$0$$inlined$sendRequest$api_prodRelease$1$1`().type
        log.tag("getProfileInfo")
        log.info("parced response = [$text]")
        // A null parse result is replaced by error 1000, the same code as malformed JSON.
        val parsed: Any = api.gson.fromJson<Any?>(text, type) ?: BaseRespond.error(1000)
        parsed
    } catch (e: UnknownHostException) {
        val log = AppLog.tree
        log.tag("getProfileInfo")
        log.error(e)
        BaseRespond.error(
            2000,
            "\u0421\u0435\u0440\u0432\u0435\u0440 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d"
        )
    } catch (e: SocketTimeoutException) {
        // Timeouts get their own code 3000, so callers can tell them apart from an unreachable
        // host (2000).
        val log = AppLog.tree
        log.tag("getProfileInfo")
        log.error(e)
        BaseRespond.error(
            3000,
            "\u0412\u0440\u0435\u043c\u044f \u043e\u0436\u0438\u0434\u0430\u043d\u0438\u044f \u0438\u0441\u0442\u0435\u043a\u043b\u043e"
        )
    } catch (e: JsonSyntaxException) {
        val log = AppLog.tree
        log.tag("getProfileInfo")
        log.error(e)
        BaseRespond.error(1000)
    }
}
