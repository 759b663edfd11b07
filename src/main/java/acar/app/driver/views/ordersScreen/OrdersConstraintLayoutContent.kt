/*
 * Builds the orders screen inside a constraint layout scope. It pins a container to the parent,
 * nests a second constraint layout measured by OrdersConstraintMeasurePolicy, and picks the list,
 * skeleton, error or empty children from the view model's order status. The nested layout's parts
 * share two states that are read during measure: a content tracker and a boolean that
 * OrdersConstraintRemeasure flips. A side effect built from the scope, start, end and channel runs
 * after each composition.
 */
package acar.app.driver.views.ordersScreen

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
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class OrdersConslayoutConstraintLayoutContent(private val contentTracker: MutableState<Unit>,
private val compositionSource: Ref<CompositionSource>, private val scope: ConstraintLayoutScope,
private val channel: Channel<RawConstraintSet>, private val start: MutableState<RawConstraintSet?>, private val end:
MutableState<RawConstraintSet?>, private val viewModel: OrdersViewModel, private val
lazyListScrollState: LazyListState, private val onOrderClick: (ticket: Any?) -> Unit, private val
districtName: String) { @Composable
fun Content() {
    contentTracker.value = Unit
// Only an Unknown source is changed, so a source that is already set is kept.
if (compositionSource.value == CompositionSource.Unknown) {
compositionSource.value = CompositionSource.Content
}
// Clearing the scope first lets createRefs hand out fresh references on every recomposition
// instead of adding to old ones.
scope.reset()
// Only container is constrained here; each status branch below gets container plus one of the
// other references.
val (container, parentChauffeurRef, navDistrictNamePictureRef, onlineButtonRef,
sideMenuButtonRef, menuButtonPictureRef) = scope.createRefs()
val containerModifier = with(scope) {
    Modifier.constrainAs(container) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
val density = LocalDensity.current
val measurer = remember { Measurer(density) }
val constraintScope =
remember { ConstraintLayoutScope() }
val remeasureRequester = remember {
mutableStateOf(false) }
val constraintSet = remember {
ConstraintSetForInlineDsl(constraintScope) }
// This local shadows the constructor's tracker. With neverEqualPolicy every write of Unit counts
// as a change, so the measure policy that reads it runs again.
val contentTracker = remember {
mutableStateOf(Unit, neverEqualPolicy()) }
// 257 is the constraint solver optimization level
val measurePolicy = remember(
measurer, 257
) { OrdersConstraintMeasurePolicy(
contentTracker, measurer, constraintSet, 257, remeasureRequester
) }
val invalidationStrategy =
remember { OrdersConstraintRemeasure(remeasureRequester, constraintSet) }
val remeasureModifier = remember(measurer) { OrdersConstraintDesignInfo(
measurer ) }
MultiMeasureLayout(
modifier = containerModifier.semantics(properties = remeasureModifier),
content = {
ConstraintLayoutContent(contentTracker, constraintScope, invalidationStrategy, viewModel,
lazyListScrollState, districtName)()
}, measurePolicy = measurePolicy
)
// NONE adds nothing beyond the nested layout.
when (viewModel.orderListStatus.value) {
NetworkStatus.CONTENT -> {
scope.LazyListItems(viewModel, lazyListScrollState, container,
parentChauffeurRef, onlineButtonRef, onOrderClick)
}
NetworkStatus.SKELETON -> {
scope.Skeletons(container, navDistrictNamePictureRef)
}
NetworkStatus.ERROR -> {
scope.Error(container, menuButtonPictureRef)
}
NetworkStatus.EMPTY -> {
scope.Empty(container, sideMenuButtonRef)
}
NetworkStatus.NONE -> {

}
}
val sideEffect = remember(scope, channel) { ConstraintSetCapture(scope, start, end,
channel)
}
// SideEffect runs the remembered callback after every successful composition; the callback is
// rebuilt only when scope or channel changes.
SideEffect(sideEffect)
} }
