/*
 * Fixed padding sizes for phones; driverDimens returns this object when isTablet reports false.
 */
package acar.app.driver.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Phone : Dimens() {
    override var primaryPadding: Dp = 20.dp
    override var secondaryPadding: Dp = 16.dp
    override var middlePadding: Dp = 12.dp
    override var smallPadding: Dp = 5.dp
}
