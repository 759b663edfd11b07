/*
 * Supplies the avatar entry of a lazy profile list by delegating all drawing to AvaPhoto.
 */
package acar.app.driver.views.profile

import acar.app.driver.model.CurrentOrder
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LazyItemScope.ProfileAvatarItem() {
    // The order-fetching flag is read through .value on each composition and handed over with an
    // empty Modifier.
    AvaPhoto(CurrentOrder.isGettingOrders.value, Modifier)
}
