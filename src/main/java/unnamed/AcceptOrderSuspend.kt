/*
 * Sends a prebuilt OkHttp request through the api's client and turns the reply into a BaseRespond.
 * A 401 throws UnauthorizedException to the caller. Any other body is logged, checked with
 * isServerError and parsed with the api's Gson. Unknown host, timeout, a server-error body and
 * malformed or null JSON come back as coded error responses instead of exceptions.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Request

/**
 * принять заказ
 * */
class AcceptOrderSuspend(val api: BaseApiClient, request: Request) {

    val request = request

    suspend operator fun invoke(): BaseRespond<OrdersApiUtilsUpdateStatusData> {
        try {
            val response = api.httpClient().newCall(request).execute()
            // use closes the response even when the 401 branch throws, and the body is read inside
            // the block because it can't be read once the response is closed.
            val responseString = response.use {
                if (response.code() == 401) {
                    throw UnauthorizedException(request.url().url())
                }
                DepService.logger.tag("acceptOrder")
                DepService.logger.debug("response = [${response}]")
                DepService.logger.tag("acceptOrder")
                DepService.logger.info("response = [${response}]")
                response.body().string()
            }

            DepService.logger.tag("acceptOrder")
            DepService.logger.debug("response = [${responseString}]")
            DepService.logger.tag("acceptOrder")
            DepService.logger.info("response = [${responseString}]")
            if (api.isServerError(responseString)) {
                return BaseRespond.error(2000, "Сервер недоступен")
            }

            // The anonymous TypeToken keeps the generic argument, so Gson builds the nested data
            // type.
            val dataType = object : TypeToken<BaseRespond<OrdersApiUtilsUpdateStatusData>>() {}.type
            DepService.logger.tag("acceptOrder")
            DepService.logger.info("parced response = [${responseString}]")
            // A null parse result maps to error 1000, the same code used for malformed JSON.
            return api.gson.fromJson<BaseRespond<OrdersApiUtilsUpdateStatusData>>(
                responseString, dataType
            ) ?: BaseRespond.error(1000)
        } catch (e: UnknownHostException) {
            DepService.logger.tag("acceptOrder")
            DepService.logger.error(e)
            return BaseRespond.error(2000, "Сервер недоступен")
        } catch (e: SocketTimeoutException) {
            DepService.logger.tag("acceptOrder")
            DepService.logger.error(e)
            return BaseRespond.error(3000, "Время ожидания истекло")
        } catch (e: JsonSyntaxException) {
            DepService.logger.tag("acceptOrder")
            DepService.logger.error(e)
            return BaseRespond.error(1000)
        }
    }
}
