/*
 * Sends a prepared request through the client's HTTP client, reads the body and turns it into a
 * BaseRespond. A body flagged by isServerError, an unknown host, a timeout or malformed JSON each
 * become a fixed error response, while a 401 status is thrown to the caller as
 * UnauthorizedException instead of being returned.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.OkHttpClient
import okhttp3.Request

internal suspend fun acceptOrder(apiClient: ApiClient, request: Request): BaseRespond<Any?>? {
  val logger = Logging.logger
  try {
    val registeredHttpClient: OkHttpClient = apiClient.getHttpClient()
    val response = registeredHttpClient.newCall(request).execute()
    // use closes the response once the body string has been read, and also when the 401 exception
    // leaves the block.
    val responseBodyString: String = response.use {
      if (response.code() == 401) {
        throw UnauthorizedException(request.url().url())
      }
      logger.setTag("acceptOrder")
      logger.verbose("response = [" + response + ']')
      logger.setTag("acceptOrder")
      logger.debug("response = [" + response + ']')
      response.body().string()
    }
    logger.setTag("acceptOrder")
    logger.verbose("response = [" + responseBodyString + ']')
    logger.setTag("acceptOrder")
    logger.debug("response = [" + responseBodyString + ']')
    // This runs before parsing, so a flagged body never reaches gson and yields the same code 2000
    // as an unknown host.
    if (apiClient.isServerError(responseBodyString)) {
      return BaseRespond.error(2000, "Сервер недоступен")
    }
    val type = object : TypeToken<BaseRespond<Any?>>() {}.getType()
    logger.setTag("acceptOrder")
    logger.debug("parced response = [" + responseBodyString + ']')
    return apiClient.gson.fromJson(responseBodyString, type) as BaseRespond<Any?>?
  } catch (e: UnknownHostException) {
    logger.setTag("acceptOrder")
    logger.logError(e)
    return BaseRespond.error(2000, "Сервер недоступен")
  } catch (e: SocketTimeoutException) {
    logger.setTag("acceptOrder")
    logger.logError(e)
    return BaseRespond.error(3000, "Время ожидания истекло")
  } catch (e: JsonSyntaxException) {
    logger.setTag("acceptOrder")
    logger.logError(e)
    return BaseRespond.error(1000)
  }
}
