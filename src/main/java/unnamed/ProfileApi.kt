/*
 * Wraps the driver account and registration HTTP endpoints as suspend functions that return
 * Result. Each method builds a URL from apiConfig.baseUrl, creates a request with helpers from
 * BaseApiClient, runs a dedicated call object's execute() on Dispatchers.IO, and unwraps its
 * response. Phone-based steps (preRegister, savePhone) first fetch the server time and sign the
 * body with it. The registration-form steps pass driverData or a token to withRegistrationAuth.
 * Failures inside runCatching, including rethrown failures from nested calls, come back as
 * Result.failure.
 */
package unnamed

import android.content.Context
import com.alrato.api.data.PreRegisterResponse
import com.alrato.api.data.UserDriver
import com.alrato.api.data.register.FinishRegistrationResponse
import com.alrato.api.data.register.RegisterSaveDriverLicense
import com.alrato.api.data.register.RegisterSavePassport
import com.alrato.api.data.register.RegistrationDataResponse
import com.alrato.api.internal.ConfirmSmsCodeRequest
import com.alrato.api.internal.Md5
import com.alrato.api.internal.RegisterSaveAuto
import com.alrato.api.internal.RegisterSaveFio
import com.alrato.api.internal.RequestSmsCodeRequest
import com.alrato.api.internal.ServerTimeResponse
import com.alrato.api.internal.toHex
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody

class ProfileApi(context: Context) : BaseApiClient(context) {

    /**
     * The userId goes into the path, so "42" gives "api/user/42?action=register". Because paths
     * start with "api/", baseUrl must end with "/" for every URL in this class. Signing is off for
     * this request.
     */
    suspend fun confirmSmsCode(userId: String, code: String): Result<UserDriver> = runCatching {
        val url = apiConfig.baseUrl + "api/user/$userId?action=register"
        val requestBody = gson.toJson(ConfirmSmsCodeRequest(code), object : TypeToken<ConfirmSmsCodeRequest>() {}.type)
        val request = postRequest(url, requestBody, withSign = false)
        
        val response = withContext(Dispatchers.IO) {
            ConfirmSmsCodeCall(this@ProfileApi, request).execute()
        }
        response.getOrError()
    }

    /**
     * Only isSuccess() of the response is returned, so a completed call that the server rejects
     * yields Result.success(false), not a failure.
     */
    suspend fun deleteAccount(): Result<Boolean> = runCatching {
        val url = apiConfig.baseUrl + "api/driver?action=deleteAccount"
        // The only getRequest here with true as its second argument.
        val request = getRequest(url, true)
        
        val response = withContext(Dispatchers.IO) {
            DeleteAccountCall(this@ProfileApi, request).execute()
        }
        response.isSuccess()
    }

    /**
     * There is no runCatching here; the Result comes straight from the call object's execute().
     */
    suspend fun downloadPhotoReport(photoId: String, format: String): Result<String> = withContext(Dispatchers.IO) {
        PhotoDownloadCall(photoId, this@ProfileApi, format).execute()
    }

    /**
     * Nothing is sent in the body. The request carries only the registration auth built from
     * driverData.
     */
    suspend fun completeRegistration(driverData: String): Result<FinishRegistrationResponse> = runCatching {
        val url = apiConfig.baseUrl + "api/driver/registration?action=completeRegistration"
        // Posts an empty request body.
        val request = withRegistrationAuth(url, driverData).post(
            "".toRequestBody()
        ).build()
        val response = withContext(Dispatchers.IO) {
            FinishRegisterLambda(this@ProfileApi, request).execute()
        }
        response.getOrError()
    }

    /**
     * The four auto lookups share one pattern. If response.result is null, requireNotNull throws
     * IllegalArgumentException, and runCatching turns it into a failure.
     */
    suspend fun getAutoBrands(): Result<List<Any>> = runCatching {
        val url = apiConfig.baseUrl + "api/driver/registration?action=getAutoBrands"
        val request = getRequest(url, false)
        val response = withContext(Dispatchers.IO) {
            AutoBrandsRequest(this@ProfileApi, request).execute()
        }
        requireNotNull(response.result)
    }

    suspend fun getAutoColors(): Result<List<Any>> = runCatching {
        val url = apiConfig.baseUrl + "api/driver/registration?action=getAutoColors"
        val request = getRequest(url, false)
        val response = withContext(Dispatchers.IO) {
            AutoColorsFetch(this@ProfileApi, request).execute()
        }
        requireNotNull(response.result)
    }

    suspend fun getAutoModels(brandId: Int): Result<List<Any>> = runCatching {
        // brandId is put straight into the query, so 12 gives "...getAutoModels&brand_id=12".
        val url = apiConfig.baseUrl + "api/driver/registration?action=getAutoModels&brand_id=$brandId"
        val request = getRequest(url, false)
        val response = withContext(Dispatchers.IO) {
            AutoModelsRequest(this@ProfileApi, request).execute()
        }
        requireNotNull(response.result)
    }

    suspend fun getAutoYears(): Result<List<Any>> = runCatching {
        val url = apiConfig.baseUrl + "api/driver/registration?action=getAutoYears"
        val request = getRequest(url, false)
        val response = withContext(Dispatchers.IO) {
            ActualVersionRequest(this@ProfileApi, request).execute()
        }
        requireNotNull(response.result)
    }

    /**
     * savePhone and preRegister call this before building their signatures, and getOrThrow()
     * re-raises its failure inside their own runCatching.
     */
    suspend fun getServerTime2(): Result<ServerTimeResponse> = runCatching {
        val url = apiConfig.baseUrl + "api/user/?action=getServerTime"
        val request = getRequest(url, false)
        val response = withContext(Dispatchers.IO) {
            ServerTimeCall(this@ProfileApi, request).execute()
        }
        response.getOrError()
    }

    /**
     * The phone and the code are sent together in the body, and only the token field of the
     * unwrapped response is returned to the caller.
     */
    suspend fun confirmRegisterSmsCode(phone: String, code: String): Result<String> = runCatching {
        val url = apiConfig.baseUrl + "api/driver/registration?action=confirmPhone"
        val requestBody = gson.toJson(ConfirmSmsCodeRequest(code = code, phone = phone), object : TypeToken<ConfirmSmsCodeRequest>() {}.type)
        val request = postRequest(url, requestBody, withSign = false)

        val response = withContext(Dispatchers.IO) {
            RequestSender(this@ProfileApi, request).execute()
        }
        response.getOrError().token
    }

    /**
     * Same auth builder as the save steps, but sent as a GET with no body.
     */
    suspend fun getRegistrationData(driverData: String): Result<RegistrationDataResponse> = runCatching {
        val url = apiConfig.baseUrl + "api/driver/registration?action=getData"
        val request = withRegistrationAuth(url, driverData).get().build()
        val response = withContext(Dispatchers.IO) {
            RegisterDataFetcher(this@ProfileApi, request).execute()
        }
        response.getOrError()
    }

    /**
     * Two network calls run in sequence here: server time first, then savePhone. The time is
     * fetched fresh on each call, so every signature uses the current server value.
     */
    suspend fun savePhone(phone: String): Result<Boolean> = runCatching {
        val serverTime = getServerTime2().getOrThrow().serverTime
        val config = apiConfig
        // Request signature: MD5 of the phone, the server time and the client key
        val signatureHex = toHex(Md5.getInstance().hash(phone + serverTime + config.key))
        val url = config.baseUrl + "api/driver/registration?action=savePhone"
        val requestBody = gson.toJson(
            RequestSmsCodeRequest(contact = phone, serverTime = serverTime, signatureHex = signatureHex, phone = phone),
            object : TypeToken<RequestSmsCodeRequest>() {}.type
        )
        val request = postRequest(url, requestBody, withSign = false)

        val response = withContext(Dispatchers.IO) {
            RegisterSmsCodeSuspendLambda(this@ProfileApi, request).execute()
        }
        response.isSuccess()
    }

    /**
     * The flags and ids are serialized together as a RegisterSaveAuto JSON body under the
     * registration auth from driverData.
     */
    suspend fun saveAuto(
        number: String,
        brand: Int,
        model: Int,
        region: String,
        year: Int,
        color: String,
        persNotice: Boolean,
        delegationEmp: Boolean,
        delegationDelegate: Boolean,
        driverData: String
    ): Result<Boolean> = runCatching {
        val url = apiConfig.baseUrl + "api/driver/registration?action=saveAuto"
        val saveAuto = RegisterSaveAuto(
            number = number,
            region = region,
            year = year,
            color = color,
            brand = brand,
            model = model,
            persNotice = persNotice,
            delegationEmp = delegationEmp,
            delegationDelegate = delegationDelegate
        )
        val request = withRegistrationAuth(url, driverData).post(
            gson.toJson(saveAuto).toRequestBody()
        ).build()

        val response = withContext(Dispatchers.IO) {
            SendRequestJob(this@ProfileApi, request).execute()
        }
        // The returned value is discarded and the call is kept only for its effect. The Boolean
        // comes from isSuccess() on the next line.
        response.getNullOrError()
        response.isSuccess()
    }

    suspend fun saveDriver(surname: String, firstName: String, patronymic: String, dob: String, driverData: String, token: String): Result<Boolean> = runCatching {
        val url = apiConfig.baseUrl + "api/driver/registration?action=saveDriver"
        // Positional arguments, so their order must match RegisterSaveFio's constructor: surname,
        // first name, patronymic, date of birth, token.
        val saveFio = RegisterSaveFio(surname, firstName, patronymic, dob, token)
        val request = withRegistrationAuth(url, driverData).post(
            gson.toJson(saveFio).toRequestBody()
        ).build()

        val response = withContext(Dispatchers.IO) {
            RegisterSaveFioCall(this@ProfileApi, request).execute()
        }
        // As in saveAuto, the value is ignored before isSuccess() is returned.
        response.getNullOrError()
        response.isSuccess()
    }

    /**
     * Unlike savePhone, the phone appears in the URL path and as contact only; the phone field of
     * RequestSmsCodeRequest is not set.
     */
    suspend fun preRegister(phone: String): Result<PreRegisterResponse> = runCatching {
        val serverTime = getServerTime2().getOrThrow().serverTime
        val config = apiConfig
        // Request signature: MD5 of the phone, the server time and the client key
        val signatureHex = toHex(Md5.getInstance().hash(phone + serverTime + config.key))
        val url = config.baseUrl + "api/user/$phone?action=preregister"
        val requestBody = gson.toJson(RequestSmsCodeRequest(contact = phone, serverTime = serverTime, signatureHex = signatureHex), object : TypeToken<RequestSmsCodeRequest>() {}.type)
        val request = postRequest(url, requestBody, withSign = false)

        val response = withContext(Dispatchers.IO) {
            RequestSmsCodeCall(this@ProfileApi, request).execute()
        }
        response.getOrError()
    }

    /**
     * The response is unwrapped into the same RegisterSaveDriverLicense type that was sent.
     */
    suspend fun saveDriverLicense(licenseNumber: String, issueDate: String, driverData: String): Result<RegisterSaveDriverLicense> = runCatching {
        val url = apiConfig.baseUrl + "api/driver/registration?action=saveDriverLicense"
        val driverLicense = RegisterSaveDriverLicense(licenseNumber, issueDate)
        val request = withRegistrationAuth(url, driverData).post(
            gson.toJson(driverLicense).toRequestBody()
        ).build()

        val response = withContext(Dispatchers.IO) {
            SaveDriverLicenseCall(this@ProfileApi, request).execute()
        }
        response.getOrError()
    }

    suspend fun savePassport(series: String, number: String, token: String): Result<RegisterSavePassport> = runCatching {
        val url = apiConfig.baseUrl + "api/driver/registration?action=savePassport"
        val passport = RegisterSavePassport(series, number)
        // The token fills the slot that the other registration steps fill with driverData.
        val request = withRegistrationAuth(url, token).post(
            gson.toJson(passport).toRequestBody()
        ).build()

        val response = withContext(Dispatchers.IO) {
            SavePassportRequest(this@ProfileApi, request).execute()
        }
        response.getOrError()
    }

    /**
     * Like downloadPhotoReport, this has no runCatching wrapper, so the call object alone decides
     * the Result. filePath is a File, not a path string.
     */
    suspend fun uploadPhotoReport(filePath: File, tag: String, companyName: String): Result<String> = withContext(Dispatchers.IO) {
        PhotoUploadCoroutine(filePath, this@ProfileApi, tag, companyName).execute()
    }

}
