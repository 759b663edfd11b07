/*
 * Shows one order as a full-screen map with a bottom sheet of details over it. OrderDetailsScreen
 * binds the view model to the order id and state code, then picks the sheet from that state.
 * History orders get a scrollable receipt built from orderDetails. Other orders get a sheet built
 * from orderLong, which shows a short summary when collapsed and the full details when expanded.
 * In both sheets each block in the ConstraintLayout is anchored under the reference before it, so
 * the chain of refs sets the vertical order, and action buttons report success through a callback
 * that closes the screen.
 */
package acar.app.driver.views.orderDeatailsScreen

import acar.app.driver.R
import acar.app.driver.controllers.rememberOrderInfoMapController
import acar.app.driver.model.OrderState
import acar.app.driver.model.toOrderState
import acar.app.driver.model.toTitle
import acar.app.driver.theme.driverColors
import acar.app.driver.views.custom.AppBar
import acar.app.driver.views.custom.BtnComposable
import acar.app.driver.views.map.MapboxMapView
import acar.app.driver.views.map.blocks.common.AddInfoBlock
import acar.app.driver.views.map.blocks.common.AddressFromBlock
import acar.app.driver.views.map.blocks.common.AddressToBlock
import acar.app.driver.views.map.blocks.common.CommentBlock
import acar.app.driver.views.map.blocks.common.TopBlock
import acar.app.driver.views.map.blocks.completedOrderBlock.PayBlock
import acar.app.driver.views.map.blocks.orderLongBlock.ButtonsBlockStateNewOrder
import acar.app.driver.views.map.blocks.orderLongBlock.DateTimeRef
import acar.app.driver.views.map.blocks.orderLongBlock.DistanceBlock
import acar.app.driver.views.map.blocks.orderLongBlock.FirstBlock
import acar.app.driver.views.orderDeatailsScreen.orderDetailsBlock.ActualDetailBlock
import acar.app.driver.views.orderDeatailsScreen.orderDetailsBlock.AddressFromDetailBlock
import acar.app.driver.views.orderDeatailsScreen.orderDetailsBlock.AddressToDetailBlock
import acar.app.driver.views.orderDeatailsScreen.orderDetailsBlock.DateClassDetailBlock
import acar.app.driver.views.orderDeatailsScreen.orderDetailsBlock.FeeDetailBlock
import acar.app.driver.views.orderDeatailsScreen.orderDetailsBlock.KmDetailBlock
import acar.app.driver.views.orderDeatailsScreen.orderDetailsBlock.TitleDetailBlock
import acar.app.driver.views.orderDeatailsScreen.orderDetailsBlock.TitleValueDetailBlock
import acar.app.network.models.newModel.orderLong.OrderLong
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.defaultMinSize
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
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Serves as both the scaffold's peek height and the active sheet's minimum height, so the
 * collapsed sheet and its content start at the same height.
 */
private val sheetPeekHeight = 190.dp

/**
 * Serves as the upper bound of the active sheet and as the minimum height of the history sheet, so
 * a history receipt is never shorter than a fully expanded active sheet.
 */
private val maxHeight = 510.dp

/**
 * orderState is an integer code that is converted with toOrderState on each use. orderId is used
 * both for binding and for the history title, and onBackClick is the single exit path for back,
 * modify and successful actions.
 */
@Composable
fun OrderDetailsScreen(
    viewModel: OrderDetailsViewModel = hiltViewModel(),
    orderState: Int,
    orderId: Long,
    onBackClick: () -> Unit
) {
    val controller = rememberOrderInfoMapController(viewModel)
    val scope = rememberCoroutineScope()
    val sheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed)
    val scaffoldState = rememberBottomSheetScaffoldState(sheetState)
    // Read as BottomSheetScaffold's gesture flag; because it is a state object, writing it
    // recomposes the scaffold with the new value.
    val sheetGesturesEnabled = remember { mutableStateOf(true) }

    // Keyed on the sheet state, so the collapse runs when this state instance enters composition
    // and not on every recomposition.
    LaunchedEffect(sheetState) {
        sheetState.collapse()
    }

    // Keyed on the view model, so bind runs once per instance; both sheets draw nothing until
    // their flow holds a non-null order.
    LaunchedEffect(viewModel) {
        viewModel.bind(orderId, orderState)
    }

    // Remembered so the AppBar receives the same lambda across recompositions; the call runs in a
    // coroutine on the main dispatcher from the composition's scope.
    val onBackClicked: () -> Unit = remember {
        {
            scope.launch(Dispatchers.Main) {
                onBackClick()
            }
        }
    }

    Scaffold(
        topBar = {
            val title = if (orderState.toOrderState() == OrderState.HistoryOrderState) {
                // History orders are titled with their number, formatted from orderId; every other
                // state uses the title resource that toTitle maps the code to.
                stringResource(R.string.order_no, orderId)
            } else {
                stringResource(orderState.toTitle())
            }

            AppBar(
                title = title,
                showBackButton = true,
                onBackClick = onBackClicked
            )
        },
        content = {
            BottomSheetScaffold(
                sheetContent = {
                    if (orderState.toOrderState() == OrderState.HistoryOrderState) {
                        // Gets maxHeight as its minimum height, and its modify button calls
                        // onBackClick directly, without the coroutine wrapper.
                        HistoryBottomSheet(
                            viewModel = viewModel,
                            minHeight = maxHeight,
                            onModifyClicked = onBackClick
                        )
                    } else {
                        // onSuccess receives an order id, but this lambda ignores it and just
                        // leaves the screen.
                        OrderDetailsBottomSheet(
                            viewModel = viewModel,
                            minHeight = sheetPeekHeight,
                            maxHeight = maxHeight,
                            sheetState = sheetState,
                            onSuccess = { onBackClick() }
                        )
                    }
                },
                modifier = Modifier.animateContentSize(),
                scaffoldState = scaffoldState,
                sheetGesturesEnabled = sheetGesturesEnabled.value,
                sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                sheetBackgroundColor = MaterialTheme.driverColors.backgroundPrimary,
                sheetPeekHeight = sheetPeekHeight,
                content = {
                    MapboxMapView(
                        controller = controller,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            )
        }
    )
}

/**
 * Builds the history receipt from orderDetails and returns with no content while that value is
 * null. Nullable text fields fall back to empty strings, so a missing value shows a blank row
 * instead of being skipped.
 */
@Composable
fun HistoryBottomSheet(viewModel: OrderDetailsViewModel, minHeight: Dp, onModifyClicked: () -> Unit) {
    // collectAsState subscribes to the flow, so when the details arrive this sheet recomposes and
    // passes the early return.
    val order = viewModel.orderDetails.collectAsState().value ?: return
    // defaultMinSize comes before verticalScroll, so the sheet fills at least minHeight even when
    // the receipt is short. clip and background use the same top-rounded shape.
    val modifier = Modifier
        .fillMaxSize()
        .defaultMinSize(minHeight = minHeight)
        .animateContentSize()
        .verticalScroll(rememberScrollState())
        .clip(shape = RoundedCornerShape(10.dp, 10.dp))
        .background(MaterialTheme.driverColors.backgroundComplete, shape = RoundedCornerShape(10.dp, 10.dp))
    ConstraintLayout(modifier = modifier) {
        // Each name below becomes one anchor, and the blocks that follow are linked in this order:
        // top, date and class, addresses, timings, payment, fees, driver price, km and the modify
        // button.
        val (top, dateClass, addressFrom, addressTo, actual, orderTotal, orderTime, orderMultiplier,
            pay, payItem, total, paidWaiting, fee, priceDriver, km, btnModify) = createRefs()
        TopBlock(topRef = top)
        DateClassDetailBlock(
            dateClassRef = dateClass,
            topRef = top,
            date = order.date ?: "",
            aclass = viewModel.getAutoClassName(order.classAuto)
        )
        // Each detail block takes the previous block's ref as topRef; inserting a block means
        // repointing the next block's topRef at the new ref.
        AddressFromDetailBlock(addressFromRef = addressFrom, topRef = dateClass, order = order)
        AddressToDetailBlock(addressToRef = addressTo, topRef = addressFrom, order = order)
        ActualDetailBlock(actualRef = actual, topRef = addressTo, order = order)
        TitleValueDetailBlock(
            titleValueRef = orderTotal,
            topRef = actual,
            title = stringResource(R.string.order_total),
            value = order.timeTotal ?: ""
        )
        TitleValueDetailBlock(
            titleValueRef = orderTime,
            topRef = orderTotal,
            title = stringResource(R.string.order_time_to_address),
            value = order.timeToAddress ?: ""
        )
        // multiplier and price are passed through toString, while the other values are nullable
        // strings defaulted to empty.
        TitleValueDetailBlock(
            titleValueRef = orderMultiplier,
            topRef = orderTime,
            title = stringResource(R.string.order_multiplier),
            value = order.multiplier.toString()
        )

        TitleDetailBlock(
            titleRef = pay,
            topRef = orderMultiplier,
            title = stringResource(R.string.pay)
        )
        // PayBlock takes the calculation id and its text, which defaults to empty.
        PayBlock(
            payRef = payItem,
            topRef = pay,
            calculationId = order.calculationId,
            calculation = order.calculation ?: ""
        )
        TitleValueDetailBlock(
            titleValueRef = total,
            topRef = payItem,
            title = stringResource(R.string.total),
            value = order.price.toString()
        )
        TitleValueDetailBlock(
            titleValueRef = paidWaiting,
            topRef = total,
            title = stringResource(R.string.paid_waiting),
            value = order.paidWaiting ?: ""
        )
        // Receives both the fee rate and the fee amount, each defaulting to an empty string.
        FeeDetailBlock(
            feeRef = fee,
            topRef = paidWaiting,
            title = stringResource(R.string.fee), subTitle = order.feeRate ?: "",
            value = order.fee ?: ""
        )
        TitleValueDetailBlock(
            titleValueRef = priceDriver,
            topRef = fee,
            title = stringResource(R.string.price_driver),
            value = order.priceDriver ?: ""
        )
        KmDetailBlock(kmRef = km, topRef = priceDriver, order = order)
        // The button is 40dp high and sits 20dp below the km block with a 16dp end margin.
        // clickable is chained after constrainAs, so a tap anywhere on it calls onModifyClicked.
        BtnComposable(
            modifier = Modifier.constrainAs(btnModify) {
                height = Dimension.value(40.dp)
                width = Dimension.fillToConstraints
                end.linkTo(parent.end, 16.dp)
                this.top.linkTo(km.bottom, 20.dp)
            }.clickable(onClick = onModifyClicked),
            text = stringResource(R.string.order_correct)
        )
    }
}

/**
 * Renders orderLong, with the height clamped between minHeight and maxHeight. A collapsed sheet
 * shows the header, date/time, first block and buttons. An expanded sheet adds distance, both
 * addresses, extra info and the comment, and scrolls.
 */
@Composable
fun OrderDetailsBottomSheet(
    viewModel: OrderDetailsViewModel,
    minHeight: Dp,
    maxHeight: Dp,
    sheetState: BottomSheetState,
    onSuccess: (orderId: Int) -> Unit
) {
    // heightIn comes before fillMaxSize, so filling is limited to the clamped range. The bottom
    // padding sits inside the rounded background.
    val modifier = Modifier
        .heightIn(minHeight, maxHeight)
        .animateContentSize()
        .fillMaxSize()
        .clip(shape = RoundedCornerShape(10.dp))
        .background(MaterialTheme.driverColors.backgroundComplete, shape = RoundedCornerShape(10.dp))
        .padding(bottom = 16.dp)

    // Returns with no content until orderLong holds a value; ButtonsAction repeats a null check of
    // its own.
    val ol = viewModel.orderLong.collectAsState().value ?: return

    // isCollapsed is read during composition, so a change in the sheet's current value recomposes
    // and switches between the two layouts.
    if (sheetState.isCollapsed) {
        ConstraintLayout(
            modifier = modifier
        ) {
            val (top, dateTime, main, btns) = createRefs()
            TopBlock(topRef = top)
            DateTimeRef(topRef = top, dateTimeRef = dateTime, order = ol)
            FirstBlock(firstRef = main, topRef = dateTime, order = ol)

            // In the collapsed layout the buttons sit directly under the first block.
            ButtonsAction(
                model = viewModel,
                ol = ol,
                state = sheetState,
                refTop = btns,
                refStart = main,
                onSuccess = onSuccess
            )
        }
    } else {
        // Only the expanded layout scrolls, because its extra blocks can be taller than the
        // maxHeight cap.
        ConstraintLayout(
            modifier = modifier
                .verticalScroll(rememberScrollState())
        ) {
            val (top, dateTime, main, distance,
                fromAddress, toAddress, info, comment, btns
            ) = createRefs()

            TopBlock(topRef = top)
            DateTimeRef(topRef = top, dateTimeRef = dateTime, order = ol)
            FirstBlock(firstRef = main, topRef = dateTime, order = ol)
            // From here each block is chained under the one before it: distance, pickup,
            // destination, info and comment.
            DistanceBlock(distanceRef = distance, topRef = main, order = ol)
            AddressFromBlock(
                addressFromRef = fromAddress,
                topRef = distance,
                order = ol
            )
            AddressToBlock(
                addressToRef = toAddress,
                topRef = fromAddress,
                order = ol
            )
            AddInfoBlock(
                addInfoRef = info,
                topRef = toAddress,
                order = ol
            )
            CommentBlock(
                commentRef = comment,
                topRef = info,
                order = ol
            )
            // In the expanded layout the buttons sit under the comment block, which is the last
            // block in the chain.
            ButtonsAction(
                model = viewModel,
                ol = ol,
                state = sheetState,
                refTop = btns,
                refStart = comment,
                onSuccess = onSuccess
            )
        }
    }
}

/**
 * Picks which action buttons to show from view-model predicates, checked in a fixed order. Current
 * orders and pre-orders get a single apply button. Otherwise, the user's own orders get a
 * refuse/confirm pair when isApplyOrCancelAvailable holds, or else a single refuse button when
 * cancel is available. In every other case nothing is drawn.
 */
@Composable
internal fun ConstraintLayoutScope.ButtonsAction(
    model: OrderDetailsViewModel,
    ol: OrderLong?,
    state: BottomSheetState,
    refTop: ConstrainedLayoutReference,
    refStart: ConstrainedLayoutReference,
    onSuccess: (orderId: Int) -> Unit
) {
    // Collected before the null check, so the subscription does not depend on the order. It starts
    // as false until the flow emits, and its negation is the second argument of each single
    // button.
    val isAcceptingFreeOrder by model.isAcceptingFreeOrder.collectAsState(false)
    // After this check ol is non-null, so the click lambdas read ol.id without null handling.
    if (ol == null) return

        // The current-order and pre-order checks come first, so isMyOrder only decides the buttons
        // when neither holds.
        if (model.isCurrentOrder() || model.isPreOrder()) {
            BtnComposable(
                stringResource(R.string.apply),
                !isAcceptingFreeOrder,
                true,
                false,
                true,
                modifier = Modifier.constrainAs(refTop) {
                    // The button spans the full width between the parent's edges, is 48dp high,
                    // and sits 16dp under refStart; the refuse button below uses the same
                    // geometry.
                    width = Dimension.fillToConstraints
                    height = Dimension.value(48.dp)
                    top.linkTo(refStart.bottom, 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                onClick = {
                    model.acceptPreOrderCurrentOrder(
                        orderId = ol.id,
                        arrivalTimeInMinutes = ol.recommendedArrivalTime,
                        onSuccess = onSuccess
                    )
                }
            )
        } else if(model.isMyOrder()) {
            // Both buttons of the pair act on the same order id and share one onSuccess, so
            // confirming and refusing close the screen the same way.
            if (model.isApplyOrCancelAvailable(ol)) {
                ButtonsBlockStateNewOrder(
                    buttonsRef = refTop,
                    sheetState = state,
                    prevRef = refStart,
                    cancelText = R.string.refuse,
                    acceptText = R.string.confirm,
                    onCancelClicked = {
                        model.cancelDelayedOrder(
                            orderId = ol.id,
                            onSuccess = onSuccess
                        )
                    },
                    onAcceptClicked = {
                        model.confirmDelayedOrder(
                            orderId = ol.id,
                            onSuccess = onSuccess
                        )
                    }
                )
            } else if (model.isCancelBtnAvailable()) {
                // Used when only cancelling is allowed; a tap cancels the delayed order, just like
                // refuse in the pair above.
                BtnComposable(
                    stringResource(R.string.refuse),
                    !isAcceptingFreeOrder,
                    true,
                    false,
                    true,
                    modifier = Modifier.constrainAs(refTop) {
                        width = Dimension.fillToConstraints
                        height = Dimension.value(48.dp)
                        top.linkTo(refStart.bottom, 16.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    onClick = {
                        model.cancelDelayedOrder(
                            orderId = ol.id,
                            onSuccess = onSuccess
                        )
                    }
                )
            }
        }
}

@Preview
@Composable
private fun OrderDetailsBottomSheetPreview() {
    // The preview builds the view model through provide and calls postTestOrder before composing
    // the sheet.
    val vm = OrderDetailsViewModel.provide()
    vm.postTestOrder()

    // The Expanded initial value makes the preview show the scrolling layout with full details,
    // with bounds of 60dp to 600dp.
    OrderDetailsBottomSheet(
        viewModel = vm,
        minHeight = 60.dp,
        maxHeight = 600.dp,
        sheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Expanded),
        onSuccess = {  }
    )
}
