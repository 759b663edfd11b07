/*
 * Wraps the repository calls that send the push token and log data, unwrapping each Result and
 * turning any exception into a null return after calling onFail and logging the error.
 */
package acar.app.driver.interactor

import acar.app.driver.repository.PushRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import timber.log.Timber

class PushInteractor @Inject constructor(
    private val pushRepository: PushRepository
) {
    private val logger = Timber.tag(this@PushInteractor::class.java.simpleName)
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Runs in the caller's coroutine context and yields the unwrapped value, or null once onFail
     * has run.
     */
    suspend fun sendPushNotificationToken(token: String, onFail: () -> Unit) = try {
        pushRepository.sendPushNotificationToken(token).getOrThrow()
    } catch (e: Exception) {
        onFail()
        logger.e(e)
        null
    }

    suspend fun pushLogRequest(
        data: String,
        onFail: () -> Unit
    ) = try {
        // The lazy job starts only at await, so the repository call runs on the IO dispatcher in
        // this class's own scope.
        scope.async(start = CoroutineStart.LAZY) {
            pushRepository.pushLogRequest(data)
        }.await().getOrThrow()
    } catch (e: Exception) {
        onFail()
        logger.e(e)
        null
    }
}
