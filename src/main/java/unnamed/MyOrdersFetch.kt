/*
 * Executes the request on the client's HTTP client, blocking the calling thread, and parses the
 * reply into a BaseRespond of DelayedOrdersData. After logging, isServerError can return code 2000
 * before Gson runs. A 401 status throws UnauthorizedException. Unresolved hosts, timeouts and JSON
 * syntax errors return codes 2000, 3000 and 1000, while any other exception propagates.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Request

internal suspend fun MyOrdersFetch(api: ApiClient, request: Request): BaseRespond<DelayedOrdersData> {
    try {
        val response = api.httpClient().newCall(request).execute()
        // The body string must be taken inside use, since the response is closed when the block
        // ends or throws.
        val responseData = response.use { resp ->
            if (resp.code == 401) throw UnauthorizedException(request.url.toUrl())
            L.setTag("getMyOrders")
            L.debug("response = [$resp]")
            L.setTag("getMyOrders")
            L.info("response = [$resp]")
            resp.body.string()
        }
        L.setTag("getMyOrders")
        L.debug("response = [$responseData]")
        L.setTag("getMyOrders")
        L.info("response = [$responseData]")
        if (api.isServerError(response = responseData)) {
            return BaseRespond.error(code = 2000, message = "Сервер недоступен")
        }
        // Subclassing TypeToken captures the full parameterized type for Gson at runtime.
        val type = object : TypeToken<BaseRespond<DelayedOrdersData>>() {}.type
        L.setTag("getMyOrders")
        L.info("parced response = [$responseData]")
        // An empty body makes Gson return null, which maps to code 1000.
        return api.gson.fromJson<BaseRespond<DelayedOrdersData>>(
            responseData,
            type
        ) ?: BaseRespond.error(code = 1000)
    } catch (ex: UnknownHostException) {
        L.setTag("getMyOrders")
        L.error(throwable = ex)
        return BaseRespond.error(code = 2000, message = "Сервер недоступен")
    } catch (ex: SocketTimeoutException) {
        L.setTag("getMyOrders")
        L.error(throwable = ex)
        return BaseRespond.error(code = 3000, message = "Время ожидания истекло")
    } catch (ex: JsonSyntaxException) {
        L.setTag("getMyOrders")
        L.error(throwable = ex)
        return BaseRespond.error(code = 1000)
    }
}
