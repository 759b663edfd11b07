/*
 * Builds a navigator-choice panel inside a ConstraintLayout scope. The panel has a centered title,
 * a TopLineBlock, and a row with one icon-and-label column for each entry of the activity's
 * naviList. The class is itself a composable lambda. Each call writes contentTracker, resets the
 * scope and creates fresh references, then positions children with NaviListTitleConstraints and
 * NaviListTopLineConstraints. Tapping a column runs NaviListItemClick with that column's index. If
 * the scope's helper hash differs from the previous pass, onHelpersChanged is called after
 * composition.
 */
package acar.app.driver.views.mainActivity

import acar.app.driver.theme.Type
import acar.app.driver.theme.getDriverColors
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import acar.app.driver.R

internal class NaviListConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val activity: MainActivity,
) :
    @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // The hash is read before reset so that the check at the end compares this pass's helpers
        // with the previous pass's helpers.
        val helpersHashCode = scope.helpersHashCode
        // Reset clears references and helpers from the last pass, so createRefs below starts from
        // a fresh set on every recomposition.
        scope.reset()
        val (titleRef, topLineRef, naviListRef) = scope.createRefs()
        Text(
            text = stringResource(id = R.string.open_route_into),
            modifier = with(scope) {
                Modifier
                    .constrainAs(titleRef) {
                        NaviListTitleConstraints().invoke(this)
                    }
            },
            color = MaterialTheme.getDriverColors().textPrimary,
            textAlign = TextAlign.Center,
            style = Type.titleH1
        )
        // TopLineBlock is given topLineRef, titleRef and a 20 dp value, and the item row is then
        // attached below topLineRef.
        with(scope) { TopLineBlock(topLineRef, titleRef, 20.dp) }
        Row(
            modifier = with(scope) {
                Modifier
                    .constrainAs(naviListRef) {
                        NaviListTopLineConstraints(topLineRef).invoke(this)
                    }
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            activity.naviList.forEachIndexed { index, item ->
                Column(
                    modifier = Modifier
                        .padding(start = if (index > 0) 40.dp else 0.dp)
                        .clickable {
                            // The click passes the column's position in naviList, so the list
                            // order must match the 0, 1, 2 cases handled by NaviListItemClick.
                            NaviListItemClick(index, activity).invoke()
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Image(
                        painter = painterResource(id = with(activity) { index.painterIndex() }),
                        contentDescription = index.toString()
                    )

                    Text(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .align(Alignment.CenterHorizontally),
                        text = item,
                        color = MaterialTheme.getDriverColors().textPrimary,
                        style = Type.bodySmall
                    )
                }
            }
        }
        // Notify once the composition is applied if the constraint helpers changed
        if (scope.helpersHashCode != helpersHashCode) {
            // SideEffect runs only after this composition is applied, so the callback never fires
            // for a pass that is discarded.
            SideEffect {
                onHelpersChanged()
            }
        }
    }
}
