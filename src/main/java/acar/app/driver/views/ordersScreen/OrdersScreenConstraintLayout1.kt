/*
 * Composes the orders screen header into a shared constraint scope: auto class tags, a date filter
 * selector that receives the tag reference as its base, and the district name constrained against
 * the date filter reference. Each pass resets the scope, creates fresh references, and wires view
 * model state and remembered callbacks into the children. It then registers a side effect that
 * snapshots the resulting constraints into start, end or updateChannel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package acar.app.driver.views.ordersScreen

import acar.app.driver.model.OrderState
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.network.models.AutoClass
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class OrdersScreenConstraintLayout1(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val measurables: ConstraintLayoutScope,
    private val updateChannel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val viewModel: OrdersViewModel,
    private val lazyListScrollState: LazyListState,
    private val districtName: String,
) {
    /**
     * Header content: auto class tags, date filter and district name.
     */
    @Composable
    fun Content() {
        // Reassigning the tracker ties readers of that state to every pass of this content.
        contentTracker.value = Unit
        // The source is only promoted from Unknown to Content; any other value already recorded is
        // kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        val measureScope = measurables
        // reset drops what the previous pass added before new references are created, so the scope
        // describes only what this pass emits.
        measureScope.reset()
        val (autoClassTag, dateFilterRef, districtNameRef) = measureScope.createRefs()

        /* autoclass tags selector */
        val autoClassTagList: List<AutoClass> = viewModel.arrayAutoClass
        val selectedAutoClass = viewModel.selectedTag
        // Callbacks are remembered with viewModel and lazyListScrollState as keys, so children
        // receive the same lambda instances across recompositions until either key changes.
        val onAutoClassSelected = remember(viewModel, lazyListScrollState) { AutoClassSelected(viewModel, lazyListScrollState) }
        measureScope.AutoClassTags(
            arrayAutoClass = autoClassTagList,
            selectedTag = selectedAutoClass,
            autoClassRef = autoClassTag,
            onClick = onAutoClassSelected
        )

        /* DateFilter selector */
        val setFilterDate: MutableState<Boolean> = viewModel.isSetFilterDate
        val dateFilter: MutableState<Boolean> = viewModel.isTodayTomorrowFilterDate
        val isTodayFilter: MutableState<Boolean> = viewModel.isTodaySelected
        val isTomorrowFilter: MutableState<Boolean> = viewModel.isTomorrowSelected
        val specificFilterDate: String = viewModel.filterString
        val orderState: MutableState<OrderState> = viewModel.orderState
        val onTodayTomorrowFilterToggle = remember(viewModel, lazyListScrollState) {
            TodayFilterAction(viewModel, lazyListScrollState) }
        val onSetFilterDateToggle = remember(viewModel, lazyListScrollState) {
            TomorrowFilterAction(viewModel, lazyListScrollState) }
        val onTomorrowSelectedToggle = remember(viewModel, lazyListScrollState) {
            ClearFilterDateAction(viewModel,lazyListScrollState) }
        // DateFilterTag receives autoClassTag as baseRef and dateFilterRef as districtRef; the
        // district text below is then constrained through dateFilterRef.
        measureScope.DateFilterTag(
            isSetFilterDate = setFilterDate,
            isTodayTomorrowFilterDate = dateFilter,
            isTodaySelected = isTodayFilter,
            isTomorrowSelected = isTomorrowFilter,
            filterString = specificFilterDate,
            orderState = orderState,
            autoClassRef = autoClassTag,
            dateFilterRef = dateFilterRef,
            onTodayClick = onTodayTomorrowFilterToggle,
            onTomorrowClick = onSetFilterDateToggle,
            onCloseClick = onTomorrowSelectedToggle
        )


        /* district name header */
        if (districtName != "") {
            // Only an empty string skips the header; a name made only of spaces is still rendered.
            val districtNameConstraints = remember(dateFilterRef) { DateFilterConstraints(dateFilterRef) }

            Text(
                modifier = with(measureScope) { Modifier.constrainAs(districtNameRef, districtNameConstraints) },
                text = districtName,
                textAlign = TextAlign.Start,
                style = Type.bodyDefaultBold.copy(color = MaterialTheme.driverColors.textPrimary)
            )
        }


        // The capture is keyed on measureScope and updateChannel only; start and end are the
        // instances given when it was first created.
        val capture = remember(measureScope, updateChannel) {
            OrdersScreenConstraintSetCapture(measureScope, start, end, updateChannel)
        }

        // Running the capture as a side effect snapshots the constraints only after this
        // composition is applied, once the children above have added theirs.
        SideEffect(capture)
    }
}
