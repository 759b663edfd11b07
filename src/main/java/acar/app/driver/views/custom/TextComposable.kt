/*
 * Renders one full-width line of body text, with optional top padding, bold weight, centering and
 * click handling chosen by flags. It builds a modifier chain, picks alignment and style from the
 * flags, then passes them to Material Text.
 */
package acar.app.driver.views.custom

import acar.app.driver.extentions.paddingSecondaryStartEnd
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Deprecated("Заменить на Text")
@Composable
fun TextComposable(
    text: String,
    color: Color = MaterialTheme.driverColors.textSecondary,
    top: Dp = 0.dp,
    maxLines: Int = 1,
    isBold: Boolean = false,
    isCentered: Boolean = false,
    isClickable: Boolean = false,
    onClick: () -> Unit = {},
) {
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .paddingSecondaryStartEnd()
        .padding(top = top)
        .let {
            // Clipping before clickable keeps the press ripple inside the 6.dp rounded corners;
            // when isClickable is false, onClick is never attached even if passed.
            if (isClickable)
                it.clip(RoundedCornerShape(6.dp))
                    .clickable { onClick.invoke() }
            else it
        }

    // Left rather than Start, so the text does not flip sides in right-to-left layouts.
    val textAlign = if (isCentered) TextAlign.Center else TextAlign.Left

    // Both branches copy bodySmall so the given color overrides the base style.
    val style: TextStyle = if (isBold)
        Type.bodySmall.copy(color = color, fontWeight = FontWeight.W700)
    else Type.bodySmall.copy(color = color)

    // maxLines defaults to 1, so longer text is cut off after one line.
    Text(
        modifier = modifier,
        text = text,
        textAlign = textAlign,
        maxLines = maxLines,
        style = style
    )
}

@Preview
@Composable
private fun Preview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only text is set, so this shows every default.
        TextComposable(text = "Text")
    }
}
