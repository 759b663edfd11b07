/*
 * Supplies a screen body as a composable function of padding: it draws the map with its elements,
 * then a full-size ConstraintLayout with the top bar, using the view model and sheet state given at
 * construction.
 */
package acar.app.driver.views.map

import acar.app.driver.model.OrderState

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Implementing the composable function type lets an instance be passed wherever content taking
 * PaddingValues is expected.
 */
class MapScreenContent(
    private val viewModel: MapViewModel,
    private val sheetState: BottomSheetState,
    private val onProfileListener:() -> Unit,
    private val onOrdersClick:(OrderState) -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // paddingValues is forwarded only here; the ConstraintLayout below ignores it and fills
        // all available space.
        BottomMapWithElements(
            viewModel,
            sheetState,
            paddingValues
        )
        // The top bar (avatar, order counters, support) is the body of this layout. The layout
        // measures from its scope itself; the states the body also fills (its content tracker and
        // constraint snapshots) are kept here for it.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .animateContentSize()
        ) {
            val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
            val compositionSource = remember { Ref<CompositionSource>().apply { value = CompositionSource.Unknown } }
            val channel = remember { Channel<RawConstraintSet>(Channel.CONFLATED) }
            val start = remember { mutableStateOf<RawConstraintSet?>(null) }
            val end = remember { mutableStateOf<RawConstraintSet?>(null) }
            InlineConstraintContent(
                contentTracker, compositionSource, this, channel, start, end,
                viewModel, onProfileListener, onOrdersClick
            )()
        }
    }
}
