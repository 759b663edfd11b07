/*
 * Draws the top strip of a long-order card: a payment-type icon, the order price, a coefficient
 * label and a rounded pill holding the car class name. Two variants exist. The
 * ConstraintLayoutScope extension places itself inside a parent ConstraintLayout, directly below a
 * caller-supplied reference, and positions its children with its own nested ConstraintLayout. The
 * plain overload lays the same children out in a Row. Both read only calculationId (mapped to a
 * drawable through payIcon), addInfoPrice (formatted into the order_price string) and
 * classAutoName, and both always pass the literal "1" as the coefficient.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import acar.app.driver.R
import acar.app.driver.extentions.payIcon
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.network.models.newModel.orderLong.OrderLong
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

/**
 * Must be called from within a parent ConstraintLayout's content. The caller creates firstRef and
 * topRef there; this block binds itself to firstRef and hangs below topRef, so other siblings can
 * chain off firstRef in turn.
 */
@Composable
fun ConstraintLayoutScope.FirstBlock(
    firstRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference,
    order: OrderLong
) {
    // Constraint-based layout for complex UI arrangements
    ConstraintLayout(
        modifier = Modifier
            .constrainAs(firstRef) {
                // With fillToConstraints, the width comes from the start and end links below. A
                // 360dp-wide parent gives 360 − 16 − 16 = 328dp.
                width = Dimension.fillToConstraints // Fill the available width
                height = Dimension.value(55.dp) // Set a fixed height
                // The block's top is 8dp below the bottom edge of whatever composable the caller
                // passed as topRef.
                top.linkTo(topRef.bottom, 8.dp) // Add spacing to top
                start.linkTo(parent.start, 16.dp) // Add left padding
                end.linkTo(parent.end, 16.dp) // Add right padding
            }
            .background(MaterialTheme.driverColors.brandSecondary, RoundedCornerShape(10.dp)) // Rounded background
    ) {
        // References for child composables
        val (icon, price, koef, box) = createRefs()

        // Payment type icon
        Image(
            painter = painterResource(id = payIcon(order.calculationId)),
            contentDescription = "icon_image", // Accessibility description
            modifier = Modifier.constrainAs(icon) {
                // A fixed 24dp square, so ContentScale.Crop only trims a drawable whose aspect
                // ratio is not square.
                width = Dimension.value(24.dp)
                height = Dimension.value(24.dp)

                // Linking both top and bottom to the parent centres the icon vertically in the
                // 55dp strip, leaving (55 − 24) / 2 = 15.5dp above and below.
                top.linkTo(parent.top) // Align to top of parent
                bottom.linkTo(parent.bottom) // Align to bottom of parent
                start.linkTo(parent.start, 16.dp) // Align to start with padding
            },
            contentScale = ContentScale.Crop // Ensure image fills the area
        )

        // Price text
        Text(
            text = stringResource(R.string.order_price, order.addInfoPrice.toString()),
            modifier = Modifier.constrainAs(price) {
                // wrapContent lets the price widen with the number of digits. Nothing constrains
                // its end, so the koef label, which is chained after it, shifts right as the price
                // grows.
                width = Dimension.wrapContent
                height = Dimension.wrapContent

                // The icon starts 16dp in and is 24dp wide, so the price begins 16 + 24 + 12 =
                // 52dp from the strip's left edge.
                start.linkTo(icon.end, 12.dp) // Start right of the icon
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            style = Type.titleH1.copy(
                color = MaterialTheme.driverColors.textPrimary,
                fontSize = 26.sp,
                fontWeight = FontWeight.W500
            )
        )

        // Coefficient text
        Text(
            text = stringResource(R.string.order_koef, "1"), // Fixed coefficient value
            modifier = Modifier.constrainAs(koef) {
                width = Dimension.wrapContent
                height = Dimension.wrapContent

                // Only the start and bottom are linked here, so the vertical position follows the
                // price. The smaller 14sp text sits with its bottom 5dp above the 26sp price's
                // bottom edge.
                start.linkTo(price.end, 8.dp) // Start right of the price text
                // Align with the bottom of the price text
                bottom.linkTo(price.bottom, 5.dp)
            },
            style = Type.bodySmall.copy(
                color = MaterialTheme.driverColors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400
            )
        )

        // Class label
        Box(
            modifier = Modifier
                .constrainAs(box) {
                    // A fixed 76×26dp pill. Longer class names are not resized to fit and are cut
                    // by the inner Text within this area.
                    width = Dimension.value(76.dp) // Fixed width
                    height = Dimension.value(26.dp) // Fixed height

                    // Top and bottom links centre the pill vertically: (55 − 26) / 2 = 14.5dp of
                    // margin on each side. The end link pins it 16dp from the right, independent
                    // of the price and koef chain.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end, 16.dp) // Align to end with padding
                    bottom.linkTo(parent.bottom)
                }
                .background(
                    MaterialTheme.driverColors.backgroundPrimary, // Background color for class label
                    shape = RoundedCornerShape(16.dp) // Rounded corners
                )
                .clip(RoundedCornerShape(16.dp)) // Ensure clip is applied
        ) {
            // Class label text
            Text(
                text = order.classAutoName ?: "null", // Car class name
                modifier = Modifier
                    .fillMaxSize() // Fill available space
                    .padding(5.dp), // Add padding inside the box
                style = Type.bodyExtraSmall.copy(
                    color = MaterialTheme.driverColors.textPrimary,
                    fontWeight = FontWeight.W400
                ),
                textAlign = TextAlign.Center // Center text horizontally
            )
        }
    }
}

/**
 * Second variant
 */
@Composable
fun FirstBlock(
    order: OrderLong
) {
    // Row layout for simple UI arrangements
    Row(
        modifier = Modifier
            .fillMaxWidth() // Fill the available width
            .padding(horizontal = 16.dp, vertical = 8.dp) // Add padding
            .height(55.dp) // Set a fixed height
            .background(
                MaterialTheme.driverColors.brandSecondary, // Background color
                RoundedCornerShape(10.dp) // Rounded corners
            ),
        horizontalArrangement = Arrangement.Start, // Align items to the start
        verticalAlignment = Alignment.CenterVertically // Center items vertically
    ) {
        // Padding is applied before size, so the icon takes 16 + 24 = 40dp of row width, and only
        // the inner 24dp shows the image.
        Image(
            painter = painterResource(id = payIcon(order.calculationId)), // Payment type icon
            contentDescription = "icon_image", // Accessibility description
            modifier = Modifier
                .padding(start = 16.dp) // Add left padding
                .size(24.dp), // Icon size
            contentScale = ContentScale.Crop // Ensure the image fills the area
        )

        // The 12dp padding is at the price's end, so the price follows the icon with no gap and
        // the coefficient begins 12dp after the price.
        Text(
            text = stringResource(R.string.order_price, order.addInfoPrice.toString()), // Display price
            modifier = Modifier.padding(end = 12.dp), // Add right padding
            style = Type.titleH1.copy(
                color = MaterialTheme.driverColors.textPrimary,
                fontSize = 26.sp,
                fontWeight = FontWeight.W500
            )
        )

        // CenterVertically centres the padded box. The 5dp bottom padding therefore lifts the
        // visible text about 2.5dp above the row's centre line.
        Text(
            text = stringResource(R.string.order_koef, "1"), // Fixed coefficient value
            modifier = Modifier.padding(end = 8.dp, bottom = 5.dp), // Adjust padding
            style = Type.bodySmall.copy(
                color = MaterialTheme.driverColors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400
            )
        )

        // Modifiers apply outer to inner. The 76×26dp slot is fixed first, then the 16dp end
        // padding shrinks what background and clip see, so the visible pill is 60dp wide. With
        // Arrangement.Start and no weight, the pill follows the coefficient text rather than the
        // row's end.
        Box(
            modifier = Modifier
                .size(76.dp, 26.dp) // Fixed size
                .padding(end = 16.dp) // Add right padding
                .background(
                    MaterialTheme.driverColors.backgroundPrimary, // Background color
                    shape = RoundedCornerShape(16.dp) // Rounded corners
                )
                .clip(RoundedCornerShape(16.dp)) // Ensure clip is applied
        ) {
            // fillMaxSize fills the 60×26dp pill, and 5dp padding on every side leaves a 50×16dp
            // text area for the centred class name.
            Text(
                text = order.classAutoName ?: "null", // Car class name
                modifier = Modifier
                    .fillMaxSize() // Fill available space
                    .padding(5.dp), // Add padding inside the box
                style = Type.bodyExtraSmall.copy(
                    color = MaterialTheme.driverColors.textPrimary,
                    fontWeight = FontWeight.W400
                ),
                textAlign = TextAlign.Center // Center text horizontally
            )
        }
    }
}
