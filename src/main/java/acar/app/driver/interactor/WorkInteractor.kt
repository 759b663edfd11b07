/*
 * Wraps WorkRepository calls for the driver's work session, turning each Result into a nullable
 * value and logging failures under a tag built from the class name. Status updates are retried
 * every second until one succeeds or the coroutine scope stops being active. Any exception that
 * escapes, including a validation error, makes a method return null. Track saving and stopping
 * work also run the caller's onFail callback first.
 */
package acar.app.driver.interactor

import acar.app.driver.repository.WorkRepository
import acar.app.network.exceptions.ApiValidateError
import acar.app.network.response.CurrentAutoDetails
import java.io.File
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import timber.log.Timber

class WorkInteractor @Inject constructor(private val workRepository: WorkRepository) {
    private val logger = Timber.tag(this::class.java.simpleName)

    suspend fun updateStatus(orderId: Long, tollPrice: Float = 0f, timeWaitRuntime: Int = 0): Int? =
        coroutineScope {
            try {
                var result: Int? = null
                // Retry every second while the scope is active; validation errors abort the retries
                while (isActive) {
                    try {
                        result = workRepository.updateStatus(orderId, tollPrice, timeWaitRuntime).getOrThrow()
                        break
                    } catch (e: ApiValidateError) {
                        // The rethrown error is caught by the outer catch, so the caller gets null
                        // rather than the exception.
                        throw e
                    } catch (e: Exception) {
                        logger.e(e)
                        delay(1.seconds)
                    }
                }
                // Stays null only when the loop ended because the scope was no longer active.
                return@coroutineScope result
            } catch (e: Exception) {
                logger.e(e)
            }
            return@coroutineScope null
        }

    suspend fun saveTrack(orderId: Long, file: File, onFail: () -> Unit): Int? {
        return try {
           workRepository.saveTrack(orderId, file).getOrThrow()
        } catch (e: Exception) {
            // Runs before logging, so the caller learns of the failure even if logging throws.
            onFail()
            logger.e(e)
            null
        }
    }

    suspend fun stopWork(onFail: () -> Unit): Int? {
        return try {
            workRepository.stopWork().getOrThrow()
        } catch (e: Exception) {
            onFail()
            logger.e(e)
            null
        }
    }

    suspend fun getCurrentAuto(): CurrentAutoDetails? {
        return try {
            // A null response body yields null, just like a failure.
            workRepository.getCurrentAuto().getOrThrow()?.result
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }

    suspend fun getActualVersion(): String? {
        return try {
            workRepository.getActualVersion().getOrThrow()
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }
}
