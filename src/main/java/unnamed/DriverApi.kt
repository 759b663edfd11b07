/*
 * Wraps driver endpoints as suspend functions that return Result instead of throwing. Each method
 * builds a URL from config.baseUrl, creates a GET or JSON POST request through BaseApiClient
 * helpers, runs the blocking call on Dispatchers.IO and unwraps the BaseRespond with getOrError or
 * getNullOrError. Anything thrown while building, sending or unwrapping is caught and returned as
 * Result.failure. context, config and gson come from the base class and are shared by every call.
 * uploadPhoto builds its multipart request by hand and reads the token from the auth flow.
 */
package unnamed

import android.content.Context
import com.alrato.api.data.Auto
import com.alrato.api.data.BalanceResponse
import com.alrato.api.data.BaseRespond
import com.alrato.api.data.DriverSettings
import com.alrato.api.data.ProfitResponse
import com.alrato.api.data.ReportResponse
import com.alrato.api.data.profile.ProfileInfoResponse
import com.alrato.api.data.stats.ProfitStats
import com.alrato.api.data.sync.AutoPhotoRequestEntity
import com.alrato.api.data.sync.AutoPhotoResponse
import com.alrato.api.data.sync.SyncEntity
import com.alrato.api.internal.ActualVersionContent
import com.alrato.api.internal.SyncGpsData
import com.alrato.api.internal.UpdateDriverSettingsRequest
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max

class DriverApi(override val context: Context) : BaseApiClient(context) {

    /**
     * Получить дневную статистику
     */
    suspend fun getStat(): Result<ReportResponse> {
        val countProfit: Request
        val result: BaseRespond<ReportResponse>
        try {
            val now = Date()
            // Bounds are sent as Unix seconds, so milliseconds are divided by 1000; for example,
            // 1_700_000_000_000 ms becomes 1_700_000_000.
            val startParam: Long = ParamUtils.atTime(now, 0, 0, 0).time / 1000
            // Ending at 23:59:59 instead of the next midnight keeps the range inside the same day.
            val endParam: Long = ParamUtils.atTime(now, 23, 59, 59).time / 1000

            val urlString = "${config.baseUrl}api/driver?action=getStat&date_start=$startParam&date_end=$endParam"
            countProfit = buildGetRequest(urlString, needAuth = true)

            // The network call runs on the IO dispatcher so callers can use this from the main
            // thread; an exception from the call or from getOrError is caught below and becomes
            // Result.failure.
            result = withContext(Dispatchers.IO) { statRequest(context, countProfit) }
            return Result.success(result.getOrError())
        } catch (t: Throwable) {
            return Result.failure(t)
        }
    }

    /**
     * Получить дневную прибыль
     */
    suspend fun getProfit(): Result<ProfitResponse> {
        val request: Request
        val result: BaseRespond<ProfitResponse>
        try {
            val currentDate = Date()
            // Unlike getStat, this endpoint takes calendar dates rather than seconds, and passing
            // the same date for both bounds limits it to today. A new formatter is made on each
            // call.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val formattedDate = dateFormat.format(currentDate)
            val urlString =
                "${config.baseUrl}api/driver?action=getProfit&date_start=$formattedDate&date_end=$formattedDate"

            request = buildGetRequest(urlString, needAuth = true)

            result = withContext(Dispatchers.IO) { profitRequest(context, request) }
            return Result.success(result.getOrError())
        } catch (t: Throwable) {
            return Result.failure(t)
        }
    }

    suspend fun getBalance(): Result<BalanceResponse> {
        val request: Request
        val result: BaseRespond<BalanceResponse>
        try {
            val urlString = "${config.baseUrl}api/driver?action=getBalance"
            request = buildGetRequest(urlString, needAuth = true)

            result = withContext(Dispatchers.IO) { getAccountBalanceCall(context, request) }
            return Result.success(result.getOrError())
        } catch (t: Throwable) {
            return Result.failure(t)
        }
    }

    suspend fun getDriverOptions(): Result<DriverSettings> {
        val request: Request
        val result: BaseRespond<DriverSettings>
        try {
            val urlString = "${config.baseUrl}api/driver/options"
            request = buildGetRequest(urlString, needAuth = true)

            result = withContext(Dispatchers.IO) { driverSettingsFetch(context, request) }
            return Result.success(result.getOrError())
        } catch (t: Throwable) {
            return Result.failure(t)
        }
    }

    suspend fun getProfileInfo(): Result<ProfileInfoResponse> {
        val request: Request
        val result: BaseRespond<ProfileInfoResponse>
        try {
            val urlString = "${config.baseUrl}api/driver?action=getProfileInfo"
            request = buildGetRequest(urlString, needAuth = true)

            result = withContext(Dispatchers.IO) { profileInfoRequest(context, request) }
            return Result.success(result.getOrError())
        } catch (t: Throwable) {
            return Result.failure(t)
        }
    }

    /**
     * Register FCM token to server
     */
    suspend fun saveRegistrationId(registrationId: String): Result<Boolean> {
        // A blank token is rejected before any request is built, and it is returned as a failure
        // instead of being thrown, like every other error here.
        if (registrationId.isBlank()) return Result.failure(IllegalArgumentException("FCM token is blank, pls provide valid token"))

        val request: Request
        val result: BaseRespond<Any>
        try {
            val params = mapOf(
                "registration_id" to registrationId,
                "appsflyer_device_uid" to "YOUR_APPSFLYER_DEVICE_UID"
            )

            // Parameters go through buildUrl instead of being put straight into the string as the
            // other methods do.
            val urlString = buildUrl("${config.baseUrl}api/driver?action=saveRegistrationId", params)
            request = buildGetRequest(urlString, needAuth = true)

            result = withContext(Dispatchers.IO) { saveFcmTokenRequest(context, request) }
            // Its return value is ignored. It is called before isSuccess so that anything it
            // raises ends up in the catch and becomes Result.failure.
            result.getNullOrError()
            return Result.success(result.isSuccess())
        } catch (t: Throwable) {
            return Result.failure(t)
        }
    }

    /**
     * Сохранить настройки водителя
     */
    suspend fun sendDriverSettings(options: DriverSettings): Result<Boolean> {
        val request: Request
        val result: BaseRespond<Any>
        try {
            val urlString = "${config.baseUrl}api/driver/options"
            val body = UpdateDriverSettingsRequest(options)
            request = postRequest(
                urlString,
                gson.toJson(body, object : TypeToken<UpdateDriverSettingsRequest>() {}.type),
                true
            )

            // Like saveRegistrationId, the Boolean reports isSuccess, not a payload.
            result = withContext(Dispatchers.IO) { sendDriverSettingsRequest(context, request) }
            result.getNullOrError()
            return Result.success(result.isSuccess())
        } catch (t: Throwable) {
            return Result.failure(t)
        }
    }

    suspend fun getProfitStats(period: String, page: Int): Result<ProfitStats> {
        val request: Request
        val result: BaseRespond<ProfitStats>
        try {
            val urlString = "${config.baseUrl}api/driver/profitstats?period=$period&page=$page"
            request = buildGetRequest(urlString, needAuth = true)

            // period and page are sent exactly as given. Paging is done by the server, one page
            // per call.
            result = withContext(Dispatchers.IO) { driverStatsRequest(context, request) }
            return Result.success(result.getOrError())
        } catch (t: Throwable) {
            return Result.failure(t)
        }
    }

    suspend fun getActualVersion(): Result<String> {
        val request: Request
        val result: BaseRespond<List<ActualVersionContent>>
        try {
            val urlString = "${config.baseUrl}api/driver?action=getActualVersion"
            // The version check is sent with needAuth = false, so it is built without requiring
            // login.
            request = buildGetRequest(urlString, needAuth = false)

            result = withContext(Dispatchers.IO) { getActualVersionCall(context, request) }

            // The list may be null or may lack an Android entry. Either case falls through to the
            // throw. For [{os:"ios"}, {os:"android", version:"2.3"}] this returns success("2.3").
            result
                .result
                ?.find { it.os == "android" }
                ?.version
                ?.let { return Result.success(it) }

            // This throw is caught just below, so callers get Result.failure carrying the whole
            // response text.
            throw IllegalArgumentException("Failed to get actual version from $result")
        } catch (t: Throwable) {
            return Result.failure(t)
        }
    }

    suspend fun updateDriverSettings(updater: DriverSettingsSource): Result<Boolean> {
        // Converts the source to DriverSettings and reuses the POST path, so both methods hit the
        // same endpoint with the same body.
        return sendDriverSettings(DriverSettings.from(updater))
    }

    suspend fun getCurrentAuto(): Result<Auto> {
        val request: Request
        val result: BaseRespond<Auto>
        try {
            val urlString = "${config.baseUrl}api/driver/auto?action=getCurrentAuto"
            request = buildGetRequest(urlString, needAuth = true)

            result = withContext(Dispatchers.IO) { currentAutoRequest(context, request) }
            return Result.success(result.getOrError())
        } catch (t: Throwable) {
            return Result.failure(t)
        }
    }

    suspend fun syncService(isWorking: Boolean): Result<SyncEntity> {
        val request: Request
        val result: BaseRespond<SyncEntity>
        try {
            // The Boolean becomes the literal text true or false in the query.
            val urlString = "${config.baseUrl}api/driver/sync?page=syncService&work=${isWorking}"
            request = buildGetRequest(urlString, needAuth = true)

            // The reply is unwrapped with getOrError, as in the other single-object getters.
            result = withContext(Dispatchers.IO) { syncRequestCoroutine(context, request) }
            return Result.success(result.getOrError())
        } catch (t: Throwable) {
            return Result.failure(t)
        }
    }

    suspend fun syncGps(lat: Double, lng: Double, accuracy: Float): Result<Int> {
        val request: Request
        val result: BaseRespond<Int>
        try {
            request =
                postRequest(
                    urlString = "${config.baseUrl}api/driver/gps",
                    body =
                        gson.toJson(
                            SyncGpsData(lat, lng, max(accuracy, 0.1f)),
                            object : TypeToken<SyncGpsData>() {}.type
                        ),
                    needAuth = true
                )

            result = withContext(Dispatchers.IO) { syncGpsRequest(context, request) }
            // A success with a null result becomes 0, so callers always get an Int.
            return Result.success(result.getNullOrError() ?: 0)
        } catch (t: Throwable) {
            return Result.failure(t)
        }
    }

    /**
     * Обработка изображения
     */
    suspend fun uploadPhoto(askId: Int, file: File?): Result<AutoPhotoRequestEntity?> {
        val request: Request
        val result: BaseRespond<AutoPhotoResponse>
        try {
            // A null file becomes an IllegalArgumentException, which is caught and returned as
            // failure. After this line file is smart-cast to non-null.
            requireNotNull(file) { "File is null" }

            // Building the body reads the file, so it runs on IO like the upload.
            val photoBody: RequestBody =
                withContext(Dispatchers.IO) { buildPhotoBody(context, file) }

            val urlString = "${config.baseUrl}api/driver?action=savePhoto&ask_id=$askId"
            val builder = Request.Builder().url(urlString)

            // Current-Time is in Unix seconds, computed the same way as the getStat bounds.
            val headers = mapOf(
                "Accept" to "version 2.0",
                "Current-Time" to (Date().time / 1000).toString()
            )

            headers.forEach { builder.header(it.key, it.value) }

            // first() suspends until the auth flow emits and uses only its first value. If the
            // flow ends without emitting, first throws NoSuchElementException, which is returned
            // as failure.
            val token = AppContextHelper.getInstance(context).authData()
                .map { it.token }
                .first()
            // header() replaces any earlier value for that name instead of adding a second one.
            builder.header("User-Agent", deviceInfo()).header("Authorization", token)

            // A multipart form with a single part named photo, which carries the file's own name
            // as its filename.
            builder.post(
                MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("photo", file.name, photoBody)
                    .build()
            )

            request = builder.build()

            result = withContext(Dispatchers.IO) { uploadPhotoToAskCall(context, request) }
            // A null response or a null photoRequest gives success(null), not a failure, which is
            // why the return type is nullable.
            val photoResponse: AutoPhotoResponse? = result.getNullOrError()
            return Result.success(photoResponse?.photoRequest)
        } catch (t: Throwable) {
            return Result.failure(t)
        }
    }
}
