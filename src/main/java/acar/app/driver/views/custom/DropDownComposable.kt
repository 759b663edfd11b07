/*
 * Draws a tappable selector row, with a label pinned to the start and a drop-down icon pinned to
 * the end of one rounded, tinted box. The caller supplies the text and the tap handler. The
 * composable keeps no state, so any menu it opens or value it selects lives with the caller. Width
 * comes from the passed modifier, and height follows the content.
 */
package acar.app.driver.views.custom

import acar.app.driver.R
import acar.app.driver.extentions.paddingSecondaryStartEnd
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

@Composable
fun DropDownComposable(
    label: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The side padding comes before the clip, so it stays outside the rounded, clickable area. The
    // clip comes before clickable, so the touch ripple is cut to the 10dp corners.
    ConstraintLayout(
        modifier = modifier
            .paddingSecondaryStartEnd()
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
            .background(MaterialTheme.driverColors.backgroundSecondary)
    ) {
        val (name, dropDown) = createRefs()

        Text(
            text = label,
            modifier = Modifier
                .wrapContentWidth()
                .constrainAs(name) {
                    // Both top and bottom link to the parent with 12dp margins. The row's height
                    // is therefore the taller child plus 24dp, with each child centred between
                    // those links.
                    start.linkTo(parent.start, margin = 16.dp)
                    top.linkTo(parent.top, margin = 12.dp)
                    bottom.linkTo(parent.bottom, margin = 12.dp)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                },
            style = Type.bodyLarge.copy(color = MaterialTheme.driverColors.textPrimary)
        )

        Image(
            modifier = Modifier.constrainAs(dropDown) {
                // Only the end is linked horizontally, so the icon hugs the far edge.
                end.linkTo(parent.end, margin = 16.dp)
                top.linkTo(parent.top, margin = 12.dp)
                bottom.linkTo(parent.bottom, margin = 12.dp)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            },
            painter = painterResource(id = R.drawable.ic_drop_down),
            contentDescription = "drop_down"
        )
    }
}

/**
 * Renders the row once in the light theme and once in the dark theme.
 */
@PreviewLightDark
@Composable
private fun Preview() {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // fillMaxWidth stretches the box so the label and the icon sit at opposite edges.
        DropDownComposable(
            label = "Лада",
            modifier = Modifier.fillMaxWidth()
        )
    }
}
