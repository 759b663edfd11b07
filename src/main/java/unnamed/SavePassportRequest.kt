/*
 * Sends a prepared request to save passport data and maps the reply to a BaseRespond with no
 * payload (Nothing?), so callers read only its status or error. The call blocks inside the suspend
 * function, and the body is read as a string before the response closes. A 401 throws
 * UnauthorizedException, which escapes to the caller. A server-error body or an unknown host gives
 * 2000, a timeout gives 3000, and bad JSON or a null parse gives 1000.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Request

class SavePassportRequest(private val api: OrderApi, private val request: Request){

    suspend fun execute(): BaseRespond<Nothing?> = try {
        val innerResponse = api.getHttpClient().newCall(request).execute().use {
            if(it.code == 401) throw UnauthorizedException(request.url.toUrl())
            Logging.logger.tag("savePassport")
            Logging.logger.debug("response = [$it]")
            Logging.logger.tag("savePassport")
            Logging.logger.info("response = [$it]")
            it.body!!.string()
        }
        Logging.logger.tag("savePassport")
        Logging.logger.debug("response = [$innerResponse]")
        Logging.logger.tag("savePassport")
        Logging.logger.info("response = [$innerResponse]")

       if(api.isServerError(innerResponse)) {
           BaseRespond.error(2000, "Сервер недоступен")
       } else {

           // TypeToken keeps the full generic type, including the nullable Nothing payload, for
           // Gson.
           val type = object : TypeToken<BaseRespond<Nothing?>>() {}.type
           Logging.logger.tag("savePassport")
           Logging.logger.info("parced response = [$innerResponse]")
           api.gson.fromJson<BaseRespond<Nothing?>>(
               innerResponse,
               type
           ) ?: BaseRespond.error(1000)

       }
    } catch (e: UnknownHostException) {
        Logging.logger.tag("savePassport")
        Logging.logger.error(e)
        BaseRespond.error(2000, "Сервер недоступен")
    }catch (e: SocketTimeoutException) {
        Logging.logger.tag("savePassport")
        Logging.logger.error(e)
        BaseRespond.error(3000, "Время ожидания истекло")
    }catch (e: JsonSyntaxException) {
        Logging.logger.tag("savePassport")
        Logging.logger.error(e)
        BaseRespond.error(1000)
    }
}
