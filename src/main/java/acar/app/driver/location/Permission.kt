/*
 * Extension helpers for location permissions and the dialogs around them. checkLocation requires
 * fine, coarse and background location all granted, and both dialogs end the whole task with
 * finishAffinity when the user declines.
 */
package acar.app.driver.location

import acar.app.driver.R
import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat

fun Context.checkLocation() = permissionIsGranted(ACCESS_FINE_LOCATION)
        && permissionIsGranted(ACCESS_COARSE_LOCATION)
        && permissionIsGranted(ACCESS_BACKGROUND_LOCATION)

fun Context.permissionIsGranted(permission: String)
        = ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Offers only a decline button, so the user's one choice closes the app's task.
 */
fun Activity.denyDialog(@StringRes message: Int) {
    AlertDialog.Builder(this)
        .setTitle(R.string.permition_title)
        .setMessage(message)
        .setNegativeButton(R.string.denied_button_text) { di, _ ->
            di.dismiss()
            finishAffinity()
        }
        .show()
}

/**
 * allowBlock runs on confirm; the builder's default button handling closes the dialog.
 */
fun Activity.permissionDialog(@StringRes message: Int, allowBlock: () -> Unit) {
    AlertDialog.Builder(this)
        .setTitle(R.string.permition_title)
        .setMessage(message)
        .setPositiveButton(R.string.confirm_button_text) { _, _ ->
            allowBlock()
        }
        .setNegativeButton(R.string.denied_button_text) { di, _ ->
            di.dismiss()
            finishAffinity()
        }
        .show()
}

/**
 * An empty array, which Android passes when the request was interrupted, returns false; so does
 * any single denied result.
 */
fun isGrantResults(grantResults: IntArray): Boolean {
    if (grantResults.isEmpty()) return false
    for (result in grantResults) {
        if (result != PackageManager.PERMISSION_GRANTED) return false
    }
    return true
}
