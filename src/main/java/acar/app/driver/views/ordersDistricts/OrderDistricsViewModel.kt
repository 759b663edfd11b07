/*
 * Holds global observable scroll index and offset states, both starting at zero.
 */
package acar.app.driver.views.ordersDistricts

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

var orderDistricsScrollIndex: MutableIntState = mutableIntStateOf(0)
var orderDistricsScrollOffset: MutableIntState = mutableIntStateOf(0)
