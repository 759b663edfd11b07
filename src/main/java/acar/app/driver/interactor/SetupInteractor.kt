/*
 * Fetches the server time through the repository on the IO dispatcher, unwrapping the Result and
 * returning null after logging any exception.
 */
package acar.app.driver.interactor

import acar.app.driver.repository.SetupRepository
import acar.app.network.response.ServerTimeResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import timber.log.Timber

class SetupInteractor @Inject constructor(
    private val setupRepository: SetupRepository
) {
    private val logger = Timber.tag(this::class.java.simpleName)
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    suspend fun getServerTime(): ServerTimeResponse? = try {
        // Awaited right after creation, so the caller suspends until the call finishes;
        // SupervisorJob keeps one failure from cancelling the scope.
        scope.async(start = CoroutineStart.LAZY) {
            setupRepository.getServerTime()
        }.await().getOrThrow()
    } catch (e: Exception) {
        logger.e(e)
        null
    }
}
