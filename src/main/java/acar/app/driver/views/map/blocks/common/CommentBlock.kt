/*
 * Draws one order's pickup comment as a rounded, fixed-height row inside the caller's
 * ConstraintLayout, directly below a given reference. An inner ConstraintLayout holds a comment
 * icon, the comment text, and the TopLineBlock and BottomLineBlock children. The text comes from
 * the order's addressFrom, or from a string resource when that comment is missing or empty.
 */
package acar.app.driver.views.map.blocks.common

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.network.models.newModel.orderLong.OrderLong

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

/**
 * Defined as an extension on ConstraintLayoutScope so constrainAs can use the caller's references,
 * which means commentRef and topRef must come from that same parent layout.
 */
@Composable
fun ConstraintLayoutScope.CommentBlock(
    commentRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference,
    order: OrderLong,
    withPadding: Boolean = true
) {

    ConstraintLayout(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .constrainAs(commentRef) {
                // fillToConstraints stretches the width between the start and end links, so
                // withPadding = false makes the row span the full parent width.
                width = Dimension.fillToConstraints
                // The height is fixed at 64dp whatever the text length, so longer comments are
                // reached through the Text's vertical scroll.
                height = Dimension.value(64.dp)
                top.linkTo(topRef.bottom)
                start.linkTo(parent.start, margin = if (withPadding) 16.dp else 0.dp)
                end.linkTo(parent.end, margin = if (withPadding) 16.dp else 0.dp)
            }
            .background(MaterialTheme.driverColors.transparency)
    ) {
        val (topLine, iconImage, textText, bottomLine) = createRefs()

        TopLineBlock(
            topLineRef = topLine,
        )

        Image(
            painter = painterResource(R.drawable.ic_order_comment),
            contentDescription = "icon_image",
            contentScale = ContentScale.Crop,
            modifier = Modifier.constrainAs(iconImage) {
                // Linking both top and bottom to the parent centres the icon vertically within the
                // 64dp row.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start, margin = 16.dp)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            },
        )

        // The safe call also gives null when addressFrom itself is null, which falls through to
        // the fallback text.
        val textValue = order.addressFrom?.comment

        // Both null and "" show R.string.order_comment, while a whitespace-only comment is shown
        // as it is.
        val commentText = if (textValue.isNullOrEmpty()) {
            stringResource(R.string.order_comment)
        } else {
            textValue
        }

        // Short comments keep their natural height; longer ones fill the block and scroll
        val singleLine = commentText.length < 25

        Text(
            text = commentText,
            modifier = Modifier
                .constrainAs(textText) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(iconImage.end, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    width = Dimension.fillToConstraints
                    // A 24-character comment wraps to its own height, while one of 25 or more
                    // fills the space between the top and bottom links, giving verticalScroll a
                    // bounded viewport.
                    height = if (singleLine) Dimension.wrapContent
                    else Dimension.fillToConstraints
                }
                .verticalScroll(rememberScrollState()),
            style = Type.bodyDefault.copy(
                color = MaterialTheme.driverColors.textPrimary,
                fontWeight = FontWeight.W400
            ),
        )

        BottomLineBlock(
            bottomLineRef = bottomLine
        )
    }
}
