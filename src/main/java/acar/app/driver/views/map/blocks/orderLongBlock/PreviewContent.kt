/*
 * The composable content body of a constraint layout. Each composition marks that content has run,
 * resets the layout scope, and records a side effect that snapshots the scope's constraints. The
 * first snapshot fills both start and end. Later snapshots go to the channel once both are set.
 * The write to contentTracker pairs with its read in the measure policy, so a recomposition here
 * also triggers a remeasure.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

@Suppress("UNCHECKED_CAST")
internal class PreviewContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
) : (Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The low two bits of changed equal 2 when the caller reports no changed arguments.
        // Skipping happens only then, and only while the composer allows it.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        contentTracker.value = Unit
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        scope.reset()
        // Remembered side effect, recreated when the scope or channel changes
        val invalid = composer.changedInstance(scope) or composer.changedInstance(channel)
        var effect = composer.rememberedValue()
        if (invalid || effect === Composer.Empty) {
            val created: () -> Unit = {
                val set = RawConstraintSet(scope.containerObject.clone())
                if (start.value != null && end.value != null) {
                    channel.trySend(set)
                } else {
                    // With no snapshot yet, the same set becomes both start and end.
                    start.value = set
                    end.value = start.value
                }
            }
            effect = created
            composer.updateRememberedValue(effect)
        }
        composer.recordSideEffect(effect as () -> Unit)
    }
}
