/*
 * Executes the request it was built with and decodes the body as BaseRespond<Boolean>. Failures
 * come back as error responses instead of exceptions. The exceptions are a 401 status, a missing
 * body, and any exception type not caught below, which all reach the caller.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import okhttp3.Request
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class DeleteAccountCall(
      private val client: BaseApiClient,
      private val request: Request
    ) {
      suspend operator fun invoke(): BaseRespond<Boolean> {
        try {
          val response = client.getHttpClient().newCall(request).execute().use {
            if (it.code() == 401) {
              throw UnauthorizedException(request.url().url())
            }
            logger.tag("deleteAccount")
          logger.debug("response = [${it}]")
    logger.tag("deleteAccount")
          logger.info("response = [${it}]")
          // body()!! throws if the response has no body, and that exception is not one of those
          // caught below.
          it.body()!!.string()
            

      }
          logger.tag("deleteAccount")
        logger.debug("response = [${response}]")
    logger.tag("deleteAccount")
        logger.info("response = [${response}]")
    // isServerError is checked on the raw text before parsing, so a matching body returns error
    // 2000 without reaching Gson.
    if (client.isServerError(response)) {
          return BaseRespond.error(2000, "Сервер недоступен")
    

      }
          // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
          // BaseRespond<Boolean> and not an erased raw type.
          val type = object : 
          TypeToken<BaseRespond
          <Boolean>>() {

      }.getType()
      logger.tag("deleteAccount")
      logger.info("parced response = [${response}]")

          return client.gson.fromJson(response, type) ?: BaseRespond.error(1000)

      }
      catch(throwable : UnknownHostException) {
        logger.tag("deleteAccount")
      logger.error(throwable)
      return BaseRespond.error(2000, "Сервер недоступен")

      }

      catch(throwable : SocketTimeoutException) {
        logger.tag("deleteAccount")
      logger.error(throwable)
      return BaseRespond.error(3000, "Время ожидания истекло")

      }

      catch(throwable : JsonSyntaxException) {
        logger.tag("deleteAccount")
      logger.error(throwable)
      return BaseRespond.error(1000)

      }

      }
    }
