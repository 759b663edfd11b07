/*
 * Holds the two lazy-list item bodies as single shared composable lambda instances. Every use
 * reuses the same object instead of building a new lambda on each composition.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object OrdersScreenComposableSingletons {
    /**
     * The key is the same number the item passes to traceEventStart. The cast gives the instance
     * back its plain function type.
     */
    internal var lambda1: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(
        1731285643,
        false,
        OrdersScreenPlaceholderItem
    ) as (LazyItemScope, Composer, Int) -> Unit
    internal var lambda2: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(
        -741400765,
        false,
        OrdersScreenLoadingCardItem
    ) as (LazyItemScope, Composer, Int) -> Unit
}
