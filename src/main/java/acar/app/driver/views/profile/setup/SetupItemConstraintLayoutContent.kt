/*
 * Builds one row of the profile setup list inside a ConstraintLayout: an icon and label, a current
 * value with a chevron for the first two rows, and divider lines. The class is itself a composable
 * lambda. Each call marks the content tracker, records the composition source, resets the shared
 * ConstraintLayoutScope, and then recreates references and constraints. Icon and label come from
 * the resource ids in pair, values from the view model's theme and lang states, and position from
 * index. After composing, a remembered SetupItemSideEffect built from the scope, the start/end
 * states and the channel runs after every successful composition.
 */
package acar.app.driver.views.profile.setup

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class SetupItemConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val pair: Pair<Int, Int>,
    private val index: Int,
    private val viewModel: ProfileSetupViewModel,

    ) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // Reassigning the tracker makes its readers recompose together with the content
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so a source that was already recorded is never
        // overwritten.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope is cleared before createRefs so each recomposition starts from a fresh set of
        // references instead of adding to the previous ones.
        scope.reset()
        with(scope) {
            // All six references are created every time, but setupEnd, setupSelect and setupEnd2
            // only get constraints inside the index checks below.
            val (setupMain, setupStart, setupEnd, setupSelect,
                setupEnd2, setupBottomline) = scope.createRefs()
            // pair.first is used as a drawable resource id and pair.second as a string resource
            // id.
            Image(
                painter = painterResource(pair.first),
                contentDescription = "icon",
                modifier = Modifier
                    .wrapContentSize()
                    .constrainAs(setupMain) {
                        // Linking both top and bottom to the parent with equal 16dp margins
                        // centres the icon vertically; the label does the same.
                        top.linkTo(parent.top, margin = 16.dp)
                        bottom.linkTo(parent.bottom, margin = 16.dp)
                        start.linkTo(parent.start, margin = 16.dp)
                    }
                ,
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
            Text(
                text = stringResource(pair.second),
                modifier = Modifier
                    .wrapContentSize()
                    .constrainAs(setupStart) {
                        top.linkTo(parent.top, margin = 16.dp)
                        bottom.linkTo(parent.bottom, margin = 16.dp)
                        start.linkTo(setupMain.end, margin = 16.dp)
                    },
                style = Type.bodyDefault.copy(
                    color = MaterialTheme.driverColors.textPrimary, fontWeight = FontWeight.W400
                )
            )
            // Only rows 0 and 1 show a value: row 0 shows theme and row 1 shows lang, and every
            // other index shows just icon and label.
            if (index in 0..1) {
                Text(
                    text = if (index == 0) viewModel.theme.value else viewModel.lang.value,

                    modifier = Modifier.constrainAs(setupEnd) {
                        width = Dimension.wrapContent
                        height = Dimension.wrapContent
                        top.linkTo(parent.top, margin = 16.dp)
                        bottom.linkTo(parent.bottom, margin = 16.dp)
                        // The value is anchored to the chevron's start, and the chevron is
                        // anchored to the parent's end. Reading from the right, that gives parent
                        // end, 16dp, chevron, 16dp, value.
                        end.linkTo(setupSelect.start, margin = 16.dp)
                    },

                    style = Type.bodyDefault.copy(
                        color = MaterialTheme.driverColors.textSecondary, fontWeight = FontWeight.W400
                    ),
                    )
                Image(
                    painter = painterResource(id = R.drawable.ic_right),
                    contentDescription = "icon",
                    modifier = Modifier.constrainAs(setupSelect) {
                        width= Dimension.wrapContent
                        height= Dimension.wrapContent
                        top.linkTo(parent.top, margin = 16.dp)
                        bottom.linkTo(parent.bottom, margin = 16.dp)
                        end.linkTo(parent.end, margin = 16.dp)
                    },
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit
                )
            }
            // The 1dp line starts 15dp below the icon's bottom. Together that is 15 + 1 = 16dp,
            // exactly the icon's bottom margin, so the line ends at the row's bottom edge.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(MaterialTheme.driverColors.backgroundTertiary)
                    .constrainAs(setupBottomline) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(setupMain.bottom, margin = 15.dp)
                    },
            )

            // This check matches only the last entry of setupItems. If the list is empty,
            // lastIndex is -1 and no row gets the extra line.
            if (index == viewModel.setupItems.lastIndex) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(MaterialTheme.driverColors.backgroundTertiary)
                        .constrainAs(setupEnd2) {
                            top.linkTo(parent.top, margin = 16.dp)
                            bottom.linkTo(parent.bottom, margin = 16.dp)
                            end.linkTo(parent.end, margin = 16.dp)

                        },

                    )
            }
        }

        // Only scope and channel are keys, so a change in the start or end state objects alone
        // does not rebuild the side effect.
        val sideEffect = remember(scope, channel) { ConstraintSetSideEffect(scope, start, end, channel) }
        SideEffect(sideEffect)
    }
}
