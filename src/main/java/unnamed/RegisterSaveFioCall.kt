/*
 * Executes one prepared request that saves FIO data through ProfileApi's HTTP client and returns
 * either the Gson-parsed reply or a BaseRespond error. The body is read and logged inside the
 * response's use block, then checked with isServerError. After that it is deserialized into the
 * Type from RegisterSaveFioResponseType. Unknown-host, timeout and JSON-syntax exceptions are
 * logged and turned into error codes 2000, 3000 and 1000.
 */
package unnamed

import com.alrato.api.api.RegisterSaveFioResponseType
import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Request

internal class RegisterSaveFioCall(private val profileApi: ProfileApi, private val request: Request) {
    /**
     * A 401 throws UnauthorizedException out of invoke, and exceptions other than the three caught
     * ones also propagate.
     */
    suspend operator fun invoke(): Any {
       return try {
           val client = profileApi.getHttpClient()
           val response = client.newCall(request).execute()

           with(Logging.logger) {
               // The body must be read before use closes the response. A 401 is rejected before
               // logging or reading.
               response.use { resp ->
                   if (resp.code == HttpURLConnection.HTTP_UNAUTHORIZED)
                       throw UnauthorizedException(request.url.toUrl())
                   tag("registerSaveFio")
                   debug("response = [$response]")

                   tag("registerSaveFio")
                   info("response = [$response]")
                   // return@use makes the body string the block's value, which then flows through
                   // also and let.
                   return@use resp.body.string()
               }.also {
                   tag("registerSaveFio")
                   debug("response = [$it]")

                   tag("registerSaveFio")
                   info("response = [$it]")
               }.let {
                   if (profileApi.isServerError(it))
                       // return@let makes the error the value of let, and so of with and of
                       // invoke, with the same effect as an early return.
                       return@let BaseRespond.error(2000, "Сервер недоступен")
                    (RegisterSaveFioResponseType().type).apply {
                        // Here it is still the body string, so the logged parsed response is raw
                        // text. A null from Gson becomes error 1000.
                        tag("registerSaveFio")
                        info("parced response = [$it]")
                    }.let { resType ->
                       profileApi.gson.fromJson<Any?>(it, resType) ?: BaseRespond.error(1000)
                   }
               }
           }
       } catch (e: UnknownHostException) {
           Logging.logger.apply {
               tag("registerSaveFio")
               error(e)
           }

           // An unreachable host shares code 2000 with a server error reported in the body.
           BaseRespond.error(2000, "Сервер недоступен")
       } catch (e: SocketTimeoutException){
           Logging.logger.apply {
               tag("registerSaveFio")
               error(e)
           }

           BaseRespond.error(3000, "Время ожидания истекло")
       } catch (e: JsonSyntaxException) {
           Logging.logger.apply {
               tag("registerSaveFio")
              error(e)
           }
           BaseRespond.error(1000)
       }
    }
}
