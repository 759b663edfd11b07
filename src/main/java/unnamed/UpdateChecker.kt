/*
 * Compares the version reported by the update API with the installed app's versionName and returns
 * true when an update should be offered. Errors reading the installed version only log and fall
 * back to an empty string; any other failure logs and returns false.
 */
package unnamed

import android.content.Context

class UpdateChecker(
    val updateApi: DriverApi,
    context: Context,
) {
    val logger = Logging.logger.apply { setTag(UpdateChecker::class.java.simpleName) }
    val packageManager = context.packageManager
    val packageName = context.packageName

    suspend fun checkForUpdate(): Boolean = try {
        val actualVersion = updateApi.getActualVersion()
        val currentVersion = try {
            packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            logger.error(e, "Failed to get current version")
            ""
        }

        logger.info("actualVersion: $actualVersion, currentVersion: $currentVersion")

        val currentVersionWeight = WeightPacker.parseVersionCode(currentVersion)
        val actualVersionWeight = WeightPacker.parseVersionCode(actualVersion)

        // A zero weight on either side counts as an update. With weights actual 8 and current 7 it
        // returns true; with 5 and 7 it returns false.
        if (currentVersionWeight != 0L && actualVersionWeight != 0L && actualVersionWeight <= currentVersionWeight) {
            false
        } else {
            true
        }
    } catch (e: Exception) {
        logger.error(e, "Failed to check updates")
        false
    }
}
