/*
 * Handles each phone value emitted for a call request. A non-empty value is turned into a tel: URI
 * and started from the activity as an intent, after the shared value is cleared. Empty strings are
 * ignored.
 */
package acar.app.driver.views.mainActivity

import acar.app.driver.model.CurrentOrder
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.ActivityCompat

internal class CallOnThePhoneCollector(
    private val context: Context,
    private val activity: MainActivity,
) : suspend (String) -> Unit {
    override suspend fun invoke(value: String) {
        if (value.isEmpty().not()) {
            val phone = value
            val uri = Uri.parse("tel:$phone")
            // Call directly when allowed, otherwise only open the dialer
            val intent = if (ActivityCompat.checkSelfPermission(
                    context, Manifest.permission.CALL_PHONE
                ) == PackageManager.PERMISSION_GRANTED
            ) Intent(
                Intent.ACTION_CALL
            ) else Intent(Intent.ACTION_DIAL)
            intent.data = uri
            // Clearing first makes the next emission empty, and that emission is then skipped by
            // the isEmpty check above.
            CurrentOrder.isCallByThePhone.value = ""
            activity.startActivity(intent)
        }
    }
}
