/*
 * Draws one fixed-height payment row inside an enclosing ConstraintLayout: a payment icon picked
 * from calculationId and the calculation text beside it. The caller creates payRef and topRef in
 * its own scope. The row is pinned under topRef and stretched between the parent's edges, so such
 * blocks can be stacked by chaining references. A nested ConstraintLayout then positions the icon
 * and text against the row itself.
 */
@file:JvmName("PayBlockKt")

package acar.app.driver.views.map.blocks.completedOrderBlock

import acar.app.driver.extentions.payIcon
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.views.map.blocks.common.TopLineBlock
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

/**
 * This is an extension on ConstraintLayoutScope so that constrainAs can place the row in the
 * caller's layout. A null calculation is shown as empty text.
 */
@Composable
fun ConstraintLayoutScope.PayBlock(
    payRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference,
    topLine: Boolean = false,
    calculationId: Int,
    calculation: String?
) {
    ConstraintLayout(
        modifier = Modifier
            .constrainAs(payRef) {
                // fillToConstraints makes the width equal the span between the parent.start and
                // parent.end links set below.
                width = Dimension.fillToConstraints
                height = Dimension.value(44.dp)
                top.linkTo(topRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .background(MaterialTheme.driverColors.transparency)
    ) {
        val (topLineRef, icon, text) = createRefs()
        // TopLineBlock is added only when topLine is true, but topLineRef is created either way.
        if (topLine) TopLineBlock(topLineRef)
        Image(
            modifier = Modifier.constrainAs(icon) {
                width = Dimension.value(24.dp)
                height = Dimension.value(24.dp)
                // The 14dp top margin and 4dp bottom margin leave 26dp of the 44dp row. The 24dp
                // icon is centred in that space, so its top sits at 15dp.
                top.linkTo(parent.top, 14.dp)
                bottom.linkTo(parent.bottom, 4.dp)
                start.linkTo(parent.start, 16.dp)
            },
            painter = painterResource(id = calculationId.payIcon()),
            contentDescription = "icon_image",
            contentScale = ContentScale.Crop,
        )
        Text(
            modifier = Modifier.constrainAs(text) {
                width = Dimension.wrapContent
                height = Dimension.wrapContent
                // The text uses the same vertical constraints as the icon, so both share one
                // centre line.
                top.linkTo(parent.top, 14.dp)
                bottom.linkTo(parent.bottom, 4.dp)
                start.linkTo(icon.end, 16.dp)
            },
            text = calculation ?: "",
            style = Type.bodyLarge.copy(
                color = MaterialTheme.driverColors.textPrimary,
                fontWeight = FontWeight.W400
            )
        )
    }
}
