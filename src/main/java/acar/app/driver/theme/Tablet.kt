/*
 * Larger padding sizes for tablets, returned by driverDimens when isTablet reports true.
 */
package acar.app.driver.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Tablet : Dimens() {
    override var primaryPadding: Dp = 24.dp
    override var secondaryPadding: Dp = 20.dp
    override var middlePadding: Dp = 16.dp
    override var smallPadding: Dp = 9.dp
}
