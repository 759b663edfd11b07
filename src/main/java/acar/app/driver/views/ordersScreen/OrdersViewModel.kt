/*
 * Process-wide Compose state for the orders list's scroll index and offset, both starting at zero.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

var orderScreenScrollIndex: MutableIntState = mutableIntStateOf(0)
var orderScreenScrollOffset: MutableIntState = mutableIntStateOf(0)
