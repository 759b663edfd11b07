/*
 * Wraps the injected profile API in suspend calls that each switch to the IO dispatcher and return
 * a Kotlin Result. Every call passes the API response through onResult. Any exception thrown along
 * the way is caught and returned as Result.failure, so callers check the Result instead of
 * catching.
 */
package acar.app.driver.repository

import acar.app.driver.extentions.onResult
import acar.app.driver.utils.DateFactory
import acar.app.network.interfaces.ProfileInterface
import acar.app.network.models.Transaction
import acar.app.network.models.newModel.BalanceResponse
import acar.app.network.models.newModel.ProfileInfoResponse
import acar.app.network.models.newModel.ReportResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

class ProfileRepository @Inject constructor(
    private val profileApi: ProfileInterface,
) {
    suspend fun getProfit(dateStart: String, dateEnd: String): Result<Double?> = withContext(
        Dispatchers.IO) {
            try {
                // A failed Result from onResult is passed on as a failure, and thrown exceptions
                // become failures here too.
                val response = onResult(profileApi.getProfit(dateStart, dateEnd))
                response.map { it?.profit }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    suspend fun getReport(dateStart: Long, dateEnd: Long): Result<ReportResponse> = withContext(
        Dispatchers.IO) {
            try {
                // The Long bounds go to the API unchanged, unlike in getTransactions, which
                // converts them before the request.
                onResult(profileApi.getReport(dateStart, dateEnd))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    suspend fun getBalance(): Result<BalanceResponse> = withContext(Dispatchers.IO) {
        try {

            onResult(profileApi.getBalance())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getTransactions(start: Long, end: Long): Result<List<Transaction>> =
        withContext(Dispatchers.IO) {
            try {
                // Joda reads each Long as epoch milliseconds, and both bounds are converted
                // through DateFactory before the request.
                val unixStart = DateFactory.toUnixTime(DateTime(start))
                val unixEnd = DateFactory.toUnixTime(DateTime(end))
                onResult(profileApi.getTransactions(unixStart, unixEnd))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    suspend fun getProfileInfo(): Result<ProfileInfoResponse> = withContext(Dispatchers.IO) {
        try {
            onResult(profileApi.getProfileInfo())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
