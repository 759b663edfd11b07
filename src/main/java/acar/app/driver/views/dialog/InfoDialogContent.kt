/*
 * Builds the dialog body inside a ConstraintLayout scope each time it is composed. It resets the
 * scope, creates three references, and attaches a title, a message and a rounded clickable button.
 * Each child is positioned by a remembered constraint block from the classes below. The blocks
 * chain vertically: the title links to the parent top, the message to the title, and the button to
 * the message, and all three use 24dp side margins. Helper changes are detected by comparing the
 * scope's helpers hash before and after composing, and they are reported through the supplied
 * callback once the composition is applied.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

/**
 * Composes the info dialog content inside ConstraintLayout: title, message and a clickable button.
 */
private class InfoDialogContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val title: String,
    private val message: String,
    private val onClick: () -> Unit,
    private val btnTitle: String
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Writes the tracker on every run, marking that the content was composed again.
        contentTracker.value = Unit
        // Captured before reset so the value after composing can be compared against it at the
        // end.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        // Destructuring takes the first three references; a new child needs another name here and
        // its own constraint block.
        val (titleRef, messageRef, approveBtnRef) = scope.createRefs()

        Text(
            modifier = with(scope) {
                // The title block holds no state, so a single remembered instance is kept for the
                // life of this composition.
                Modifier.constrainAs(
                    ref = titleRef,
                    constrainBlock = remember { InfoDialogTitleConstraints() }
                )
            },
            text = title,
            style = Type.titleH1.copy(
                color = MaterialTheme.driverColors.textPrimary,
            )
        )
        Text(
            modifier = with(scope) {
                Modifier.constrainAs(
                    ref = messageRef,
                    constrainBlock = remember(titleRef) {
                        // Rebuilt only when titleRef changes; otherwise the same block instance is
                        // reused across recompositions.
                        InfoDialogMessageConstraints(
                            titleRef = titleRef
                        )
                    }
                )
            },
            text = message,
            style = Type.bodySmall.copy(
                color = MaterialTheme.driverColors.textSecondary,
            )
        )
        Box(
            modifier = with(scope) {
                // Clipping comes first so the background, and the click ripple from clickable
                // later in the chain, stay inside the 12dp rounded corners.
                Modifier.clip(
                    shape = RoundedCornerShape(
                        size = 12.dp
                    )
                ).background(
                    color = MaterialTheme.driverColors.brandPrimary,
                    shape = RoundedCornerShape(12.dp)
                ).constrainAs(
                    ref = approveBtnRef,
                    constrainBlock = remember(messageRef) {
                        InfoDialogButtonConstraints(
                            messageRef = messageRef
                        )
                    }
                )
            }.clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            // The explicit 16sp lineHeight replaces any line height carried by the bodyDefault
            // style.
            Text(
                modifier = Modifier.wrapContentSize().align(Alignment.Center),
                text = btnTitle,
                textAlign = TextAlign.Center,
                style = Type.bodyDefault.copy(
                    color = MaterialTheme.driverColors.white,
                ),
                lineHeight = 16.sp
            )
        }
        // A different hash means helpers were added or changed during this pass, so the callback
        // runs once the composition is committed.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}

/**
 * Title: Top padding, fills to dialog edges.
 */
private class InfoDialogTitleConstraints : (ConstrainScope) -> Unit {
    /**
     * The title spans the parent width minus 24dp per side (272dp in a 320dp-wide parent) and
     * wraps its text height.
     */
    override operator fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
            top.linkTo(
                anchor = parent.top,
                margin = 24.dp
            )
            start.linkTo(
                anchor = parent.start,
                margin = 24.dp
            )
            end.linkTo(
                anchor = parent.end,
                margin = 24.dp
            )
        }
    }
}

/**
 * Message: Positioned below title.
 */
private class InfoDialogMessageConstraints(
    private val titleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Only the top edge depends on the title, sitting 8dp below it; the width uses the same 24dp
     * side margins as the title.
     */
    override operator fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
            top.linkTo(
                anchor = titleRef.bottom,
                margin = 8.dp
            )
            start.linkTo(
                anchor = parent.start,
                margin = 24.dp
            )
            end.linkTo(
                anchor = parent.end,
                margin = 24.dp
            )
        }
    }
}

/**
 * Button: Full-width, below the message.
 */
private class InfoDialogButtonConstraints(
    private val messageRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // The height is fixed at 48dp. With the top 24dp below the message, the button's
            // bottom lands at 104dp plus the title and message heights (24 + 8 + 24 + 48).
            height = Dimension.value(48.dp)
            width = Dimension.fillToConstraints
            top.linkTo(
                anchor = messageRef.bottom,
                margin = 24.dp
            )
            start.linkTo(
                anchor = parent.start,
                margin = 24.dp
            )
            end.linkTo(
                anchor = parent.end,
                margin = 24.dp
            )
        }
    }
}
