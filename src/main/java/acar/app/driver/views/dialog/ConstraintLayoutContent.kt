/*
 * Supplies the composable body of a confirmation dialog laid out inside a ConstraintLayoutScope: a
 * title, a message, an approve button and a cancel button, each positioned by constraints anchored
 * to the element before it. Every composition writes the tracker state that
 * ConstraintLayoutMeasurePolicy reads while measuring. After composition, the scope's constraint
 * container is turned into a RawConstraintSet. The first snapshot seeds the start and end states,
 * and every later one is pushed through the channel.
 */
package acar.app.driver.views.dialog

import acar.app.driver.theme.Type
import acar.app.driver.theme.getDriverColors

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
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

internal class ConstraintLayoutContent(

    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    val title: String,
    val message: String,
    val onApproveClick: (() -> Unit),
    val onCancelClick: (() -> Unit),
    val btnApproveTitle: String,
    val btnCancelTitle: String

) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // Assigning the shared tracker on every composition links recompositions of this content
        // to ConstraintLayoutMeasurePolicy, which reads the same state when measuring.
        contentTracker.value = Unit

        // Only an Unknown source is replaced with Content, so a source already recorded elsewhere
        // is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        with(scope) {
            // The same scope is used on every recomposition, so it is reset before createRefs. The
            // refs are destructured in the order title, message, approve, cancel, and each later
            // element is constrained against the one before it.
            reset()
            val (titleRef, messageRef, approveRef, cancelRef) = createRefs()

            Text(
                modifier = Modifier.constrainAs(titleRef) { MessageDialogTitleConstraints()(this) },
                style = Type.titleH1.copy(color = MaterialTheme.getDriverColors().textPrimary),
                text = title
            )
            Text(
                modifier = Modifier.constrainAs(messageRef) { MessageDialogMessageConstraints(titleRef)(this) },
                style = Type.bodySmall.copy(color = MaterialTheme.getDriverColors().textSecondary),
                text = message
            )

            // Clipping before background and clickable keeps both the fill and the press
            // indication inside the 12dp rounded shape. The cancel button below does the same with
            // a 10dp radius.
            Box(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(12.dp))
                    .background(
                        color = MaterialTheme.getDriverColors().brandPrimary,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .constrainAs(approveRef) { MessageDialogButtonConstraints(messageRef)(this) }
                    .clickable { onApproveClick() },
                contentAlignment = Alignment.Center
            ) {

                Text(
                    text = btnApproveTitle,
                    style = Type.bodyDefault.copy(color = MaterialTheme.getDriverColors().white),
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.Center),
                    textAlign = TextAlign.Center,
                    fontSize = 16.sp
                )
            }

            Box(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(10.dp))
                    .background(
                        color = MaterialTheme.getDriverColors().brandSecondary,
                        shape = RoundedCornerShape(10.dp)
                    )
                    .constrainAs(cancelRef) { MessageDialogFooterConstraints(approveRef)(this) }
                    .clickable { onCancelClick() },
                contentAlignment = Alignment.Center
            ) {

                Text(
                    text = btnCancelTitle,
                    style = Type.bodyDefault.copy(color = MaterialTheme.getDriverColors().brandPrimary),
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.Center),
                    textAlign = TextAlign.Center,
                    fontSize = 16.sp
                )
            }
        }

        // Once both start and end sets exist, later sets are sent over the channel instead.
        SideEffect {
            // SideEffect runs after each composition is applied, so the container read here
            // already holds the refs and constraints declared above in this pass.
            val rawConstraintSet =
                RawConstraintSet(scope.containerObject.clone())

            if (start.value != null && end.value != null) {
                // trySend does not suspend, which is why it can be called from this non-suspending
                // side-effect block.
                channel.trySend(rawConstraintSet)
            } else {
                // Example: on the first composition both states are null, so the snapshot goes
                // into start and end is pointed at that same object, making the two initially
                // identical.
                start.value = rawConstraintSet
                end.value = start.value
            }
        }
    }
}
