/*
 * Runs a prepared OkHttp request synchronously on the client's HTTP client, reads the body as text
 * and parses it with the client's Gson into a BaseRespond. Failures become error responses: 2000
 * for an unknown host or a server-error body, 3000 for a socket timeout, and 1000 for malformed
 * JSON or a null parse. A 401 status instead throws UnauthorizedException, which none of the catch
 * blocks handle, so it reaches the caller.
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
 * Выполняет запрос получения данных регистрации и разбирает ответ сервера
 */
public class RegisterDataFetcher(private val api: BaseApiClient, private val request: Request) {
    public suspend fun registerGetData(): Any {
        val log = Logging.logger

        return try {
            val response = api.getHttpClient().newCall(request).execute()

            // use closes the response after the body is read, and also when the 401 exception is
            // thrown before the read.
            val str = response.use {
                if (response.code == 401) {
                    throw UnauthorizedException(request.url.toUrl())
                }

                log.setTag("registerGetData")
                log.debug("response = [$response]")
                log.setTag("registerGetData")
                log.info("response = [$response]")
                it.body.string()
            }
            log.setTag("registerGetData")
            log.debug("response = [$str]")
            log.setTag("registerGetData")
            log.info("response = [$str]")

            // The check runs on the raw text before parsing, so a matching body returns code 2000
            // without going through Gson.
            if (api.isServerError(str)) {
                return BaseRespond.error(2000, "Сервер недоступен")
            }

            val profileDataTypeToken: Type = object : TypeToken<BaseRespond<Any>>() {}.type
            log.setTag("registerGetData")
            log.info("parced response = [$str]")
            // Gson returns null for empty input, and that case falls back to error 1000.
            api.gson.fromJson<Any>(str, profileDataTypeToken) ?: BaseRespond.error(1000)
        } catch (e: UnknownHostException) {
            log.setTag("registerGetData")
            log.error(e)
            BaseRespond.error(2000, "Сервер недоступен")
        } catch (e: SocketTimeoutException) {
            log.setTag("registerGetData")
            log.error(e)
            BaseRespond.error(3000, "Время ожидания истекло")
        } catch (e: JsonSyntaxException) {
            log.setTag("registerGetData")
            log.error(e)
            BaseRespond.error(1000)
        }
    }
}
