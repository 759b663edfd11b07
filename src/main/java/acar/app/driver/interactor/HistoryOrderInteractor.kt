/*
 * Fetches the driver's order history and single order details from the repository. Each call
 * starts a lazy async job on a shared IO scope, awaits it, unwraps its Result and reports any
 * failure as a logged null.
 */
package acar.app.driver.interactor

import acar.app.driver.repository.HistoryOrderRepository
import acar.app.network.models.OrdersShortNew
import acar.app.network.models.newModel.OrderDetail

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

import timber.log.Timber

class HistoryOrderInteractor @Inject constructor(
    private val historyOrderRepository: HistoryOrderRepository
) {

    private val logger = Timber.tag(this::class.java.simpleName)
    /**
     * SupervisorJob keeps one failed fetch from cancelling the scope and the other jobs running in
     * it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    suspend fun getHistoryOrderDetail(orderId: Long): OrderDetail? {
        // With a LAZY start the job runs only when awaited below, so the repository call executes
        // on Dispatchers.IO while this function suspends.
        val historyOrderDetailJob = scope.async(start = CoroutineStart.LAZY) {
            return@async historyOrderRepository.getHistoryOrderDetail(orderId)
        }
        return try {
            historyOrderDetailJob.await().getOrThrow()
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }

    /**
     * Every filter defaults to zero, and zero is passed to the repository as it is.
     */
    suspend fun getHistoryOrders(
        startDate: Long = 0,
        endDate: Long = 0,
        classAuto: Int = 0,
        page: Int = 0
    ): OrdersShortNew? {
        val historyOrdersJob = scope.async(start = CoroutineStart.LAZY) {
            return@async historyOrderRepository.getHistoryOrders(startDate, endDate, classAuto, page)
        }
        return try {
            // await rethrows a failure from inside the job, and getOrThrow rethrows one carried in
            // the Result, so both end in the catch.
            historyOrdersJob.await().getOrThrow()
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }

}
