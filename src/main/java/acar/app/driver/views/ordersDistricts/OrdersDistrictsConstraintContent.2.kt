/*
 * Composes the orders-districts header inside a ConstraintLayoutScope: an AutoClassTags row and a
 * DateFilterTag, fed from OrderDistricsViewModel values and tied to the list's scroll state. Each
 * composition writes contentTracker, rebuilds the scope's references from scratch and compares the
 * helpers hash from before and after, so onHelpersChanged is scheduled only when that hash
 * changed.
 */
package acar.app.driver.views.ordersDistricts

import acar.app.driver.views.ordersScreen.AutoClassTags
import acar.app.driver.views.ordersScreen.DateFilterTag
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.constraintlayout.compose.ConstraintLayoutScope

class OrdersDistrictsConstraintContent(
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
            autoClassTagSelected(viewModel, lazyListScrollState)
        }
        AutoClassTags(
            scope = scope,
            tagsData = tagsData,
            selectedTag = selectedTag,
            tags = tags,
            tagSelect = tagSelect
        )

        val filterDate = viewModel.isSetFilterDate
        val dateFilterSelected = viewModel.isTodayTomorrowFilterDate
        val todaySelected = viewModel.isTodaySelected
        val tomorrowSelected = viewModel.isTomorrowSelected
        val filterString = viewModel.filterString
        val filterByDates = viewModel.orderState

        val onFilterDateChanged = remember(viewModel, lazyListScrollState) {
            filterDateChanged(viewModel, lazyListScrollState)
        }

        val onTodayFilterSelected = remember(viewModel, lazyListScrollState) {
            todayFilterSelected(viewModel, lazyListScrollState)
        }
        val onTomorrowFilterSelected = remember(viewModel, lazyListScrollState) {
            tomorrowFilterSelected(viewModel, lazyListScrollState)
        }
        DateFilterTag(
            scope = scope,
            filterDate = filterDate,
            dateFilterSelected = dateFilterSelected,
            todaySelected = todaySelected,
            tomorrowSelected = tomorrowSelected,
            filterString = filterString,
            filterByDates = filterByDates,
            tags = tags,
            list = list,
            onFilterDateChanged = onFilterDateChanged,
            onTodayFilterSelected = onTodayFilterSelected,
            onTomorrowFilterSelected = onTomorrowFilterSelected
        )
        if (scope.helpersHashCode != helpersHashCode) {
            // SideEffect runs the callback only after this composition has been applied.
            SideEffect(onHelpersChanged)
        }
    }

}
