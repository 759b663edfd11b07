/*
 * Composes the navigation row of the statistics screen inside a constraint layout scope: a back
 * arrow, a centred period title and a next arrow. Each composition writes the content tracker,
 * then clears and refills the scope's constraints through the NaviStat constraint objects. Last,
 * it registers a NaviStatConstraintSetAction as a side effect, so the finished constraints reach
 * the start, end and channel states shared with the measuring side.
 */
package acar.app.driver.views.profile.stat

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.getDriverColors
import acar.app.network.models.ProfitStats
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Content of the NaviStat constraint layout: back arrow, period title and next arrow.
 **/
internal class NaviStatConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val onNavBackClick: () -> Unit,
    private val statistics: ProfitStats?,
    private val onNavNextClick: () -> Unit,
) {

    /**
     * Must run inside the constraint layout's content lambda; the arrow clicks call the injected
     * callbacks directly, and the title reads from statistics.
     */
    @Composable
    operator fun invoke() {

        // Marks the content as composed so the measure policy knows where the constraints come from.
        contentTracker.value = Unit
        // Only an unknown source is switched to Content, so a source that is already set is kept
        // across recompositions.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Clearing the scope first keeps references and constraints from an earlier composition
        // from piling up before createRefs hands out new ones.
        scope.reset()

        // Destructuring takes the first three references from createRefs, in the order back,
        // title, next.
        val (backButton, title, nextButton) = scope.createRefs()

        with(scope) {
            // Both arrows keep a 25 dp margin from their parent edge; clipping before clickable
            // keeps the click indication inside the circle.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_prev),
                contentDescription = "iconLeft",
                modifier =
                Modifier
                    .constrainAs(backButton, NaviStatBackButtonConstraints)
                    .clip(CircleShape)
                    .clickable(onClick = onNavBackClick)
            )


            // The title stretches between the two arrows and shows an empty string while
            // statistics is null.
            Text(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .constrainAs(title, NaviStatTitleConstraints(backButton, nextButton)),
                text = statistics?.title ?: "",
                color = MaterialTheme.getDriverColors().textPrimary,
                textAlign = TextAlign.Center,
                style = Type.bodyDefault
            )


            Image(
                painter = painterResource(id = R.drawable.ic_arrow_next),
                contentDescription = "iconRight",
                modifier =
                Modifier
                    .constrainAs(nextButton, NaviStatNextButtonConstraints)
                    .clip(CircleShape)
                    .clickable(onClick = onNavNextClick)
            )
        }

        // Hands the constraint set built above to the layout once the composition is applied.
        SideEffect(remember(scope, channel) { NaviStatConstraintSetAction(scope, start, end, channel) })
    }
}
