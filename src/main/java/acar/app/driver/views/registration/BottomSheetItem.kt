/*
 * Holds one bottom-sheet entry: a title, which defaults to empty, an icon, and a click callback.
 */
package acar.app.driver.views.registration

import androidx.compose.ui.graphics.vector.ImageVector

data class BottomSheetItem (
    val title: String = "",
    val icon: ImageVector,
    val onClick: () -> Unit
)
