/*
 * Context helpers: the screen size class, waking the screen for a push, and whether the app is in
 * the background.
 */
package acar.app.driver.extentions

import android.app.ActivityManager
import android.content.Context
import android.os.PowerManager

/** A tablet is a screen whose smallest width is at least 600dp. */
fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

/** Turns the screen on for a few seconds, so a push is seen on a sleeping device. */
@Suppress("DEPRECATION")
fun Context.wakeUpScreen() {
    val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
    if (powerManager.isInteractive) return
    powerManager.newWakeLock(
        PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
        "$packageName:push"
    ).acquire(WAKE_UP_MILLIS)
}

/** Whether no screen of the app is in the foreground. */
fun Context.isAppBackground(): Boolean {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return activityManager.runningAppProcesses.orEmpty().none {
        it.processName == packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
}

private const val WAKE_UP_MILLIS = 5_000L
