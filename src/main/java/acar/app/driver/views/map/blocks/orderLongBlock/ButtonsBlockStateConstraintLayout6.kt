/*
 * Composes a white circular progress indicator as the constraint layout content, filling the
 * height at a square aspect ratio. It marks the content tracker, records the composition source as
 * Content if it is still Unknown, and resets the scope. After composition it hands a remembered
 * trigger to SideEffect, which captures the current constraint state into the start and end states
 * or the channel.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import acar.app.driver.theme.driverColors
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ButtonsBlockStateConstraintLayout6(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so a source that is already set is kept.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        scope.reset()

        CircularProgressIndicator(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f),
            color = MaterialTheme.driverColors.white
        )

        // Keying remember on scope and channel keeps one trigger per pair, so the same object runs
        // after every applied composition.
        SideEffect(remember(scope, channel) {
            ButtonsBlockStateConstraintLayout6Trigger(scope, start, end, channel)
        })
    }
}
