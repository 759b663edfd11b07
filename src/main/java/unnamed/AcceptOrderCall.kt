/*
 * Sends one prepared HTTP request for accepting an order and turns the reply into a BaseRespond. A
 * 401 is raised as UnauthorizedException, and common network and parse failures become error
 * responses with fixed codes.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import okhttp3.Request
import java.net.HttpURLConnection
import java.net.SocketTimeoutException

class AcceptOrderCall(
    private val api: ApiClient,
    private val request: Request,
) {

    suspend operator fun invoke(): Any? {
        return try {

            // The body is read inside use, so the response is closed on every path, including when
            // the 401 check throws; that exception is not caught below and reaches the caller.
            val jsonResponse = api.httpClient().newCall(request).execute().use { response ->

                if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED)
                    throw UnauthorizedException(request.url.toUrl())

                Logging.logger.tag(TAG).d("response = [$response]")
                Logging.logger.tag(TAG).i("response = [$response]")

                response.body.string()
            }

            Logging.logger.tag(TAG).d("response = [$jsonResponse]")
            Logging.logger.tag(TAG).i("response = [$jsonResponse]")

            when {
                // A body that the client classifies as a server error gets code 2000, the same as
                // an unknown host, and is not parsed.
                api.isServerError(jsonResponse) -> BaseRespond.error(2000, "Сервер недоступен")

                else -> {
                    val type = object : TypeToken<BaseRespond<*>>() {}.type
                    Logging.logger.tag(TAG).i("parced response = [$jsonResponse]")
                    api.gson.fromJson<BaseRespond<*>?>(jsonResponse, type)
                }
            }

        } catch (e: java.net.UnknownHostException) {
            Logging.logger.tag(TAG).e(e)
            BaseRespond.error(2000, "Сервер недоступен")
        } catch (e: SocketTimeoutException) {
            Logging.logger.tag(TAG).e(e)
            BaseRespond.error(3000, "Время ожидания истекло")
        } catch (e: JsonSyntaxException) {
            Logging.logger.tag(TAG).e(e)
            BaseRespond.error(1000)
        }
    }

    companion object {
        const val TAG = "acceptOrder"
    }
}
