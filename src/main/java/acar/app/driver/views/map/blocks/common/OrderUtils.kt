/*
 * Formats a distance given in kilometers as a whole-number string in meters or kilometers, using
 * the locale's number format and string resources.
 */
package acar.app.driver.views.map.blocks.common

import acar.app.driver.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.text.NumberFormat

@Composable
fun distanceToClient(distance: Float): String {
    val format = NumberFormat.getNumberInstance()
    format.minimumFractionDigits = 0
    // Both limits are zero, so values are rounded to whole numbers. For example, 0.4567 km is
    // shown as 457 meters and 12.6 km as 13 kilometers.
    format.maximumFractionDigits = 0

    // Distance is in kilometers; below one kilometer it is shown in meters
    val kilometersOrMetresString = if (distance < 1)
        stringResource(id = R.string.distance_in_meters, format.format(distance.toDouble() * 1000))
    else stringResource(R.string.distance_in_kilometers, format.format(distance))

    return kilometersOrMetresString
}
