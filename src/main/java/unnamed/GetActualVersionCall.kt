/*
 * Runs the given OkHttp request on the client from BaseApiClient and turns the outcome into a
 * BaseRespond. An unknown host or a body that isServerError flags gives code 2000, a timeout gives
 * 3000, and unparseable or empty JSON gives 1000. A 401 response throws UnauthorizedException.
 * That exception is not caught here and reaches the caller, as do other I/O errors.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import okhttp3.Request
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class GetActualVersionCall(
    private val repository: BaseApiClient,
    private val request: Request,
) {

    suspend operator fun invoke(): BaseRespond<ActualVersionResponse?> =
        try {
            val callService = repository.httpClient().newCall(request).execute()
            // use closes the response even when the 401 check throws.
            val bodyText = callService.use { response ->
                if (response.code == 401) {
                    throw UnauthorizedException(request.url.toUrl())
                }
                Logging.tag(METHOD_NAME).debug("response = [$response]")
                Logging.tag(METHOD_NAME).info("response = [$response]")
                response.body!!.string()
            }
            Logging.tag(METHOD_NAME).debug("response = [$bodyText]")
            Logging.tag(METHOD_NAME).info("response = [$bodyText]")
            // Checked before parsing, so these bodies never reach Gson.
            if (repository.isServerError(bodyText)) {
                return BaseRespond.error<ActualVersionResponse?>(2000, "Сервер недоступен")
            }
            val bodyJsonModel =
                object : TypeToken<BaseRespond<ActualVersionResponse?>?>() {}.type
            Logging.tag(METHOD_NAME).info("parced response = [$bodyText]")
            // Gson returns null for an empty body, which is reported like malformed JSON (1000).
            repository.gson.fromJson<BaseRespond<ActualVersionResponse?>>(
                bodyText,
                bodyJsonModel
            ) ?: BaseRespond.error<ActualVersionResponse?>(1000)
        } catch (error: UnknownHostException) {
            Logging.tag(METHOD_NAME).error(error)
            BaseRespond.error<ActualVersionResponse?>(2000, "Сервер недоступен")
        } catch (error: SocketTimeoutException) {
            Logging.tag(METHOD_NAME).error(error)
            BaseRespond.error<ActualVersionResponse?>(3000, "Время ожидания истекло")
        } catch (error: JsonSyntaxException) {
            Logging.tag(METHOD_NAME).error(error)
            BaseRespond.error<ActualVersionResponse?>(1000)
        }

    companion object {

        private const val METHOD_NAME = "getActualVersion"
    }
}
