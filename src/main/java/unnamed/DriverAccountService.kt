/*
 * Wraps driver account calls to DriverApi, and account deletion on ProfileApi, so that callers get
 * a value or a fallback instead of an exception. Every method catches any Exception, logs it under
 * this class's tag and returns null or false. updateDriverSettings reads stored settings from
 * AppPreferences and passes them to sendDriverSettings.
 */
package unnamed

import com.alrato.api.data.Auto
import com.alrato.api.data.DriverSettings
import com.alrato.api.data.profile.ProfileInfoResponse
import com.alrato.api.data.sync.AutoPhotoRequestEntity
import kotlinx.coroutines.flow.first
import java.io.File

class DriverAccountService(
    private val api: DriverApi,
    private val sessionProvider: AppPreferences,
    private val repository: ProfileApi
) {
    private val logger = Logging.logger.apply { setTag(DriverAccountService::class.java.simpleName) }

    // API calls return a Result; failures are rethrown by getOrThrow and logged below.
    suspend fun getAmount(): Double? {
        return try {
            api.getProfit().getOrThrow().profit
        } catch (e: Exception) {
            logger.error(e, "Failed to get amount")
            null
        }
    }

    suspend fun getCompletePercent(): Int? {
        return try {
            api.getStat().getOrThrow().completePercent
        } catch (e: Exception) {
            logger.error(e, "Failed to getCompletePercent")
            null
        }
    }

    suspend fun getAccountBalance(): Double? {
        return try {
            api.getBalance().getOrThrow().balance
        } catch (e: Exception) {
            logger.error(e, "Failed to getAccountBalance")
            null
        }
    }

    suspend fun getCurrentAuto(): Auto? {
        return try {
            api.getCurrentAuto().getOrThrow()
        } catch (e: Exception) {
            logger.error(e, "Failed to getCurrentAuto")
            null
        }
    }

    /**
     * Only the first value emitted by the settings flow is used. The return type is Any because
     * success yields whatever the API result holds while failure yields false. sendDriverSettings
     * catches its own failures, so the catch here only sees errors from reading the flow, such as
     * first throwing on a flow that completes empty.
     */
    suspend fun updateDriverSettings(): Any {
        return try {
            val driverSettingsSource = sessionProvider.driverSettingsFlow().first()
            sendDriverSettings(driverSettingsSource)
        } catch (e: Exception) {
            logger.error(e, "Failed to update driver settings")
            false
        }
    }

    /**
     * A null source is turned into an IllegalArgumentException so it goes through the same catch,
     * is logged and yields false.
     */
    suspend fun sendDriverSettings(driverSettingsSource: DriverSettingsSource?) = try {
        api.updateDriverSettings(driverSettingsSource ?: throw IllegalArgumentException("driverSettingsSource is null")).getOrThrow()
    } catch (e: Exception) {
        logger.error(e, "Failed to update driver settings")
        false
    }

    suspend fun getDriverSettings(): DriverSettings? {
        return try {
            api.getDriverOptions().getOrThrow()
        } catch (e: Exception) {
            logger.error(e, "Failed to getDriverSettings")
            null
        }
    }

    suspend fun getProfileInfo(): ProfileInfoResponse? {
        return try {
            api.getProfileInfo().getOrThrow()
        } catch (e: Exception) {
            logger.error(e, "Failed to getProfileInfo")
            null
        }
    }

    /**
     * A null requestId is thrown as an exception, so it is logged and returns null without calling
     * the API.
     */
    suspend fun requestPhotoUpdate(requestId: Int?, file: File): RequestPhoto? {
        return try {
            // A missing entity in the response counts as success.
            (api.uploadPhoto(requestId ?: throw IllegalArgumentException("requestId is null"), file).getOrThrow()
                ?: AutoPhotoRequestEntity.SUCCESS).toRequestPhoto()
        } catch (e: Exception) {
            logger.error(e, "Failed to update photo to ask $requestId")
            null
        }
    }

    /**
     * Deletion goes through the ProfileApi, not DriverApi. A false return may mean either a failed
     * call or a false result from the server.
     */
    suspend fun deleteAccount(): Boolean = try {
        repository.deleteAccount().getOrThrow()
    } catch (e: Exception) {
        logger.error(e, "Failed to deleteAccount")
        false
    }
}
