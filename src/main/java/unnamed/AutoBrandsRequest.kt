/*
 * Runs a prepared OkHttp request and turns its JSON body into a BaseRespond<List<AutoBrandData>>.
 * A 401 throws UnauthorizedException, which is not caught here and so reaches the caller. Unknown
 * hosts, timeouts and malformed JSON are returned as BaseRespond.error values with codes 2000,
 * 3000 and 1000.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import okhttp3.Request
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class AutoBrandsRequest(
   private val apiClient: BaseApiClient,
   private val request: Request
) {
   suspend fun invoke(): BaseRespond<List<AutoBrandData>> {
      return try {
         val httpClient = apiClient.getHttpClient()
         // execute() blocks, and nothing here changes the dispatcher, so the caller decides which
         // thread waits.
         val response = httpClient.newCall(request).execute()
         // Declared outside use so the body text is still available after the response is closed.
         var res = ""
         response.use {
            if (response.code == 401) throw UnauthorizedException(request.url.toUrl())
            Logging.logger.setTag("getAutoBrands")
            Logging.logger.v("response = [$response]")
            Logging.logger.setTag("getAutoBrands")
            Logging.logger.d("response = [$response]")
            res = response.body!!.string()
         }
         Logging.logger.setTag("getAutoBrands")
         Logging.logger.v("response = [$res]")
         Logging.logger.setTag("getAutoBrands")
         Logging.logger.d("response = [$res]")
         // The apiClient check runs before parsing and gives code 2000, the same code as an
         // unknown host.
         if (apiClient.isServerError(res)) return BaseRespond.error(2000, "\u0421\u0435\u0440\u0432\u0435\u0440 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d")
         // The anonymous subclass keeps the generic arguments, so Gson builds the nested list
         // type.
         val singleToken = object : TypeToken<BaseRespond<List<AutoBrandData>>>() {}.getType()
         Logging.logger.setTag("getAutoBrands")
         Logging.logger.d("parced response = [$res]")
         // Gson returns null for an empty body, which becomes error 1000.
         apiClient.gson.fromJson(res, singleToken) ?: BaseRespond.error(1000)
      } catch (exception: UnknownHostException) {
         Logging.logger.setTag("getAutoBrands")
         Logging.logger.e(exception)
         BaseRespond.error(2000, "\u0421\u0435\u0440\u0432\u0435\u0440 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d")
      } catch (exception: SocketTimeoutException) {
         Logging.logger.setTag("getAutoBrands")
         Logging.logger.e(exception)
         BaseRespond.error(3000, "\u0412\u0440\u0435\u043c\u044f \u043e\u0436\u0438\u0434\u0430\u043d\u0438\u044f \u0438\u0441\u0442\u0435\u043a\u043b\u043e")
      } catch (exception: JsonSyntaxException) {
         Logging.logger.setTag("getAutoBrands")
         Logging.logger.e(exception)
         BaseRespond.error(1000)
      }
   }
}
