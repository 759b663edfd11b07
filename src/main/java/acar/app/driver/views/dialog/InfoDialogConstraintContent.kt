/*
 * Composes an info dialog's content inside a ConstraintLayoutScope: a title, a message and a
 * rounded clickable button stacked top to bottom with 24dp side margins. Each invocation writes
 * contentTracker, sets the composition source to Content if it is still Unknown, resets the scope,
 * and then rebuilds the three references and their constraints. After composition succeeds, a side
 * effect turns a clone of the scope's container into a RawConstraintSet. The first such set fills
 * start and end, and later sets go to the channel.
 */
package acar.app.driver.views.dialog

import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

private class InfoDialogConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val title: String,
    private val message: String,
    private val onClick: () -> Unit,
    private val btnTitle: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writing the shared tracker on every invocation invalidates anything that read it, such
        // as the measure policy that reads the same state, so layout runs again after this content
        // recomposes.
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so a source that is already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        with(scope) {
            // Clears the previous composition's references and constraints so that createRefs
            // hands out fresh ids and old links do not mix with new ones.
            reset()

            // The refs are used in order for the title, the message and the button.
            val (id1, id2, id3) = createRefs()

            Text(
                title,
                Modifier.constrainAs(id1) {
                    // fillToConstraints spans the width between the start and end anchors, which
                    // is the parent width minus 24dp on each side; with wrapContent height, long
                    // text wraps onto more lines.
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                    top.linkTo(parent.top, 24.dp)
                    start.linkTo(parent.start, 24.dp)
                    end.linkTo(parent.end, 24.dp)
                },
                style = Type.titleH1.copy(color = MaterialTheme.driverColors.textPrimary),
            )

            Text(
                message,
                Modifier.constrainAs(id2) {
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                    // The vertical chain runs parent top, title, message, button, parent bottom.
                    top.linkTo(id1.bottom, 8.dp)
                    start.linkTo(parent.start, 24.dp)
                    end.linkTo(parent.end, 24.dp)
                },
                style = Type.bodySmall.copy(color = MaterialTheme.driverColors.textSecondary)
            )

            Box(
                Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        MaterialTheme.driverColors.brandPrimary,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .constrainAs(id3) {
                        // With a fixed 48dp height and links at both top and bottom, a parent
                        // sized to its content ends up 128dp tall plus the title and message
                        // heights (24 + 8 + 24 + 48 + 24).
                        height = Dimension.value(48.dp)
                        width = Dimension.fillToConstraints
                        top.linkTo(id2.bottom, 24.dp)
                        start.linkTo(parent.start, 24.dp)
                        bottom.linkTo(parent.bottom, 24.dp)
                        end.linkTo(parent.end, 24.dp)
                    }
                    .clickable(onClick = onClick),
                Alignment.Center
            ) {
                Text(
                    btnTitle,
                    Modifier
                        .wrapContentSize()
                        .align(Alignment.Center),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = Type.bodyDefault.copy(color = MaterialTheme.driverColors.white)
                )
            }

            // The first constraint set is stored as both start and end; later ones go through the channel.
            SideEffect {
                // Runs after every successful composition, so each recomposition yields exactly
                // one new set.
                val constraintSet = RawConstraintSet(scope.containerObject.clone())
                // If either slot is null, both are seeded with the same set.
                if (start.value == null || end.value == null) {
                    start.value = constraintSet
                    end.value = start.value
                } else {
                    // trySend never suspends inside the side effect; if the channel cannot take
                    // the set, the call fails and the set is not delivered.
                    channel.trySend(constraintSet)
                }
            }
        }
    }
}
