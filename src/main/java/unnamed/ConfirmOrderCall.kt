/*
 * Sends a prepared confirm-order request synchronously through the ApiClient's HTTP client and
 * turns the reply into a BaseRespond. A successful reply is parsed as
 * BaseRespond<DelayedResponce>. An unknown host or a body flagged by isServerError gives error
 * 2000, a timeout gives 3000, and malformed JSON gives 1000. A 401 is thrown as
 * UnauthorizedException before the body is read. The return type is Any, so callers must cast it.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import okhttp3.Request
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ConfirmOrderCall(
    private val apiHelper: ApiClient,
    private val request: Request,
) {

    suspend fun execute(): Any {
        Logging.logger.apply {
            return try {
                val response = apiHelper.getHttpClient()
                    .newCall(request).execute()
                    .use { resp ->
                        if (resp.code == 401) throw UnauthorizedException(request.url.toUrl())
                        setTag("confirmOrder")
                        d("response = [$resp]")
                        setTag("confirmOrder")
                        i("response = [$resp]")
                        // The body is read inside use, so the response is closed once the string
                        // is taken.
                        resp.body.string()
                    }
                setTag("confirmOrder")
                d("response = [$response]")
                setTag("confirmOrder")
                i("response = [$response]")
                // The server-error check runs before parsing and reuses the same 2000 error as an
                // unknown host.
                if (apiHelper.isServerError(response)) {
                    return BaseRespond.error(2000, "Сервер недоступен")
                }
                val type = object : TypeToken<BaseRespond<DelayedResponce>>() {}.type
                setTag("confirmOrder")
                i("parced response = [$response]")
                // Gson returns null for an empty body, and that case also falls back to error
                // 1000.
                apiHelper.gson.fromJson<Any?>(response, type) ?: BaseRespond.error(1000)
            } catch (eu: UnknownHostException) {
                setTag("confirmOrder")
                e(eu)
                BaseRespond.error(2000, "Сервер недоступен")
            } catch (es: SocketTimeoutException) {
                setTag("confirmOrder")
                e(es)
                BaseRespond.error(3000, "Время ожидания истекло")
            } catch (ej: JsonSyntaxException) {
                setTag("confirmOrder")
                e(ej)
                BaseRespond.error(1000)
            }
        }
    }
}
