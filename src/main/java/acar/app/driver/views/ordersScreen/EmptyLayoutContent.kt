/*
 * Composes the empty orders screen as an image 150 dp below the top, a title 24 dp under it, and a
 * message 8 dp under the title, inset 40 dp on each side, all centered horizontally. Each
 * composition writes contentTracker, which EmptyConstraintMeasurePolicy reads while measuring, so
 * the layout is measured again after the content changes. After composition, a SideEffect takes a
 * copy of the resulting constraints. The first copy seeds both the start and end states, and later
 * copies go into the channel.
 */
package acar.app.driver.views.ordersScreen

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.getDriverColors
import androidx.compose.foundation.Image
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Content of the empty orders screen: an image, a title and a message laid out in a constraint layout.
 */
internal class EmptyLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
) {
    @Composable
    operator fun invoke() {
        // Writing the tracker on every composition invalidates anything that reads it, such as
        // EmptyConstraintMeasurePolicy during measurement.
        contentTracker.value = Unit
        // Only an Unknown source is overwritten, so a source that has already been recorded stays
        // unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        scope.apply {
            // Clears the references left by the previous composition before createRefs(), so each
            // recomposition builds its references again from scratch.
            reset()
            val (title, image, subtitle) = createRefs()
            Image(
                painter = painterResource(id = R.drawable.ic_empty),
                modifier = Modifier.constrainAs(image) {
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top, margin = 150.dp)
                },
                contentDescription = "iconClose",
                alignment = Alignment.Center,
            )

            Text(
                text = stringResource(R.string.orders_empty_title),
                modifier = Modifier.constrainAs(title) {
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(image.bottom, margin = 24.dp)
                },
                style = Type.titleH1.copy(
                    color = MaterialTheme.getDriverColors().textPrimary,
                )
            )

            Text(
                text = stringResource(R.string.orders_empty_message),
                modifier = Modifier.constrainAs(subtitle) {
                    width = Dimension.preferredWrapContent
                    height = Dimension.wrapContent
                    start.linkTo(parent.start, margin = 40.dp)
                    end.linkTo(parent.end, margin = 40.dp)
                    top.linkTo(title.bottom, margin = 8.dp)
                },
                textAlign = TextAlign.Center,
                style = Type.bodySmall.copy(
                    color = MaterialTheme.getDriverColors().textSecondary
                )
            )

            // SideEffect runs after the composition is applied, so by then the container object
            // holds the constraints from all three constrainAs blocks above.
            SideEffect {
                val newConstraintSet = RawConstraintSet(containerObject.clone())
                // If either state is still null, as on the first composition, start and end both
                // point to the same new set. Once both are set, later sets go through the channel
                // instead.
                if (start.value == null || end.value == null) {
                    start.value = newConstraintSet
                    end.value = start.value
                } else {
                    // trySend does not suspend, so it can be called from the non-suspending
                    // SideEffect block.
                    channel.trySend(newConstraintSet)
                }
            }
        }
    }
}
