/*
 * Builds the map screen's overlay controls inside a ConstraintLayout scope, reading visibility and
 * order data from the State delegates it is given. Each composition resets the scope, creates four
 * references, and places the location, compass, work-switch and timer blocks against them. Which
 * timer block appears, and which shared timer flow feeds it, depends on the pause flag, the order
 * status and whether a second order id is set. After composing, a side effect snapshots the
 * scope's constraints: the first snapshot fills start and end, and later ones go to the channel.
 */
package acar.app.driver.views.map

import acar.app.driver.controllers.MapController
import acar.app.driver.helper.CountDownTimer
import acar.app.driver.helper.Timer
import acar.app.driver.helper.TimerClientInCarPause
import acar.app.driver.model.CurrentOrder
import acar.app.driver.model.Statistic
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.map.blocks.TimerBlock
import acar.app.driver.views.map.blocks.TimerBlockClientInCarPause
import acar.app.driver.views.map.orderStatusState.OrderStatusState
import acar.app.driver.views.map.ui.CompassButton
import acar.app.driver.views.map.ui.LocationButton
import acar.app.driver.views.map.ui.SwitchOrder
import acar.app.network.models.newModel.orderLong.OrderLong
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.BottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class BottomMapConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val mapController: MapController,
    private val sheetState: BottomSheetState,
    private val paddingValues: PaddingValues,
    private val viewModel: MapViewModel,
    private val isAnchorEnabledDelegate: State<Boolean>,
    private val orderDelegate: State<OrderLong?>,
    private val isTimerBlockDelegate: State<Boolean>,
    private val timerHeightDelegate: State<Dp>,
    private val isCompletedDelegate: State<Boolean>,
    private val isClientInCarDelegate: State<Boolean>,
    private val isShowCancelButtonDelegate: State<Boolean>,
    private val isDriverArrivedWaitingDelegate: State<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // Writing to the shared tracker on every pass lets code that reads contentTracker see that
        // this content has recomposed.
        contentTracker.value = Unit
        // Only an Unknown source is changed, so a source that is already set is left alone.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the scope's previous references and constraints, so createRefs and the constraint
        // calls below do not add to the old pass's state.
        scope.reset()
        // All four references come from one createRefs call because the blocks are positioned
        // against each other, for example the compass against the location button.
        val (locationButton, compassButton, switchWorkState, timerBlock) = scope.createRefs()

        val isAnchorEnabled by isAnchorEnabledDelegate
        scope.LocationButton(
            isAnchorEnabled,
            locationButton,
            switchWorkState,
            remember(mapController) { { mapController.onClickCurrentPoint() } },
        )

        // The compass button is composed only while anchoring is off.
        if (!isAnchorEnabled) {
            scope.CompassButton(
                compassButton,
                locationButton,
                remember(mapController) { { mapController.rotateToDefault() } }
            )
        }

        val order by orderDelegate
        // The address count falls back to 0 when there is no order or no addressTo list.
        scope.SwitchOrder(
            switchWorkState,
            sheetState.isExpanded,
            order?.addressTo?.size ?: 0,
            paddingValues.calculateBottomPadding(),
            remember(mapController) { { isWorkEnabled: Boolean ->
                mapController.onWorkStateSwitch(isWorkEnabled)
            } },
        )

        val isTimerBlock by isTimerBlockDelegate
        if (isTimerBlock) {
            if (CurrentOrder.isTimerClientInCarPaused.value) {

                // With a second order, where secondOrderId is above 0 (say 7), the block shows the
                // CountDownTimer value; when it is 0 it shows TimerClientInCarPause.
                val timeNonClientInCarPause =
                    if (Statistic.secondOrderId.longValue > 0L) CountDownTimer.timer.collectAsState().value else TimerClientInCarPause.timer.collectAsState().value

                scope.TimerBlockClientInCarPause(
                    timeNonClientInCarPause,
                    timerBlock,
                    switchWorkState,
                    timerHeightDelegate.value,
                    orderDelegate.value
                )
                val timerClientInCarPause = TimerClientInCarPause

                // When this block enters composition it cancels the timer and prepares it again
                // from the persisted pause count before starting it.
                LaunchedEffect(timerClientInCarPause) {
                    timerClientInCarPause.cancelTimer()
                    timerClientInCarPause.prepareTimer(PrefHelper.Timers.ClientInCar.timerClientInCarPause)

                    // Each tick adds 1 to the persisted count that prepareTimer reads.
                    timerClientInCarPause.startTimer(
                        onEachStep = {
                            PrefHelper.Timers.ClientInCar.timerClientInCarPause += 1
                        },
                        onComplete = {
                            // On finish the persisted count is reset to 0, so the next prepare
                            // starts from zero.
                            timerClientInCarPause.cancelTimer()
                            PrefHelper.Timers.ClientInCar.timerClientInCarPause = 0
                        }
                    )
                }
            } else {
                // The regular block shows only if all four hold: a status other than NONE, an
                // order not completed, no completion timer started, and a loaded order.
                if (viewModel.orderStatusState.value != OrderStatusState.NONE && !isCompletedDelegate.value && !PrefHelper.Timers.Complete.isStartComplete && orderDelegate.value != null) {

                    // Only a client in car with no second order uses Timer; a client in car with a
                    // second order, or no client in car, uses CountDownTimer.
                    val timeNonClientInCarPause =
                        if (isClientInCarDelegate.value && Statistic.secondOrderId.longValue > 0L) CountDownTimer.timer.collectAsState().value else if (isClientInCarDelegate.value) Timer.timer.collectAsState().value else CountDownTimer.timer.collectAsState().value

                    // The fourth argument is true only when the cancel button is hidden, an order
                    // exists and the driver is waiting after arrival.
                    scope.TimerBlock(
                        timeNonClientInCarPause,
                        timerBlock,
                        switchWorkState,
                        !isShowCancelButtonDelegate.value && orderDelegate.value != null && isDriverArrivedWaitingDelegate.value,
                        timerHeightDelegate.value
                    )
                }
            }
        }

        // The first pass seeds start/end; later passes send the new set to the channel
        SideEffect(
            remember(scope, channel) {
                {
                    // The container is cloned so the stored set is a separate object from the one
                    // the scope keeps changing on later passes.
                    val set = RawConstraintSet(scope.containerObject.clone())
                    if (start.value == null || end.value == null) {
                        start.value = set
                        // Both hold the same set at first, so start and end match until a later
                        // set arrives.
                        end.value = start.value
                    } else {
                        // trySend does not suspend, so it can run inside SideEffect, which is not
                        // a coroutine; its result is not checked.
                        channel.trySend(set)
                    }
                }
            }
        )
    }
}
