/*
 * Runs the driver API calls on the IO dispatcher and turns each response into a Result instead of
 * throwing. Each method converts its response with onResult or onResultError, and any Exception
 * from the call becomes Result.failure. The methods share only the injected API, and they can be
 * called in any order.
 */
package acar.app.driver.repository

import acar.app.driver.extentions.onResult
import acar.app.driver.extentions.onResultError
import acar.app.network.interfaces.DriverInterface
import acar.app.network.models.DriverSettings
import acar.app.network.models.ProfitStats
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DriverRepository @Inject constructor(private val driverApi: DriverInterface) {

    suspend fun driverSettings(): Result<DriverSettings> =
        withContext(Dispatchers.IO) {
            try {
                driverApi.driverSettings().onResult()
            } catch (ex: Exception) {
                Result.failure(ex)
            }
        }

    suspend fun postDriverSettings(data: DriverSettings): Result<Int> =
        withContext(Dispatchers.IO) {
            try {
                // The settings are sent wrapped in a map under the single key "data".
                val response = driverApi.postDriverSettings(mapOf("data" to data))
                // Only status 200 is a success, with the status code itself as the value; any
                // other status goes to onResultError.
                if (response.status == 200)
                    Result.success(response.status)
                else
                    response.onResultError()
            } catch (ex: Exception) {
                Result.failure(ex)
            }
        }

    suspend fun driverStat(period: String, page: Int): Result<ProfitStats> =
        withContext(Dispatchers.IO) {
            try {
                // The period and page are passed to profitStats unchanged.
                driverApi.profitStats(period, page).onResult()
            } catch (ex: Exception) {
                Result.failure(ex)
            }
        }


}
