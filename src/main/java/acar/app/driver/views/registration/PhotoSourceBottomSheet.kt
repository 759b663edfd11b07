/*
 * The bottom sheet ImageArea opens to choose where a registration photo comes from: the camera or
 * the gallery. Dismissing it (swipe, tap outside, back) calls onDismiss.
 */
package acar.app.driver.views.registration

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * This function has the same name as the material3 composable, so the call below spells out the
 * full package. An unqualified call would resolve to this function and recurse.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ModalBottomSheet(
    onDismiss: () -> Unit,
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
) {
    // Dismissal goes to onDismiss. Tapping camera or gallery calls only that row's own callback
    // and does not close the sheet.
    androidx.compose.material3.ModalBottomSheet(
        onDismissRequest = onDismiss,
        containerColor = MaterialTheme.driverColors.backgroundPrimary,
    ) {
        // The 24dp bottom padding keeps the last row clear of the sheet's lower edge.
        Column(Modifier.padding(bottom = 24.dp)) {
            // The rows appear in call order: camera first, then gallery.
            PhotoSourceItem(stringResource(R.string.registration_photo_camera), onCameraClick)
            PhotoSourceItem(stringResource(R.string.registration_photo_gallery), onGalleryClick)
        }
    }
}

@Composable
private fun PhotoSourceItem(text: String, onClick: () -> Unit) {
    // fillMaxWidth comes before clickable, so the whole row width is tappable. Padding comes after
    // clickable, so the 24dp and 16dp insets lie inside the touch area.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 16.dp),
        style = Type.bodyDefault.copy(color = MaterialTheme.driverColors.textPrimary)
    )
}
