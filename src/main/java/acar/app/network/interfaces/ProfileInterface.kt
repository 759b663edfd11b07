/*
 * Declares the Retrofit calls for a driver's money and profile data on the driver endpoint, where
 * each call picks its server operation through the fixed action query in its path. All calls are
 * suspend functions, so they must run inside a coroutine, and each result comes wrapped in
 * HttpResponse.
 */
package acar.app.network.interfaces

import acar.app.network.consts.HttpResponse
import acar.app.network.models.Transaction
import acar.app.network.models.newModel.BalanceResponse
import acar.app.network.models.newModel.ProfileInfoResponse
import acar.app.network.models.newModel.ProfitResponse
import acar.app.network.models.newModel.ReportResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ProfileInterface {
    @GET("api/driver?action=getBalance")
    suspend fun getBalance(): HttpResponse<BalanceResponse>

    @GET("api/driver?action=getProfileInfo")
    suspend fun getProfileInfo(): HttpResponse<ProfileInfoResponse>

    /**
     * Sends the date range as strings, while getReport sends its range as Long values.
     */
    @GET("api/driver?action=getProfit")
    suspend fun getProfit(@Query("date_start") dateStart: String,
                          @Query("date_end") dateEnd: String): HttpResponse<ProfitResponse>

    @GET("api/driver?action=getStat")
    suspend fun getReport(@Query("date_start") dateStart: Long,
                          @Query("date_end") dateEnd: Long): HttpResponse<ReportResponse>

    @Headers("Content-Type: text/html;charset=utf-8")
    @GET("api/driver")
    suspend fun getTransactions(@Query("date_start") dateStart: Long,
                @Query("date_end") dateEnd: Long,
                @Query("action") action: String = "getTransactions",
                @Query("order") order: String = "desc",
                @Query("by") by: String = "date_created")
    : HttpResponse<List<Transaction>>
}
