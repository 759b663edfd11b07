/*
 * Uploads a photo file for a request through the repository on the IO dispatcher. It returns the
 * response, or null after calling onFail when the call or its result fails.
 */
package acar.app.driver.interactor

import acar.app.driver.repository.AskPhotoRepository
import acar.app.network.response.registration.AutoPhotoResponse
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import timber.log.Timber

class AskPhotoInteractor @Inject constructor(
    private val askPhotoRepository: AskPhotoRepository
) {

    private val logger = Timber.tag(this::class.java.simpleName)

    /**
     * SupervisorJob keeps one failed call from cancelling this scope for later ones.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    suspend fun postAutoPhoto(requestId : Int, photoFile : File, onFail : () -> Unit): AutoPhotoResponse? {
        val d = scope.async(start = CoroutineStart.LAZY) {
            askPhotoRepository.postAutoPhoto(requestId, photoFile)
        }
        return try {
            // getOrThrow rethrows a failed result into the catch below.
            d.await().getOrThrow()
        } catch (e: Exception) {
            onFail()
            logger.e(e)
            null
        }
    }

}
