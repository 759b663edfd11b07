/*
 * Lays out the profit statistics screen inside a ConstraintLayout: period tags and a page
 * navigation row at the top, then, once chart data exists, the total, bar chart, gross, details,
 * net and an empty trailing box stacked below. Tag and arrow taps first change the view model's
 * period or page and then call selectTag to reload. statistics and barChartData are read during
 * composition, so new values recompose this content. Each pass marks contentTracker, resets the
 * scope, recreates the references and reports a changed helpers hash through onHelpersChanged.
 */
package acar.app.driver.views.profile.stat

import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.network.models.ProfitStats

import android.content.Context

import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import co.yml.charts.ui.barchart.BarChart
import co.yml.charts.ui.barchart.models.BarChartData

/**
 * Carries the states, scope and callbacks that invoke needs; scope is reset and refilled on every
 * call, so the layout is rebuilt from this body each pass.
 */
class ProfileStatConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val selectTag: MutableState<String?>,
    private val viewModel: ProfileStatViewModel,
    private val context: Context,
    private val statistics: MutableState<ProfitStats?>,
    private val barChartData: MutableState<BarChartData?>
) {

    @Composable
    operator fun invoke() {
        // Marks the content as recomposed and rebuilds the scope's references.
        contentTracker.value = Unit
        // Read before reset so the comparison at the end can tell whether this pass changed the
        // helpers.
        val helpersHashCode = scope.helpersHashCode
        // Clears the previous pass's layout state so createRefs gives out the eight references
        // afresh in the same order.
        scope.reset()
        // Order matters: each element is linked below the one before it, calendar then navi,
        // total, chart, gross, detail, net, filter.
        val (calendarRef, naviRef, totalRef, chartRef, grossRef, detailRef, netRef, filterRef) = scope.createRefs()

        CalendarTags(
            scope,
            calendarRef,
            selectTag,
            remember(viewModel, context) {
                { index: Int ->
                    viewModel.setPeriod(index)
                    viewModel.selectTag(context)
                }
            }
        )

        NaviStat(
            scope,
            statistics.value,
            calendarRef,
            naviRef,
            remember(viewModel, context) {
                {
                    // onBackClick never takes the page below 0, so on page 0 this reloads the same
                    // page.
                    viewModel.onBackClick()
                    viewModel.selectTag(context)
                }
            },
            remember(viewModel, context) {
                {
                    // There is no upper bound on the page here; the reload asks for whatever page
                    // follows.
                    viewModel.onNextClick()
                    viewModel.selectTag(context)
                }
            }
        )

        // While chart data is null, only the tags and navigation row are composed and the refs
        // below stay unconstrained.
        barChartData.value?.let { chartData ->
            Text(
                text = statistics.value?.total ?: "",
                modifier = with(scope) {
                    Modifier.constrainAs(totalRef) {
                        top.linkTo(naviRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                },
                textAlign = TextAlign.Center,
                style = Type.bodyDefaultBold,
                color = MaterialTheme.driverColors.textPrimary,
                fontSize = 28.sp
            )

            BarChart(
                modifier = with(scope) {
                    Modifier.constrainAs(chartRef) {
                        top.linkTo(totalRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                },
                barChartData = chartData
            )

            GrossValue(
                scope,
                chartRef,
                grossRef,
                statistics.value?.gross
            )

            // Null details become an empty list, so DetailValue always receives a list.
            DetailValue(
                scope,
                grossRef,
                detailRef,
                statistics.value?.details ?: emptyList()
            )

            NetValue(
                scope,
                detailRef,
                netRef,
                statistics.value?.net
            )

            // An empty box that only anchors filterRef below the net value.
            Box(
                modifier = with(scope) {
                    Modifier.constrainAs(filterRef) {
                        top.linkTo(netRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                }
            )
        }

        // Notifies the layout when the helpers changed during this pass.
        if (helpersHashCode != scope.helpersHashCode) {
            // SideEffect runs after this composition is applied, so the callback sees the finished
            // pass.
            SideEffect(onHelpersChanged)
        }

    }
}
