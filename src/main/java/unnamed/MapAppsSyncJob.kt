/*
 * Runs until its scope is cancelled. Once a minute it checks which navigation apps are installed,
 * and clears the stored label when it names one of three known navigation packages that is no
 * longer installed.
 */
package unnamed

import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.mapAppsSync(owner: AutoProfileRepository) {
    while (isActive) {
        // Re-check which navigation apps are installed
        val installed = owner.packageChecker.filterInstalledNavApps()
        val hasDgis = installed.contains("ru.dublgis.dgismobile")
        val hasGoogle = installed.contains("com.google.android.apps.maps")
        val hasYandex = installed.contains("ru.yandex.yandexnavi")

        // If the flow ends with no value, the default settings are used.
        val settings = WrappedFlow(owner.collector.data, 12).firstOrNull() ?: SettingsMessage.DEFAULT_INSTANCE
        val current = settings.label
        // Labels other than the three known packages are kept unchanged.
        val validated = when {
            current == "ru.dublgis.dgismobile" -> if (hasDgis) current else ""
            current == "com.google.android.apps.maps" -> if (hasGoogle) current else ""
            current == "ru.yandex.yandexnavi" -> if (hasYandex) current else ""
            else -> current
        }
        // A selected navigation app that is no longer installed is cleared
        if (current.isNotBlank()) {
            // This write happens on every pass with a non-blank label, even when the label is
            // unchanged.
            val updated = settings.toBuilder().setLabel(validated).build()
            owner.collector.updateData { updated }
        }

        // Re-check once per minute
        delay(1.minutes)
    }
}
