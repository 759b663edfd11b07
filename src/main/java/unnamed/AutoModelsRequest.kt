/*
 * Sends a prepared OkHttp request synchronously and turns the reply into a BaseRespond holding a
 * list. The body is logged and checked for a server error before Gson parses it. Network timeouts,
 * unknown hosts and bad JSON become error responses with numeric codes, while a 401 is thrown to
 * the caller.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import okhttp3.Request
import java.net.SocketTimeoutException
import java.net.UnknownHostException

public suspend fun getAutoModels(body: BaseApiClient, callback: Request): BaseRespond<List<Any>> {
    return try {
        // use closes the response once the body string is read. A 401 throws
        // UnauthorizedException, which no catch clause below handles, so it reaches the caller.
        val realInput: String = body.getHttpClient().newCall(callback).execute().use { itWS ->
            if (itWS.code() == 401) {
                throw UnauthorizedException(callback.url().url())
            } else {
                val TAG: String = "getAutoModels"
                val logger = LogWrapper.logger
                logger.tag(TAG)
                logger.debug("response = [" + itWS + ']')
                logger.tag(TAG)
                logger.info("response = [" + itWS + ']')
                itWS.body().string()
            }
        }
        val logger = LogWrapper.logger
        logger.tag("getAutoModels")
        logger.debug("response = [" + realInput + ']')
        logger.tag("getAutoModels")
        logger.info("response = [" + realInput + ']')
        // A body that isServerError flags yields code 2000, the same code an unknown host gives,
        // and is never parsed.
        if (BaseApiClient.isServerError(body, realInput)) {
            return BaseRespond.error(2000, "Сервер недоступен")
        }
        // An anonymous TypeToken subclass keeps the generic List<Any> argument, which Gson needs
        // to build the nested BaseRespond.
        val token = object : TypeToken<BaseRespond<List<Any>>>() {}.type
        logger.tag("getAutoModels")
        logger.info("parced response = [" + realInput + ']')
        // Gson returns null for an empty body, which maps to code 1000, the same code as malformed
        // JSON.
        body.gson.fromJson<BaseRespond<List<Any>>>(realInput, token) ?: BaseRespond.error(1000)
    } catch (e0: UnknownHostException) {
        val logger = LogWrapper.logger
        logger.tag("getAutoModels")
        logger.error(e0)
        BaseRespond.error(2000, "Сервер недоступен")
    } catch (e1: SocketTimeoutException) {
        val logger = LogWrapper.logger
        logger.tag("getAutoModels")
        logger.error(e1)
        BaseRespond.error(3000, "Время ожидания истекло")
    } catch (e2: JsonSyntaxException) {
        val logger = LogWrapper.logger
        logger.tag("getAutoModels")
        logger.error(e2)
        BaseRespond.error(1000)
    }
}
