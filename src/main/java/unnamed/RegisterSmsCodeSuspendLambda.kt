/*
 * Executes the request synchronously on the client's OkHttpClient, logs the raw response and
 * parses the body into BaseRespond. Failures are mapped to error responses by exception type: an
 * unknown host gives 2000, a socket timeout gives 3000 and unparseable JSON gives 1000. A 401
 * status is thrown as UnauthorizedException, and any other exception also propagates to the
 * caller.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.OkHttpClient
import okhttp3.Request

internal suspend fun registerRequestSmsCode(apiClient: ApiClient, request: Request): BaseRespond<Any?>? {
  val logger = Logging.logger
  try {
    val registeredHttpClient: OkHttpClient = apiClient.getHttpClient()
    val response = registeredHttpClient.newCall(request).execute()
    val responseBodyString: String = response.use {
      if (response.code() == 401) {
        throw UnauthorizedException(request.url().url())
      }
      logger.setTag("registerRequestSmsCode")
      logger.verbose("response = [" + response + ']')
      logger.setTag("registerRequestSmsCode")
      logger.debug("response = [" + response + ']')
      response.body().string()
    }
    logger.setTag("registerRequestSmsCode")
    logger.verbose("response = [" + responseBodyString + ']')
    logger.setTag("registerRequestSmsCode")
    logger.debug("response = [" + responseBodyString + ']')
    if (apiClient.isServerError(responseBodyString)) {
      return BaseRespond.error(2000, "Сервер недоступен")
    }
    // The anonymous TypeToken subclass keeps the generic argument at runtime, so gson builds
    // BaseRespond<Any?> rather than a raw type; gson returns null for an empty body, and the
    // return type allows that null.
    val type = object : TypeToken<BaseRespond<Any?>>() {}.getType()
    logger.setTag("registerRequestSmsCode")
    logger.debug("parced response = [" + responseBodyString + ']')
    return apiClient.gson.fromJson(responseBodyString, type) as BaseRespond<Any?>?
  } catch (e: UnknownHostException) {
    logger.setTag("registerRequestSmsCode")
    logger.logError(e)
    return BaseRespond.error(2000, "Сервер недоступен")
  } catch (e: SocketTimeoutException) {
    logger.setTag("registerRequestSmsCode")
    logger.logError(e)
    return BaseRespond.error(3000, "Время ожидания истекло")
  } catch (e: JsonSyntaxException) {
    logger.setTag("registerRequestSmsCode")
    logger.logError(e)
    return BaseRespond.error(1000)
  }
}
