/*
 * The app-wide error alert (AlertLiveData): a warning icon over the message and one close button.
 * Close reports through onConfirm, a back press or a tap outside through onDismiss; the caller
 * stops composing the dialog in both cases.
 */
package acar.app.driver.views.dialog

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun AlertDialogWithIcon(
    message: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Icon(
                imageVector = Icons.Filled.Warning,
                contentDescription = stringResource(R.string.attention),
                tint = MaterialTheme.driverColors.dangerPrimary
            )
        },
        text = {
            Text(text = message, style = Type.bodyDefault.copy(color = MaterialTheme.driverColors.textPrimary))
        },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(
                    text = stringResource(R.string.close),
                    style = Type.bodyDefault.copy(color = MaterialTheme.driverColors.brandPrimary)
                )
            }
        },
        shape = RoundedCornerShape(12.dp),
        backgroundColor = MaterialTheme.driverColors.backgroundPrimary
    )
}
