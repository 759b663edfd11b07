/*
 * Connects the app's palette, paddings, shapes and typography to Compose. ThemeManager decides
 * between light and dark. DriverTheme installs the matching palette into nested Material 3 and
 * Material 2 themes, and the driverColors and driverDimens extensions let any composable read
 * colors and paddings directly. The preset switch, radio button and status bar colors are built
 * from those same values.
 */
package acar.app.driver.theme

import acar.app.driver.controllers.rememberSystemController
import acar.app.driver.extentions.isTablet
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * Asks ThemeManager on every read and builds a new palette, regardless of any darkTheme argument
 * given to DriverTheme.
 */
val MaterialTheme.driverColors: ColorPalette
    @Composable
    get() {
        return if (ThemeManager.isDarkTheme()) {
            DarkPalette()
        } else {
            LightPalette()
        }
    }

/** The function form of driverColors that the screens also call. */
@Composable
@JvmName("driverColorsOf")
fun MaterialTheme.getDriverColors(): ColorPalette = driverColors

val MaterialTheme.driverDimens: Dimens
    @Composable
    get() {
        val context = LocalContext.current
        // Decided from the current Context on each read, so primaryPadding is 24.dp on a tablet
        // and 20.dp on a phone.
        return if (isTablet(context)) {
            Tablet
        } else {
            Phone
        }
    }

@Composable
fun DriverTheme(
    darkTheme: Boolean = ThemeManager.isDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) DarkPalette() else LightPalette()
    // Material 3 wraps Material 2 so content sees both sets of theme values; Material 3 keeps its
    // default typography because none is passed.
    androidx.compose.material3.MaterialTheme(
        colorScheme = colors.material3,
        shapes = DriverShapes3
    ) {
        MaterialTheme(
            colors = colors.material,
            typography = driverTypography,
            shapes = DriverShapes,
            content = { content() }
        )
    }
}

@Composable
fun DriverSwitchTheme(): SwitchColors = SwitchDefaults.colors(
    checkedThumbColor = MaterialTheme.driverColors.white,
    checkedTrackColor = MaterialTheme.driverColors.lightGreen,
    checkedTrackAlpha = 1f,
    uncheckedThumbColor = MaterialTheme.driverColors.white,
    uncheckedTrackColor = MaterialTheme.driverColors.uncheckedTrackColor,
)

@Composable
fun DriverRadioColors(): RadioButtonColors = RadioButtonDefaults.colors(
    selectedColor = MaterialTheme.driverColors.brandPrimary,
    unselectedColor = MaterialTheme.driverColors.textSecondary,
    disabledColor = MaterialTheme.driverColors.textSecondary,
)

@Composable
fun SetSystemStatusBarColor(color: Color = Color.Black) {
    rememberSystemController().setBarsColor(color, ThemeManager.isDarkTheme())
}
