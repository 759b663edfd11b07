/*
 * Draws one welcome row in a ConstraintLayout scope: an 80dp rounded tile with a centred 40dp
 * icon, and text to its right. Each call resets the scope, rebuilds its references and
 * constraints, and then clones the container into a RawConstraintSet in a SideEffect. The caller
 * owns the two holders and the channel. The first set fills both holders, and every later set goes
 * to the channel.
 */
package acar.app.driver.views.registration

import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.theme.driverDimens
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Implements a composable function type, so an instance can be passed wherever content is
 * expected. All state lives in the caller-supplied holders.
 */
internal class WelcomeItemBlockLayout(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val text: String,
    @DrawableRes private val icon: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Writing the tracker records that content ran on this pass.
        contentTracker.value = Unit
        // Only an Unknown source is changed; once it holds another value, later passes leave it
        // alone.
        if (compositionSource.value == CompositionSource.Unknown)
            compositionSource.value = CompositionSource.Content

        // Reset must run before createRefs, so each pass starts from an empty scope instead of
        // adding to the refs from the last pass.
        scope.reset()
        val (box, textRef) = scope.createRefs()
        val padding = MaterialTheme.driverDimens.secondaryPadding
        with(scope) {
            Box(
                modifier = Modifier
                    .size(80.dp)
                    .constrainAs(box) {
                        // Inside constrainAs, start is the constrained item's anchor, not the
                        // class field, because the ConstrainScope receiver is the nearer implicit
                        // receiver.
                        start.linkTo(
                            parent.start,
                            margin = padding
                        )
                    }
                    .clip(RoundedCornerShape(10.dp))
                    .background(MaterialTheme.driverColors.brandSecondary),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = "image_block",
                    modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.Center),
                    contentScale = ContentScale.Crop
                )
            }

            Text(
                text = text,
                style = Type.bodySmall,
                modifier = Modifier.constrainAs(textRef) {
                    // Linking both top and bottom to the tile centres the text vertically on the
                    // 80dp tile.
                    start.linkTo(box.end, margin = padding)
                    top.linkTo(box.top)
                    bottom.linkTo(box.bottom)
                }
            )
        }

        // The first pass stores the set as both start and end; later passes send it to the channel.
        SideEffect {
            // Cloning snapshots the container, so later resets of the scope don't change a set
            // that was already stored or sent.
            val set = RawConstraintSet(scope.containerObject.clone())
            // For example, on the first pass both holders are null, so the set is stored; on the
            // next pass both are non-null and the new set is sent. trySend never suspends.
            if (start.value != null && end.value != null) {
                channel.trySend(set)
            } else {
                start.value = set
                // Both holders end up referring to the same set object.
                end.value = start.value
            }
        }
    }
}
