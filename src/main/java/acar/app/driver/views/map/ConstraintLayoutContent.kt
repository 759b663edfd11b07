/*
 * Composes a support label and icon inside a ConstraintLayout scope and records a snapshot of the
 * resulting constraints after every composition. Each call resets the scope, creates two
 * references, places the text, and then places the icon relative to that text. It then registers a
 * side effect. The effect fills start and end with the first snapshot and sends every later
 * snapshot into channel.
 */
package acar.app.driver.views.map

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
) {
    @Composable
    operator fun invoke() {
        // The measure policy reads this same tracker, which ties composition of this content to
        // measurement.
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so a source that is already recorded is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope is reset before createRefs, so each recomposition starts from an empty scope.
        scope.reset()

        val (borrowRefs, bike) = scope.createRefs()
        Text(
            text = stringResource(R.string.profile_support),
            modifier = with(scope) { Modifier.constrainAs(borrowRefs, ConstrainToParent) },
            style =
                Type.bodyExtraSmall.copy(
                    color = MaterialTheme.driverColors.white,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.W300,
                ),
        )

        // The icon is positioned from the text's reference, which is passed to
        // ConstrainedTextLinks.
        Image(
            painter = painterResource(id = R.drawable.ic_map_support),
            contentDescription = "support",
            modifier = with(scope) { Modifier.constrainAs(bike, ConstrainedTextLinks(borrowRefs)) }.padding(end = 5.dp),
        )

        // Capture the constraint set after each composition
        val constraintCaptureEffect: () -> Unit =
            remember(scope, channel) {
                {
                    // Cloning the container object keeps this snapshot from changing when the
                    // scope is reset on the next pass.
                    val rawConstraintSet = RawConstraintSet(scope.containerObject.clone())
                    // Example: the first composition finds start null, so start and end both
                    // become set A; a later composition finds both set and sends set B. If only
                    // one is null, both are reset to the new set.
                    if (start.value != null && end.value != null) {
                        // trySend does not suspend; if the channel cannot take the set, that set
                        // is not delivered.
                        channel.trySend(rawConstraintSet)
                    } else {
                        start.value = rawConstraintSet
                        end.value = start.value
                    }
                }
            }
        // SideEffect runs the lambda after each successful composition; remember recreates it only
        // when scope or channel change.
        SideEffect(constraintCaptureEffect)
    }
}
