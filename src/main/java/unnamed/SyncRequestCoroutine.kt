/*
 * Runs an HTTP request synchronously and turns the outcome into parsed JSON or a BaseRespond
 * error. A 401 status throws UnauthorizedException. A server-error body or an unknown host gives
 * 2000, a timeout gives 3000, and malformed or empty JSON gives 1000.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Request
import okhttp3.Response

private suspend fun BaseApiClient.syncRequest(
        request: Request
    ): Any {
        val logger = Logging.logger

        try {
            val httpClient = getHttpClient()
            val call = httpClient.newCall(request)
            val resp: Response = call.execute()

            // use closes the response even when the 401 throw leaves the block. The body is read
            // inside the block, so the string is still available after closing.
            val respStr = resp.use {
                if (resp.code == 401) {
                    throw UnauthorizedException(request.url.toUrl())
                }

                logger.tag("sync")
                logger.i("response = [$resp]")
                logger.tag("sync")
                logger.debug("response = [$resp]")

                resp.body.string()
            }

            logger.tag("sync")
            logger.i("response = [$respStr]")
            logger.tag("sync")
            logger.debug("response = [$respStr]")

            if (isServerError(respStr)) {
                return BaseRespond.error(
                    2000, "Сервер недоступен"
                )
            }

            // A TypeToken of Any makes Gson build generic maps, lists, numbers and strings instead
            // of a specific model class.
            val modelString = object : TypeToken<Any>() {}.type
            logger.tag("sync")
            logger.debug("parced response = [$respStr]")

            // Gson returns null for an empty body, which falls back to error 1000.
            return gson.fromJson<Any>(respStr, modelString) ?: BaseRespond.error(1000)
        } catch (uh: UnknownHostException) {
            Logging.logger.tag("sync")
            Logging.logger.error(uh)
            return BaseRespond.error(
                2000, "Сервер недоступен"
            )
        } catch (rt: SocketTimeoutException) {
            Logging.logger.tag("sync")
            Logging.logger.error(rt)
            return BaseRespond.error(
                3000, "Время ожидания истекло"
            )
        } catch (js: JsonSyntaxException) {
            Logging.logger.tag("sync")
            Logging.logger.error(js)
            return BaseRespond.error(1000)
        }
    }
