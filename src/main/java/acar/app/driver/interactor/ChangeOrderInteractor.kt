/*
 * Confirms or cancels a changed order through the repository. Each call runs on the IO dispatcher
 * in a scope owned by this interactor, and a failure becomes null plus an onFail callback. The two
 * methods share that scope but do not depend on each other.
 */
package acar.app.driver.interactor

import acar.app.driver.repository.ChangeOrderRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import timber.log.Timber

class ChangeOrderInteractor @Inject constructor(
    private val changeOrderRepository: ChangeOrderRepository
) {

    private val logger = Timber.tag(this::class.java.simpleName)

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    suspend fun confirmChangedOrder(orderId:Long, onFail: () -> Unit): Int? {
        // Lazy start means the repository call begins only when await runs.
        val d = scope.async(start = CoroutineStart.LAZY) {
            changeOrderRepository.confirmChangedOrder(orderId)
        }
        return try {
            d.await().getOrThrow()
        } catch (e: Exception) {
            onFail()
            logger.e(e)
            null
        }
    }

    suspend fun cancelChangedOrder(orderId:Long, onFail: () -> Unit): Int? {
        val d = scope.async(start = CoroutineStart.LAZY) {
            changeOrderRepository.cancelChangedOrder(orderId)
        }
        return try {
            // This follows the same path as confirmChangedOrder: a failed result reaches the catch
            // through getOrThrow.
            d.await().getOrThrow()
        } catch (e: Exception) {
            onFail()
            logger.e(e)
            null
        }
    }
}
