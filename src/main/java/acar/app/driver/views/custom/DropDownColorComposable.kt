/*
 * Draws a tappable dropdown-style row: a round color swatch, a text label and a dropdown arrow,
 * laid out in a rounded ConstraintLayout. The container and all three children call the same
 * onClick, so a tap anywhere on the row runs it. The preview shows one full-width row with a green
 * swatch.
 */
package acar.app.driver.views.custom

import acar.app.driver.R
import acar.app.driver.extentions.paddingSecondaryStartEnd
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

@Composable
fun DropDownColorComposable(
        color: Color,
        label: String,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
) {
    // The modifier chain runs from outer to inner. Padding comes first, so the rounded clip and
    // the background are inset by the start/end padding. The clip comes before clickable, so the
    // press ripple stays inside the rounded corners.
    ConstraintLayout(
            modifier = modifier
                    .paddingSecondaryStartEnd()
                    .clip(RoundedCornerShape(10.dp))
                    .clickable { onClick() }
                    .background(MaterialTheme.driverColors.backgroundSecondary)
    ) {
        // The three references tie the swatch, the label and the arrow into one horizontal row
        // inside this layout.
        val (boxRef, labelRef, iconRef) = createRefs()
        // The swatch has its own clickable. A tap on it is consumed there rather than by the
        // container, so onClick still fires only once.
        Box(
                modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .background(color)
                        .clickable { onClick() }
                        .constrainAs(boxRef) {
                            // Every child keeps 12dp above and below it, so the row height is the
                            // tallest child plus 24dp. For example, the 24dp swatch alone gives at
                            // least 48dp.
                            top.linkTo(parent.top, margin = 12.dp)
                            start.linkTo(parent.start, margin = 12.dp)
                            bottom.linkTo(parent.bottom, margin = 12.dp)
                            width = Dimension.wrapContent
                            height = Dimension.wrapContent
                        }
        )
        Text(
                modifier = Modifier
                        .clickable { onClick() }
                        .constrainAs(labelRef) {
                            top.linkTo(parent.top, margin = 12.dp)
                            // The label is placed 12dp after the swatch's end, so it moves if the
                            // swatch size changes. Its end is not linked to anything.
                            start.linkTo(boxRef.end, margin = 12.dp)
                            bottom.linkTo(parent.bottom, margin = 12.dp)
                            width = Dimension.wrapContent
                            height = Dimension.wrapContent
                        },
                text = label,
                style = Type.bodyLarge.copy(color = MaterialTheme.driverColors.textPrimary)
        )
        Image(
                modifier = Modifier
                        .clickable { onClick() }
                        .constrainAs(iconRef) {
                            top.linkTo(parent.top, margin = 12.dp)
                            // The arrow is pinned 16dp from the row's end, independent of the
                            // label's position.
                            end.linkTo(parent.end, margin = 16.dp)
                            bottom.linkTo(parent.bottom, margin = 12.dp)
                            width = Dimension.wrapContent
                            height = Dimension.wrapContent
                        },
                painter = painterResource(id = R.drawable.ic_drop_down),
                contentDescription = "drop_down",
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // The 20dp padding and fillMaxWidth only frame the preview; callers pass their own modifier.
    Column(
            modifier = Modifier.padding(20.dp),
    ) {
        DropDownColorComposable(
                color = Color.Green,
                label = "Зеленый",
                modifier = Modifier.fillMaxWidth()
        )
    }
}
