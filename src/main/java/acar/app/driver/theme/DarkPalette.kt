/*
 * Dark variant of ColorPalette. It overrides backgrounds, text and a few accents, and keeps the
 * other defaults: dangerPrimary, the PrimaryColor brand and button colors, white, black and the
 * greens. These values are then mapped onto Material and Material 3 dark schemes.
 */
package acar.app.driver.theme

import androidx.compose.material.Colors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color

class DarkPalette : ColorPalette() {

    override val backgroundPrimary = Color(0xFF161920)
    override val backgroundSecondary = Color(0xFF20232A)
    override val backgroundTertiary = Color(0xFF2E3136)
    override val backgroundComplete = Color(0xFF2E3136)

    override val textPrimary = Color(0xFFFFFFFF)
    override val textSecondary = Color(0xFF787878)
    override val textTertiary = Color(0xFFBBB7B6)

    override val backgroundNavigatorBottomSheet = Color(0xFF424242)

    /**
     * The alpha byte 0x33 is 51 of 255, about 20%, a stronger tint than the light palette's 10% of
     * the same color.
     */
    override val buttonColorDisabled = Color(0x33FF7A00)

    override val brandSecondary = Color(0xFFFFEBC5).copy(0.2f)

    /**
     * This is a getter, so each read builds a new Colors from the current overridden values.
     * Primary maps to the background color, not the brand color, and isLight false marks the
     * scheme as dark.
     */
    override val material: Colors get() = Colors(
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
        isLight = false
    )

    /**
     * Roles not listed here keep darkColorScheme's own defaults.
     */
    override val material3: ColorScheme get() = darkColorScheme(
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
