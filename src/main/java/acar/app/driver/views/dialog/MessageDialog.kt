/*
 * Two modal card dialogs built on Compose's Dialog: MessageDialog has a title, a message, and
 * approve and cancel buttons, while InfoDialog has a single button. Both stack their content in a
 * ConstraintLayout, chaining each element's top to the bottom of the element above, so
 * wrapContentHeight sizes the card from that chain. Every interaction goes back to the caller
 * through lambdas. Neither dialog keeps state or closes itself, so the caller must stop composing
 * it after approve, cancel or dismiss. Two previews render each dialog with sample labels.
 */
package acar.app.driver.views.dialog

import acar.app.driver.theme.getDriverColors
import acar.app.driver.views.custom.BtnComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

/**
 * A button press is reported only through its own callback. Dismissal by back press or a tap
 * outside the card comes through onDismissClick, never through onCancelClick, so callers that
 * treat both alike must wire both.
 */
@Composable
internal fun MessageDialog(
    title: String,
    message: String,
    btnApproveTitle: String,
    btnCancelTitle: String,
    onApproveClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDismissClick: () -> Unit
) {
    Dialog(onDismissRequest = onDismissClick) {
        // Clip and background share the same 12 dp rounded shape. Clip trims children at the
        // corners, and background paints the card colour beneath them.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(12.dp))
                .background(
                    MaterialTheme.getDriverColors().backgroundPrimary,
                    RoundedCornerShape(12.dp)
                )
                .zIndex(10f)
        ) {
            // A handle from createRefs is tied to a child only when that child passes it to
            // constrainAs.
            val (titleRef, messageRef, btnApprovalRef, btnCancelRef, divider1Ref, divider2Ref) = createRefs()

            Text(
                text = title,
                modifier = Modifier
                    .constrainAs(titleRef) { top.linkTo(parent.top) }
                    .fillMaxWidth()
                    .padding(PaddingValues(top = 24.dp)),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6,
                color = MaterialTheme.getDriverColors().textPrimary,
            )

            Text(
                text = message,
                modifier = Modifier.constrainAs(messageRef) {
                    // The message sits 8 dp below titleRef and is centred
                    // between the parent edges, with 24 dp of padding on each side inside its own
                    // bounds.
                    top.linkTo(titleRef.bottom, 8.dp)
                    linkTo(start = parent.start, end = parent.end)
                }.padding(horizontal = 24.dp),
                style = MaterialTheme.typography.body1,
                color = MaterialTheme.getDriverColors().textPrimary,
            )

            BtnComposable(
                modifier = Modifier.constrainAs(btnApprovalRef) {
                    // The padding comes after constrainAs, so it applies inside the constrained
                    // width. With fillToConstraints the button spans the card width minus 12 dp on
                    // each side. Its top lies 24 dp plus 6 dp below the message.
                    top.linkTo(messageRef.bottom, 24.dp)
                    width = Dimension.fillToConstraints
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }.padding(end = 12.dp, start = 12.dp, top = 6.dp),
                text = btnApproveTitle,
                onClick = onApproveClick
            )

            BtnComposable(
                modifier = Modifier.constrainAs(btnCancelRef) {
                    // This link has no margin, so the visible gap between the buttons is only this
                    // button's 12 dp top padding. Its 12 dp bottom padding is also the space left
                    // at the card's lower edge.
                    top.linkTo(btnApprovalRef.bottom)
                    width = Dimension.fillToConstraints
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }.padding(12.dp),
                text = btnCancelTitle,
                onClick = onCancelClick,
                secondary = true,
            )
        }
    }
}

/**
 * Single-button variant: onClick handles the button, and onDismissClick handles a back press or a
 * tap outside the card.
 */
@Composable
internal fun InfoDialog(
    title: String,
    message: String,
    btnTitle: String,
    onClick: () -> Unit,
    onDismissClick: () -> Unit,
) {
    Dialog(onDismissRequest = onDismissClick) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(12.dp))
                .background(
                    MaterialTheme.getDriverColors().backgroundPrimary,
                    RoundedCornerShape(12.dp)
                )
                .zIndex(10f)
        ) {
            val (titleRef, messageRef, btnRef, divider1Ref) = createRefs()

            Text(
                text = title,
                modifier = Modifier
                    .constrainAs(titleRef) { top.linkTo(parent.top) }
                    .fillMaxWidth()
                    .padding(PaddingValues(top = 24.dp)),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6,
                color = MaterialTheme.getDriverColors().textPrimary,
            )

            Text(
                text = message,
                modifier = Modifier.constrainAs(messageRef) {
                    top.linkTo(titleRef.bottom, 8.dp)
                    linkTo(start = parent.start, end = parent.end)
                }.padding(horizontal = 24.dp),
                style = MaterialTheme.typography.body1,
                color = MaterialTheme.getDriverColors().textPrimary,
            )

            // This is the last element in the chain, so it sets the card's height. Its 12 dp
            // bottom padding gives the card the same lower margin as MessageDialog's cancel
            // button.
            BtnComposable(
                modifier = Modifier.constrainAs(btnRef) {
                    top.linkTo(messageRef.bottom, 24.dp)
                    width = Dimension.fillToConstraints
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }.padding(start = 12.dp, end = 12.dp, top = 6.dp, bottom = 12.dp),
                text = btnTitle,
                onClick = onClick,
                secondary = true,
            )
        }
    }
}

/**
 * Preview-only entry point with no-op callbacks, so pressing its buttons or dismissing it has no
 * effect.
 */
@Preview
@Composable
private fun PreviewMessageDialog() {
    MessageDialog(
        title = "Заголовок",
        message = "Сообщение",
        btnApproveTitle = "Принять",
        btnCancelTitle = "Отменить",
        onApproveClick = {},
        onCancelClick = {},
        onDismissClick = {}
    )
}

@Preview
@Composable
private fun PreviewInfoDialog() {
    InfoDialog(
        title = "Заголовок",
        message = "Сообщение",
        btnTitle = "Ок",
        onClick = {},
        onDismissClick = {}
    )
}
