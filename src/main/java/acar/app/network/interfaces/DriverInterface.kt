/*
 * Reads and saves driver options at the same api/driver/options path, using GET to read and POST
 * to save. It also pages through profit statistics.
 */
package acar.app.network.interfaces

import acar.app.network.consts.HttpResponse
import acar.app.network.models.DriverSettings
import acar.app.network.models.ProfitStats
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@JvmSuppressWildcards
interface DriverInterface {

    @GET("api/driver/options")
    suspend fun driverSettings(): HttpResponse<DriverSettings>

    /**
     * With no arguments this requests page 0 of the week period.
     */
    @GET("api/driver/profitstats")
    suspend fun profitStats(
        @Query("period") period: String = "week",
        @Query("page") page: Int = 0,
    ): HttpResponse<ProfitStats>

    @POST("api/driver/options")
    suspend fun postDriverSettings(@Body params: Map<String, @JvmSuppressWildcards Any>): HttpResponse<Int>

}
