/*
 * Performs a blocking OkHttp call and turns the outcome into a BaseRespond. A 401 throws
 * UnauthorizedException out of the function. A body that isServerError flags and an unknown host
 * both give code 2000. A socket timeout gives 3000. Malformed JSON or a null parse result gives
 * 1000. Any other exception propagates to the caller.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Request

suspend fun ServerTimeCall(
    api: BaseApiClient,
    request: Request
): BaseRespond<Any?> {
    try {
        val response = api.getHttpClient().newCall(request).execute()

        // The body is read inside use because the response is closed when the block ends. The 401
        // throw still closes it first.
        val string = response.use {
            if (it.code == 401) throw UnauthorizedException(request.url.toUrl())
            logger.tag("getServerTime")
            logger.d("response = [$it]")
            logger.tag("getServerTime")
            logger.i("response = [$it]")
            it.body!!.string()
        }

        logger.tag("getServerTime")
        logger.d("response = [$string]")
        logger.tag("getServerTime")
        logger.i("response = [$string]")

        if (api.isServerError(string)) {
            return BaseRespond.error(
                2000,
                "Сервер недоступен"
            )
        }

        // An anonymous TypeToken subclass keeps the generic BaseRespond<Any?> type for Gson at
        // runtime.
        val t = object :
            TypeToken<BaseRespond<Any?>?>() {}.type

        logger.tag("getServerTime")
        logger.i("parced response = [$string]")

        // Gson returns null for an empty body, which is mapped to code 1000 instead of returning
        // null.
        return api.gson.fromJson(string, t) ?: BaseRespond.error(1000)
    } catch (e: UnknownHostException) {
        logger.tag("getServerTime")
        logger.e(e)
        return BaseRespond.error(
            2000,
            "Сервер недоступен"
        )
    } catch (e: SocketTimeoutException) {
        logger.tag("getServerTime")
        logger.e(e)
        return BaseRespond.error(
            3000,
            "Время ожидания истекло"
        )
    } catch (e: JsonSyntaxException) {
        logger.tag("getServerTime")
        logger.e(e)
        return BaseRespond.error(
           1000
        )
    }
}
