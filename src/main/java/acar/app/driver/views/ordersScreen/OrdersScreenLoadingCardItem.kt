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
import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

internal object OrdersScreenLoadingCardItem : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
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
    }
}
