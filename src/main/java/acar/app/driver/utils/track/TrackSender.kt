/*
 * Finds and uploads per-order track files kept in the directory named by
 * CSVFileWriter.getDestinationDirectory. A file belongs to an order when its name before the first
 * dot parses as that order id. isTrackFileExists checks on the IO dispatcher whether a matching
 * file holds more than one byte. sendTrack uploads each matching file through
 * WorkInteractor.saveTrack in a background scope, then switches to the main thread to report the
 * outcome. After a successful send the file is deleted, so a later isTrackFileExists for that
 * order returns false.
 */
package acar.app.driver.utils.track

import acar.app.driver.interactor.WorkInteractor
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrackSender @Inject constructor(
    @ApplicationContext context: Context,
    private val workInteractor: WorkInteractor
) {

    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope and every later send.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val trackDirectory = File(CSVFileWriter.getDestinationDirectory(context))

    init {
        if (!trackDirectory.exists()) {
            trackDirectory.mkdirs()
        }
    }

    suspend fun isTrackFileExists(orderId: Long): Boolean {
        return withContext(Dispatchers.IO + SupervisorJob()) {
            trackDirectory.listFiles()?.forEach { file ->
                if (!file.isDirectory && file != null && file.exists()) {
                    val fileName = file.name
                    val fileOrderId = getOrderIdFromFileName(fileName)

                    // Order id 0 never matches, because unparsable file names also map to 0.
                    if (orderId != 0L && fileOrderId == orderId) {
                        if (file.exists()) {
                            // A file of zero or one byte counts as having no track.
                            return@withContext file.length() > 1
                        }
                    }
                }
            }
            return@withContext false
        }


    }

    fun sendTrack(
        orderId: Long,
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) {

        coroutineScope.launch(context = Dispatchers.IO) {
            trackDirectory.listFiles()?.forEach { file ->
                if (!file.isDirectory && file != null && file.exists()) {
                    val fileName = file.name
                    val fileOrderId = getOrderIdFromFileName(fileName)

                    if (orderId != 0L && fileOrderId == orderId) {
                        if (file.exists()) {
                            // The onFail callback is posted to the main thread.
                            val apiResponse = workInteractor.saveTrack(orderId, file, onFail = {
                                coroutineScope.launch(context = Dispatchers.Main) {
                                    onFail()
                                }
                            })
                            // A null response skips both deletion and onSuccess.
                            apiResponse?.let {
                                coroutineScope.launch(context = Dispatchers.Main) {
                                    if (file.exists()) {
                                        // Deleting the uploaded file stops a repeat call from
                                        // sending the same track twice.
                                        file.delete()
                                    }
                                    onSuccess()
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    // Track files are named after their order id; anything unparsable maps to 0.
    private fun getOrderIdFromFileName(fileName: String): Long {
        val fileOrderId = fileName.substring(0, fileName.indexOf(".")).toLongOrNull() ?: 0
        return fileOrderId
    }
}
