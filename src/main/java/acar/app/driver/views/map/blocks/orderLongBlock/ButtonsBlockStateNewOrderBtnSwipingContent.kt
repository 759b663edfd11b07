/*
 * Draws two arrow images inside a ConstraintLayout scope, one pinned to each side, then captures
 * the resulting constraint set for the caller. The caller owns all the constructor state.
 * contentTracker is written on every composition, compositionSource is claimed once, and the
 * start, end and channel values receive each snapshot. Content must be composed inside the layout
 * whose scope it was given, and reset must run before createRefs so each pass builds constraints
 * from scratch.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import acar.app.driver.R
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.ui.unit.dp

internal class ButtonsBlockStateNewOrderBtnSwipingContent(

    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>
) {

    @Composable
    fun Content() {
        // Force recomposition of SideEffect
        contentTracker.value = Unit
        // Claims the source only while it is still Unknown, so a value that was already set is
        // left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        with(scope) {
            with(scope) {
                // Without reset, refs and constraints from the previous composition would remain
                // in the scope alongside the new ones.
                reset()
                val (leftArrowRef, rightArrowRef) = createRefs()
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_left),
                    contentDescription = "left_image",
                    modifier = Modifier
                        .wrapContentWidth()
                        .animateContentSize()
                        .constrainAs(leftArrowRef) {
                            // Wrap-content height with top and bottom both linked to the parent
                            // centres the arrow vertically; the 8dp start margin keeps it off the
                            // left edge.
                            height = Dimension.wrapContent
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start, margin = 8.dp)
                        },
                    contentScale = ContentScale.Crop
                )

                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = "right_image",
                    modifier = Modifier
                        .wrapContentWidth()
                        .animateContentSize()
                        .constrainAs(rightArrowRef) {
                            height = Dimension.wrapContent
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            // Mirrors the left arrow, linking to the end edge with the same 8dp
                            // margin.
                            end.linkTo(parent.end, margin = 8.dp)
                        },
                    contentScale = ContentScale.Crop
                )

            }
        }

        // The first constraint set seeds start and end; later ones are sent through the channel
        SideEffect(remember(scope, channel) {
            {
                // The container object is cloned, so later passes that rewrite the scope do not
                // alter a set that has already been stored or sent.
                val set = RawConstraintSet(scope.containerObject.clone())
                // On the first run both values are null, so start and end receive the same set and
                // there is nothing to animate between.
                if (start.value == null || end.value == null) {
                    start.value = set
                    end.value = start.value
                } else {
                    // trySend does not suspend, and its result is ignored, so a set that the
                    // channel refuses is dropped.
                    channel.trySend(
                        set
                    )
                }
            }
        })
    }

}
