/*
 * A lazy-list item that draws nothing and only reserves a full-width blank area 300 dp tall. Its
 * item scope is not used. OrdersScreenComposableSingletons wraps it as lambda1.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object OrdersScreenPlaceholderItem : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The Box has no content, so its modifier size is its only effect on the list.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp)
        )
    }
}
