/*
 * Runs one HTTP request for profit data and turns the outcome into a BaseRespond. A 401 reply
 * throws. An unavailable-server body or an unknown host gives code 2000, a timeout gives 3000, and
 * bad or empty JSON gives 1000. Any other body is parsed with Gson into the type given by the
 * imported type token class.
 */
package unnamed

import com.alrato.api.api.`ApiUtils$getProfit_IoAF18A$lambda$0$$inlined$sendRequest$api_prodRelease$1$1`
import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import timber.log.Timber

class ProfitRequest(
    val client: BaseApiClient,
    val request: Request
) : suspend (CoroutineScope) -> BaseRespond<*> {

    override suspend fun invoke(scope: CoroutineScope): BaseRespond<*> {
        try {
            // execute blocks the calling thread until the reply arrives; nothing here switches
            // dispatcher.
            val response = client.httpClient().newCall(request).execute()
            // use closes the response even when the 401 check throws, so the body must be read
            // inside it.
            val body = response.use {
                // UnauthorizedException is not among the caught types, so it reaches the caller.
                if (it.code == 401) throw UnauthorizedException(request.url.toUrl())
                Timber.tag("getProfit").d("response = [$it]")
                Timber.tag("getProfit").i("response = [$it]")
                it.body.string()
            }
            Timber.tag("getProfit").d("response = [$body]")
            Timber.tag("getProfit").i("response = [$body]")
            if (client.isUnavailableResponse(body)) {
                return BaseRespond.error(2000, "Сервер недоступен")
            }
            val type: Type =
                `ApiUtils$getProfit_IoAF18A$lambda$0$$inlined$sendRequest$api_prodRelease$1$1`().type
            Timber.tag("getProfit").i("parced response = [$body]")
            // Gson returns null for an empty body, which falls back to error 1000.
            val parsed: BaseRespond<*> = client.gson.fromJson(body, type) ?: BaseRespond.error(1000)
            return parsed
        } catch (e: UnknownHostException) {
            Timber.tag("getProfit").e(e)
            return BaseRespond.error(2000, "Сервер недоступен")
        } catch (e: SocketTimeoutException) {
            Timber.tag("getProfit").e(e)
            return BaseRespond.error(3000, "Время ожидания истекло")
        } catch (e: JsonSyntaxException) {
            Timber.tag("getProfit").e(e)
            return BaseRespond.error(1000)
        }
    }
}
