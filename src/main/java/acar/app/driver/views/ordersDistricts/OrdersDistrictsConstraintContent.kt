/*
 * Builds the content of a constraint layout for a districts screen: a row of sort buttons in its
 * own nested constraint layout pinned to the parent's top, plus one block chosen by the view
 * model's list status. Each run resets the outer and inner scopes and rebuilds their references
 * and constraints. After composition it copies the outer scope's constraints and either stores
 * them as the first start and end sets or sends them through the channel. The nested layout is
 * measured by OrdersDistrictsConstraintMeasurePolicy, which reads the tracker and flag created
 * here.
 */
package acar.app.driver.views.ordersDistricts

import acar.app.driver.utils.NetworkStatus
import acar.app.driver.views.ordersScreen.AutoClassTags
import acar.app.driver.views.ordersScreen.DateFilterTag
import acar.app.network.models.OrderDistrict
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.constraintlayout.compose.designInfoProvider
import kotlinx.coroutines.channels.Channel

/**
 * Implements a composable lambda so an instance can be passed directly as layout content; the
 * states, ref and channel are passed in, so writes here reach whoever created them.
 */
internal class OrdersDistrictsConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val viewModel: OrderDistricsViewModel,
    private val lazyListScrollState: LazyListState,
    private val onDistinctClick: (OrderDistrict, Int, Int) -> Unit,
):
    @Composable
    () -> Unit {

    @Composable
    override fun invoke() {
        // Writing the tracker on every run records that content was recomposed, for any measure
        // pass that reads it.
        contentTracker.value = Unit
        // The source is set only while still Unknown, so a value already recorded is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting before createRefs means the same six references are handed out in the same
        // order on every recomposition.
        scope.reset()
        val (sorts, horLine, loadingBox, stockBox, emptyBox, exceptionBox) = scope.createRefs()

        val sortsModifier = with(scope) {
            Modifier.constrainAs(sorts) {
                top.linkTo(parent.top)
            }
        }

        // Nested ConstraintLayout holding the sort buttons
        val density = LocalDensity.current
        val measurer = remember { Measurer(density) }
        val innerScope = remember { ConstraintLayoutScope() }
        val remeasureRequesterState = remember { mutableStateOf(false) }
        val constraintSet = remember { ConstraintSetForInlineDsl(innerScope) }
        // neverEqualPolicy makes each write of Unit count as a change, and the measure policy
        // reads this state, so every recomposition of the inner content forces a remeasure.
        val innerContentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
        val optimizationLevel = 257
        val measurePolicy = remember(measurer, optimizationLevel) {
            OrdersDistrictsConstraintMeasurePolicy(
                innerContentTracker,
                measurer,
                constraintSet,
                optimizationLevel,
                remeasureRequesterState
            )
        }
        // Flipping the flag invalidates the measure policy, which reads it, and knownDirty makes
        // the constraint set be rebuilt on that pass.
        val onHelpersChanged: () -> Unit = remember {
            {
                remeasureRequesterState.value = !remeasureRequesterState.value
                constraintSet.knownDirty = true
            }
        }
        // Publishes the measurer through semantics as the design info provider.
        val designInfo: SemanticsPropertyReceiver.() -> Unit = remember(measurer) {
            { designInfoProvider = measurer }
        }
        MultiMeasureLayout(
            modifier = sortsModifier.semantics(properties = designInfo),
            content = {
                OrdersDistrictsConstraintLayoutBody(
                    innerContentTracker,
                    innerScope,
                    onHelpersChanged,
                    viewModel,
                    lazyListScrollState
                ).Content()
            },
            measurePolicy = measurePolicy,
        )

        // Only one branch adds content per run; NONE adds nothing below the sort row.
        when(viewModel.districsListStatus.value) {
            NetworkStatus.CONTENT -> {
                scope.LazyListItems(
                    model = viewModel,
                    state = lazyListScrollState,
                    reference = sorts,
                    reference1 = horLine,
                    reference2 = stockBox,
                    function = onDistinctClick
                )
            }
            NetworkStatus.SKELETON -> {
                scope.Skeletons(
                    reference = sorts,
                    reference1 = loadingBox,
                )
            }
            NetworkStatus.ERROR -> {
                scope.Error(
                    reference = exceptionBox,
                )
            }
            NetworkStatus.EMPTY -> {
                scope.Empty(
                    reference = emptyBox,
                )
            }
            NetworkStatus.NONE -> {}
        }

        // Stores the first constraint set, later ones are sent through the channel
        val forcedUpdate: () -> Unit = remember(scope, channel){
            {
                // Cloning the container keeps the captured set unchanged when the scope is reset
                // and refilled on the next run.
                val rawSet = RawConstraintSet(scope.containerObject.clone())
                if (start.value != null && end.value != null) {
                    channel.trySend(rawSet)
                } else {
                    start.value = rawSet
                    // On the first run both start and end point to the same set, so later runs
                    // take the trySend branch.
                    end.value = start.value
                }
            }
        }

        // SideEffect runs after each successful composition, so the snapshot includes every
        // constraint added in this pass.
        SideEffect(forcedUpdate)

    }
}

/*
 * Composes the orders-districts header inside a ConstraintLayoutScope: an AutoClassTags row and a
 * DateFilterTag, fed from OrderDistricsViewModel values and tied to the list's scroll state. Each
 * composition writes contentTracker, rebuilds the scope's references from scratch and compares the
 * helpers hash from before and after, so onHelpersChanged is scheduled only when that hash
 * changed.
 */
internal class OrdersDistrictsConstraintLayoutBody(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val viewModel: OrderDistricsViewModel,
    private val lazyListScrollState: LazyListState
) {
    @Composable
    fun Content() {
        contentTracker.value = Unit
        // Read before reset, which clears the scope, so it can be compared with the hash left by
        // this composition's children.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        // tags anchors the tag row; DateFilterTag receives both refs and positions against tags.
        val (tags, list) = scope.createRefs()

        val tagsData = viewModel.arrayAutoClass
        val selectedTag = viewModel.selectedTag
        // Keyed on viewModel and lazyListScrollState, the handler stays the same instance across
        // recompositions until a key changes; the three date handlers below follow the same rule.
        val tagSelect = remember(viewModel, lazyListScrollState) {
            OnAutoClassSelected(viewModel, lazyListScrollState)
        }
        scope.AutoClassTags(
            arrayAutoClass = tagsData,
            selectedTag = selectedTag,
            autoClassRef = tags,
            onClick = tagSelect
        )

        val filterDate = viewModel.isSetFilterDate
        val dateFilterSelected = viewModel.isTodayTomorrowFilterDate
        val todaySelected = viewModel.isTodaySelected
        val tomorrowSelected = viewModel.isTomorrowSelected
        val filterString = viewModel.filterString
        val filterByDates = viewModel.orderState

        val onFilterDateChanged = remember(viewModel, lazyListScrollState) {
            ClearFilterDateAction(viewModel, lazyListScrollState)
        }

        val onTodayFilterSelected = remember(viewModel, lazyListScrollState) {
            TodayFilterAction(viewModel, lazyListScrollState)
        }
        val onTomorrowFilterSelected = remember(viewModel, lazyListScrollState) {
            TomorrowFilterAction(viewModel, lazyListScrollState)
        }
        scope.DateFilterTag(
            isSetFilterDate = filterDate,
            isTodayTomorrowFilterDate = dateFilterSelected,
            isTodaySelected = todaySelected,
            isTomorrowSelected = tomorrowSelected,
            filterString = filterString,
            orderState = filterByDates,
            autoClassRef = tags,
            dateFilterRef = list,
            onTodayClick = onTodayFilterSelected,
            onTomorrowClick = onTomorrowFilterSelected,
            onCloseClick = onFilterDateChanged
        )
        if (scope.helpersHashCode != helpersHashCode) {
            // SideEffect runs the callback only after this composition has been applied.
            SideEffect(onHelpersChanged)
        }
    }

}
