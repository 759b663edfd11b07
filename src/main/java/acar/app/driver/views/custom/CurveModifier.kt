/*
 * Rounded outline used by the input fields: fills the shape and draws its border, inside the
 * given outer padding.
 */
package acar.app.driver.views.custom

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

fun Modifier.curve(
    borderWidth: Dp,
    colorToBorder: Color,
    colorOfShape: Color,
    padding: Dp,
    cornerRadius: Dp,
): Modifier {
    val shape = RoundedCornerShape(cornerRadius)
    return this
        .padding(padding)
        .background(colorOfShape, shape)
        .border(borderWidth, colorToBorder, shape)
}
