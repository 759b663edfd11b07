/*
 * Maps numeric order status ids to driver UI states; only three active-trip states override the
 * title and button strings, and one of them enlarges the timer.
 */
package acar.app.driver.views.map.orderStatusState

import acar.app.driver.R

import androidx.annotation.StringRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * stateId is the code that toOrderStatusState matches against; ids are not sequential (14 follows
 * 1), so ordinal cannot stand in for it.
 */
enum class OrderStatusState(val stateId: Int) {
    NONE(-1),
    DRIVER_IN_CLIENT_LIST(1),
    DISPATCHER_ORDER(14),
    DRIVER_CHOOSED_WAITING(3) {
        override fun titleStatus(): Int {
            return R.string.waiting_for_client_title
        }

        override fun buttonStatus(): Int {
            return R.string.waiting_for_client
        }
    },
    DRIVER_ARRIVED_WAITING_CLIENT(4) {
        override fun titleStatus(): Int {
            return R.string.client_in_car
        }

        override fun buttonStatus(): Int {
            return R.string.start_order
        }

        override fun timerHeight(): Dp {
            return 60.dp
        }
    },
    CLIENT_IN_CAR_ORDER_PROCESSING(5) {
        override fun titleStatus(): Int {
            return R.string.move_destination
        }

        override fun buttonStatus(): Int {
            return R.string.close_order
        }
    },
    COMPLETED(6),
    PAID_NO_FEEDBACK(7),
    OCT(8);

    /**
     * Zero means no string resource, and it is what states without an override return.
     */
    @StringRes
    open fun buttonStatus() = 0

    @StringRes
    open fun titleStatus() = 0

    /**
     * Default timer height; only DRIVER_ARRIVED_WAITING_CLIENT overrides it, with 60.dp.
     */
    open fun timerHeight(): Dp {
        return 40.dp
    }
}
