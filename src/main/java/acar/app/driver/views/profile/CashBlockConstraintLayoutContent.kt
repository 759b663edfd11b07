/*
 * Composes the stat icon, its label and the arrow image into a shared ConstraintLayoutScope, then
 * hands the built constraints on after composition. On each composition it writes the content
 * tracker and, only if the composition source is still Unknown, marks it as Content. It clears the
 * scope, creates three references and attaches a constraint function to each child. A SideEffect
 * then runs CashBlockColumnConstraintSet. That step reads the scope's container and either fills
 * the shared start and end states or sends the set on the channel shared with the caller.
 */
package acar.app.driver.views.profile

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.compose.foundation.Image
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
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * [CashBlockConstraintLayoutContent]
 * Content of the cash block constraint layout: the stat icon, the stat label and the arrow.
 * After composition the resulting constraints are handed over by [CashBlockColumnConstraintSet].
 * */
internal class CashBlockConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
) {

    @Composable
    fun Content() {
        // Assigns the tracker on every run of Content, so each composition of this content writes
        // that state.
        contentTracker.value = Unit

        // Only an Unknown source is replaced, so any source already set by other code stays as it
        // is.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Resetting first makes each composition build its references and constraints from scratch
        // instead of adding to those of the previous pass.
        scope.reset()
        with(scope) {
            // The references map in order to the stat icon, the label and the arrow.
            val (mRefStart, mRefMiddle, mRefEnd) = scope.createRefs()
            Image(
                painter = painterResource(R.drawable.ic_stat),
                contentDescription = "car",
                modifier = Modifier.constrainAs(mRefStart, CashBlockStatStartConstraints),
                contentScale = ContentScale.Crop
            )
            // The label's constraint object is remembered with mRefStart as key, so a new one is
            // built only when the start reference changes.
            Text(
                text = stringResource(R.string.profile_stat),
                style = Type.bodySmall.copy(
                    color = MaterialTheme.driverColors.textPrimary,
                    fontWeight = FontWeight.W400
                ),
                modifier = Modifier.constrainAs(
                    mRefMiddle,
                    remember(mRefStart) { CashBlockStatConstraints(mRefStart) }
                ),
                textAlign = TextAlign.Left
            )
            Image(
                painter = painterResource(R.drawable.ic_arrow_next),
                contentDescription = "car",
                modifier = Modifier.constrainAs(mRefEnd, CashBlockArrowConstraints),
                alignment = Alignment.CenterEnd,
                contentScale = ContentScale.Crop
            )
        }
        // SideEffect runs only after the composition is applied, so the container it reads already
        // holds this pass's constraints; the callback is rebuilt only when scope or channel
        // change.
        SideEffect(
            remember(scope, channel) {
                CashBlockColumnConstraintSet(scope, start, end, channel)
            }
        )
    }

}
