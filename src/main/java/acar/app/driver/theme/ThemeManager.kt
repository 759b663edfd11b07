/*
 * Holds the app-wide night mode. At startup, initTheme restores the saved choice into
 * AppCompatDelegate, the setup methods change that choice and persist it through PrefHelper, and
 * isDarkTheme resolves the effective light or dark state that Theme.kt reads. initTheme must run
 * before isDarkTheme can follow the system setting, because that path reads appContext.
 */
package acar.app.driver.theme

import acar.app.driver.utils.PrefHelper
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

object ThemeManager {

    private lateinit var appContext: Context

    fun initTheme(appContext: Context) {
        this.appContext = appContext
        // Leanback devices always follow the system setting and overwrite the saved choice with
        // AUTO.
        if (appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
            setupAutoTheme()
        } else {
            // valueOf matches enum names, which equal the saved mode strings; any other stored
            // string makes it throw IllegalArgumentException.
            when (NightMode.valueOf(PrefHelper.Theme.nightMode)) {
                NightMode.AUTO -> setupAutoTheme()
                NightMode.OFF -> setupLightTheme()
                NightMode.ON -> setupDarkTheme()
            }
        }
    }

    fun setupLightTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        saveNightMode(NightMode.OFF)
    }

    fun setupDarkTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        saveNightMode(NightMode.ON)
    }

    fun setupAutoTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        saveNightMode(NightMode.AUTO)
    }

    fun isDarkTheme(): Boolean {
        return when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_NO -> false
            AppCompatDelegate.MODE_NIGHT_YES -> true
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
                // Masks uiMode down to its night bits, so only UI_MODE_NIGHT_YES counts as dark.
                val currentNightMode =
                    appContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                currentNightMode == Configuration.UI_MODE_NIGHT_YES
            }

            else -> false
        }
    }

    fun isAutoTheme(): Boolean =
        AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM

    private fun saveNightMode(nightMode: NightMode) {
        PrefHelper.Theme.nightMode = nightMode.mode
    }

    enum class NightMode(val mode: String) {
        ON("ON"),
        OFF("OFF"),
        AUTO("AUTO")
    }
}
