/*
 * Composable content of the orders screen's constraint layout. On every run it rebuilds the
 * scope's references and places the auto-class tags, the date filter tags and an optional district
 * name. It writes the content state that the measure policy reads. After composing, it compares
 * the scope's helper hash with the value from before the reset and calls onHelpersChanged if they
 * differ.
 */
package acar.app.driver.views.ordersScreen

import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayoutScope

internal class ConstraintLayoutContent(
    private val content: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val viewModel: OrdersViewModel,
    private val lazyListState: LazyListState,
    private val districtName: String,
) {
    @Composable
    operator fun invoke() {
        content.value = Unit
        // Captured before reset, because reset rebuilds the helpers and the old hash is needed for
        // the comparison at the end.
        val previousHelpersHashCode: Int = scope.helpersHashCode
        scope.reset()

        val (autoClass, dateFilterTags, districtNameRef) = scope.createRefs()

        // Each callback is remembered on viewModel and lazyListState, so the same lambda instance
        // survives recompositions until either key changes.
        scope.AutoClassTags(
            viewModel.arrayAutoClass,
            viewModel.selectedTag,
            autoClass,
            remember(viewModel, lazyListState) { AutoClassSelected(viewModel, lazyListState) })

        scope.DateFilterTag(
            viewModel.isSetFilterDate,
            viewModel.isTodayTomorrowFilterDate,
            viewModel.isTodaySelected,
            viewModel.isTomorrowSelected,
            viewModel.filterString,
            viewModel.orderState,
            autoClass,
            dateFilterTags,
            remember(viewModel, lazyListState) { TodayFilterAction(viewModel, lazyListState) },
            remember(viewModel, lazyListState) { TomorrowFilterAction(viewModel, lazyListState) },
            remember(viewModel, lazyListState) { ClearFilterDateAction(viewModel, lazyListState) },
        )

        // When districtName is empty, no Text is composed and districtNameRef is left
        // unconstrained.
        if (districtName != "") {
            Text(
                text = districtName,
                modifier = with(scope) {
                    // The constraint block is remembered per dateFilterTags reference.
                    Modifier.constrainAs(
                        ref = districtNameRef,
                        constrainBlock = remember(dateFilterTags) {
                            DateFilterConstraints(dateFilterTags)
                        }
                    )
                },
                textAlign = TextAlign.Start,
                style = Type.bodyDefaultBold.copy(color = MaterialTheme.driverColors.textPrimary),
            )
        }

        if (scope.helpersHashCode != previousHelpersHashCode) {
            // SideEffect delays the callback until this composition is applied, so it never fires
            // for a discarded composition.
            SideEffect {
                onHelpersChanged()
            }
        }
    }
}
