/*
 * Sends one HTTP request through the profile API's client and returns either the Gson-parsed body
 * or a BaseRespond error. Failures map to codes: an unknown host and a server-error body give
 * 2000, a socket timeout gives 3000, and a JSON syntax error or a null parse gives 1000. A 401
 * status throws UnauthorizedException, which none of the catches here handle, so it reaches the
 * caller. Every log call is preceded by setting the same tag.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException

import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.Request
import okhttp3.Response

class SendRequestJob(private val api: ProfileApi, private val request: Request) {

    open suspend fun run(): Any {
        val response: Response
        try {
            // execute blocks the current thread until the response arrives, and this method does
            // no dispatcher switch.
            response = api.getHttpClient().newCall(request).execute()
        } catch (exception: UnknownHostException) {
            wh5.a.k("registerSaveFio")
            wh5.a.b(exception)
            return BaseRespond.error(2000, "Сервер недоступен")
        } catch (exception: SocketTimeoutException) {
            wh5.a.k("registerSaveFio")
            wh5.a.b(exception)
            return BaseRespond.error(3000, "Время ожидания истекло")
        } catch (exception: JsonSyntaxException) {
            wh5.a.k("registerSaveFio")
            wh5.a.b(exception)
            return BaseRespond.error(1000)
        }

        try {
            // use closes the response once the body string is read, and also when the 401
            // exception is thrown.
            val str: String = response.use { response ->
                if (response.code == 401) {
                    throw UnauthorizedException(request.url.toUrl())
                }
                wh5.a.k("registerSaveFio")
                wh5.a.a("response = [$response]")
                wh5.a.k("registerSaveFio")
                wh5.a.f("response = [$response]")
                response.body.string()
            }
            wh5.a.k("registerSaveFio")
            wh5.a.a("response = [$str]")
            wh5.a.k("registerSaveFio")
            wh5.a.f("response = [$str]")
            // The raw body is screened before parsing, so a server-error body is reported as 2000
            // instead of as a JSON failure.
            if (BaseApi.isServerError(api, str)) {
                return BaseRespond.error(
                    2000,
                    "Сервер недоступен"
                )
            }
            val type: Type = SaveAutoTypeToken().getType()
            wh5.a.k("registerSaveFio")
            wh5.a.f("parced response = [$str]")
            // Gson returns null for an empty body. That is reported like malformed JSON (1000),
            // with no exception thrown.
            val asRespond: Any = api.gson.fromJson<Any>(str, type) ?: return BaseRespond.error(1000)
            return asRespond
        } catch (exception2: UnknownHostException) {
            wh5.a.k("registerSaveFio")
            wh5.a.b(exception2)
            return BaseRespond.error(2000, "Сервер недоступен")
        } catch (exception2: SocketTimeoutException) {
            wh5.a.k("registerSaveFio")
            wh5.a.b(exception2)
            return BaseRespond.error(3000, "Время ожидания истекло")
        } catch (exception2: JsonSyntaxException) {
            wh5.a.k("registerSaveFio")
            wh5.a.b(exception2)
            return BaseRespond.error(1000)
        }
    }
}
