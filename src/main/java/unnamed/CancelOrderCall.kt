/*
 * Runs one prepared cancel-order HTTP request and turns the reply into either a Gson-parsed object
 * or a BaseRespond error value. The body is read and logged. It is then checked with isServerError
 * and deserialized into the Type supplied by CancelOrderResponseType. Unknown-host, timeout and
 * JSON-syntax failures are caught and mapped to fixed error codes.
 */
package unnamed

import com.alrato.api.api.CancelOrderResponseType
import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Request

internal class CancelOrderCall(
    private val apiClient: BaseApiClient,
    private val request: Request
) {
    /**
     * Returns the parsed value or a BaseRespond.error. UnauthorizedException from a 401, and any
     * exception other than the three caught below, is thrown on to the caller.
     */
    suspend operator fun invoke(): Any {
        return try {
            val client = apiClient.getHttpClient()
            // execute() blocks the calling thread until the reply arrives, and unknown-host or
            // timeout failures surface here as the exceptions caught at the end.
            val response = client.newCall(request).execute()

            with(Logging.logger) {
                // use closes the response when the block ends, so the body has to be read inside
                // it. A 401 aborts before any logging or body read.
                response.use { resp ->
                    if (resp.code == 401) {
                        throw UnauthorizedException(request.url.toUrl())
                    }
                    tag("cancelOrder")
                    debug("response = [$response]")

                    tag("cancelOrder")
                    info("response = [$response]")

                    // This string becomes the value of use and passes through also, which only
                    // logs it, into let.
                    resp.body.string()
                }.also {
                    tag("cancelOrder")
                    debug("response = [$it]")

                    tag("cancelOrder")
                    info("response = [$it]")
                }
                    .let {
                        // The non-local return exits invoke directly with code 2000 and skips
                        // parsing.
                        if (apiClient.isServerError(it)) {
                            return BaseRespond.error(
                                2000,
                                "Сервер недоступен"
                            )
                        }

                        (CancelOrderResponseType().type).apply {
                            // Inside apply, it still names the raw body string, so this logs
                            // unparsed text. The Type then selects Gson's target, and a null
                            // result, which Gson gives for an empty body, becomes error 1000.
                            tag("cancelOrder")
                            info("parced response = [$it]")
                        }.let { resType ->
                            apiClient.gson.fromJson<Any?>(it, resType) ?: BaseRespond.error(1000)
                        }
                    }

            }
        } catch (e: UnknownHostException) {
            Logging.logger.apply {
                tag("cancelOrder")
                error(e)
            }
            // An unresolvable host gets the same code 2000 as a server error detected in the body.
            BaseRespond.error(2000, "Сервер недоступен")
        } catch (e: SocketTimeoutException) {
            Logging.logger.apply {
                tag("cancelOrder")
                error(e)
            }
            BaseRespond.error(3000, "Время ожидания истекло")
        } catch (e: JsonSyntaxException) {
            Logging.logger.apply {
                tag("cancelOrder")
                error(e)
            }
            // Malformed JSON maps to code 1000, the same code used for a null parse result.
            BaseRespond.error(1000)
        }

    }
}
