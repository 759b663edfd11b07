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
class OrdersDistrictsConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val viewModel: OrderDistricsViewModel,
    private val lazyListScrollState: LazyListState,
    private val onDistinctClick: (Int, Long, String) -> Unit,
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
                val previousHelpersHashCode = innerScope.helpersHashCode
                innerContentTracker.value = Unit
                innerScope.reset()
                HorizontalScrollableButton(
                    scope = innerScope,
                    viewModel = viewModel,
                    lazyListState = lazyListScrollState,
                )
                if (innerScope.helpersHashCode != previousHelpersHashCode) {
                    onHelpersChanged()
                }
            },
            measurePolicy = measurePolicy,
        )

        // Only one branch adds content per run; NONE adds nothing below the sort row.
        when(viewModel.districsListStatus.value) {
            NetworkStatus.CONTENT -> {
                LazyListItems(
                    scope = scope,
                    viewModel = viewModel,
                    lazyListScrollState = lazyListScrollState,
                    sorts = sorts,
                    horLine = horLine,
                    stockBox = stockBox,
                    onDistinctClick = onDistinctClick
                )
            }
            NetworkStatus.SKELETON -> {
                Skeletons(
                    scope = scope,
                    sorts = sorts,
                    loadingBox = loadingBox,
                )
            }
            NetworkStatus.ERROR -> {
                Error(
                    scope = scope,
                    exceptionBox = exceptionBox,
                )
            }
            // The empty-state reference is passed under Empty's stockBox parameter.
            NetworkStatus.EMPTY -> {
                Empty(
                    scope = scope,
                    stockBox = emptyBox,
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
