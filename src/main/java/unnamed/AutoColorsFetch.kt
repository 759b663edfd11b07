/*
 * Sends the request synchronously and turns the reply body into a BaseRespond of AutoColorsData.
 * The text body is logged, checked by isServerError, then parsed with Gson. Unknown host, timeout
 * and bad JSON map to codes 2000, 3000 and 1000. A 401 throws UnauthorizedException, and other
 * exceptions reach the caller.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Request

internal suspend fun AutoColorsFetch(api: ApiClient, request: Request): BaseRespond<AutoColorsData> {
    try {
        val response = api.httpClient().newCall(request).execute()
        // use closes the response after the body is read, and also when the 401 check throws.
        val responseData = response.use { resp ->
            if (resp.code == 401) throw UnauthorizedException(request.url.toUrl())
            L.setTag("getAutoColors")
            L.debug("response = [$resp]")
            L.setTag("getAutoColors")
            L.info("response = [$resp]")
            resp.body.string()
        }
        L.setTag("getAutoColors")
        L.debug("response = [$responseData]")
        L.setTag("getAutoColors")
        L.info("response = [$responseData]")
        if (api.isServerError(response = responseData)) {
            return BaseRespond.error(code = 2000, message = "Сервер недоступен")
        }
        // The anonymous TypeToken keeps the generic argument that erasure would drop.
        val type = object : TypeToken<BaseRespond<AutoColorsData>>() {}.type
        L.setTag("getAutoColors")
        L.info("parced response = [$responseData]")
        // Gson yields null for an empty body, which falls back to code 1000 like malformed JSON.
        return api.gson.fromJson<BaseRespond<AutoColorsData>>(
            responseData,
            type
        ) ?: BaseRespond.error(code = 1000)
    } catch (ex: UnknownHostException) {
        L.setTag("getAutoColors")
        L.error(throwable = ex)
        return BaseRespond.error(code = 2000, message = "Сервер недоступен")
    } catch (ex: SocketTimeoutException) {
        L.setTag("getAutoColors")
        L.error(throwable = ex)
        return BaseRespond.error(code = 3000, message = "Время ожидания истекло")
    } catch (ex: JsonSyntaxException) {
        L.setTag("getAutoColors")
        L.error(throwable = ex)
        return BaseRespond.error(code = 1000)
    }
}
