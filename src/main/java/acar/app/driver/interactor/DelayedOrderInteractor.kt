/*
 * Wraps the delayed-order repository calls for the driver side, turning each Result into a value
 * or null and logging any failure. Accept, confirm and the two list queries run in a class-owned
 * IO scope while the caller suspends on await. Because that scope uses a supervisor job, one
 * failed call does not cancel the others. Cancel instead runs in the caller's scope and retries
 * every second until it succeeds, gets a validation error, or the caller is cancelled.
 */
package acar.app.driver.interactor

import acar.app.driver.repository.DelayedOrderRepository
import acar.app.network.exceptions.ApiValidateError
import acar.app.network.models.ConfirmDelayedResponse
import acar.app.network.models.OrderDistrict
import acar.app.network.models.OrderShortNew
import java.util.ArrayList
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import timber.log.Timber

class DelayedOrderInteractor @Inject constructor(
    private val delayedOrderRepository: DelayedOrderRepository,
) {
    private val logger = Timber.tag(javaClass.simpleName)

    /**
     * SupervisorJob keeps one failed async from cancelling this scope, which every later call
     * reuses.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    suspend fun acceptDelayedOrder(orderId: Long, onFail: () -> Unit): Int? {
        return try {
            // With LAZY start the request begins only at await; the job belongs to scope, so
            // cancelling the caller ends the await but not the request.
            val acceptDelayedOrderJob = scope.async(start = CoroutineStart.LAZY) {
                delayedOrderRepository.acceptDelayedOrder(orderId)
            }
            // getOrThrow rethrows the repository failure so the catch below handles it like any
            // other error.
            acceptDelayedOrderJob.await().getOrThrow()
        } catch (e: Exception) {
            // onFail runs before logging on any exception, and the caller then receives null.
            onFail()
            logger.e(e)
            null
        }
    }

    suspend fun cancelDelayedOrder(orderId: Long): Int? {
        return coroutineScope {
            try {
                // The loop stops once the caller is cancelled; delay also throws on cancellation,
                // and the outer catch turns that into null.
                while (isActive) {
                    try {
                        // A success returns straight out of coroutineScope, which ends the
                        // retries.
                        return@coroutineScope delayedOrderRepository.cancelDelayedOrder(orderId)
                            .getOrThrow()
                    } catch (e: ApiValidateError) {
                        // Throw error, do not retry
                        throw e
                    } catch (e: Exception) {
                        // Retry
                        logger.e(e)
                    }
                    // Failed attempts are spaced one second apart, so three network errors
                    // followed by a success take about three seconds.
                    delay(1.seconds)
                }
                null
            } catch (e: Exception) {
                logger.e(e)
                null
            }
        }
    }

    /**
     * This uses the same lazy-async pattern as acceptDelayedOrder but has no failure callback.
     */
    suspend fun confirmDelayedOrder(orderId: Long): ConfirmDelayedResponse? {
        return try {
            val confirmDelayedOrderJob = scope.async(start = CoroutineStart.LAZY) {
                delayedOrderRepository.confirmDelayedOrder(orderId)
            }
            confirmDelayedOrderJob.await().getOrThrow()
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }

    /**
     * Null means the request failed, which is distinct from an empty list; the date range and
     * classAuto pass through unchanged.
     */
    suspend fun getMyDelayedOrders(
        startDate: Long,
        endDate: Long,
        classAuto: Int
    ): ArrayList<OrderShortNew>? {
        return try {
            val myDelayedOrdersJob = scope.async(start = CoroutineStart.LAZY) {
                delayedOrderRepository.getMyDelayedOrders(startDate, endDate, classAuto)
            }
            myDelayedOrdersJob.await().getOrThrow()
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }

    suspend fun getDelayedOrdersDistricts(
        startDate: Long,
        endDate: Long,
        classAuto: Int
    ): ArrayList<OrderDistrict>? {
        return try {
            val delayedOrdersDistrictJob = scope.async(start = CoroutineStart.LAZY) {
                delayedOrderRepository.getDelayedOrdersDistricts(startDate, endDate, classAuto)
            }
            delayedOrdersDistrictJob.await().getOrThrow()
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }
}
