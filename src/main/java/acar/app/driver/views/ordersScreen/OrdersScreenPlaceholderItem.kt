/*
 * A lazy-list item that draws nothing and only reserves a full-width blank area 300 dp tall. Its
 * item scope is not used. OrdersScreenComposableSingletons wraps it as lambda1.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object OrdersScreenPlaceholderItem : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Runs the body unless the changed flags show no change and the composer allows skipping;
        // in that case the whole group is skipped.
        if (changed and 17 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1731285643,
                    changed,
                    -1,
                    "acar.app.driver.views.ordersScreen.ComposableSingletons\$OrdersScreenKt.lambda-1.<anonymous> (OrdersScreen.kt:458)"
                )
            }
            // The Box has no content, so its modifier size is its only effect on the list.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(300.dp)
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
