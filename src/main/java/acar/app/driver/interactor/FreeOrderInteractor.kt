/*
 * Wraps the free-order repository for the driver. Each call unwraps the repository's Result with
 * getOrThrow, logs any exception and turns it into null, so callers see only a value or null.
 * Accepting an order adds a one-second retry loop on top of this pattern.
 */
package acar.app.driver.interactor

import acar.app.driver.repository.FreeOrderRepository
import acar.app.network.exceptions.ApiValidateError
import acar.app.network.models.OrderShortNew

import java.util.ArrayList

import javax.inject.Inject

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import timber.log.Timber

class FreeOrderInteractor @Inject constructor(
    private val freeOrderRepository: FreeOrderRepository
) {

    private val logger = Timber.tag(this::class.java.simpleName)

    suspend fun getFreeDelayedOrders(
        districtId: Int,
        startDate: Long,
        endDate: Long,
        classAuto: Int
    ): ArrayList<OrderShortNew>? {
        return try {
            // getOrThrow rethrows a failed Result, so one catch handles both thrown and returned
            // failures.
            freeOrderRepository.getFreeDelayedOrders(districtId, startDate, endDate, classAuto).getOrThrow()
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }

    suspend fun getFreeOrders(startDate: Long?, endDate: Long?, classAuto: Int): ArrayList<OrderShortNew>? {
        return try {
            // This follows the same unwrap-or-null path as delayed orders, and null dates are
            // passed to the repository unchanged.
            freeOrderRepository.getFreeOrders(startDate, endDate, classAuto).getOrThrow()
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }

    /**
     * The result is null when validation rejects the order, when the scope stops being active, or
     * when any other exception escapes the loop.
     */
    suspend fun acceptFreeOrder(orderId: Long, arrivalTimeInMinutes: Int): Int? = coroutineScope {
        try {
            // Retries every second until accepted, rejected by validation or the scope is no longer active.
            while (isActive) {
                try {
                    return@coroutineScope freeOrderRepository.acceptFreeOrder(
                        orderId = orderId,
                        arrivalTimeInMinutes = arrivalTimeInMinutes
                    ).getOrThrow()
                } catch (e: ApiValidateError) {
                    // This is rethrown past the inner catch so that a validation error ends the
                    // retries, and the outer catch then logs it and returns null.
                    throw e
                } catch (e: Exception) {
                    logger.e(e)
                }
                // This is reached only after a non-validation failure, and it spaces retries one
                // second apart.
                delay(1.seconds)
            }
            null
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }
}
