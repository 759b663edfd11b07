/*
 * Converts a nullable status code to its state; null or unknown codes, e.g. 2, give NONE.
 */
package acar.app.driver.views.map.orderStatusState

fun Int?.toOrderStatusState() = this?.let {
    OrderStatusState.entries.firstOrNull { state -> state.stateId == this } ?: OrderStatusState.NONE
} ?: OrderStatusState.NONE
