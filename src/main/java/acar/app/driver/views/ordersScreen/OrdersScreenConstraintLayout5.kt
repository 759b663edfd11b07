/*
 * Lays out the order list area in a shared constraint scope: a nested constraint layout hosts the
 * list content, and a status view (list items, skeletons, error or empty) is attached to it
 * according to the view model's order list status. The nested layout's measurer, constraint
 * container, flags and measure policy are remembered, so they survive recompositions while only
 * the content is rebuilt. A change in the scope's helper hash during the pass is reported to
 * onHelpersChanged after the composition is applied.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package acar.app.driver.views.ordersScreen

import acar.app.driver.utils.NetworkStatus
import acar.app.network.models.OrderShortNew
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class OrdersScreenConstraintLayout5(
    private val contentTracker: MutableState<Unit>,
    private val measurables: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val viewModel: OrdersViewModel,
    private val lazyListScrollState: LazyListState,
    private val onOrderClick: (OrderShortNew) -> Unit,
    private val districtName: String,
) {
    @Composable
    fun Content() {

        // Reassigning the tracker on every pass ties readers of that state to this content's
        // compositions.
        contentTracker.value = Unit

        val measureScope = measurables
        // The hash is read before reset so the check at the end can tell whether this pass's
        // children changed it.
        val helpersHashCode = measureScope.helpersHashCode
        measureScope.reset()

        val (orderListRef, listRef, skeleton, loadingRef, emptyRef, errorLayoutRef) = measureScope.createRefs()

        val orderListModifier = with(measureScope) {
            Modifier.constrainAs(orderListRef) {
                top.linkTo(parent.top)
                // The class chips fill this layout's width, which on the lists without the
                // Today/Tomorrow block nothing else gives it.
                width = Dimension.matchParent
            }
        }

        val density = LocalDensity.current
        val measurer = remember { Measurer(density) }
        val latestConstraintContainer = remember { ConstraintLayoutScope() }
        val needsUpdate = remember { mutableStateOf(false) }
        val latestConstraintSet = remember {
            ConstraintSetForInlineDsl(latestConstraintContainer)
        }
        // neverEqualPolicy makes every write of Unit count as a change, so assigning this flag
        // invalidates its readers even though the value never differs.
        val recomposeFlag = remember {
            mutableStateOf(Unit, neverEqualPolicy())
        }
        // Keyed on measurer only; since the measurer is remembered without keys, the policy is
        // built once and keeps the first flag, constraint set and needsUpdate state.
        val measurePolicy = remember(measurer) {
            ConstraintLayoutMeasurePolicy(
                recomposeFlag,
                measurer,
                latestConstraintSet,
                // ConstraintLayout optimization level
                257,
                needsUpdate
            )
        }
        val applySet = remember {
            ConstraintLayoutRemeasure(needsUpdate, latestConstraintSet)
        }

        val constraintContent = ConstraintLayoutContent(
            content = recomposeFlag,
            scope = latestConstraintContainer,
            onHelpersChanged = applySet,
            viewModel = viewModel,
            lazyListState = lazyListScrollState,
            districtName = districtName
        )

        MultiMeasureLayout(
            modifier = orderListModifier.semantics { designInfoProvider = measurer },
            content = { constraintContent() },
            measurePolicy = measurePolicy
        )

        // Status views are placed in the outer scope relative to orderListRef; NONE emits nothing,
        // which leaves only the nested layout.
        when (viewModel.orderListStatus.value) {
            NetworkStatus.CONTENT -> {
                measureScope.LazyListItems(
                    viewModel,
                    lazyListScrollState,
                    orderListRef,
                    listRef,
                    loadingRef,
                    onOrderClick
                )
            }

            NetworkStatus.SKELETON -> {
                measureScope.Skeletons(
                    child = orderListRef,
                    parent = skeleton
                )
            }

            NetworkStatus.ERROR -> {
                measureScope.Error(
                    child = orderListRef,
                    parent = errorLayoutRef
                )
            }

            NetworkStatus.EMPTY -> {
                measureScope.Empty(
                    child = orderListRef,
                    parent = emptyRef
                )
            }

            NetworkStatus.NONE -> {
            }
        }

        // SideEffect defers the callback until this composition is applied, so a discarded
        // composition never triggers it.
        if (measureScope.helpersHashCode != helpersHashCode) {
            SideEffect {
                onHelpersChanged()
            }
        }

    }

}
