/*
 * Runs the driver repository's settings and profit-statistics calls on a shared IO coroutine
 * scope, awaiting each and unwrapping its result with getOrThrow. Any exception, including a
 * failed result, is logged and turned into a null return.
 */
package acar.app.driver.interactor

import acar.app.driver.repository.DriverRepository
import acar.app.network.models.DriverSettings
import acar.app.network.models.ProfitStats
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import timber.log.Timber

class DriverInteractor @Inject constructor(
    private val driverRepository: DriverRepository
) {

    private val logger = Timber.tag(this::class.java.simpleName)
    /**
     * SupervisorJob keeps one failed request from cancelling the scope, so later calls still run.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    suspend fun driverSettings(): DriverSettings? {
        return try {
            // LAZY start means the job only begins when await is called below.
            val driverJob = scope.async(start = CoroutineStart.LAZY) {
                driverRepository.driverSettings()
            }
            // getOrThrow rethrows a failed result, so it reaches the catch and becomes null.
            driverJob.await().getOrThrow()
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }

    suspend fun postDriverSettings(data: DriverSettings, onFail: () -> Unit): Int? {
        return try {
            val postDriverSettingsJob = scope.async(start = CoroutineStart.LAZY) {
                driverRepository.postDriverSettings(data)
            }
            postDriverSettingsJob.await().getOrThrow()
        } catch (e: Exception) {
            // Runs before logging, and only on failure.
            onFail.invoke()
            logger.e(e)
            null
        }
    }

    suspend fun driverStat(period: String, page: Int, onFail: () -> Unit): ProfitStats? {
        return try {
            val driverStatJob = scope.async(start = CoroutineStart.LAZY) {
                driverRepository.driverStat(period, page)
            }
            driverStatJob.await().getOrThrow()
        } catch (e: Exception) {
            // Same failure path as postDriverSettings: callback, log, then null.
            onFail.invoke()
            logger.e(e)
            null
        }
    }

}
