/*
 * Defines the light color set that theme variants extend. Each open value is a default that a
 * subclass may override, and each subclass must supply Material and Material 3 schemes built from
 * its values.
 */
package acar.app.driver.theme

import androidx.compose.material.Colors
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

abstract class ColorPalette {

    open val backgroundPrimary: Color = Color.White
    open val backgroundSecondary = Color(0xFFF6F6F4)
    open val backgroundTertiary = Color(0xFFE8E7E2)
    open val backgroundNavigatorBottomSheet = Color.White
    open val backgroundComplete = Color.White

    open val textPrimary = Color(0xFF000000)
    open val textSecondary = Color(0xFF787878)
    open val textTertiary = Color(0xFFFFFFFF)

    /**
     * Opaque 0xFFFF7A00 is copied with alpha 0.1, giving a faint tint of that color over whatever
     * lies beneath.
     */
    open val buttonColorDisabled = Color(0xFFFF7A00).copy(0.1f)
    /**
     * Enabled buttons and brandPrimary both use PrimaryColor, so changing it in Colors.kt changes
     * both.
     */
    open val buttonColorEnabled = PrimaryColor

    open val brandPrimary = PrimaryColor
    open val brandSecondary = Color(0xFFFFEBC5)

    open val dangerPrimary = Color(0xFFE71D32)

    open val transparency = Color(0x00000000)
    open val white: Color = Color.White
    open val black: Color = Color.Black
    open val uncheckedTrackColor: Color = Color(0xFF93989C)
    open val grayColor: Color = Color(0xFF787878)
    /** The border of an input field that is not focused. */
    open val strokeSecondFlipped: Color = Color(0xFFC8C7C2)
    open val lightGreen = Color(0xFF29C29D)
    open val additionalGreen = Color(0xFF19A583)

    abstract val material: Colors

    abstract val material3: ColorScheme
}
