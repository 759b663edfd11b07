/*
 * Draws a 44dp tall, rounded, tinted row beneath topRef in the caller's ConstraintLayout, with an
 * icon and the client code label followed by the order client's addNumber. The caller must create
 * clientCodeRef and topRef in the same ConstraintLayoutScope. A nested ConstraintLayout lays out
 * TopLineBlock, the icon and the text inside the row.
 */
package acar.app.driver.views.map.blocks.common

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.network.models.newModel.orderLong.OrderLong
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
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

@Composable
@Suppress("LongMethod", "OPT_IN_USAGE")
fun ConstraintLayoutScope.ClientCodeBlock(
    clientCodeRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference,
    order: OrderLong,
    applyPadding: Boolean = true
) {
    // The clip comes before background in the modifier chain, so the tint is drawn inside the 10dp
    // rounded corners rather than as a plain rectangle.
    val iconBlock = Modifier.clip(RoundedCornerShape(10.dp)).constrainAs(clientCodeRef) {
        width = Dimension.fillToConstraints
        height = Dimension.value(44.dp)
        top.linkTo(topRef.bottom)
        // With applyPadding false, both side margins are 0dp and the row spans the parent's full
        // width.
        start.linkTo(parent.start, margin = if (applyPadding) 16.dp else 0.dp)
        end.linkTo(parent.end, margin = if (applyPadding) 16.dp else 0.dp)
    }.background(MaterialTheme.driverColors.transparency)
    ConstraintLayout(modifier = iconBlock) {
        val (topLineRef, iconRef, clientCodeTextRef) = createRefs()
        TopLineBlock(topLineRef)
        Image(
            painter = painterResource(id = R.drawable.ic_client_code),
            contentDescription = "icon_image",
            modifier = Modifier.constrainAs(iconRef) {
                width = Dimension.wrapContent
                height = Dimension.wrapContent
                // Linking both top and bottom to the parent centres the icon vertically in the
                // 44dp row.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start, margin = 16.dp)
            },
            contentScale = ContentScale.Crop
        )
        // If client or addNumber is null, orEmpty turns it into an empty string, so the label
        // shows with only a trailing space.
        val text = stringResource(R.string.client_code) + " " + order.client?.addNumber.orEmpty()
        // The text is given both scroll modifiers so that a long code can be scrolled within the
        // fixed 44dp height and the available width, instead of being cut off.
        Text(
            modifier = Modifier
                .constrainAs(clientCodeTextRef) {
                    // fillToConstraints gives the text all of the width between 16dp after the
                    // icon and 16dp before the row's end, so it never overlaps the icon.
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end, margin = 16.dp)
                    start.linkTo(iconRef.end, margin = 16.dp)
                }
                .verticalScroll(rememberScrollState())
                .horizontalScroll(rememberScrollState()), text = text,
            style = Type.bodyDefault.copy(color = MaterialTheme.driverColors.textPrimary, fontWeight = FontWeight.W400)
        )
    }
}
