/*
 * Drives driver sign-up step by step against the registration endpoint: confirming the phone,
 * saving driver, license, passport and car data, uploading photos and finally completing
 * registration. Car lookups chain, since getAutoModels needs a brand_id taken from a getAutoBrands
 * result. The save calls take loose key-value maps that are sent as JSON bodies, so the server,
 * not these signatures, decides which keys are required.
 */
package acar.app.network.interfaces

import acar.app.network.consts.HttpResponse
import acar.app.network.models.registration.DriverLicenseResponse
import acar.app.network.models.registration.PassportResponse
import acar.app.network.response.AutoBrandResponse
import acar.app.network.response.AutoColorsResponse
import acar.app.network.response.AutoModelResponse
import acar.app.network.response.TokenResponse
import com.alrato.api.data.register.FinishRegistrationResponse
import acar.app.network.response.registration.RegistrationDataResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

@JvmSuppressWildcards
interface RegistrationInterface {

    @GET("api/driver/registration?action=getData")
    suspend fun getRegistrationData(): HttpResponse<RegistrationDataResponse>

    @POST("api/driver/registration?action=completeRegistration")
    suspend fun finishRegistration(): HttpResponse<FinishRegistrationResponse>

    /**
     * Returns a TokenResponse, unlike the other save calls, which return an Int or a response for
     * the saved document.
     */
    @POST("api/driver/registration?action=confirmPhone")
    suspend fun confirmPhone(@Body params: Map<String, Any>): HttpResponse<TokenResponse>

    @POST("api/driver/registration?action=savePhone")
    suspend fun savePhone(@Body params: Map<String, Any>): HttpResponse<Int>

    @POST("api/driver/registration?action=saveDriver")
    suspend fun saveDriver(@Body params: Map<String, Any>): HttpResponse<Int>

    @POST("api/driver/registration?action=saveDriverLicense")
    suspend fun saveDriverLicense(@Body params: Map<String, Any>): HttpResponse<DriverLicenseResponse>

    @POST("api/driver/registration?action=savePassport")
    suspend fun savePassport(@Body params: Map<String, Any>): HttpResponse<PassportResponse>

    @GET("api/driver/registration?action=getAutoBrands")
    suspend fun getAutoBrands(): HttpResponse<List<AutoBrandResponse>>

    /**
     * brandId is sent as the brand_id query parameter next to the fixed action.
     */
    @GET("api/driver/registration?action=getAutoModels")
    suspend fun getAutoModels(@Query(value = "brand_id")brandId: Int): HttpResponse<List<AutoModelResponse>>

    @GET("api/driver/registration?action=getAutoColors")
    suspend fun getAutoColors(): HttpResponse<List<AutoColorsResponse>>

    @GET("api/driver/registration?action=getAutoYears")
    suspend fun getAutoYears(): HttpResponse<List<Int>>

    @POST("api/driver/registration?action=saveAuto")
    suspend fun saveAuto(@Body params: Map<String, Any>): HttpResponse<Int>

    /**
     * Sends the file as one multipart part, with photo_id naming which photo slot it fills.
     */
    @Multipart
    @POST("api/driver/registration?action=uploadPhoto")
    suspend fun uploadPhoto(@Query(value = "photo_id") photoType: String, @Part file: MultipartBody.Part): HttpResponse<Int>

    /**
     * Returns the raw Retrofit Response instead of HttpResponse, so the caller checks the status
     * and reads the body bytes itself.
     */
    @GET("api/driver/registration?action=downloadPhoto")
    suspend fun downloadPhoto(@Query(value = "photo_id") photoId: String): Response<ResponseBody>
}
