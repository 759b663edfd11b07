/*
 * Wraps the driver's work-related network calls in suspend functions that run on the IO dispatcher
 * and return a Kotlin Result. Each request goes through the injected WorkInterface. A status of
 * 200 becomes a success, any other status is passed to onResultError, and a thrown exception is
 * caught and returned as a failure. updateStatus reads stage timestamps from OrderTimeModel, so
 * they must be set before it is called.
 */
package acar.app.driver.repository

import acar.app.driver.extentions.onResultError
import acar.app.driver.model.OrderTimeModel
import acar.app.network.interfaces.WorkInterface
import acar.app.network.response.ActualVersionResponse
import acar.app.network.response.CurrentAutoResponse
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class WorkRepository  @Inject constructor(private val workApi: WorkInterface) {

    suspend fun saveTrack(orderId: Long, file: File): Result<Int> = withContext(Dispatchers.IO) {
        // A null media type sends the file without a declared content type.
        val requestFile = file.asRequestBody(null)
        // The multipart field is named "track" and keeps the file's own name.
        val body = MultipartBody.Part.createFormData("track", file.getName(), requestFile)
        try {
            val response = workApi.saveTrack(orderId, body)
            return@withContext if (response.status == 200) {
                Result.success(response.status)
            } else {
                onResultError(response)
            }
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        }
    }

    suspend fun updateStatus(
        orderId: Long,
        tollPrice: Float = 0f,
        timeWaitRuntime: Int = 0,
    ): Result<Int> = withContext(Dispatchers.IO){
        return@withContext try {
            // The three stage timestamps come from OrderTimeModel's shared state, not from
            // parameters, so whatever it holds at call time is sent.
            val params = mapOf<String, Any>(
                "order_id" to orderId,
                "wait_client" to OrderTimeModel.sWaitClientAt,
                "client_in_car" to OrderTimeModel.sClientInCarAt,
                "complete" to OrderTimeModel.sCompleteOrderAt,
                "time_wait_runtime" to (timeWaitRuntime),
                "toll_price" to (tollPrice),
            )
            val response = workApi.updateStatus(params)
            if (response.status == 200) {
                Result.success(response.status)
            } else {
                onResultError(response)
            }
        } catch (e: java.lang.Exception) {
            Result.failure(e)
        }
    }

    suspend fun stopWork(): Result<Int> = withContext(Dispatchers.IO) {
        try {
            val response = workApi.stopWork()
            return@withContext if (response.status == 200) {
                Result.success(response.status)
            } else {
                onResultError(response)
            }
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        }
    }

    suspend fun getCurrentAuto(): Result<CurrentAutoResponse> = withContext(Dispatchers.IO) {
        try {
            // Unlike the other calls, no status is checked here, so any response that arrives
            // without an exception counts as success.
            val response = workApi.getCurrentAuto()
            return@withContext Result.success(response)
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        }
    }

    // Version of the first "android" entry, or null if none is listed
    suspend fun getActualVersion(): Result<String?> = withContext(Dispatchers.IO){
        return@withContext try {
            val response = workApi.getActualVersion()
            if (response.status == 200){
                // A null result gives success with null, the same outcome as having no android
                // entry.
                val res = (response.result as ActualVersionResponse?)
                    ?.firstOrNull(){
                        it.os == "android"
                    }?.version
                Result.success(res)
            } else {
                // A non-200 status here fails with a bare Exception that has no message, instead
                // of going through onResultError.
                Result.failure(Exception())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
