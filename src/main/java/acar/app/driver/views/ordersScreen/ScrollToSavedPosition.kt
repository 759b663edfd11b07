/*
 * Restores a lazy list to the saved order-screen item index and pixel offset.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToSavedPosition(listState: LazyListState) {
    listState.scrollToItem(index = orderScreenScrollIndex.intValue, scrollOffset = orderScreenScrollOffset.intValue)
}
