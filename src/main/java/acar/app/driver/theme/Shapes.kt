/*
 * Defines the corner rounding for Material 2 and copies the same three sizes into Material 3, so
 * both themes installed by DriverTheme round corners alike.
 */
package acar.app.driver.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val DriverShapes =
    Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(10.dp),
        large = RoundedCornerShape(14.dp)
    )

val DriverShapes3 =
    androidx.compose.material3.Shapes(
        small = DriverShapes.small,
        medium = DriverShapes.medium,
        large = DriverShapes.large
    )
