/*
 * Sends a prepared HTTP request once and turns the reply into a BaseRespond<ConfirmedOrder>. A 401
 * status becomes an UnauthorizedException, and network or parse failures become error codes. The
 * client and request are fixed at construction, so each invoke repeats the same call.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import okhttp3.Request
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class ConfirmChangedOrderCall(
      private val client: BaseApiClient,
      private val request: Request
    ) {
      suspend operator fun invoke(): BaseRespond<ConfirmedOrder> {
        try {
          // execute blocks until the reply arrives, and use closes the response when the block
          // ends. That is why the body has to be read into a string inside the block.
          val response = client.getHttpClient().newCall(request).execute().use {
            // The catches below do not handle a 401, so it propagates to the caller.
            if (it.code() == 401) {
              throw UnauthorizedException(request.url().url())
            }
            logger.tag("confirmChangedOrder")
          logger.debug("response = [${it}]")
    logger.tag("confirmChangedOrder")
          logger.info("response = [${it}]")
          it.body()!!.string()
            

      }
          logger.tag("confirmChangedOrder")
        logger.debug("response = [${response}]")
    logger.tag("confirmChangedOrder")
        logger.info("response = [${response}]")
    if (client.isServerError(response)) {
          return BaseRespond.error(2000, "Сервер недоступен")
    

      }
          val type = object : 
          TypeToken<BaseRespond
          <ConfirmedOrder>>() {

      }.getType()
      logger.tag("confirmChangedOrder")
      logger.info("parced response = [${response}]")

          // Gson yields null for an empty body, and that null becomes error 1000, the same code
          // given for malformed JSON.
          return client.gson.fromJson(response, type) ?: BaseRespond.error(1000)

      }
      catch(throwable : UnknownHostException) {
        logger.tag("confirmChangedOrder")
      logger.error(throwable)
      return BaseRespond.error(2000, "Сервер недоступен")

      }

      catch(throwable : SocketTimeoutException) {
        logger.tag("confirmChangedOrder")
      logger.error(throwable)
      return BaseRespond.error(3000, "Время ожидания истекло")

      }

      catch(throwable : JsonSyntaxException) {
        logger.tag("confirmChangedOrder")
      logger.error(throwable)
      return BaseRespond.error(1000)

      }

      }
    }
