/*
 * Top-level color constants; PrimaryColor feeds ColorPalette's brand and enabled-button colors.
 */
package acar.app.driver.theme

import androidx.compose.ui.graphics.Color

val PrimaryColor = Color(0xFFEB6505)

val avaColorDisable: Color = Color(0xFFE8E7E2)
val avaColorEnable: Color = Color(0xFF29C29D)
