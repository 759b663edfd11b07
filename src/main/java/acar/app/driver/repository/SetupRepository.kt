/*
 * Fetches the server time through the injected setup API on the IO dispatcher and passes the
 * response to onResult.
 */
package acar.app.driver.repository

import acar.app.driver.extentions.onResult
import acar.app.network.interfaces.SetupInterface
import acar.app.network.response.ServerTimeResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetupRepository @Inject constructor(private val setupApi: SetupInterface) {
    suspend fun getServerTime(): Result<ServerTimeResponse> = withContext(Dispatchers.IO) {
        try {
            val response = setupApi.getServerTime()
            return@withContext onResult(response)
        } catch (t: Exception) {
            return@withContext Result.failure(t)
        }
    }

}
