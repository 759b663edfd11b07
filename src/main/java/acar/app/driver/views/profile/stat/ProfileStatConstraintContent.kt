/*
 * Composes the profit statistics screen inside a ConstraintLayout scope. It always shows calendar
 * tags and a navigation summary. Only when chart data exists does it add a total, a bar chart,
 * gross, detail and net rows and a bottom spacer, each anchored below the one before. Every pass
 * writes contentTracker, resets the scope and creates its refs again. After composing, a
 * SideEffect snapshots the scope's container as a RawConstraintSet: the first snapshot fills both
 * start and end, and later ones are sent on the channel to whatever consumes it.
 */
package acar.app.driver.views.profile.stat

import acar.app.driver.theme.Type
import acar.app.driver.theme.getDriverColors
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
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import co.yml.charts.ui.barchart.BarChart
import co.yml.charts.ui.barchart.models.BarChartData
import kotlinx.coroutines.channels.Channel

@Composable
internal fun ProfileStatConstraintContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    barChartData: MutableState<BarChartData?>,
    statistics: MutableState<ProfitStats?>,
    viewModel: ProfileStatViewModel,
    context: Context,
    selectTag: MutableState<Int>
){
    // Writing the tracker invalidates any snapshot reader of this state, so a measure pass that
    // reads it runs again after each content pass.
    contentTracker.value = Unit
    // Only an Unknown source is changed, so a source already set to something else keeps its
    // value.
    if (
        compositionSource.value == CompositionSource.Unknown
    ) {
        compositionSource.value = CompositionSource.Content
    }
    // Clearing the scope drops the previous pass's constraints, so the refs below are built again
    // in the same order each time.
    scope.reset()
    // The eight refs are bound by position, and each one goes to exactly one item below.
    val (tags, navi, total, bars, gross, detail, net, spacer) = scope.createRefs()

    scope.CalendarTags(
        selectTag = tags,
        state = selectTag,
        onSelect = remember(viewModel, context) { PeriodSelectedAction(viewModel, context) }
    )

    val stat = statistics.value
    scope.NaviStat(
        navi = navi,
        statistics = stat,
        tags = tags,
        onNavBackClick = remember(viewModel, context) { BackPeriodAction(viewModel, context) },
        onNavNextClick = remember(viewModel, context) { NextPeriodAction(viewModel, context) }
    )

    // With no chart data, nothing below this point is composed and the layout ends at the navi
    // item.
    barChartData.value?.let {
        Text(
            modifier = with(scope) {
                Modifier
                    .constrainAs(total){
                        // Each item links its top to the bottom of the item before it, giving the
                        // chain navi, total, bars, gross, detail, net, spacer.
                        top.linkTo(navi.bottom, margin = 20.dp)
                        // The qualified this.start and this.end are needed because the start and
                        // end parameters shadow the constraint anchors.
                        this.start.linkTo(parent.start)
                        this.end.linkTo(parent.end)
                    }
            },
            text = statistics.value?.total ?: "",
            style = Type.bodyDefaultBold,
            color = MaterialTheme.getDriverColors().textPrimary,
            fontSize = 28.sp,
            textAlign = TextAlign.Center
        )
        BarChart(
            modifier = with(scope) {
                Modifier
                    .constrainAs(bars) {
                    width = Dimension.matchParent
                    // The chart is 30% of the parent's height, so a 1000px parent gives 300px.
                    height = Dimension.percent(0.3f)
                    top.linkTo(total.bottom, margin = 10.dp)
                    this.start.linkTo(parent.start, margin = 20.dp)
                    this.end.linkTo(parent.end, margin = 20.dp)
                }
            },
            barChartData = it
        )
        scope.GrossValue(
            view = bars,
            grossRef = gross,
            stat = statistics.value?.gross
        )
        scope.DetailValue(
            top = gross,
            detailRef = detail,
            details = statistics.value?.details ?: emptyList()
        )
        scope.NetValue(
            reference = detail,
            netRef = net,
            netStat = statistics.value?.net
        )
        Box(modifier = with(scope) {
            Modifier
                .constrainAs(spacer){
                    top.linkTo(net.bottom, margin = 10.dp)
                    width = Dimension.matchParent
                    height = Dimension.value(40.dp)
                }
        })
    }
    // The first pass seeds both sets; later passes hand the new set over for transition
    SideEffect {
        // The set is built from a clone of the container filled during this pass.
        val endSet = RawConstraintSet(
            scope.containerObject.clone()
        )
        // If either value is null, both are seeded with the same set, so start equals end and
        // there is nothing to transition between.
        if (start.value == null || end.value == null) {
            start.value = endSet
            end.value = start.value
        } else {
            // trySend does not suspend: if the channel is full or closed, the set is not
            // delivered.
            channel.trySend(endSet)
        }
    }
}
