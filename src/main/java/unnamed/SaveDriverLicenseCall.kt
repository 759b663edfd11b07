/*
 * Executes a prepared save-driver-license request on the ProfileApi's HTTP client and returns
 * either the body parsed as BaseRespond<SaveDriverLicenseResponse> or a BaseRespond error. Error
 * codes follow a fixed mapping: 2000 covers an unreachable host or a body that isServerError
 * flags, 3000 covers a socket timeout, and 1000 covers unparseable or empty JSON. A 401 status is
 * thrown as UnauthorizedException rather than returned.
 */
package unnamed

import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import okhttp3.Request
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class SaveDriverLicenseCall(
    private val api: ProfileApi,
    private val request: Request
) {

    suspend fun execute(): Any {
        Logging.logger.apply {
            return try {
                val response = api.getHttpClient()
                    .newCall(request).execute()
                    .use { resp ->
                        if (resp.code == 401) throw UnauthorizedException(request.url.toUrl())
                        setTag("saveDriverLicense")
                        d("response = [$resp]")
                        setTag("saveDriverLicense")
                        i("response = [$resp]")
                        // use closes the response after the body string is read, and the 401 check
                        // comes first so no body is read in that case.
                        resp.body.string()
                    }
                setTag("saveDriverLicense")
                d("response = [$response]")
                setTag("saveDriverLicense")
                i("response = [$response]")
                // The early return skips JSON parsing for server-error bodies.
                if (api.isServerError(response)) {
                    return BaseRespond.error(2000, "Сервер недоступен")
                }
                val type = object : TypeToken<BaseRespond<SaveDriverLicenseResponse>>() {}.type
                setTag("saveDriverLicense")
                i("parced response = [$response]")
                // A null result from fromJson, as with an empty body, becomes error 1000.
                api.gson.fromJson<Any?>(response, type) ?: BaseRespond.error(1000)
            } catch (eu: UnknownHostException) {
                setTag("saveDriverLicense")
                e(eu)
                BaseRespond.error(2000, "Сервер недоступен")
            } catch (es: SocketTimeoutException) {
                setTag("saveDriverLicense")
                e(es)
                BaseRespond.error(3000, "Время ожидания истекло")
            } catch (ej: JsonSyntaxException) {
                setTag("saveDriverLicense")
                e(ej)
                BaseRespond.error(1000)
            }
        }
    }
}
