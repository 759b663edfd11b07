/*
 * Draws the driver's map screen: a bottom-sheet scaffold whose sheet shows either the active
 * order's details or the completion flow, over a map with location, compass, order-switch and
 * timer overlays. MapScreen reads order, acceptance and completion state from MapViewModel and
 * picks the peek height; MapScreenSheetContent picks the sheet and MapScreenContent draws the map
 * with its top bar. It also shows dialogs for a pending delayed order and
 * for cancelling the order. BottomMapWithElements places the map controls and picks which shared
 * timer feeds the timer block. The sheetGesturesEnabled flag is shared between MapScreen and
 * BottomSheetCompleteOrder, which turns sheet dragging off and later back on.
 */
package acar.app.driver.views.map

import acar.app.driver.controllers.rememberMapController
import acar.app.driver.extentions.playNewOrder
import acar.app.driver.extentions.playNotification
import acar.app.driver.helper.CountDownTimer
import acar.app.driver.helper.Timer
import acar.app.driver.helper.TimerClientInCarPause
import acar.app.driver.live.PlayNewOrder as PlayNewOrderFlow
import acar.app.driver.live.PlayNotification as PlayNotificationFlow
import acar.app.driver.model.CurrentOrder
import acar.app.driver.model.OrderState
import acar.app.driver.model.Statistic
import acar.app.driver.theme.driverColors
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.dialog.MessageDialog
import acar.app.driver.views.map.blocks.TimerBlock
import acar.app.driver.views.map.blocks.TimerBlockClientInCarPause
import acar.app.driver.views.map.blocks.common.AddInfoBlock
import acar.app.driver.views.map.blocks.common.AddressFromBlock
import acar.app.driver.views.map.blocks.common.AddressToBlock
import acar.app.driver.views.map.blocks.common.ButtonsBlock
import acar.app.driver.views.map.blocks.common.ClientCodeBlock
import acar.app.driver.views.map.blocks.common.CommentBlock
import acar.app.driver.views.map.blocks.common.TopBlock
import acar.app.driver.views.map.blocks.completedOrderBlock.CompletedOrderBlock
import acar.app.driver.views.map.blocks.orderLongBlock.DateTimeRef
import acar.app.driver.views.map.blocks.orderLongBlock.DistanceBlock
import acar.app.driver.views.map.blocks.orderLongBlock.FirstBlock
import acar.app.driver.views.map.blocks.orderLongBlock.FirstBlockSecondOrder
import acar.app.driver.views.map.orderStatusState.OrderStatusState
import acar.app.driver.views.map.ui.CompassButton
import acar.app.driver.views.map.ui.LocationButton
import acar.app.driver.views.map.ui.SwitchOrder
import acar.app.network.models.newModel.orderLong.OrderLong
import acar.app.driver.R
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.MaterialTheme
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun MapScreen(
	viewModel: MapViewModel,
	onBackClick: () -> Unit = {},
	onOrdersClick: (state: OrderState) -> Unit
) {
	val bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed)
	val scope = rememberCoroutineScope()
	val context = LocalContext.current
	val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState)
	// Both flows are read as Compose state, so a change in either flag recomposes the screen, and
	// while a flag is true the matching sound is started on the context.
	val isPlayNewOrder = PlayNewOrderFlow.collectAsState()
	val isPlayNotification = PlayNotificationFlow.collectAsState()
	if (isPlayNewOrder.value) context.playNewOrder()
	if (isPlayNotification.value) context.playNotification()

	// A value above zero means a delayed order is waiting for an answer. Both dialog callbacks
	// write -1, which fails the check and removes the dialog. For example, id 42 shows the
	// question with 42 in its text; once a callback writes -1, the next recomposition skips the
	// dialog.
	val isDelayedOrder = Statistic.isDelayedOrderId.longValue
	if (isDelayedOrder > 0) {
		val attention = stringResource(R.string.attention)
		val confirm = stringResource(R.string.confirm)
		val refuse = stringResource(R.string.refuse)
		MessageDialog(
			title = attention,
			message = stringResource(R.string.second_order_question, isDelayedOrder),
			btnApproveTitle = confirm,
			btnCancelTitle = refuse,
			onApproveClick = {
				viewModel.confirmDelayedOrder(isDelayedOrder) {
					// The reset runs only inside the callback given to confirmDelayedOrder, so the
					// dialog stays up until the view model invokes it. onDismissClick does nothing, so
					// only confirm or refuse can close it.
					Statistic.isDelayedOrderId.longValue = -1L
				}
			},
			onCancelClick = {
				viewModel.cancelDelayedOrder(isDelayedOrder) {
					Statistic.isDelayedOrderId.longValue = -1L
				}
			},
			onDismissClick = {}
		)
	}

	// The flag is shared with BottomSheetCompleteOrder, which clears it while the completion sheet
	// is shown and sets it again after cancelAll.
	val sheetGesturesEnabled = remember { mutableStateOf(true) }

	// The flag is set by the cancel button in BottomSheetOrder. Confirming stops the shared Timer
	// before asking the view model to cancel, and both buttons clear the flag.
	val isCancelOrder = remember {
		mutableStateOf(false)
	}
	val order = viewModel.orderLong.collectAsState()

	// The dialog needs a current order for its id. With a null order nothing is shown, even if the
	// flag is set.
	if (isCancelOrder.value)
		order.value?.let { item ->
			MessageDialog(
				title = stringResource(R.string.cancel_order).replace("\n", " "),
				message = stringResource(R.string.cancel_order_message),
				btnApproveTitle = stringResource(R.string.yes_approve_cancel),
				btnCancelTitle = stringResource(R.string.no_cancel),
				onApproveClick = {
					Timer.cancelTimer()
					viewModel.cancelOrder(item.id)
					isCancelOrder.value = false
				},
				onCancelClick = {
					isCancelOrder.value = false
				},
				onDismissClick = {}
			)
		}


	// The initial values give a first frame with no sheet, no peek height and no completion until
	// the LiveData sources emit.
	val isCompleted = viewModel.isCompleted.observeAsState(initial = false)
	val isOrderAccept = viewModel.orderAcceptCheck.observeAsState(initial = false)
	val sheetPeekHeight = viewModel.sheetPeekHeight.observeAsState(initial = 0.dp)
	val isCompleteOrderSuccess = viewModel.isCompleteOrderSuccess.observeAsState(initial = false)

	BottomSheetScaffold(sheetContent = {
		MapScreenSheetContent(
			bottomSheetState,
			viewModel,
			sheetGesturesEnabled,
			isCompleted,
			isCompleteOrderSuccess,
			isOrderAccept,
			order,
			isCancelOrder
		).invoke(this)
	},
		modifier = Modifier.animateContentSize(),
		scaffoldState = scaffoldState,
		sheetGesturesEnabled = sheetGesturesEnabled.value,
		sheetShape = RoundedCornerShape(16.dp),
		sheetBackgroundColor = MaterialTheme.driverColors.backgroundPrimary,
		sheetPeekHeight = if (isCompleted.value) 0.dp
		else {
			// The peek height is 0 when the order is completed, because the completion sheet
			// expands itself. It is also 0 before the order is accepted. Otherwise it is the
			// height from the view model. Example: accepted, not completed, view model height
			// 200.dp gives a 200.dp peek; completed gives 0.dp whatever the view model holds.
			if (isOrderAccept.value)
				sheetPeekHeight.value else 0.dp
		},
		content = { MapScreenContent(viewModel, bottomSheetState, onBackClick, onOrdersClick).invoke(it) }
	)
}


@Composable
internal fun BottomMapWithElements(
	model: MapViewModel,
	bottomSheetState: BottomSheetState,
	padding: PaddingValues
) {
	// The controller is built from the same view model, and all overlay button clicks go to it.
	val mapController = rememberMapController(viewModel = model)

	val isAnchorEnabled by mapController.isAnchorEnabled.collectAsState(initial = false)
	val isTimerBlock by model.isTimerBlock.observeAsState(initial = false)
	val isCompleteOrder by model.isCompleted.observeAsState(initial = false)
	val isClientInCar by model.isClientInCar.observeAsState(initial = false)
	val isDriverArrivedWaiting by model.isDriverArrivedWaiting.observeAsState(initial = false)
	val timerHeight by model.timerHeight.observeAsState(40.dp)

	val order = model.orderLong.collectAsState()

	val isShowCancelButton: Boolean by model.isShowCancelButton.collectAsState(false)

	MapView(
		viewModel = model,
		mapController = mapController
	)
	// The bottom padding comes from the sheet's state, so the overlay buttons move with the sheet
	// instead of sitting under it.
	ConstraintLayout(
		modifier = Modifier
			.fillMaxSize()
			.animateContentSize()
			.padding(bottom = model.bottomPadding(bottomSheetState))
	) {

		// The four refs anchor the overlays to each other: the compass sits below the location
		// button, and the timer starts from the switch button.
		val (locationButton, compassButton, switchButton, timerBlockRef) = createRefs()

		LocationButton(isAnchorEnabled, locationButton, switchButton) {
			mapController.onClickCurrentPoint()
		}
		// The compass button shows only while anchoring is off.
		if (!isAnchorEnabled) CompassButton(
			refLink = compassButton, bottomLink = locationButton,
			onClick = { mapController.rotateToDefault() }
		)

		val isExpand = bottomSheetState.isExpanded
		// The count is 0 when there is no order or no destination list.
		val size = order.value?.addressTo?.size ?: 0
		val padding1 = padding.calculateBottomPadding()
		SwitchOrder(
			endRef = switchButton,
			isExpand = isExpand,
			size = size,
			paddingValues = padding1,
			onSwitchClick = { mapController.onWorkStateSwitch(it) }
		)

		if (isTimerBlock) {
			// While the client-in-car timer is paused, the time comes from CountDownTimer if a
			// second order id is set, and from TimerClientInCarPause otherwise.
			if (CurrentOrder.isTimerClientInCarPaused.value) {
				val time by if (Statistic.secondOrderId.longValue > 0)
					CountDownTimer.timer.collectAsState()
				else TimerClientInCarPause.timer.collectAsState()
				TimerBlockClientInCarPause(
					timerText = time,
					timeRef = timerBlockRef,
					workSwitcherRef = switchButton,
					height = timerHeight,
					orderLong = order.value
				)
				LaunchedEffect(Unit) {
					TimerClientInCarPause.cancelTimer()
					TimerClientInCarPause.prepareTimer(PrefHelper.Timers.ClientInCar.timerClientInCarPause)
					TimerClientInCarPause.startTimer(
						onEachStep = { PrefHelper.Timers.ClientInCar.timerClientInCarPause += 1 },
						onComplete = {
							TimerClientInCarPause.cancelTimer()
						}
					)
				}
			} else if (model.orderStatusState.value != OrderStatusState.NONE && !isCompleteOrder && !PrefHelper.Timers.Complete.isStartComplete) {
				order.value?.let {
					// The time source is CountDownTimer when the client is in the car and a second
					// order exists, Timer when the client is in the car alone, and CountDownTimer
					// before the client boards.
					val time by if (isClientInCar && Statistic.secondOrderId.longValue > 0)
						CountDownTimer.timer.collectAsState()
					else if (isClientInCar)
						Timer.timer.collectAsState()
					else CountDownTimer.timer.collectAsState()
					// The cancel button in the timer shows only if the view model's own cancel
					// button is hidden, an order exists and the driver is waiting at pickup.
					TimerBlock(
						timerText = time,
						timeRef = timerBlockRef,
						workSwitcherRef = switchButton,
						blockHeight = timerHeight,
						isWaitingTitle = !isShowCancelButton && order.value != null && isDriverArrivedWaiting
					)
				}
			}
		}
	}
}

@Composable
internal fun BottomSheetCompleteOrder(
	order: OrderLong?,
	tollPrice: Float,
	bottomSheetState: BottomSheetState,
	model: MapViewModel,
	sheetGesturesEnabled: MutableState<Boolean>,
) {
	val scope = rememberCoroutineScope()
	val completedOrder = remember {
		mutableStateOf(false)
	}
	val orderResultResponse = remember {
		mutableStateOf(order)
	}
	// The effect is keyed on the view model, so it runs once per view model instance and expands
	// the sheet only if it is collapsed.
	LaunchedEffect(model) {
		if (bottomSheetState.isCollapsed) bottomSheetState.expand()
	}
	// Sheet dragging is turned off while completion is on screen. The guard writes the state only
	// when it changes.
	if (sheetGesturesEnabled.value) {
		sheetGesturesEnabled.value = false
	}
	// The completion sequence runs in order: setCompleteStatus first, then, in its callback,
	// getOrderInfo and sendTrack for the same id. The sendTrack callback sets completedOrder,
	// which CompletedOrderBlock receives as btnEnabled; the block shows the order getOrderInfo
	// returns (the sums as the server completed it), the offered one until then.
	order?.let { orderLong ->
		LaunchedEffect(orderLong.id) {
			model.setCompleteStatus(orderLong.id, tollPrice) {
				model.getOrderInfo(orderLong.id) {
					orderResultResponse.value = it
				}
				model.sendTrack(orderLong.id) {
					completedOrder.value = true
				}
			}
		}
		CompletedOrderBlock(
			order = orderResultResponse.value ?: orderLong,
			modifier = Modifier.fillMaxSize(),
			btnEnabled = completedOrder.value
		) {
			// The block's action resets the view model through cancelAll on the main dispatcher
			// and then turns sheet dragging back on.
			scope.launch(Dispatchers.Main) {
				model.cancelAll()
				sheetGesturesEnabled.value = true
			}
		}
	} ?: kotlin.run {
		// Without an order there is nothing to complete, so the same reset runs right away.
		LaunchedEffect(Unit) {
			model.cancelAll()
			sheetGesturesEnabled.value = true
		}
	}
}

@Composable
internal fun BottomSheetOrder(
	order: OrderLong?,
	bottomSheetState: BottomSheetState,
	viewModel: MapViewModel,
	onCancelOrderClick: () -> Unit,
) {
	val isDispatchOrder by viewModel.isDispatchOrder.observeAsState(initial = false)
	val isClientInCar by viewModel.isClientInCar.observeAsState(initial = false)

	// With no order the sheet has no content.
	order?.let { itOrder ->
		ConstraintLayout(
			modifier = Modifier
				.heightIn(viewModel.minHeight(), viewModel.maxHeight())
				.animateContentSize()
				.fillMaxSize()
				.then(if (!bottomSheetState.isCollapsed)
					Modifier.verticalScroll(rememberScrollState(0))
				else Modifier)
		) {
			val (
				topRef,
				firstBlockRef,
				dateTimeRef,
				distanceRef,
				addressFromRef,
				addressToRef,
				additionalInfoRef,
				clientCodeRef,
				commentRef,
				buttonRef
			) = createRefs()

			TopBlock(topRef = topRef)

			DateTimeRef(
				order = itOrder,
				dateTimeRef = dateTimeRef,
				topRef = topRef,
			)
			// The collapsed layout shows the first block only for dispatch orders, or for a client
			// in the car with a second order. Otherwise only the buttons appear, under the date
			// row. Example: collapsed, not a dispatch order, client in car and no second order
			// gives buttons only.
			if (bottomSheetState.isCollapsed) {
				if (isDispatchOrder || (isClientInCar && viewModel.hasSecondOrder())) {
					if (viewModel.hasSecondOrder()) {
						FirstBlockSecondOrder(
							firstRef = firstBlockRef,
							topRef = dateTimeRef
						)
					} else FirstBlock(
						order = itOrder,
						firstRef = firstBlockRef,
						topRef = dateTimeRef
					)

					ButtonsBlock(
						viewModel = viewModel,
						prevRef = firstBlockRef,
						buttonsRef = buttonRef,
						orderLong = itOrder,
						sheetState = bottomSheetState,
						onCancelOrderClick = onCancelOrderClick
					)
				} else {
					ButtonsBlock(
						viewModel = viewModel,
						prevRef = dateTimeRef,
						buttonsRef = buttonRef,
						orderLong = itOrder,
						sheetState = bottomSheetState,
						onCancelOrderClick = onCancelOrderClick
					)
				}
			} else {
				// When the sheet is expanded, it stacks the order details from top to bottom, each
				// block anchored to the one above: first block, distance, pickup, destinations,
				// extra info, client code, comment and buttons.
				if (viewModel.hasSecondOrder()) {
					FirstBlockSecondOrder(
						firstRef = firstBlockRef,
						topRef = dateTimeRef
					)
				} else {
					FirstBlock(
						order = itOrder,
						firstRef = firstBlockRef,
						topRef = dateTimeRef
					)
				}
				DistanceBlock(
					order = itOrder,
					distanceRef = distanceRef,
					topRef = firstBlockRef
				)
				AddressFromBlock(
					order = itOrder,
					addressFromRef = addressFromRef,
					topRef = distanceRef
				)
				AddressToBlock(
					topRef = addressFromRef,
					addressToRef = addressToRef,
					order = itOrder
				)
				AddInfoBlock(
					order = itOrder,
					topRef = addressToRef,
					addInfoRef = additionalInfoRef
				)
				ClientCodeBlock(
					order = itOrder,
					clientCodeRef = clientCodeRef,
					topRef = additionalInfoRef
				)
				CommentBlock(
					order = itOrder,
					commentRef = commentRef,
					topRef = clientCodeRef
				)

				ButtonsBlock(
					viewModel = viewModel,
					prevRef = commentRef,
					buttonsRef = buttonRef,
					orderLong = itOrder,
					sheetState = bottomSheetState,
					onCancelOrderClick = onCancelOrderClick
				)
			}
		}
	}
}

@Preview
@Composable
private fun Preview() {
	// The preview gets its view model through Hilt, so it depends on Hilt being set up for
	// previews.
	val viewModel: MapViewModel = hiltViewModel()
	MapScreen(viewModel = viewModel, onBackClick = {}) {
	}
}
