/*
 * Fills the modal sheet with the activity's navigation list; it can only be called with a
 * ColumnScope receiver.
 */
package acar.app.driver.views.mainActivity

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class ModalSheetContent(private val activity: MainActivity) {

    @Composable
    fun ColumnScope.Content() {
        activity.NaviList()
    }
}
