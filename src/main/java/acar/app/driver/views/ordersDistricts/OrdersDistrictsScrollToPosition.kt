/*
 * Restores a lazy list's scroll position from the stored index and offset states.
 */
package acar.app.driver.views.ordersDistricts

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToOrderDistrictsPosition(lazyListScrollState: LazyListState) {
    val index = orderDistricsScrollIndex.intValue
    val offset = orderDistricsScrollOffset.intValue

    // The jump is not animated.
    lazyListScrollState.scrollToItem(index, offset)
}
