/*
 * Builds the driver's order list screen in Jetpack Compose. OrdersScreen binds an OrdersViewModel,
 * then draws a top bar and a ConstraintLayout body whose content comes from
 * OrdersScreenConstraintLayout5. The ConstraintLayoutScope helpers draw the possible bodies: an
 * empty message, an error text, skeleton placeholders or the live list. Each one is placed below
 * the reference passed as child and registered under the reference passed as parent. The live list reads orderList and
 * isRefreshing from the model, groups orders under time headers and reloads on pull-to-refresh,
 * while DateFilterTag and AutoClassTags draw filter chips whose selection lives in MutableState
 * objects owned by the caller.
 */
package acar.app.driver.views.ordersScreen

import acar.app.driver.R
import acar.app.driver.model.OrderState
import acar.app.driver.model.toOrderState
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.theme.driverDimens
import acar.app.network.models.AutoClass
import acar.app.network.models.OrderShortNew
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Entry composable for the order list; orderState, preClassAuto and preSelectedTag are handed to
 * the model once through bind, and the list state is shared between the top bar, the body and the
 * model.
 */
@Composable
fun OrdersScreen(
    model: OrdersViewModel = hiltViewModel(),
    state: LazyListState = rememberLazyListState(),
    orderState: Int,
    districtId: Int = 0,
    districtName:String = "",
    preClassAuto: Int = -1,
    preSelectedTag: Int = -1,
    onOrderClick: (OrderShortNew) -> Unit, onBackClick: () -> Unit
) {
    val context = LocalContext.current
    // Written on every recomposition, not only at first launch, so the model always holds the
    // latest districtId argument.
    model.districtId.intValue = districtId
    val coroutineScope = rememberCoroutineScope()
    // Keyed on model, so this block runs once per view model instance; later changes to
    // orderState, preClassAuto or preSelectedTag do not call bind again unless the model instance
    // changes.
    LaunchedEffect(model) {
        // clearOrderState runs in its own child coroutine on the main dispatcher, so bind below
        // does not wait for it to finish.
        coroutineScope.launch(Dispatchers.Main) {
            clearOrderState()
        }
        // orderState arrives as a raw Int and is converted with toOrderState before binding; the
        // same LazyListState the screen scrolls is passed in.
        model.bind(orderState.toOrderState(), preClassAuto, preSelectedTag, state)
    }
    // Uses the same key as the LaunchedEffect above, so the model is unbound when the screen
    // leaves composition or the model instance changes.
    DisposableEffect(model) { UnbindOnDispose(model) }
    // The Scaffold content padding is ignored; the body gets only the top padding from
    // driverDimens.
    Scaffold(
        topBar = {
            OrdersScreenAppBar(
                state = orderState,
                onBackClick = onBackClick,
                viewModel = model,
                context = context,
                lazyListScrollState = state
            )
        }
    ) { _ ->
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = MaterialTheme.driverDimens.primaryPadding)
        ) {
            // Which body is shown is decided inside OrdersScreenConstraintLayout5; districtName is
            // used only there. ConstraintLayout itself tracks content and helper changes.
            OrdersScreenConstraintLayout5(
                remember { mutableStateOf(Unit, neverEqualPolicy()) },
                this,
                {},
                model,
                state,
                onOrderClick,
                districtName
            ).Content()
        }
    }
}

/**
 * Places an icon, a title and a message, top to bottom, inside a nested ConstraintLayout. The
 * nested layout sits 20dp under child with a 16dp start margin and matches the parent width.
 */
@Composable
internal fun ConstraintLayoutScope.Empty(child: ConstrainedLayoutReference, parent: ConstrainedLayoutReference) {
    ConstraintLayout(
        modifier = Modifier.constrainAs(
            ref = parent,
            constrainBlock = {
                width = Dimension.matchParent
                height = Dimension.wrapContent
                start.linkTo(anchor = this.parent.start, margin = 16.dp)
                top.linkTo(anchor = child.bottom, margin = 20.dp)
            }
        )
    ) {
        // Destructuring takes the refs by position as title, icon, message; the visual order comes
        // from the links below, with the icon first.
        val (title, icon, message) = createRefs()
        Image(
            painter = painterResource(id = R.drawable.ic_empty),
            contentDescription = "iconClose",
            modifier = Modifier.constrainAs(
                ref = icon,
                constrainBlock = {
                    top.linkTo(anchor = parent.top)
                    start.linkTo(anchor = parent.start)
                    end.linkTo(anchor = parent.end)
                }
            ),
            alignment = Alignment.Center
        )
        // The title and message link only their top edges, so horizontally they start at the left
        // of the nested layout.
        Text(
            text = stringResource(id = R.string.orders_empty_title),
            modifier = Modifier
                .constrainAs(
                    ref = title,
                    constrainBlock = {
                        top.linkTo(anchor = icon.bottom)
                    }
                ),
            style = Type.titleH1.copy(color = MaterialTheme.driverColors.textPrimary)
        )
        Text(
            text = stringResource(id = R.string.orders_empty_message),
            modifier = Modifier
                .constrainAs(
                    ref = message,
                    constrainBlock = {
                        top.linkTo(anchor = title.bottom)
                    }
                ),
            textAlign = TextAlign.Center,
            style = Type.bodySmall.copy(
                color = MaterialTheme.driverColors.textSecondary
            )
        )
    }
}

/**
 * Shows a fixed text in a box placed 24dp under child with 16dp side margins; no detail from the
 * model is shown.
 */
@Composable
internal fun ConstraintLayoutScope.Error(child: ConstrainedLayoutReference, parent: ConstrainedLayoutReference) {
    Box(
        modifier = Modifier
            .constrainAs(
            ref = parent,
            constrainBlock = {
                width = Dimension.matchParent
                height = Dimension.wrapContent
                start.linkTo(anchor = this.parent.start, margin = 16.dp)
                end.linkTo(anchor = this.parent.end, margin = 16.dp)
                top.linkTo(anchor = child.bottom, margin = 24.dp)
            }
        )
    ) {
        Text(text = "Ошибка!", fontSize = 24.sp)
    }
}

/**
 * Loading placeholders shown in place of the list, spanning the parent width without margins.
 */
@Composable
internal fun ConstraintLayoutScope.Skeletons(child: ConstrainedLayoutReference, parent: ConstrainedLayoutReference) {
    Box(
        modifier = Modifier.constrainAs(ref = parent, constrainBlock = {
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
            start.linkTo(anchor = this.parent.start)
            end.linkTo(anchor = this.parent.end)
            top.linkTo(anchor = child.bottom)
        })
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Always eleven placeholder rows, whatever number of orders loads later.
            repeat(11) {
                itemSkeletonOrderShortNew()
            }
        }
    }
}

/**
 * Live order list with pull-to-refresh; the LazyColumn is registered under parent and the refresh
 * indicator under offset, centred in the enclosing layout.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ConstraintLayoutScope.LazyListItems(
    model: OrdersViewModel,
    state: LazyListState,
    child: ConstrainedLayoutReference,
    parent: ConstrainedLayoutReference,
    offset: ConstrainedLayoutReference,
    onOrderClick: (OrderShortNew) -> Unit,
) {
    // Local helper that adds one header row; callers below use the LazyColumn receiver explicitly
    // because it is an extension on LazyListScope.
    fun LazyListScope.timeWhenTitle(timeWhenString: String) {
        item {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 5.dp)
            ) {
                Text(
                    text = timeWhenString,
                    textAlign = TextAlign.Start,
                    style = Type.titleH1.copy(color = MaterialTheme.driverColors.textPrimary)
                )
            }
        }
    }

    // With an empty initial list, the column first composes with only the bottom spacer until the
    // flow emits.
    val orderList by model.orderList.collectAsState(initial = emptyList())
    // Read as Compose state, so a change of isRefreshing recomposes this function and updates both
    // the pull state and the indicator.
    val refreshing = model.isRefreshing.value
    // The refresh lambda always calls cancelTimer, then loadOrders, then startTimer with the
    // current list state, in that order.
    val pullRefreshState = rememberPullRefreshState(refreshing = refreshing, {
        model.cancelTimer()
        model.loadOrders()
        model.startTimer(state)
    })
    val coroutineScope = rememberCoroutineScope()
    // The list sits 16dp below child with 16dp side margins, and the pull gesture is attached to
    // the list itself.
    val modifier = Modifier
        .constrainAs(ref = parent, constrainBlock = {
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
            start.linkTo(anchor = this.parent.start, margin = 16.dp)
            end.linkTo(anchor = this.parent.end, margin = 16.dp)
            top.linkTo(anchor = child.bottom, margin = 16.dp)
        })
        .pullRefresh(state = pullRefreshState)
    LazyColumn(
        modifier = modifier,
        state = state
    ) {
        // Consecutive orders are grouped by timeWhenString, with null treated as an empty string.
        // For example, strings "A", "A", null, "" give a header before index 0 with "A" and one
        // before index 2 with an empty label, and none before index 1 or 3.
        orderList.forEachIndexed { index, it ->
            if (index > 0) {
                // Elvis binds tighter than !=, so both sides are compared after null has been
                // replaced with "".
                if (it.timeWhenString ?: "" != (orderList[index - 1].timeWhenString
                        ?: "")
                ) {
                    this@LazyColumn.timeWhenTitle(it.timeWhenString ?: "")
                }
            } else {
                // The first order always gets a header, even when its string is null or empty.
                this@LazyColumn.timeWhenTitle(it.timeWhenString ?: "")
            }
            // Every order gets a card after its optional header, so headers never appear without a
            // following card.
            this@LazyColumn.itemOrderShortNew(it, onOrderClick)
        }
        // Leaves 120dp of empty space after the last order card.
        item { Spacer(modifier = Modifier.height(120.dp)) }
        // Launched from the list content lambda on the remembered scope, so a new
        // scrollToSavedPosition coroutine starts each time this content is rebuilt.
        coroutineScope.launch {
            scrollToSavedPosition(state)
        }
    }
    // A 50dp indicator drawn as a sibling of the list rather than inside it; it reads isRefreshing
    // again directly from the model.
    PullRefreshIndicator(
        refreshing = model.isRefreshing.value,
        state = pullRefreshState,
        modifier = Modifier.constrainAs(
            ref = offset,
            constrainBlock = {
                width = Dimension.value(50.dp)
                height = Dimension.value(50.dp)
                start.linkTo(anchor = this.parent.start)
                end.linkTo(anchor = this.parent.end)
                top.linkTo(anchor = this.parent.top)
                bottom.linkTo(anchor = this.parent.bottom)
            },
        )
    )
}

/**
 * Wraps one skeleton card as a single lazy item.
 */
private fun LazyListScope.itemSkeletonOrderShortNew() {
    item { OrdersScreenLoadingCardItem(this) }
}

/**
 * Adds one order as a rounded card; a tap anywhere on the card passes that same order object to
 * onOrderClick.
 */
private fun LazyListScope.itemOrderShortNew(
    order: OrderShortNew,
    onOrderClick: (order: OrderShortNew) -> Unit
) {
    item {
        // Padding comes before clip and clickable, so the 16dp gap above the card is not tappable,
        // and clip before clickable keeps the ripple inside the 10dp corners.
        val modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 16.dp)
            .clip(shape = RoundedCornerShape(size = 10.dp))
            .clickable { onOrderClick(order) }
            .background(
                color = MaterialTheme.driverColors.backgroundSecondary,
                shape = RoundedCornerShape(size = 10.dp)
            )
        ConstraintLayout(
            modifier = modifier
        ) {
            // The card's inner layout comes from OrderShortNewContent.
            OrderShortNewContent(
                remember { mutableStateOf(Unit, neverEqualPolicy()) },
                this,
                {},
                order
            )()
        }
    }
}

/**
 * Shows either one removable tag for a custom date or the Today/Tomorrow pair below autoClassRef.
 * It only reads the MutableState flags; every change goes through the click callbacks.
 */
@Composable
fun ConstraintLayoutScope.DateFilterTag(
    isSetFilterDate: MutableState<Boolean>,
    isTodayTomorrowFilterDate: MutableState<Boolean>,
    isTodaySelected: MutableState<Boolean>,
    isTomorrowSelected: MutableState<Boolean>,
    filterString: String,
    orderState: MutableState<OrderState>,
    autoClassRef: ConstrainedLayoutReference,
    dateFilterRef: ConstrainedLayoutReference,
    onTodayClick: () -> Unit,
    onTomorrowClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // Local chip with a brandPrimary background and white text when isActive is true, and
    // backgroundSecondary with textSecondary otherwise.
    @Composable
    fun TagBlock(
        modifier: Modifier = Modifier,
        isActive: MutableState<Boolean>,
        hasRemoveIcon: Boolean = false,
        label: String,
        onDateFilterActiveChanged: () -> Unit
    ) {
        // Clip before clickable keeps the touch ripple inside the 10dp rounded shape.
        val modifierClipped = modifier
            .clip(shape = RoundedCornerShape(size = 10.dp))
            .clickable { onDateFilterActiveChanged() }
        val backgroundColor =
            if (isActive.value) MaterialTheme.driverColors.brandPrimary else MaterialTheme.driverColors.backgroundSecondary
        ConstraintLayout(
            modifier = modifierClipped
                .background(color = backgroundColor, shape = RoundedCornerShape(size = 10.dp))
        ) {
            val (labelRef, removeIconRef) = createRefs()
            // The close icon appears only when the chip is both active and allowed an icon, so the
            // Today and Tomorrow chips never show it.
            val shouldDisplayRemoveIcon = isActive.value && hasRemoveIcon
            // The label's end anchor moves to the icon's start when the icon is shown, so the text
            // does not run under it.
            Text(
                text = label,
                modifier = Modifier.constrainAs(
                    ref = labelRef,
                    constrainBlock = {
                        start.linkTo(anchor = parent.start)
                        if (shouldDisplayRemoveIcon) {
                            end.linkTo(anchor = removeIconRef.start)
                        } else {
                            end.linkTo(anchor = parent.end)
                        }
                    }
                ),
                textAlign = TextAlign.Center,
                style = Type.bodySmall.copy(
                    color = if (isActive.value) MaterialTheme.driverColors.white else MaterialTheme.driverColors.textSecondary,
                    fontWeight = FontWeight.W400,
                )
            )
            if (shouldDisplayRemoveIcon) {
                Image(
                    painter = painterResource(id = R.drawable.ic_close_white),
                    contentDescription = "iconClose",
                    modifier = Modifier
                        .constrainAs(
                            ref = removeIconRef,
                            constrainBlock = {
                                end.linkTo(anchor = parent.end)
                                top.linkTo(anchor = parent.top)
                                bottom.linkTo(anchor = parent.bottom)
                            }
                        )
                        .clip(shape = RoundedCornerShape(size = 4.dp)),
                    alignment = Alignment.Center
                )
            }
        }
    }

    // This branch is taken when a date is set and it is not one of the Today/Tomorrow shortcuts.
    if (isSetFilterDate.value && !isTodayTomorrowFilterDate.value) { // пользователь выбрал дату
        val modifier = Modifier.constrainAs(ref = dateFilterRef, constrainBlock = {
            top.linkTo(anchor = autoClassRef.bottom, margin = 16.dp)
            start.linkTo(anchor = parent.start, margin = 16.dp)
        })
        // isActive is isSetFilterDate itself, which is true in this branch, so this chip is always
        // highlighted and always shows the close icon.
        TagBlock(
            modifier = modifier,
            isActive = isSetFilterDate,
            hasRemoveIcon = true,
            label = filterString,
            onDateFilterActiveChanged = onCloseClick // отмена выбора даты
        )
    } else {
        // The Today/Tomorrow pair is hidden for HistoryOrderState and CurrentOrderState; in those
        // states, with no custom date, nothing is placed under dateFilterRef.
        if (orderState.value != OrderState.HistoryOrderState && orderState.value != OrderState.CurrentOrderState) {
            ConstraintLayout(
                modifier = Modifier
                    .constrainAs(
                        ref = dateFilterRef,
                        constrainBlock = {
                            start.linkTo(anchor = parent.start, margin = 16.dp)
                            end.linkTo(anchor = parent.end, margin = 16.dp)
                            top.linkTo(anchor = autoClassRef.bottom, margin = 16.dp)
                        }
                    )
            ) {
                val (block1, block2) = createRefs()
                // Each chip takes 45% of the width, and the two are chained start to end, leaving
                // the remaining 10% as space around them.
                TagBlock(
                    modifier = Modifier
                        .constrainAs(
                            ref = block1,
                            constrainBlock = {
                                start.linkTo(anchor = parent.start)
                                end.linkTo(anchor = block2.start)
                            }
                        )
                        .fillMaxWidth(fraction = 0.45f),
                    isActive = isTodaySelected,
                    label = stringResource(
                        id = R.string.today
                    ),
                    onDateFilterActiveChanged = onTodayClick
                )
                TagBlock(
                    modifier = Modifier
                        .constrainAs(
                            ref = block2,
                            constrainBlock = {
                                start.linkTo(anchor = block1.end)
                                end.linkTo(anchor = parent.end)
                            }
                        )
                        .fillMaxWidth(fraction = 0.45f),
                    isActive = isTomorrowSelected,
                    label = stringResource(
                        id = R.string.tomorrow
                    ),
                    onDateFilterActiveChanged = onTomorrowClick
                )
            }
        }
    }
}

/**
 * Draws one scrollable row of chips, one per AutoClass. The chip whose index equals selectedTag is
 * highlighted, so a value outside the list indices, such as -1, highlights none.
 */
@Composable
fun ConstraintLayoutScope.AutoClassTags(
    arrayAutoClass: List<AutoClass>,
    selectedTag: MutableIntState,
    autoClassRef: ConstrainedLayoutReference,
    onClick: (autoClass: AutoClass, index: Int) -> Unit
) {
    // fillToConstraints width between the 8dp margins, combined with horizontalScroll, lets the
    // row scroll when the chips overflow instead of widening the layout.
    val modifierRow = Modifier
        .constrainAs(
            ref = autoClassRef,
            constrainBlock = {
                width = Dimension.fillToConstraints
                start.linkTo(anchor = parent.start, margin = 8.dp)
                end.linkTo(anchor = parent.end, margin = 8.dp)
            }
        )
        .horizontalScroll(rememberScrollState())
    Row(
        modifier = modifierRow,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A click passes both the class and its position; selectedTag is not changed here, so the
        // highlight moves only if the caller's onClick updates it.
        arrayAutoClass.forEachIndexed { index, autoClass ->
            val modifierAutoClass = Modifier
                .padding(start = 8.dp)
                .clip(shape = RoundedCornerShape(size = 16.dp))
                .clickable { onClick(autoClass, index) }
                .background(
                    color = if (index == selectedTag.intValue) MaterialTheme.driverColors.brandPrimary
                    else MaterialTheme.driverColors.backgroundSecondary,
                    shape = RoundedCornerShape(size = 16.dp)
                )
            Box(
                modifier = modifierAutoClass
            ) {
                // A null class name gives a chip with an empty label.
                Text(
                    text = autoClass.name ?: "",
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 6.dp,
                        end = 16.dp,
                        bottom = 6.dp
                    ),
                    textAlign = TextAlign.Center,
                    style = Type.bodyExtraSmall.copy(
                        color = if (index == selectedTag.intValue) MaterialTheme.driverColors.white else MaterialTheme.driverColors.textSecondary,
                        fontWeight = FontWeight.W400,
                    )
                )
            }
        }
    }
}

/**
 * Design-time preview built with the default hiltViewModel and the other parameters left at their
 * defaults.
 */
@Preview
@Composable
private fun Preview() {
    // orderState 0 is converted through toOrderState, like any other raw value.
    OrdersScreen(orderState = 0, onOrderClick = {}, onBackClick = {})
}
