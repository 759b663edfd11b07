/*
 * Performs the request given at construction and returns its JSON body as
 * BaseRespond<ConfirmCodeData>, raising a 401 status as UnauthorizedException. Each of the three
 * caught exception types is logged under the requestSmsCode tag and maps to a fixed code: 2000 for
 * an unknown host, 3000 for a timeout and 1000 for bad JSON.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import okhttp3.Request
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class RequestSmsCodeCall(
      private val client: BaseApiClient,
      private val request: Request
    ) {
      suspend operator fun invoke(): BaseRespond<ConfirmCodeData> {
        try {
          // use releases the response even when the 401 check throws.
          val response = client.getHttpClient().newCall(request).execute().use {
            if (it.code() == 401) {
              throw UnauthorizedException(request.url().url())
            }
            logger.tag("requestSmsCode")
          logger.debug("response = [${it}]")
    logger.tag("requestSmsCode")
          logger.info("response = [${it}]")
          it.body()!!.string()
            

      }
          logger.tag("requestSmsCode")
        logger.debug("response = [${response}]")
    logger.tag("requestSmsCode")
        logger.info("response = [${response}]")
    if (client.isServerError(response)) {
          return BaseRespond.error(2000, "Сервер недоступен")
    

      }
          val type = object : 
          TypeToken<BaseRespond
          <ConfirmCodeData>>() {

      }.getType()
      logger.tag("requestSmsCode")
      logger.info("parced response = [${response}]")

          // A successful parse returns the server's BaseRespond unchanged, and only a null result
          // falls back to error 1000.
          return client.gson.fromJson(response, type) ?: BaseRespond.error(1000)

      }
      catch(throwable : UnknownHostException) {
        logger.tag("requestSmsCode")
      logger.error(throwable)
      return BaseRespond.error(2000, "Сервер недоступен")

      }

      catch(throwable : SocketTimeoutException) {
        logger.tag("requestSmsCode")
      logger.error(throwable)
      // A SocketTimeoutException thrown while connecting or reading ends up here and gives code
      // 3000.
      return BaseRespond.error(3000, "Время ожидания истекло")

      }

      catch(throwable : JsonSyntaxException) {
        logger.tag("requestSmsCode")
      logger.error(throwable)
      return BaseRespond.error(1000)

      }

      }
    }
