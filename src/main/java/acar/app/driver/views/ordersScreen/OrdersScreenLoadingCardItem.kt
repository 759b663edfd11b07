/*
 * A lazy-list item drawn as a rounded loading card. It fills the width, is 123 dp tall including
 * its padding, and is painted with whatever loadingAnimation returns. It uses the same skip rule
 * as the placeholder item. OrdersScreenComposableSingletons wraps it as lambda2.
 */
package acar.app.driver.views.ordersScreen

import acar.app.driver.extentions.loadingAnimation
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

internal object OrdersScreenLoadingCardItem : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the whole group when nothing changed and the composer allows skipping.
        if (changed and 17 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -741400765,
                    changed,
                    -1,
                    "acar.app.driver.views.ordersScreen.ComposableSingletons\$OrdersScreenKt.lambda-2.<anonymous> (OrdersScreen.kt:488)"
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(123.dp)
                    .padding(
                        start = 16.dp,
                        top = 12.dp,
                        end = 16.dp
                    )
                    .clip(RoundedCornerShape(10.dp))
                    .background(loadingAnimation(), RoundedCornerShape(10.dp))
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
