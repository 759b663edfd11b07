/*
 * Runs four order actions of the repository (accept, cancel accept, cancel accept of a second
 * order, and cancel) under one shared retry policy. Each method makes one attempt. On a general
 * failure it logs the error, waits one second and retries every second until a call succeeds or
 * its coroutine scope stops being active. An ApiValidateError ends the retries at once. Every
 * Exception that escapes, that one included, is logged and turned into null, so callers get the
 * repository's Int? value or null instead of a thrown Exception.
 */
package acar.app.driver.interactor

import acar.app.driver.repository.AcceptOrderRepository
import acar.app.network.exceptions.ApiValidateError
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import timber.log.Timber

class AcceptOrderInteractor @Inject constructor(
    private val acceptOrderRepository: AcceptOrderRepository,
) {
    /**
     * Tagged with the runtime class's simple name and shared by all four methods.
     */
    private val logger = Timber.tag(this::class.java.simpleName)

    /**
     * Accept order, retrying every second while the scope is active
     *
     * @param orderId Order id
     */
    suspend fun acceptOrder(orderId: Long): Int? = coroutineScope {
        // This catch is the final net: a rethrown ApiValidateError or any other escaping Exception
        // lands here, is logged, and gives null.
        try {
            // Skips the request entirely when the caller's scope is already cancelled.
            if (!isActive) return@coroutineScope null

            try {
                // As the last expression of both try blocks, this first attempt's value becomes
                // the method's result when it succeeds.
                acceptOrderRepository.acceptOrder(orderId).getOrThrow()
            } catch (unexpected: ApiValidateError) {
                // Validation errors are never retried; rethrowing hands them to the outer catch,
                // which returns null.
                throw unexpected
            } catch (recover: Exception) {
                logger.e(recover)
                // Timing example: the first attempt fails at 0 s, then retries run at about 1 s, 2
                // s and 3 s, each failure logged, until one succeeds or the scope is cancelled.
                delay(1.seconds)
                // On cancellation, delay throws; that exception reaches the outer catch, and
                // together with this loop check the result ends up null.
                while (isActive) {
                    try {
                        return@coroutineScope acceptOrderRepository.acceptOrder(orderId).getOrThrow()
                    } catch (unexpected: ApiValidateError) {
                        throw unexpected
                    } catch (recover: Exception) {
                        logger.e(recover)
                    }
                    delay(1.seconds)
                }

                // Reached only when the loop stops because the scope is no longer active.
                return@coroutineScope null
            }
        } catch (e: Exception) {
            logger.e(e)
            return@coroutineScope null
        }
    }

    /**
     * Cancel accept order, retrying every second while the scope is active
     *
     * @param orderId Order id
     */
    suspend  fun cancelAcceptOrder(orderId: Long): Int? = coroutineScope {
        try {
            if (!isActive) return@coroutineScope null

            try {
                // Same attempt, validation and retry rules as acceptOrder, applied to
                // cancelAcceptOrder.
                acceptOrderRepository.cancelAcceptOrder(orderId).getOrThrow()
            } catch (unexpected: ApiValidateError) {
                throw unexpected
            } catch (recover: Exception) {
                logger.e(recover)
                delay(1.seconds)
                while (isActive) {
                    try {
                        return@coroutineScope acceptOrderRepository.cancelAcceptOrder(orderId).getOrThrow()
                    } catch (unexpected: ApiValidateError) {
                        throw unexpected
                    } catch (recover: Exception) {
                        logger.e(recover)
                    }
                    delay(1.seconds)
                }

                return@coroutineScope null
            }
        } catch (e: Exception) {
            logger.e(e)
            return@coroutineScope null
        }
    }

    /**
     * Cancel accept second order, retrying every second while the scope is active
     *
     * @param orderId Order id
     */
    suspend  fun cancelAcceptSecondOrder(orderId: Long): Int? = coroutineScope {
        try {
            if (!isActive) return@coroutineScope null

            try {
                // Same policy, applied to cancelAcceptSecondOrder.
                acceptOrderRepository.cancelAcceptSecondOrder(orderId).getOrThrow()
            } catch (unexpected: ApiValidateError) {
                throw unexpected
            } catch (recover: Exception) {
                logger.e(recover)
                delay(1.seconds)
                while (isActive) {
                    try {
                        return@coroutineScope acceptOrderRepository.cancelAcceptSecondOrder(orderId).getOrThrow()
                    } catch (unexpected: ApiValidateError) {
                        throw unexpected
                    } catch (recover: Exception) {
                        logger.e(recover)
                    }
                    delay(1.seconds)
                }

                return@coroutineScope null
            }
        } catch (e: Exception) {
            logger.e(e)
            return@coroutineScope null
        }
    }

    /**
     * Cancel order, retrying every second while the scope is active
     *
     * @param orderId Order id
     */
    suspend fun cancelOrder(orderId: Long): Int? = coroutineScope {
        try {
            if (!isActive) return@coroutineScope null

            try {
                // Same policy, applied to cancelOrder.
                acceptOrderRepository.cancelOrder(orderId).getOrThrow()
            } catch (unexpected: ApiValidateError) {
                throw unexpected
            } catch (recover: Exception) {
                logger.e(recover)
                delay(1.seconds)
                while (isActive) {
                    try {
                        return@coroutineScope acceptOrderRepository.cancelOrder(orderId).getOrThrow()
                    } catch (unexpected: ApiValidateError) {
                        throw unexpected
                    } catch (recover: Exception) {
                        logger.e(recover)
                    }
                    // The one-second pause comes after each failed retry, so requests never run
                    // back to back.
                    delay(1.seconds)
                }

                return@coroutineScope null
            }
        } catch (e: Exception) {
            logger.e(e)
            // Null here can mean a validation error, a cancellation or another escaping Exception;
            // only the log tells them apart.
            return@coroutineScope null
        }
    }
}
