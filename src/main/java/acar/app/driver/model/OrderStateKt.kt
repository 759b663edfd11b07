/*
 * Converts between OrderState and its integer code, and maps a code to a title string resource.
 * Unknown codes fall back to NonState or R.string.empty; for example, 7.toOrderState() gives
 * NonState and 7.toTitle() gives R.string.empty.
 */
@file:JvmName("OrderStateKt")

package acar.app.driver.model

import acar.app.driver.R

fun OrderState.toInt() = this.state

fun Int.toOrderState() = OrderState.entries.firstOrNull { state -> state.state == this } ?: OrderState.NonState

fun Int.toTitle(): Int {
    return when (this) {
        OrderState.MyOrderState.toInt() -> R.string.my_orders_title
        OrderState.PreOrderState.toInt() -> R.string.pre_orders_title
        OrderState.CurrentOrderState.toInt() -> R.string.current_orders_title
        OrderState.HistoryOrderState.toInt() -> R.string.history_orders_title
        else -> R.string.empty
    }
}
