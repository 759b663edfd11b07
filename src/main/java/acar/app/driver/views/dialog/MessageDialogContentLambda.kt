/*
 * Builds the composable body of a message dialog laid out with ConstraintLayout: a title, a
 * message under it, and approve and cancel buttons. On each run, the returned lambda writes to
 * contentTracker, then resets the scope and creates fresh references. It then places every element
 * through constraints relative to the parent or to a sibling. It records the scope's helper hash
 * before the reset and compares it with the hash at the end. When the two differ, it schedules
 * onHelpersChanged.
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

fun ConstraintLayoutScope.MessageDialogContentLambda(
    contentTracker: MutableState<Unit>,
    onHelpersChanged: () -> Unit,
    title: String,
    message: String,
    onApproveClick: () -> Unit,
    onCancelClick: () -> Unit,
    btnApproveTitle: String,
    btnCancelTitle: String
): @Composable () -> Unit {
    return (@Composable {
        // Writes to the caller-owned tracker state each time this content composes.
        contentTracker.value = Unit
        // Captured before reset, so the check at the end can tell whether building this content
        // altered the scope's helpers.
        val helpersHashCode = this.helpersHashCode
        // Clears the previous composition's references and helpers so createRefs starts from a
        // clean scope each time.
        reset()
        val (titleRef, messageRef, btnOkRef, btnCancelRef) = createRefs()
        Text(
            title,
            Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top, 16.dp)
                centerHorizontallyTo(parent)
            },
            style = Type.titleH1.copy(color = MaterialTheme.driverColors.textPrimary)
        )
        Text(
            message,
            Modifier.constrainAs(messageRef) {
                // The message is anchored to the title's bottom, so a taller title pushes the
                // message and both buttons down.
                top.linkTo(titleRef.bottom, 12.dp)
                centerHorizontallyTo(parent)
            },
            style = Type.bodySmall.copy(color = MaterialTheme.driverColors.textSecondary)
        )
        Box(
            Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.driverColors.brandPrimary, RoundedCornerShape(12.dp))
                .constrainAs(btnOkRef) {
                    // Linking start and end to the parent centers the approve button horizontally,
                    // 32dp below the message.
                    top.linkTo(messageRef.bottom, 32.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .clickable(onClick = onApproveClick),
            contentAlignment = Alignment.Center
        ) {
            Text(
                btnApproveTitle,
                Modifier.wrapContentSize().align(Alignment.Center),
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
                style = Type.bodyDefault.copy(color = MaterialTheme.driverColors.white)
            )
        }
        Box(
            Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.driverColors.brandSecondary, RoundedCornerShape(10.dp))
                .constrainAs(btnCancelRef) {
                    // The cancel button shares the approve button's top and sits 4dp after its
                    // end, so only the approve button is centered, not the pair.
                    top.linkTo(btnOkRef.top)
                    start.linkTo(btnOkRef.end, 4.dp)
                }
                .clickable(onClick = onCancelClick),
            contentAlignment = Alignment.Center
        ) {
            Text(
                btnCancelTitle,
                Modifier.wrapContentSize().align(Alignment.Center),
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
                style = Type.bodyDefault.copy(color = MaterialTheme.driverColors.brandPrimary)
            )
        }
        // Notify the layout when the set of helpers changed during this composition.
        if (this.helpersHashCode != helpersHashCode) {
            // SideEffect defers the callback until this composition has been applied, instead of
            // running it mid-composition.
            SideEffect(onHelpersChanged)
        }
    })
}
