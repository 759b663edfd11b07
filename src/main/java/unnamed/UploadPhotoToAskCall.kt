/*
 * Sends one photo-upload request from inside a suspend function and returns either the parsed
 * response or a BaseRespond error. The response line and body are logged, and then the body is
 * parsed with the client's Gson. A 401 status is thrown as UnauthorizedException rather than
 * returned. An unavailable server or unknown host maps to code 2000, a timeout to 3000, and
 * malformed or null JSON to 1000.
 */
package unnamed

import com.alrato.api.api.`ApiUtils$uploadPhotoToAsk_0E7RQCE$lambda$0$$inlined$sendRequest$api_prodRelease$1$1`
import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class UploadPhotoToAskCall(val client: BaseApiClient, val request: Request) :
    suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        try {
            val httpClient: OkHttpClient = client.getHttpClient()
            // execute() blocks the thread running this coroutine until the upload completes or
            // fails.
            val response: Response = httpClient.newCall(request).execute()
            val log: LogTree
            val body: String
            // The response is closed even if the 401 check throws. The body must be read before
            // the block ends.
            response.use {
                if (response.code() == 401) {
                    throw UnauthorizedException(request.url().url())
                }
                log = Logs.tree
                log.tag("")
                log.debug("response = [" + response + "]")
                log.tag("")
                log.info("response = [" + response + "]")
                // A missing body throws NullPointerException here, and the catch clauses below do
                // not handle it.
                body = response.body()!!.string()
            }
            log.tag("")
            log.debug("response = [" + body + "]")
            log.tag("")
            log.info("response = [" + body + "]")
            // An unavailable-server body returns code 2000 before any attempt to parse it.
            if (BaseApiClient.isServerUnavailable(client, body)) {
                return BaseRespond.error<Any?>(2000, "Сервер недоступен")
            }
            val type: Type = `ApiUtils$uploadPhotoToAsk_0E7RQCE$lambda$0$$inlined$sendRequest$api_prodRelease$1$1`().type
            log.tag("")
            log.info("parced response = [" + body + "]")
            // Gson yields null for an empty body, and that null is turned into error(1000).
            val result: Any = client.gson.fromJson<Any?>(body, type) ?: BaseRespond.error<Any?>(1000)
            return result
        } catch (e: UnknownHostException) {
            val log = Logs.tree
            log.tag("")
            log.error(e)
            return BaseRespond.error<Any?>(2000, "Сервер недоступен")
        } catch (e: SocketTimeoutException) {
            val log = Logs.tree
            log.tag("")
            log.error(e)
            return BaseRespond.error<Any?>(3000, "Время ожидания истекло")
        } catch (e: JsonSyntaxException) {
            val log = Logs.tree
            log.tag("")
            log.error(e)
            return BaseRespond.error<Any?>(1000)
        }
    }
}
