/*
 * Holds shared counters, order id lists and blinking flags as Compose state and StateFlows.
 * preOrdersList is a plain var, so replacing it notifies no observers, unlike currentOrdersList.
 */
package acar.app.driver.model

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow

object Statistic {
    val myOrdersCount = mutableIntStateOf(0)
    val myPreOrdersCount = mutableIntStateOf(0)
    val myCurrentOrdersCount = mutableIntStateOf(0)

    var preOrdersList = listOf<Long>()
    val currentOrdersList = mutableStateOf(listOf<Long>())

    val isPreOrderBlinkin: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isCurrentOrderBlinkin: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val secondOrderId = mutableLongStateOf(0L)

    /**
     * Because this is a var, reassigning the holder leaves earlier readers observing the old state
     * object.
     */
    var isDelayedOrderId = mutableLongStateOf(-1L)
}
