/*
 * Lays out the districts screen in a ConstraintLayout scope. It creates six references, places a
 * nested constraint layout for the filter tags at the first one, and then picks which children to
 * add from the view model's district list status. The nested layout has its own measurer, scope
 * and measure policy, all remembered across recompositions. The helpers hash code is read before
 * the reset and again after the children are added, so the parent is told to rebuild its
 * constraints only when the helpers changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")

package acar.app.driver.views.ordersDistricts

import acar.app.driver.utils.NetworkStatus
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class OrdersDistrictsConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val viewModel: OrderDistricsViewModel,
    private val lazyListScrollState: LazyListState,
    private val onDistinctClick: (OrderDistrict, Int, Int) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Writing to the tracker marks the body as run again, so state readers during measurement
        // are invalidated; this has to come first in the body.
        contentTracker.value = Unit
        // Read before the reset so it can be compared with the value after the children below have
        // registered their helpers.
        val contentHasHelpers = scope.helpersHashCode
        // The reset clears the refs and helpers from the last pass, so createRefs below hands out
        // the same six references on every recomposition.
        scope.reset()
        val scope = this.scope
        val (
            _constraintLayoutId1,
            _constraintLayoutId2,
            _constraintLayoutId3,
            _constraintLayoutId4,
            _constraintLayoutId5,
            _constraintLayoutId6
        ) = scope.createRefs()
        val modifier = with(scope) {
            Modifier.constrainAs(_constraintLayoutId1, FillWidthConstraints)
        }

        // Nested constraint layout for the filter tags, laid out through its own measurer
        val density = LocalDensity.current
        val measurer = remember { Measurer(density) }
        val innerScope = remember { ConstraintLayoutScope() }
        val remeasureRequester = remember { mutableStateOf(false) }
        val constraintSet = remember { ConstraintSetForInlineDsl(innerScope) }
        // neverEqualPolicy makes every write of Unit count as a change. Each run of the inner body
        // therefore invalidates the measure policy that holds this state, even though the value
        // never differs.
        val innerContentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
        val measurePolicy = remember(measurer, 257) {
            ConstraintLayoutMeasurePolicy(innerContentTracker, measurer, constraintSet, 257, remeasureRequester)
        }
        // Built from the remeasure flag and the constraint set, this is the callback passed to the
        // inner body for when its helpers change.
        val onInnerHelpersChanged = remember { RemeasureRequester(remeasureRequester, constraintSet) }
        val designInfo = remember(measurer) { DesignInfoSemantics(measurer) }
        MultiMeasureLayout(
            modifier = modifier.semantics(properties = designInfo),
            content = {
                OrdersDistrictsConstraintLayoutBody(
                    innerContentTracker,
                    innerScope,
                    onInnerHelpersChanged,
                    viewModel,
                    lazyListScrollState
                ).Content()
            },
            measurePolicy = measurePolicy
        )
            // Only one branch runs per status. The first reference anchors both the skeletons and
            // the list content, which are never shown together. NONE adds no children, so only the
            // filter layout remains.
            when(viewModel.districsListStatus.value){
                NetworkStatus.SKELETON -> {
                    scope.Skeletons(
                        _constraintLayoutId1,
                        _constraintLayoutId3
                    )
                }
                NetworkStatus.EMPTY -> {
                    scope.Empty(
                        _constraintLayoutId5
                    )
                }
                NetworkStatus.ERROR -> {
                    scope.Error(
                        _constraintLayoutId6
                    )
                }
                NetworkStatus.CONTENT -> {
                    scope.LazyListItems(
                        viewModel,
                        lazyListScrollState,
                        _constraintLayoutId1,
                        _constraintLayoutId2,
                        _constraintLayoutId4,
                        function = onDistinctClick
                    )
                }
                NetworkStatus.NONE -> {

                }
            }
        // SideEffect holds the callback until the composition is applied, so the parent reacts to
        // a finished set of helpers rather than a half-built one.
        if (contentHasHelpers != scope.helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
