/*
 * Supplies the light color scheme by mapping the inherited ColorPalette roles onto both a Material
 * 2 Colors and a Material 3 ColorScheme, so components from either library share one palette. Both
 * getters build a new object on every read, and DriverTheme reads each of them once when it
 * composes.
 */
package acar.app.driver.theme

import androidx.compose.material.Colors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme

class LightPalette : ColorPalette() {
    override val material : Colors
        get() = Colors(
            primary = backgroundPrimary,
            primaryVariant = textSecondary,
            secondary = backgroundSecondary,
            secondaryVariant = textTertiary,
            background = backgroundPrimary,
            surface = backgroundPrimary,
            error = dangerPrimary,
            onPrimary = textPrimary,
            onSecondary = textPrimary,
            onBackground = textPrimary,
            onSurface = textPrimary,
            onError = textPrimary,
            isLight = true,
        )

    /**
     * Roles not passed here, such as tertiary or outline, keep lightColorScheme's defaults;
     * primaryContainer reuses textSecondary, mirroring primaryVariant above.
     */
    override val material3: ColorScheme
        get() = lightColorScheme(
            primary = backgroundPrimary,
            onPrimary = textPrimary,
            primaryContainer = textSecondary,
            secondary = backgroundSecondary,
            onSecondary = textPrimary,
            onSecondaryContainer = textTertiary,
            background = backgroundPrimary,
            onBackground = textPrimary,
            surface = backgroundPrimary,
            onSurface = textPrimary,
            error = dangerPrimary,
            onError = textPrimary
        )
}
