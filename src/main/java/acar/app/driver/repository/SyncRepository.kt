/*
 * Runs two sync API calls on the IO dispatcher, each returning a Result. sync sends the page and
 * work flag and passes the response to onResult, while gps posts a position and speed. Thrown
 * exceptions become failures.
 */
package acar.app.driver.repository

import acar.app.driver.extentions.onResult
import acar.app.driver.extentions.onResultError
import acar.app.network.data.SyncGpsData
import acar.app.network.interfaces.SyncInterface
import acar.app.network.models.newModel.SyncEntity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncRepository @Inject constructor(val syncApi: SyncInterface) {

    suspend fun sync(page: String?, work: Boolean): Result<SyncEntity> =
        withContext(Dispatchers.IO) {
            try {
                val response = syncApi.sync(page, work)
                return@withContext onResult(response)
            } catch (t: Exception) {
                return@withContext Result.failure(t)
            }
        }

    suspend fun gps(latitude: Double, longitude: Double, speed : Float): Result<Int> =
        withContext(Dispatchers.IO) {
            try {
                val data = SyncGpsData(latitude = latitude, longitude = longitude, speed = speed)
                val response = syncApi.gps(data)
                // Only status 200 counts as success, and the Result then holds the status code
                // itself. Any other status, such as 404, goes to onResultError.
                return@withContext if (response.status == 200)
                    Result.success(response.status)
                else
                    onResultError(response)
            } catch (t: Exception) {
                return@withContext Result.failure(t)
            }
        }

}
