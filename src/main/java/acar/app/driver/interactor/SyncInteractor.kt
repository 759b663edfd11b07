/*
 * Forwards sync and GPS calls to the repository in the caller's coroutine context, unwrapping each
 * Result and logging failures, so callers get null instead of an exception.
 */
package acar.app.driver.interactor

import acar.app.driver.repository.SyncRepository
import acar.app.network.models.newModel.SyncEntity
import javax.inject.Inject
import timber.log.Timber

class SyncInteractor @Inject constructor(
    private val syncRepository: SyncRepository
) {
    private val logger = Timber.tag(this::class.java.simpleName)

    suspend fun sync(
        page: String?,
        work: Boolean
    ): SyncEntity? {
        return try {
            // A failed Result throws here and turns into null below.
            syncRepository.sync(page, work).getOrThrow()
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }

    suspend fun gps(
        latitude: Double,
        longitude: Double,
        speed: Float,
        onFail: () -> Unit
    ): Int? {
        return try {
            syncRepository.gps(latitude, longitude, speed).getOrThrow()
        } catch (e: Exception) {
            logger.e(e)
            // Here the error is logged before onFail runs, the reverse of the push calls.
            onFail()
            null
        }
    }
}
