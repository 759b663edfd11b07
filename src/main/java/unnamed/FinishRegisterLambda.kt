/*
 * Runs a prebuilt HTTP request synchronously on the api's client, logs the raw response, and
 * parses the body into a BaseRespond with the api's Gson. A 401 status throws, while a
 * server-error body, unreachable host, timeout or bad JSON each become an error BaseRespond with a
 * code.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import okhttp3.Request
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class FinishRegisterLambda(
    private val api: BaseApiClient,
    private val request: Request,
) {
    suspend fun invoke(): BaseRespond<Any?> {
        val log = Logging.tree
        try {
            // `use` closes the response even when the 401 throw leaves the block, so the body must
            // be read to a string inside it.
            val responseBody = api.getHttpClient().newCall(request).execute().use { response ->
                if (response.code() == 401) {
                    // UnauthorizedException is not among the caught types, so it reaches the
                    // caller instead of becoming a BaseRespond.
                    throw UnauthorizedException(request.url().url())
                }
                log.setTag("finishRegister")
                log.i("response = [$response]")
                log.setTag("finishRegister")
                log.d("response = [$response]")
                response.body().string()
            }
            log.setTag("finishRegister")
            log.i("response = [$responseBody]")
            log.setTag("finishRegister")
            log.d("response = [$responseBody]")
            // Checked before parsing, so a body the api flags as a server error gives code 2000
            // without a Gson attempt.
            if (api.isServerError(responseBody)) {
                return BaseRespond.error(2000, "Сервер недоступен")
            }
            val typeToken = object : TypeToken<BaseRespond<Any?>>() {}.type
            log.setTag("finishRegister")
            log.d("parced response = [$responseBody]")
            // Gson returns null for an empty body, and that case falls back to error code 1000, as
            // malformed JSON does.
            return api.gson.fromJson<BaseRespond<Any?>>(responseBody, typeToken) ?: BaseRespond.error(1000)
        } catch (e: UnknownHostException) {
            log.setTag("finishRegister")
            log.e(e)
            return BaseRespond.error(2000, "Сервер недоступен")
        } catch (e: SocketTimeoutException) {
            log.setTag("finishRegister")
            log.e(e)
            return BaseRespond.error(3000, "Время ожидания истекло")
        } catch (e: JsonSyntaxException) {
            log.setTag("finishRegister")
            log.e(e)
            return BaseRespond.error(1000)
        }
    }
}
