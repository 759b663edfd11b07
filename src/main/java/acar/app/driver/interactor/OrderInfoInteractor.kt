/*
 * Fetches order details and order tracks from OrderInfoRepository on an IO-dispatched scope, and
 * turns any failure into a logged null. Both methods share one shape: a lazily started async
 * block, the repository's result unwrapped with getOrThrow, and a catch that logs the error.
 */
package acar.app.driver.interactor

import acar.app.driver.repository.OrderInfoRepository
import acar.app.network.models.newModel.OrderTrack
import acar.app.network.models.newModel.orderLong.OrderLong
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import timber.log.Timber

class OrderInfoInteractor @Inject constructor(
    private val orderInfoRepository: OrderInfoRepository
) {
    /**
     * SupervisorJob keeps one failed call from cancelling the scope, so later calls still run.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val logger = Timber.tag(javaClass.simpleName)

    /**
     * When the caller omits a position, 0.0 is passed to the repository as-is.
     */
    suspend fun getOrderInfo(
        orderId: Long,
        latitude: Double = 0.0,
        longitude: Double = 0.0
    ): OrderLong? {
        return try {
            // The lazy block starts only when await is called. An exception from the repository or
            // from getOrThrow reaches the catch below.
            scope.async(start = CoroutineStart.LAZY) {
                orderInfoRepository.getOrderInfo(orderId, latitude, longitude)
            }.await().getOrThrow()
        } catch (ex: Exception) {
            logger.e(ex)
            null
        }
    }

    suspend fun getOrderTrack(orderId: Long): OrderTrack? {
        return try {
            scope.async(start = CoroutineStart.LAZY) {
                orderInfoRepository.getOrderTrack(orderId)
            }.await().getOrThrow()
        } catch (ex: Exception) {
            logger.e(ex)
            null
        }
    }
}
