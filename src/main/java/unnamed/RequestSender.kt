/*
 * Sends one prepared request synchronously through the API client's OkHttp client and turns the
 * reply into a `BaseRespond`. A 401 raises `UnauthorizedException`, which is not caught here. A
 * body the client flags as a server error becomes error 2000, and any other body is parsed with
 * Gson. An unknown host, a timeout and malformed JSON map to errors 2000, 3000 and 1000, and other
 * exceptions propagate to the caller.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Request

internal class RequestSender(
        private val api: ApiClient,
        private val request: Request
) {

    suspend fun send(): BaseRespond<BankDataRespond> {
        return try {
            val okHttpClient = api.httpClient()
            // `execute` blocks the current thread until the response arrives, and `use` closes the
            // response once the body has been read into a string.
            val text = okHttpClient.newCall(request).execute().use {
                if (it.code() == 401) {
                    throw UnauthorizedException(request.url().url())
                }
                Logging.tag("registerConfirmSmsCode"); Logging.debug("response = [$it]")
                Logging.tag("registerConfirmSmsCode"); Logging.info("response = [$it]")
                it.body()!!.string()
            }

            Logging.tag("registerConfirmSmsCode"); Logging.debug("response = [$text]")
            Logging.tag("registerConfirmSmsCode"); Logging.info("response = [$text]")

            when (api.isServerError(text)) {
                true -> {
                    BaseRespond.error(2000, "Сервер недоступен")
                }
                else -> {
                    val type = object : TypeToken<BaseRespond<BankDataRespond>>() {}.type
                    // parse respond json to object
                    Logging.tag("registerConfirmSmsCode"); Logging.info("parced response = [$text]")
                    // A body that parses to null, such as an empty string, is reported as error
                    // 1000, the same code used for malformed JSON.
                    api.gson.fromJson<BaseRespond<BankDataRespond>>(text, type) ?: BaseRespond.error(1000)
                }
            }
        } catch (e: UnknownHostException) {
            Logging.tag("registerConfirmSmsCode"); Logging.error(e)
            BaseRespond.error(2000, "Сервер недоступен")
        } catch (e: SocketTimeoutException) {
            Logging.tag("registerConfirmSmsCode"); Logging.error(e)
            BaseRespond.error(3000, "Время ожидания истекло")
        } catch (e: JsonSyntaxException) {
            Logging.tag("registerConfirmSmsCode"); Logging.error(e)
            BaseRespond.error(1000)
        }
    }

}
