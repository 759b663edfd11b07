/*
 * Composes a square circular progress indicator, filling the height, as the content of a
 * constraint layout scope. It writes contentTracker so the measure policy reads the change, and
 * reports through onHelpersChanged when the scope's helpers hash moves during this pass.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import acar.app.driver.theme.getDriverColors
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope

internal class ProgressContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Capture the helpers hash before the content runs, so a change can be reported afterwards.
        val helperHash = scope.helpersHashCode
        scope.reset()

        CircularProgressIndicator(
            Modifier
                .fillMaxHeight()
                .aspectRatio(1f),
            color = MaterialTheme.getDriverColors().white
        )

        // The callback is registered only when the hashes differ, so it runs after that
        // composition and not after unchanged ones.
        if (scope.helpersHashCode != helperHash) {
            SideEffect(onHelpersChanged)
        }
    }
}
