/*
 * Composable content for a constraint layout that places an attention title with a subtitle
 * beneath it, both constrained through refs created from the shared scope. Writing contentTracker
 * marks the content as changed for any reader of that state, such as Step5MeasurePolicy. After
 * composition, a SideEffect takes a snapshot of the scope's constraints. The first snapshot seeds
 * both the start and end states, and later snapshots are sent through the channel.
 */
package acar.app.driver.views.registration

import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class Step5TextBlocks(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val startState: MutableState<RawConstraintSet?>,
    private val endState: MutableState<RawConstraintSet?>
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Only an Unknown source is promoted to Content, and a source that is already set is left
        // unchanged.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Reset comes before createRefs so that ref creation starts over on every recomposition.
        scope.reset()
        val createRefs = scope.createRefs()
        val titleRef = createRefs.component1()
        val subtitleRef = createRefs.component2()
        val title = stringResource(acar.app.driver.R.string.attention)
        val titleStyle = Type.bodyExtraSmall.copy(color = MaterialTheme.driverColors.textSecondary)
        val modifier = Modifier
        val titleConstraints = remember { TitleConstraints }
        Text(title, with(scope) { modifier.constrainAs(titleRef, titleConstraints) }, style = titleStyle)
        val subtitle = stringResource(acar.app.driver.R.string.registration_ctc_step5_attention)
        val subtitleStyle = Type.bodySmall.copy(color = MaterialTheme.driverColors.textPrimary)
        val modifier2 = Modifier
        // Keyed on titleRef so the subtitle constraints are rebuilt whenever the title ref
        // changes.
        val subtitleConstraints = remember(titleRef) { SubtitleConstraints(titleRef) }
        Text(subtitle, with(scope) { modifier2.constrainAs(subtitleRef, subtitleConstraints) }, style = subtitleStyle)
        // After composition, either store the first constraint set or send the new one for animation
        val updateConstraints = remember<() -> Unit>(scope, channel) {
            {
                // The clone keeps the snapshot from sharing the scope's live container object.
                val constrainedWidgets = RawConstraintSet(scope.containerObject.clone())
                // Once both states hold a set, each new snapshot is offered to the channel without
                // suspending.
                if (startState.value != null && endState.value != null) {
                    channel.trySend(constrainedWidgets)
                } else {
                    // The first snapshot becomes both start and end, so no change is pending yet.
                    startState.value = constrainedWidgets
                    endState.value = startState.value
                }
            }
        }
        SideEffect(updateConstraints)
    }
}
