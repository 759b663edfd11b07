/*
 * Draws a rounded card, 90dp tall, that shows an order's km-in and km-out numbers side by side,
 * with a thin vertical bar between them. It runs inside a caller's ConstraintLayout: kmRef places
 * this card, and topRef pins its top to the bottom of the element above. An inner ConstraintLayout
 * then positions the labels, the values and the bar below the line drawn by TopLineBlock.
 */
package acar.app.driver.views.orderDeatailsScreen.orderDetailsBlock

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.views.map.blocks.common.TopLineBlock
import acar.app.network.models.newModel.OrderDetail
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

@Composable
fun ConstraintLayoutScope.KmDetailBlock(kmRef:ConstrainedLayoutReference,topRef:ConstrainedLayoutReference,order:OrderDetail){
    // clip is applied before background, so the background fill is drawn inside the rounded 10dp
    // corners. The width fills the space between the 20dp insets on both sides.
    ConstraintLayout(modifier = Modifier.clip(RoundedCornerShape(10.dp)).constrainAs(kmRef) {
        top.linkTo(topRef.bottom)
        start.linkTo(parent.start, 20.dp)
        end.linkTo(parent.end, 20.dp)
        width = Dimension.fillToConstraints
        height = Dimension.value(90.dp)
    }.background(MaterialTheme.driverColors.backgroundPrimary)) {
        // The destructuring hands out the six references in order, so each name must stay at the
        // position where it is used below.
        val (topLine, kmIn, kmInValue, sep, kmOut, kmOutValue) = createRefs()
        TopLineBlock(topLineRef = topLine)

        Text(
            text = stringResource(R.string.km_in_title),
            style = Type.bodyDefault.copy(color = MaterialTheme.driverColors.textSecondary),
            textAlign = TextAlign.Center,
            modifier = Modifier.constrainAs(kmIn) {
                // The left column runs from the parent's start to the bar's start. Because the bar
                // is centered, each column is half the card width minus 1dp, and the text centers
                // within it.
                top.linkTo(topLine.bottom,20.dp)
                start.linkTo(parent.start)
                end.linkTo(sep.start)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            }
        )
        Text(
            text = order.kmIn.toString(),
            style = Type.titleH1.copy(
                color = MaterialTheme.driverColors.textPrimary,
                fontWeight = FontWeight.W500
            ),
            textAlign = TextAlign.Center,
            modifier = Modifier.constrainAs(kmInValue) {
                top.linkTo(kmIn.bottom, 10.dp)
                start.linkTo(parent.start)
                end.linkTo(sep.start)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            }
        )
        Box(modifier = Modifier
            .constrainAs(sep) {
            // Both top and bottom are linked while the height is fixed at 60dp, so the bar centers
            // between topLine.bottom plus 20dp and the parent's bottom minus 10dp.
            top.linkTo(topLine.bottom, 20.dp)
            bottom.linkTo(parent.bottom,10.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.value(2.dp)
            height = Dimension.value(60.dp)
        }
            .background(MaterialTheme.driverColors.backgroundSecondary))
        Text(
            text = stringResource(R.string.km_out_title),
            style = Type.bodyDefault.copy(color = MaterialTheme.driverColors.textSecondary),
            textAlign = TextAlign.Center,
            modifier = Modifier.constrainAs(kmOut) {
                top.linkTo(topLine.bottom, 20.dp)
                start.linkTo(sep.end)
                end.linkTo(parent.end)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            },
        )
        Text(
            text = order.kmOut.toString(),
            style = Type.titleH1.copy(color = MaterialTheme.driverColors.textPrimary),
            textAlign = TextAlign.Center,
            modifier = Modifier.constrainAs(kmOutValue) {
                top.linkTo(kmOut.bottom, 10.dp)
                start.linkTo(sep.end)
                end.linkTo(parent.end)
                // fillToConstraints makes this value span the whole right column, so
                // TextAlign.Center does the centering. The left value wraps its content and is
                // centered by its constraints instead.
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
        )
    }
}
