/*
 * Runs one synchronous OkHttp call for a caller-built request and maps the outcome to a result
 * value. A 401 throws UnauthorizedException out of invoke. A body that isServerError flags, or an
 * unknown host, gives BaseRespond.error 2000. A socket timeout gives error 3000, and a JSON syntax
 * error or a null parse gives error 1000. Otherwise it returns the body as parsed by Gson.
 */
package unnamed

import com.alrato.api.api.`ApiUtils$getProfileStats_0E7RQCE$lambda$0$$inlined$sendRequest$api_prodRelease$1$1`
import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Request

class DriverSettingsRequest(
    private val service: BaseApiClient,
    private val request: Request
) {
    /**
     * execute() blocks whichever thread this coroutine is running on.
     */
    suspend operator fun invoke(): Any =
        try {
            val client = service.getClient()
            val response = client.newCall(request).execute()
            val logger = Logs.logger
            // use closes the response even when the 401 check throws.
            val body = response.use {
                if (it.code() == 401) {
                    throw UnauthorizedException(request.url().url())
                }
                logger.tag("getDriverSettings")
                logger.debug("response = [$it]")
                logger.tag("getDriverSettings")
                logger.info("response = [$it]")
                // The body is read inside use, since it cannot be read after the response closes.
                it.body()!!.string()
            }
            logger.tag("getDriverSettings")
            logger.debug("response = [$body]")
            logger.tag("getDriverSettings")
            logger.info("response = [$body]")
            // The raw text is checked before any parsing, so a server error body is never parsed.
            if (BaseApiClient.isServerError(service, body)) {
                BaseRespond.error(
                    2000,
                    "\u0421\u0435\u0440\u0432\u0435\u0440 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d"
                )
            } else {
                // Gson uses this object's type property to choose the class the body is parsed
                // into.
                val type =
                    `ApiUtils$getProfileStats_0E7RQCE$lambda$0$$inlined$sendRequest$api_prodRelease$1$1`().type

                logger.tag("getDriverSettings")
                logger.info("parced response = [$body]")

                // Gson returns null for empty input, and that case becomes error 1000.
                val parsed: Any = service.gson.fromJson<Any?>(body, type) ?: BaseRespond.error(1000)
                parsed
            }
        } catch (e: UnknownHostException) {
            // Returns the same code and message as the isServerError branch.
            fail2000(e)
        } catch (e: SocketTimeoutException) {
            fail3000(e)
        } catch (e: JsonSyntaxException) {
            // Logged under the same tag as the other failures before returning error 1000.
            val logger = Logs.logger
            logger.tag("getDriverSettings")
            logger.error(e)
            BaseRespond.error(1000)
        }

    /**
     * Logs the cause, then returns code 2000.
     */
    private fun fail2000(it: Throwable): Any {
        val logger = Logs.logger
        logger.tag("getDriverSettings")
        logger.error(it)
        return BaseRespond.error(
            2000,
            "\u0421\u0435\u0440\u0432\u0435\u0440 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d"
        )
    }

    /**
     * Logs the cause, then returns code 3000 with its own message.
     */
    private fun fail3000(it: Throwable): Any {
        val logger = Logs.logger
        logger.tag("getDriverSettings")
        logger.error(it)
        return BaseRespond.error(
            3000,
            "\u0412\u0440\u0435\u043c\u044f \u043e\u0436\u0438\u0434\u0430\u043d\u0438\u044f \u0438\u0441\u0442\u0435\u043a\u043b\u043e"
        )
    }
}
