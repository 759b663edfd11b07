/*
 * Runs the request synchronously, reads the body as text and parses it with the client's Gson into
 * the driver-settings type. A 401 throws UnauthorizedException to the caller, while network,
 * server and parse failures return BaseRespond errors: 2000 for an unreachable host or server
 * error, 3000 for a timeout, and 1000 for bad JSON.
 */
package unnamed

import com.alrato.api.api.DriverSettingsType
import com.alrato.api.data.BaseRespond
import com.google.gson.JsonSyntaxException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Request

internal suspend fun fetchDriverSettings(apiClient: BaseApiClient, request: Request): Any {
    return try {
        val httpResponse = apiClient.getHttpClient().newCall(request).execute()
        // The use block closes the response once the body text is read.
        val responseJson = httpResponse.use {
            when {
                it.code() == 401 -> throw UnauthorizedException(request.url().url())
                else -> {
                    LogHolder.tag("getDriverSettings")
                    LogHolder.debug("response = [$it]")
                    LogHolder.tag("getDriverSettings")
                    LogHolder.info("response = [$it]")
                    it.body()!!.string()
                }
            }
        }
        LogHolder.tag("getDriverSettings")
        LogHolder.debug("response = [$responseJson]")
        LogHolder.tag("getDriverSettings")
        LogHolder.info("response = [$responseJson]")
        // This check runs before parsing, so a server-error body yields 2000 rather than a parse
        // attempt.
        return if (apiClient.isServerError(responseJson)) {
            BaseRespond.error(2000, "Сервер недоступен")
        } else {
            val type = DriverSettingsType().getType()
            LogHolder.tag("getDriverSettings")
            LogHolder.info("parced response = [$responseJson]")
            // fromJson gives null for empty input, which falls back to error 1000.
            apiClient.gson.fromJson<Any>(responseJson, type) ?: BaseRespond.error(1000)
        }
    } catch (e: UnknownHostException) {
        LogHolder.tag("getDriverSettings")
        LogHolder.error(e)
        BaseRespond.error(2000, "Сервер недоступен")
    } catch (e: SocketTimeoutException) {
        LogHolder.tag("getDriverSettings")
        LogHolder.error(e)
        BaseRespond.error(3000, "Время ожидания истекло")
    } catch (e: JsonSyntaxException) {
        // Malformed JSON gets the same 1000 code as a null parse.
        LogHolder.tag("getDriverSettings")
        LogHolder.error(e)
        BaseRespond.error(1000)
    }
}
