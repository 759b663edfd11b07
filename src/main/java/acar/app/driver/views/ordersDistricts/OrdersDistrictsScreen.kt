/*
 * Shows a driver's list of order districts with pull-to-refresh and a calendar date-range filter,
 * with all data and state coming from a Hilt-provided view model. OrdersDistrictsScreen binds the
 * view model to the list's scroll state once and releases it on dispose. It then lays out a
 * Scaffold whose app bar opens a date range picker. LazyListItems collects the districts flow and
 * the refresh flag, adds one clickable row per district and places the refresh indicator.
 * Confirming a date range and pulling to refresh both run the same sequence: cancel the timer,
 * request delayed districts, then restart the timer with the same list state.
 */
package acar.app.driver.views.ordersDistricts

import acar.app.driver.extentions.findMainActivity
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.theme.driverDimens
import acar.app.driver.views.custom.AppBar
import acar.app.network.models.OrderDistrict
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import acar.app.driver.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * onDistinctClick receives the tapped district together with the view model's classAuto and
 * selectedTag values, read at the moment of the tap.
 */
@Composable
fun OrdersDistrictsScreen(
    onBackClick: () -> Unit,
    onDistinctClick: (OrderDistrict, Int, Int) -> Unit
) {
    val context = LocalContext.current
    val viewModel: OrderDistricsViewModel = hiltViewModel()
    // This single LazyListState is passed to bind, to every startTimer call and to the LazyColumn,
    // so the view model always works with the list that is actually on screen.
    val lazyListScrollState = rememberLazyListState()
    // Keyed on the view model, so bind runs once per view model instance rather than on every
    // recomposition.
    LaunchedEffect(viewModel) {
        viewModel.bind(lazyListScrollState)
    }
    // Counterpart of the LaunchedEffect above: when the screen leaves composition, or the view
    // model key changes, onDispose lets the view model release what was set up for this screen.
    DisposableEffect(viewModel) {
        OrderDistrictsDisposable(viewModel)
    }

    Scaffold(
        topBar = {
            AppBar(
                title = stringResource(R.string.order_districts_title),
                showRightIcon = true,
                rightIcon = R.drawable.ic_calendar,
                onBackClick = onBackClick,
                onRightIconClick = {
                    val date: Calendar = Calendar.getInstance()
                    val constraintsBuilderRange =
                        CalendarConstraints.Builder()

                    val valFrom: Long = date.time.time
                    constraintsBuilderRange.setOpenAt(valFrom)

                    val dateRangePicker =
                        MaterialDatePicker.Builder.dateRangePicker()
                            .setCalendarConstraints(constraintsBuilderRange.build())
                            .setSelection(
                                viewModel.pairFilterDate
                            )
                            .setTheme(R.style.DriveCalendarTheme)
                            .build()

                    dateRangePicker.show(context.findMainActivity().supportFragmentManager, dateRangePicker.toString())

                    dateRangePicker.addOnPositiveButtonClickListener { vData ->
                        viewModel.setFilterDate(vData.first, vData.second)

                        // The picker reports its selection as a Pair of start and end values in
                        // UTC milliseconds, which setFilterDate has just stored; the
                        // today/tomorrow flag is cleared after the custom range is chosen.
                        viewModel.isTodayTomorrowFilterDate.value = false
                        // Same cancel, fetch, restart order as the pull-refresh handler, so both
                        // paths leave the timer restarted against the same LazyListState.
                        viewModel.cancelTimer()
                        viewModel.getDelayedOrdersDistricts()
                        viewModel.startTimer(lazyListScrollState)
                    }
                }
            )
        }
    ) { _ ->
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 0.dp,
                    top = MaterialTheme.driverDimens.primaryPadding,
                    end = 0.dp,
                    bottom = 0.dp
                )
        ) {
            // The class and date filter row, then the body picked by the list status, come from
            // OrdersDistrictsConstraintLayoutContent.
            OrdersDistrictsConstraintLayoutContent(
                remember { mutableStateOf(Unit, neverEqualPolicy()) },
                this,
                {},
                viewModel,
                lazyListScrollState,
                onDistinctClick
            )()
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ConstraintLayoutScope.LazyListItems(
    model: OrderDistricsViewModel,
    state: LazyListState,
    reference: ConstrainedLayoutReference,
    reference1: ConstrainedLayoutReference,
    reference2: ConstrainedLayoutReference,
    function: (OrderDistrict, Int, Int) -> Unit
) {
    // collectAsState recomposes the list whenever districtsList emits, and isRefreshing is read as
    // Compose state so the indicator follows it.
    val orderDistricts by model.districtsList.collectAsState()
    val isRefreshing by model.isRefreshing
    val scope = rememberCoroutineScope()

    // onRefresh repeats the date picker's cancel, fetch, restart sequence, and the indicator shows
    // while isRefreshing is true.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing, onRefresh = {
            model.cancelTimer()
            model.getDelayedOrdersDistricts()
            model.startTimer(state)
        }
    )

    // The list starts 16 dp below header and keeps 16 dp from each side of the parent;
    // fillToConstraints makes its width exactly the space between those side links.
    LazyColumn(
        modifier = Modifier
            .constrainAs(reference1) {
                top.linkTo(reference.bottom, margin = 16.dp)
                start.linkTo(parent.start, margin = 16.dp)
                end.linkTo(parent.end, margin = 16.dp)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
            .pullRefresh(pullRefreshState),
        content = {
            orderDistricts.forEachIndexed { _, orderDistrict ->
                itemOrderDistrict(
                    orderDistrict = orderDistrict,
                    onDistinctClick = {
                        function(
                            it,
                            model.classAuto.intValue,
                            model.selectedTag.intValue
                        )
                    }
                )

                scope.launch {
                    // restores the scroll position saved by the refresh timer
                    scrollToOrderDistrictsPosition(state)
                }
            }

            item(content = ComposableSingletons.OrdersDistrictsScreenKt.lambda_1)
        }
    )

    // Linked to all four parent edges with a fixed 50 by 50 dp size, so the indicator sits centred
    // in the layout; it is declared after the list, so it is drawn on top of it.
    PullRefreshIndicator(
        refreshing = isRefreshing,
        state = pullRefreshState,
        modifier = Modifier.constrainAs(reference2) {
            height = Dimension.value(50.dp)
            width = Dimension.value(50.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    )
}

/**
 * An extension on LazyListScope, not a composable: each call adds exactly one item to the
 * enclosing list, and a tap hands back the same district that item was built for.
 */
private fun LazyListScope.itemOrderDistrict(
    orderDistrict: OrderDistrict,
    onDistinctClick: (OrderDistrict) -> Unit
) {
    item {
        ConstraintLayout(modifier = Modifier) {
            // The card (name, order count, unviewed badge) is laid out by
            // OrdersDistrictsItemOrderDistrictConstraintLayout5; ConstraintLayout itself tracks
            // content and helper changes.
            OrdersDistrictsItemOrderDistrictConstraintLayout5(
                remember { mutableStateOf(Unit, neverEqualPolicy()) },
                this,
                {},
                onDistinctClick,
                orderDistrict
            )()
        }
    }
}

/**
 * Fills the space under reference with skeleton rows; the count is fixed at ten by the 0 until 10
 * range, regardless of how many districts exist.
 */
@Composable
internal fun ConstraintLayoutScope.Skeletons(
    reference: ConstrainedLayoutReference,
    reference1: ConstrainedLayoutReference
) {
    Box(
        modifier = Modifier.constrainAs(reference1) {
            top.linkTo(reference.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    ) {
        // The outer Box takes its width from the constraints, and the inner LazyColumn fills that
        // width and wraps its height.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            content = {
                for (i in 0 until 10) {
                    itemSkeletonOrderDistrict()
                }
            }
        )
    }
}

/**
 * Adds one item per call, so the loop in Skeletons produces one placeholder row per iteration.
 */
private fun LazyListScope.itemSkeletonOrderDistrict() {
    item(content = ComposableSingletons.OrdersDistrictsScreenKt.lambda_2)
}

/**
 * An error message box pinned 20 dp below the parent's top with 16 dp side margins; matchParent
 * makes it as wide as the parent.
 */
@Composable
internal fun ConstraintLayoutScope.Error(reference: ConstrainedLayoutReference) {
    Box(
        modifier = Modifier.constrainAs(reference) {
            width = Dimension.matchParent
            height = Dimension.wrapContent
            top.linkTo(parent.top, margin = 20.dp)
            start.linkTo(parent.start, margin = 16.dp)
            end.linkTo(parent.end, margin = 16.dp)
        }
    ) {
        Text(text = "Ошибка!", fontSize = 24.sp)
    }
}

/**
 * Empty state: an illustration centred horizontally at the top, with the empty-orders title
 * directly beneath it.
 */
@Composable
internal fun ConstraintLayoutScope.Empty(reference: ConstrainedLayoutReference) {
    ConstraintLayout(
        modifier = Modifier
            .constrainAs(reference) {
                width = Dimension.matchParent
                height = Dimension.wrapContent
                start.linkTo(parent.start, margin = 16.dp)
                end.linkTo(parent.end, margin = 16.dp)
                top.linkTo(parent.top, margin = 20.dp)
            }
    ) {
        val (title, icon) = createRefs()

        // The icon's start and end are both linked to the parent, which centres it horizontally
        // inside the empty-state layout.
        Image(
            painter = painterResource(id = R.drawable.ic_empty),
            alignment = Alignment.Center,
            contentDescription = "iconClose",
            modifier = Modifier.constrainAs(icon) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        Text(
            text = stringResource(id = R.string.orders_empty_title),
            style = Type.titleH1.copy(color = MaterialTheme.driverColors.textPrimary),
            modifier = Modifier.constrainAs(title) {
                // The title is linked only vertically, so it sits just below the icon while
                // horizontally it stays at the start position rather than being centred like the
                // icon.
                top.linkTo(icon.bottom)
            }
        )
    }
}
