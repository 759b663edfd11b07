/*
 * Pulls driver sync data page by page and pushes GPS data to the driver endpoint.
 */
package acar.app.network.interfaces

import acar.app.network.consts.HttpResponse
import acar.app.network.data.SyncGpsData
import acar.app.network.models.newModel.SyncEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SyncInterface {

    /**
     * A null page drops that query parameter, while work is always sent and is false by default.
     */
    @GET("api/driver/sync")
    suspend fun sync(@Query(value = "page") page: String? = "", @Query(value = "work") work: Boolean = false): HttpResponse<SyncEntity>

    @POST("api/driver/gps")
    suspend fun gps(@Body params: SyncGpsData): HttpResponse<Int>
}
