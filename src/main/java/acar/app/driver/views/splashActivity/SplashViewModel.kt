/*
 * The splash's logic: lets the screen go on once the splash has been shown, compares the installed
 * version with the one the server calls actual, and opens the store page to update.
 */
package acar.app.driver.views.splashActivity

import acar.app.driver.interactor.WorkInteractor
import acar.app.driver.utils.Const
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val workInteractor: WorkInteractor
) : ViewModel() {

    /** Calls onReady once the splash has been on screen for its duration. */
    fun bind(onReady: () -> Unit) {
        viewModelScope.launch {
            delay(Const.Splash.SPLASH_DURATION)
            onReady()
        }
    }

    /**
     * Asks the server for the actual version; a newer one than installed goes to
     * onNewVersionAvailable, anything else (same, older, or no answer) to onNoUpdateAvailable.
     */
    fun checkUpdate(context: Context, onNewVersionAvailable: () -> Unit, onNoUpdateAvailable: () -> Unit) {
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        viewModelScope.launch {
            val actual = workInteractor.getActualVersion()
            if (actual != null && isNewer(actual, installed)) onNewVersionAvailable() else onNoUpdateAvailable()
        }
    }

    /** Opens the app's page in the store, or in the browser when there is no store app. */
    fun updateApplication(activity: Activity) {
        val id = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
        }
    }

    /** Compares dotted versions part by part as numbers: "1.10" is newer than "1.9". */
    private fun isNewer(actual: String, installed: String): Boolean {
        val a = actual.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val b = installed.split('.').map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }
}
