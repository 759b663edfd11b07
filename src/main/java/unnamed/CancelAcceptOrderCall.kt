/*
 * Runs a blocking OkHttp call for the cancel-accept-order request and logs both the raw response
 * and its body. It then returns either the Gson-parsed reply or a BaseRespond error. A 401 is
 * thrown as UnauthorizedException and is not caught here, so it reaches the caller.
 */
package unnamed

import com.alrato.api.api.`OrdersApiUtils$cancelAcceptOrder_gIAlu_s$lambda$0$$inlined$sendRequest$api_prodRelease$1$1`
import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Sends the cancel-accept-order request and parses the reply; network and parse
 * failures are turned into error responses.
 */
class CancelAcceptOrderCall(
    val client: BaseApiClient,
    val request: Request
) {

    suspend operator fun invoke(scope: CoroutineScope): Any {
        try {
            val response = client.httpClient().newCall(request).execute()
            // use closes the response even when the 401 branch throws. The body must be read
            // inside this block, because it cannot be read once the response is closed.
            val body = response.use {
                if (response.code() == 401) {
                    throw UnauthorizedException(request.url().url())
                }
                AppLogger.tag("cancelAcceptOrder")
                AppLogger.debug("response = [$response]")
                AppLogger.tag("cancelAcceptOrder")
                AppLogger.info("response = [$response]")
                response.body()!!.string()
            }
            AppLogger.tag("cancelAcceptOrder")
            AppLogger.debug("response = [$body]")
            AppLogger.tag("cancelAcceptOrder")
            AppLogger.info("response = [$body]")
            // The server-error check runs before parsing, so an error payload yields code 2000,
            // the same code as an unknown host.
            if (client.isServerError(body)) {
                return BaseRespond.error(2000, "Сервер недоступен")
            }
            // The anonymous subclass's type token carries the full generic reply type that Gson
            // needs.
            val type = `OrdersApiUtils$cancelAcceptOrder_gIAlu_s$lambda$0$$inlined$sendRequest$api_prodRelease$1$1`().type
            AppLogger.tag("cancelAcceptOrder")
            AppLogger.info("parced response = [$body]")
            // Gson returns null for an empty body, which is mapped to error 1000.
            return client.gson.fromJson<Any?>(body, type) ?: BaseRespond.error(1000)
        } catch (e: UnknownHostException) {
            AppLogger.tag("cancelAcceptOrder")
            AppLogger.error(e)
            return BaseRespond.error(2000, "Сервер недоступен")
        } catch (e: SocketTimeoutException) {
            AppLogger.tag("cancelAcceptOrder")
            AppLogger.error(e)
            return BaseRespond.error(3000, "Время ожидания истекло")
        } catch (e: JsonSyntaxException) {
            AppLogger.tag("cancelAcceptOrder")
            AppLogger.error(e)
            return BaseRespond.error(1000)
        }
    }
}
