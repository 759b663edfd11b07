/*
 * Holds process-wide order state as Compose state and StateFlows that UI and background code read
 * and write directly. Some flags are mirrored into PrefHelper through custom setters. The
 * update-order flag is a volatile boolean set, read and cleared only through methods synchronized
 * on the object.
 */
package acar.app.driver.model

import acar.app.driver.utils.PrefHelper
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object CurrentOrder {
    var currentOrderId: Long? = null

    /** -1 means there is no second order. */
    @Deprecated("\u0417\u0430\u043c\u0435\u043d\u0438\u0442\u0438\u044c \u043d\u0430 DB Orders")
    val currentOrderIdIfSecondOrder: MutableLongState = mutableLongStateOf(-1)

    @Deprecated("\u0417\u0430\u043c\u0435\u043d\u0438\u0442\u0438\u044c \u043d\u0430 DB Orders")
    val isCallByThePhone: MutableStateFlow<String> = MutableStateFlow("")

    @Deprecated("\u0417\u0430\u043c\u0435\u043d\u0438\u0442\u0438\u044c \u043d\u0430 DB Orders")
    val tollSum: MutableFloatState = mutableFloatStateOf(0f)

    private val _isEnabledActionButtonAnimation: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isEnabledActionButtonAnimation: StateFlow<Boolean> = _isEnabledActionButtonAnimation.asStateFlow()

    fun changeIsEnabledActionButtonAnimation(flag: Boolean) {
        // tryEmit on a MutableStateFlow always succeeds and ignores a value equal to the current
        // one, so repeated calls with the same flag are harmless.
        _isEnabledActionButtonAnimation.tryEmit(flag)
    }

    @Volatile
    private var isNeedUpdateOrder = false

    @Synchronized
    fun setNeedUpdateOrder() {
        isNeedUpdateOrder = true
    }

    @Synchronized
    fun isNeedUpdateOrder(): Boolean {
        return isNeedUpdateOrder
    }

    @Synchronized
    fun resetNeedUpdateOrder() {
        isNeedUpdateOrder = false
    }

    @Deprecated("\u0417\u0430\u043c\u0435\u043d\u0438\u0442\u0438\u044c \u043d\u0430 DB Orders")
    var isGettingOrders: MutableState<Boolean> = persisted(PrefHelper.Work.isGettingOrders) { PrefHelper.Work.isGettingOrders = it }
        set(value) {
            // Each value written to the state is saved, and so is a replaced state object.
            field = value
            PrefHelper.Work.isGettingOrders = field.value
        }

    fun isGettingOrdersValue(): Boolean = isGettingOrders.value

    val isOrderAccept: MutableLongState = mutableLongStateOf(0L)

    fun emptyCurrentOrderIdIfSecondOrder() {
        currentOrderIdIfSecondOrder.longValue = -1L
    }

    /**
     * Only -1 counts as empty, so any other id, including 0, is treated as a second order.
     */
    fun isEmptyCurrentOrderIdIfSecondOrder(): Boolean = currentOrderIdIfSecondOrder.longValue == -1L

    fun clearOrder() {
        isOrderAccept.longValue = 0L
    }

    /**
     * As with isGettingOrders, each value written is saved.
     */
    var isTimerClientInCarPaused: MutableState<Boolean> =
        persisted(PrefHelper.Timers.ClientInCar.isTimerClientInCarPaused) { PrefHelper.Timers.ClientInCar.isTimerClientInCarPaused = it }
        set(value) {
            field = value
            PrefHelper.Timers.ClientInCar.isTimerClientInCarPaused = field.value
        }

    /** A state that saves each value written to it. */
    private fun persisted(initial: Boolean, save: (Boolean) -> Unit): MutableState<Boolean> =
        object : MutableState<Boolean> {
            private val state = mutableStateOf(initial)
            override var value: Boolean
                get() = state.value
                set(value) {
                    state.value = value
                    save(value)
                }
            override fun component1() = value
            override fun component2(): (Boolean) -> Unit = { value = it }
        }
}
