/*
 * Builds the filter row of the districts screen: the auto class tags and a date filter tag, each
 * constrained to refs created in a freshly reset scope. The tag and date callbacks update the view
 * model's selection and filter, then scroll the order list back to its first item so the new
 * results show from the top. After every applied composition, the submitter takes a snapshot of
 * the scope's constraints and feeds it to the shared start, end and channel states.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package acar.app.driver.views.ordersDistricts

import acar.app.driver.views.ordersScreen.AutoClassTags
import acar.app.driver.views.ordersScreen.DateFilterTag

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

internal class OrdersDistrictsFilterContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val viewModel: OrderDistricsViewModel,
    private val lazyListScrollState: LazyListState
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // The composition source is set only while it is still Unknown, so an earlier source is
        // never overwritten.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        scope.reset()
        val scope = this.scope
        val (_constraintLayoutId1, _constraintLayoutId2) = scope.createRefs()
        // Both the class id and the selected tag index are stored; the id is what the date
        // callbacks check before resetting.
        scope.AutoClassTags(
            viewModel.arrayAutoClass,
            viewModel.selectedTag,
            _constraintLayoutId1,
            onClick = {classID, selectedTag ->
                viewModel.selectedTagId = classID.id ?: 0
                viewModel.selectedTag.intValue = selectedTag
                lazyListScrollState.requestScrollToItem(0)
            },
        )
        scope.DateFilterTag(
            viewModel.isSetFilterDate,
            viewModel.isTodayTomorrowFilterDate,
            viewModel.isTodaySelected,
            viewModel.isTomorrowSelected,
            viewModel.filterString,
            viewModel.orderState,
            _constraintLayoutId1,
            _constraintLayoutId2,
            {
                // Choosing today clears any class tag first; the guard skips the reset when
                // selectedTagId is already -1.
                if(viewModel.selectedTagId != -1){
                    viewModel.selectedTagId = -1
                    viewModel.selectedTag.intValue = 0
                }

                viewModel.getAllOrders(isClearDate = false, isToday = true, isTomorrow = false)
                lazyListScrollState.requestScrollToItem(0)
            },
            {
                if(viewModel.selectedTagId != -1){
                    viewModel.selectedTagId = -1
                    viewModel.selectedTag.intValue = 0
                }
                viewModel.getAllOrders(isClearDate = false, isToday = false, isTomorrow = true)
                lazyListScrollState.requestScrollToItem(0)
            },
            {
                // Unlike the other two callbacks, this one only clears the class tag and scrolls,
                // without calling getAllOrders.
                if(viewModel.selectedTagId != -1){
                    viewModel.selectedTagId = -1
                    viewModel.selectedTag.intValue = 0
                }
                lazyListScrollState.requestScrollToItem(0)
            }
        )
        // Keyed on the scope and the channel, so one submitter is reused while they stay the same;
        // start and end are not keys.
        val submitter = remember(this.scope, channel) {
            ConstraintSetSubmitter(this.scope, start, end, channel)
        }
        // As a SideEffect, the snapshot is taken only after the composition is applied, once every
        // child has added its constraints.
        SideEffect(submitter)
    }
}
