/*
 * Log-in and registration calls: pre-registration and registration of a known driver by SMS code
 * (UserInterface), and the new-driver wizard (RegistrationInterface). Each call returns a Result;
 * a thrown exception becomes a failure. The remaining calls stand in repository/Registration.kt,
 * SaveAuto.kt, SaveDriver.kt, SaveDriverLicense.kt and PostRegistrationPhoto.kt.
 */
package acar.app.driver.repository

import acar.app.driver.di.AppModule
import acar.app.driver.di.InterfaceModule
import acar.app.driver.di.RetrofitModule
import acar.app.driver.extentions.onResult
import acar.app.driver.interception.RegInterceptor
import acar.app.driver.interception.AuthInterceptor
import acar.app.network.consts.Params
import acar.app.network.interfaces.RegistrationInterface
import acar.app.network.interfaces.UserInterface
import acar.app.network.models.registration.PassportResponse
import acar.app.network.response.AutoColor
import acar.app.network.response.AutoData
import acar.app.network.response.PreRegisterResponse
import acar.app.network.response.TokenResponse
import acar.app.network.response.registration.RegistrationDataResponse
import acar.app.network.response.toAutoBrand
import acar.app.network.response.toAutoModel
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.alrato.api.data.register.FinishRegistrationResponse

/**
 * Every method returns a Result, so exceptions from the network calls and from unwrapping their
 * replies become failures and do not reach the caller.
 */
class RegistrationRepository(
    val registrationInterface: RegistrationInterface,
    val userInterface: UserInterface,
    val setupRepository: SetupRepository,
) {

    /**
     * runCatching catches a failing request, and mapCatching then unwraps the reply with onResult
     * and getOrThrow, so an exception thrown while unwrapping also becomes a failure. The second
     * argument is always an empty map.
     */
    suspend fun preRegistration(phone: String): Result<PreRegisterResponse> = runCatching {
        userInterface.preRegistration(phone, emptyMap())
    }.mapCatching { it.onResult().getOrThrow() }

    /**
     * Sends only the phone. postMobileNumber calls the same savePhone endpoint with a timestamp
     * and signature added. In both cases statusOf judges the returned HTTP status.
     */
    suspend fun sendSms(phone: String): Result<Int> = statusOf {
        registrationInterface.savePhone(mapOf(Params.PARAM_PHONE to phone)).status
    }

    suspend fun postMobileNumber(phone: String, serverTimestamp: Long, signature: String): Result<Int> = statusOf {
        registrationInterface.savePhone(
            mapOf(
                Params.PARAM_PHONE to phone,
                Params.PARAM_TIMESTAMP to serverTimestamp,
                Params.PARAM_MD5_SIGNATURE to signature,
            )
        ).status
    }

    /**
     * On success the Result holds the token unwrapped from the confirmation reply. A failed
     * request or a failed unwrap gives a failure.
     */
    suspend fun confirmMobileNumber(phone: String, code: String): Result<TokenResponse> = runCatching {
        registrationInterface.confirmPhone(mapOf(Params.PARAM_PHONE to phone, Params.PARAM_CODE to code))
    }.mapCatching { it.onResult().getOrThrow() }

    /**
     * The car-form lookups each unwrap a list and, where needed, map every item to the app's
     * model. An exception in any step, including the mapping, becomes a failure.
     */
    suspend fun getAutoBrands(): Result<List<AutoData.Brand>> = runCatching {
        registrationInterface.getAutoBrands().onResult().getOrThrow().map { it.toAutoBrand() }
    }

    suspend fun getAutoModels(brandId: Int): Result<List<AutoData.Model>> = runCatching {
        registrationInterface.getAutoModels(brandId).onResult().getOrThrow().map { it.toAutoModel() }
    }

    suspend fun getAutoYears(): Result<List<Int>> = runCatching {
        registrationInterface.getAutoYears().onResult().getOrThrow()
    }

    suspend fun getAutoColors(): Result<List<AutoColor>> = runCatching {
        registrationInterface.getAutoColors().onResult().getOrThrow().map { it.toAutoColor() }
    }

    suspend fun savePassport(passportNumber: String, passportCountry: String): Result<PassportResponse?> =
        savePassportCoroutine(registrationInterface, passportNumber, passportCountry)

    /**
     * A success holding null means the request succeeded but had no body. Otherwise the whole body
     * is read into memory as bytes.
     */
    suspend fun downloadRegistrationPhoto(photoType: String): Result<ByteArray?> = runCatching {
        val response = registrationInterface.downloadPhoto(photoType)
        // isSuccessful is Retrofit's 200–299 check. A 404, for example, fails with the message
        // "HTTP 404".
        if (!response.isSuccessful) throw RuntimeException("HTTP ${response.code()}")
        response.body()?.bytes()
    }

    suspend fun completeRegistration(): Result<FinishRegistrationResponse?> = runCatching {
        registrationInterface.finishRegistration().onResult().getOrThrow()
    }

    suspend fun getRegistrationData(): Result<RegistrationDataResponse> = runCatching {
        registrationInterface.getRegistrationData().onResult().getOrThrow()
    }

    /**
     * Turns any status other than exactly 200 into a failure. A status of 200 gives success(200),
     * while 201 or 500 give failures with the messages "HTTP 201" and "HTTP 500". An exception
     * thrown by the call itself is caught as well.
     */
    private suspend fun statusOf(call: suspend () -> Int): Result<Int> = runCatching {
        call().also { if (it != 200) throw RuntimeException("HTTP $it") }
    }

    companion object {
        /** Builds a repository outside Hilt, for previews and the screens' own provide(). */
        @Composable
        fun provide(): RegistrationRepository {
            // Must run inside composition, because LocalContext is read here. Each call builds new
            // modules, a new cache and two new clients, and nothing is kept between calls.
            val context = LocalContext.current
            val app = AppModule()
            val retrofit = RetrofitModule()
            val interfaces = InterfaceModule()
            val cache = app.provideOkHttpCache(context)
            // The two Retrofit instances share the one cache. RegistrationInterface goes through
            // the client with RegInterceptor, and UserInterface and SetupInterface go through the
            // client with AuthInterceptor.
            val reg = retrofit.provideRegRetrofit(app.provideGson(), app.provideRegOkHttpClient(cache, RegInterceptor()))
            val auth = retrofit.provideAuthRetrofit(app.provideGson(), app.provideAuthOkHttpClient(cache, AuthInterceptor()))
            return RegistrationRepository(
                interfaces.provideRegistrationInterface(reg),
                interfaces.provideUserInterface(auth),
                SetupRepository(interfaces.provideSetupInterface(auth)),
            )
        }
    }
}
