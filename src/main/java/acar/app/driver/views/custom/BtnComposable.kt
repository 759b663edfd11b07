/*
 * Draws a full-width, 48dp-tall rounded button with a centered label and an optional spinner,
 * colored by the enabled, accent and secondary flags. The caller's modifier is applied first, then
 * the fixed size, side padding, clip, click handling and background, in that order. Clicks reach
 * onClick only while enabled.
 */
package acar.app.driver.views.custom

import acar.app.driver.extentions.paddingSecondaryStartEnd
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.theme.driverDimens
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun BtnComposable(
    text: String,
    enabled: Boolean = true,
    loading: Boolean = false,
    accent: Boolean = false,
    secondary: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Accent wins over every other flag and stays green even when disabled. Otherwise, enabled
    // picks buttonColorEnabled and disabled picks backgroundSecondary, and secondary chooses the
    // same pair as the default case.
    val backgroundColor = if (accent) {
        MaterialTheme.driverColors.lightGreen
    } else if (secondary) {
        if (enabled) MaterialTheme.driverColors.buttonColorEnabled else MaterialTheme.driverColors.backgroundSecondary
    } else {
        if (enabled) MaterialTheme.driverColors.buttonColorEnabled else MaterialTheme.driverColors.backgroundSecondary
    }
    // Text color depends only on enabled, so a disabled accent button gets textSecondary on green.
    val textColor = if(enabled) MaterialTheme.driverColors.white else MaterialTheme.driverColors.textSecondary
    val middlePadding = MaterialTheme.driverDimens.middlePadding
    // Clip comes before background so the fill is drawn inside the 10dp rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .paddingSecondaryStartEnd()
            .clip(RoundedCornerShape(10.dp))
            .clickable(
                enabled = enabled,
                onClick = {
                    if (enabled) {
                        onClick()
                    }
                }
            )
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        // text
        Text(
            text,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(top = middlePadding, bottom = middlePadding),
            color = textColor,
            style = Type.button
        )
        // loading
        if (!enabled && loading) {
            // Shown only when the button is both disabled and loading, so loading alone has no
            // effect. It fills the box height less 10dp top and bottom, which gives a 28dp square
            // at the 48dp height, placed 30dp from the start edge.
            CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = 30.dp, top = 10.dp, bottom = 10.dp)
                    .aspectRatio(1f),
                color = MaterialTheme.driverColors.brandPrimary
            )
        }
    }
}

@Preview
@Composable
private fun Preview(){
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Renders the disabled accent case: green fill, textSecondary label, and no spinner
        // because loading defaults to false.
        BtnComposable(text = "test btn", enabled = false, accent = true)
    }
}
