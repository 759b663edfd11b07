/*
 * Groups the driver's work-session calls: checking the app's actual version, reading the current
 * car, ending work and uploading an order's track file.
 */
package acar.app.network.interfaces

import acar.app.network.consts.HttpResponse
import acar.app.network.response.ActualVersionResponse
import acar.app.network.response.CurrentAutoResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

@JvmSuppressWildcards
interface WorkInterface {

    @GET("api/driver?action=getActualVersion")
    suspend fun getActualVersion(): HttpResponse<ActualVersionResponse>

    @Suppress("UNUSED")
    @POST("api/driver/order?action=updateStatus")
    suspend fun updateStatus(@Body params: Map<String, Any?>): HttpResponse<Int>

    /**
     * Returns CurrentAutoResponse directly, not wrapped in HttpResponse, so the whole body is
     * parsed as that type.
     */
    @GET("api/driver/auto?action=getCurrentAuto")
    suspend fun getCurrentAuto(): CurrentAutoResponse

    @PUT("api/driver?action=stopWork")
    suspend fun stopWork(): HttpResponse<Int>

    /**
     * The track is sent as one multipart part, and order_id in the query ties it to an order.
     */
    @Multipart
    @POST("api/order/driver?action=saveTrack")
    suspend fun saveTrack(
        @Query(value = "order_id") orderId: Long,
        @Part file: MultipartBody.Part
    ): HttpResponse<Int>
}
