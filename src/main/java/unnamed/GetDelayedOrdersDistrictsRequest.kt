/*
 * Runs a prepared OkHttp request synchronously inside a suspend function and maps the outcome to a
 * BaseRespond holding a list of strings. The body is read to a string inside use, which closes the
 * response before parsing. A 401 throws UnauthorizedException, which is not caught here and
 * reaches the caller. A server-error body or an unknown host gives error 2000, a timeout gives
 * 3000, and bad JSON or a null parse gives 1000.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Request

class GetDelayedOrdersDistrictsRequest(private val api: ApiClient, private val request: Request){

    suspend fun execute(): BaseRespond<MutableList<String>> = try {
        val innerResponse = api.getHttpClient().newCall(request).execute().use {
            // The 401 check comes before the body is read, so an unauthorized reply never reaches
            // the parser.
            if(it.code == 401) throw UnauthorizedException(request.url.toUrl())
            Logging.logger.tag("getDelayedOrdersDistricts")
            Logging.logger.debug("response = [$it]")
            Logging.logger.tag("getDelayedOrdersDistricts")
            Logging.logger.info("response = [$it]")
            it.body!!.string()
        }
        Logging.logger.tag("getDelayedOrdersDistricts")
        Logging.logger.debug("response = [$innerResponse]")
        Logging.logger.tag("getDelayedOrdersDistricts")
        Logging.logger.info("response = [$innerResponse]")

       if(api.isServerError(innerResponse)) {
           BaseRespond.error<MutableList<String>>(2000, "Сервер недоступен")
       } else {

           // The anonymous TypeToken subclass keeps MutableList<String> at runtime; without it
           // Gson would not know the element type of the list.
           val type = object : TypeToken<BaseRespond<MutableList<String>>>() {}.type
           Logging.logger.tag("getDelayedOrdersDistricts")
           Logging.logger.info("parced response = [$innerResponse]")
           api.gson.fromJson<BaseRespond<MutableList<String>>>(
               innerResponse,
               type
           ) ?: BaseRespond.error(1000)

       }
    } catch (e: UnknownHostException) {
        Logging.logger.tag("getDelayedOrdersDistricts")
        Logging.logger.error(e)
        BaseRespond.error(2000, "Сервер недоступен")
    }catch (e: SocketTimeoutException) {
        Logging.logger.tag("getDelayedOrdersDistricts")
        Logging.logger.error(e)
        BaseRespond.error(3000, "Время ожидания истекло")
    }catch (e: JsonSyntaxException) {
        Logging.logger.tag("getDelayedOrdersDistricts")
        Logging.logger.error(e)
        BaseRespond.error(1000)
    }
}
