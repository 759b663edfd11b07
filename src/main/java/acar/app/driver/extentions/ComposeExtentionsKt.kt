/*
 * Helpers the screens share: the side padding of the registration and dialog forms, short toasts,
 * the app's system settings page and the host activity.
 */
package acar.app.driver.extentions

import acar.app.driver.theme.driverDimens
import acar.app.driver.views.mainActivity.MainActivity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Start and end padding of the theme's secondary size. */
fun Modifier.paddingSecondaryStartEnd(): Modifier = composed {
    padding(horizontal = MaterialTheme.driverDimens.secondaryPadding)
}

fun Context.Toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

/** Opens the system settings page of this app, where the driver grants a refused permission. */
fun Context.openSettingsForThisApplication() = startActivity(
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
)

@JvmName("openSettingsForThisApplicationOf")
fun openSettingsForThisApplication(context: Context) = context.openSettingsForThisApplication()

/** The MainActivity this context belongs to, looking through context wrappers. */
fun Context.findMainActivity(): MainActivity {
    var context = this
    while (context !is MainActivity) context = (context as ContextWrapper).baseContext
    return context
}

fun Any?.isNotNull(): Boolean = this != null
