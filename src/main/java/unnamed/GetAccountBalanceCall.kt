/*
 * Runs one HTTP request for the account balance inside a suspend function and returns either the
 * parsed response or a BaseRespond error. The response line and body are logged under the
 * "getAccountBalance" tag, and then the body is parsed with the client's Gson. A 401 status is
 * thrown as UnauthorizedException instead of being returned. An unavailable server or unknown host
 * maps to code 2000, a timeout to 3000, and bad or null JSON to 1000.
 */
package unnamed

import com.alrato.api.api.`ApiUtils$getAccountBalance_IoAF18A$lambda$0$$inlined$sendRequest$api_prodRelease$1$1`
import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class GetAccountBalanceCall(val client: BaseApiClient, val request: Request) :
    suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        try {
            val httpClient: OkHttpClient = client.getHttpClient()
            // execute() blocks the thread running this coroutine, because the suspend signature
            // does not make the call asynchronous.
            val response: Response = httpClient.newCall(request).execute()
            val log: LogTree
            val body: String
            // use closes the response even when the 401 branch throws. The body is read inside it
            // because the stream is unusable once the response is closed.
            response.use {
                if (response.code() == 401) {
                    throw UnauthorizedException(request.url().url())
                }
                log = Logs.tree
                log.tag("getAccountBalance")
                log.debug("response = [" + response + "]")
                log.tag("getAccountBalance")
                log.info("response = [" + response + "]")
                // A response without a body throws NullPointerException here, which none of the
                // catch clauses below handle.
                body = response.body()!!.string()
            }
            log.tag("getAccountBalance")
            log.debug("response = [" + body + "]")
            log.tag("getAccountBalance")
            log.info("response = [" + body + "]")
            // This check runs before parsing, so an unavailable-server body gives code 2000 rather
            // than a parse failure.
            if (BaseApiClient.isServerUnavailable(client, body)) {
                return BaseRespond.error<Any?>(2000, "Сервер недоступен")
            }
            val type: Type = `ApiUtils$getAccountBalance_IoAF18A$lambda$0$$inlined$sendRequest$api_prodRelease$1$1`().type
            log.tag("getAccountBalance")
            log.info("parced response = [" + body + "]")
            // Gson returns null for an empty body, so an empty response becomes error(1000), the
            // same code as malformed JSON.
            val result: Any = client.gson.fromJson<Any?>(body, type) ?: BaseRespond.error<Any?>(1000)
            return result
        } catch (e: UnknownHostException) {
            val log = Logs.tree
            log.tag("getAccountBalance")
            log.error(e)
            return BaseRespond.error<Any?>(2000, "Сервер недоступен")
        } catch (e: SocketTimeoutException) {
            val log = Logs.tree
            log.tag("getAccountBalance")
            log.error(e)
            return BaseRespond.error<Any?>(3000, "Время ожидания истекло")
        } catch (e: JsonSyntaxException) {
            val log = Logs.tree
            log.tag("getAccountBalance")
            log.error(e)
            return BaseRespond.error<Any?>(1000)
        }
    }
}
