/*
 * Registers the device's push token and reports received pushes to the driver endpoint, and both
 * calls return an HttpResponse carrying an Int.
 */
package acar.app.network.interfaces

import acar.app.network.consts.HttpResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@JvmSuppressWildcards
interface PushInterface {

    @GET("api/driver?action=saveRegistrationId")
    suspend fun sendPushNotificationToken(@Query("registration_id") token: String,
                                          @Query(value = "appsflyer_device_uid") uid: String): HttpResponse<Int>

    /**
     * The map is serialized as the JSON request body.
     */
    @POST("api/driver?action=pushReceived")
    suspend fun pushLogRequest(@Body params: Map<String, Any>): HttpResponse<Int>
}
