/*
 * Sends one prepared SMS-code confirmation request through the BaseApiClient's HTTP client and
 * converts the reply into a parsed object or a BaseRespond error. The raw body is logged and
 * screened with isServerError. It is then handed to Gson with the Type from
 * ConfirmSmsCodeResponseType. Host-lookup failures, timeouts and bad JSON each become a fixed
 * error code instead of an exception.
 */
package unnamed

import com.alrato.api.api.ConfirmSmsCodeResponseType
import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Request

internal class ConfirmSmsCodeCall(
    private val apiClient: BaseApiClient,
    private val request: Request
) {
    /**
     * The result is the Gson object or a BaseRespond.error. A 401 throws UnauthorizedException to
     * the caller, as does any exception outside the three catch clauses.
     */
    suspend operator fun invoke(): Any {
        return try {
            val client = apiClient.getHttpClient()
            // This is a blocking execute() call, which is why lookup and timeout failures arrive
            // as exceptions rather than as response codes.
            val response = client.newCall(request).execute()

            with(Logging.logger) {
                // The body is read inside use because the response is closed when the block exits.
                // The 401 check comes first, so an unauthorized reply is neither logged nor read.
                response.use { resp ->
                    if (resp.code == 401) {
                        throw UnauthorizedException(request.url.toUrl())
                    }
                    tag("confirmSmsCode")
                    debug("response = [$response]")

                    tag("confirmSmsCode")
                    info("response = [$response]")

                    // The body text is the result of use and feeds the logging in also and then
                    // the parsing in let.
                    resp.body.string()
                }.also {
                    tag("confirmSmsCode")
                    debug("response = [$it]")

                    tag("confirmSmsCode")
                    info("response = [$it]")
                }
                    .let {
                        // return here is non-local, so invoke ends with code 2000 and no parsing
                        // happens.
                        if (apiClient.isServerError(it)) {
                            return BaseRespond.error(
                                2000,
                                "Сервер недоступен"
                            )
                        }

                        (ConfirmSmsCodeResponseType().type).apply {
                            // it refers to the body string, not the Type, so the parsed-response
                            // log shows raw text. A null from Gson, for example from an empty
                            // body, is replaced by error 1000.
                            tag("confirmSmsCode")
                            info("parced response = [$it]")
                        }.let { resType ->
                            apiClient.gson.fromJson<Any?>(it, resType) ?: BaseRespond.error(1000)
                        }
                    }

            }
        } catch (e: UnknownHostException) {
            Logging.logger.apply {
                tag("confirmSmsCode")
                error(e)
            }
            // The same code 2000 is returned for an unreachable host and for a server error found
            // in the body.
            BaseRespond.error(2000, "Сервер недоступен")
        } catch (e: SocketTimeoutException) {
            Logging.logger.apply {
                tag("confirmSmsCode")
                error(e)
            }
            BaseRespond.error(3000, "Время ожидания истекло")
        } catch (e: JsonSyntaxException) {
            Logging.logger.apply {
                tag("confirmSmsCode")
                error(e)
            }
            // A JSON syntax failure yields code 1000, matching the null-result case.
            BaseRespond.error(1000)
        }

    }
}
