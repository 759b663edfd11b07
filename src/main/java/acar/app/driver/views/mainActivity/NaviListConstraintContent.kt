/*
 * Builds the navigation-picker content of a ConstraintLayout as a reusable composable lambda. It
 * shows a centred title, a divider block under it, and a horizontal row with one clickable
 * icon-and-label column per entry in activity.naviList. Each composition marks contentTracker so
 * the paired measure policy measures again, and rebuilds its references from a reset scope. After
 * the composition is applied, it copies the scope's constraints into a RawConstraintSet that goes
 * to the start and end states or to the channel.
 */
package acar.app.driver.views.mainActivity

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.views.map.blocks.common.TopLineBlock
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

private class NaviListConstraintContent(
    private val contentTracker: androidx.compose.runtime.MutableState<Unit>,
    private val compositionSource: androidx.compose.ui.node.Ref<androidx.constraintlayout.compose.CompositionSource>,
    private val scope: androidx.constraintlayout.compose.ConstraintLayoutScope,
    private val channel: kotlinx.coroutines.channels.Channel<androidx.constraintlayout.compose.RawConstraintSet>,
    private val start: androidx.compose.runtime.MutableState<androidx.constraintlayout.compose.RawConstraintSet?>,
    private val end: androidx.compose.runtime.MutableState<androidx.constraintlayout.compose.RawConstraintSet?>,
    private val activity: MainActivity

) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Writing the tracker tells every reader of it, such as the measure pass, that the content
        // was composed again.
        contentTracker.value = Unit
        // Only an unset source is claimed here, and a source already set elsewhere is left alone.
        if (compositionSource.value == androidx.constraintlayout.compose.CompositionSource.Unknown) {
            compositionSource.value = androidx.constraintlayout.compose.CompositionSource.Content
        }
        // Resetting before createRefs drops the references and constraints from the previous pass,
        // so they are not added twice.
        scope.reset()
        val (contentText, rowItem, contentRow) = scope.createRefs()
        Text(text = stringResource(R.string.open_route_into),
            modifier = with(scope) { Modifier.constrainAs(contentText, NaviListTitleConstraints()) },
            color = MaterialTheme.driverColors.textPrimary,
            textAlign = TextAlign.Center,
            style = Type.titleH1)
        // The divider is anchored to contentText with a 20 dp value, and rowItem then serves as
        // the anchor for the row below it.
        with(scope) { TopLineBlock(rowItem, contentText, 20.dp) }
        Row(
            modifier = with(scope) {
                Modifier.constrainAs(contentRow, NaviListTopLineConstraints(rowItem))
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Items keep list order, so for three entries the start paddings are 0, 40 and 40 dp,
            // and the gaps fall only between columns.
            activity.naviList.forEachIndexed { idx, item ->
                Column(modifier = Modifier
                    .padding(start = if(idx > 0) 40.dp else 0.dp)
                    .clickable(onClick = NaviListItemClick(idx, activity)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // The icon resource is looked up by position, so naviList and
                    // activity.painterIndex must agree in length and order.
                    Image(painter = painterResource(id = with(activity) { idx.painterIndex() }),
                        contentDescription = idx.toString(),
                    )
                    Text(text = item, modifier = Modifier.padding(top = 10.dp).align(Alignment.CenterHorizontally),
                        color = MaterialTheme.driverColors.textPrimary,
                        style = Type.bodySmall)
                }
            }
        }
        androidx.compose.runtime.SideEffect {
            // Cloning fixes the container's current constraints, so later changes to the scope
            // cannot alter the set that is handed on.
            val state = androidx.constraintlayout.compose.RawConstraintSet(scope.containerObject.clone())
            // The first pass seeds both states; later passes hand the new set to the channel.
            if (start.value == null || end.value == null) {
                start.value = state
                // Both states hold the same set, so the first pass starts and ends at the same
                // constraints.
                end.value = start.value
            } else channel.trySend(state)
        }
    }
}
