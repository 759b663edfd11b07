/*
 * Holds the app's fixed text styles as shared TextStyle values that composables read directly, all
 * in the system sans-serif family. Most body styles come in regular (W400) and bold (W700) pairs
 * that share size and line height, so switching within a pair changes only the weight.
 */
package acar.app.driver.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object Type {
    /**
     * Same size and line height as BodyDefault but medium weight W500, between the regular and
     * bold body styles.
     */
    val button = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W500,
        fontFamily = FontFamily.SansSerif,
        lineHeight = 24.sp
    )

    val bodyLarge = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.W400,
        fontFamily = FontFamily.SansSerif,
        lineHeight = 24.sp
    )

    val bodyLargeBold = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.W700,
        fontFamily = FontFamily.SansSerif,
        lineHeight = 24.sp
    )

    val bodyDefault = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W400,
        fontFamily = FontFamily.SansSerif,
        lineHeight = 24.sp
    )

    val bodyDefaultBold = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W700,
        fontFamily = FontFamily.SansSerif,
        lineHeight = 24.sp
    )

    val bodySmall = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        fontFamily = FontFamily.SansSerif,
        lineHeight = 20.sp
    )

    val bodySmallBold = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W700,
        fontFamily = FontFamily.SansSerif,
        lineHeight = 20.sp
    )

    /**
     * Line height is only 2sp above the font size, tighter than the other body styles, so wrapped
     * lines sit close together.
     */
    val bodyExtraSmall = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        fontFamily = FontFamily.SansSerif,
        lineHeight = 14.sp
    )

    val titleH1 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.W500,
        fontFamily = FontFamily.SansSerif,
        lineHeight = 24.sp
    )

    /**
     * The largest style; its 42sp line height leaves 6sp above the 36sp font size.
     */
    val titleTitle = TextStyle(
        fontSize = 36.sp,
        fontWeight = FontWeight.W700,
        fontFamily = FontFamily.SansSerif,
        lineHeight = 42.sp
    )

    /**
     * Has exactly the same values as BodyLarge, so TextStyle equality treats the two as equal.
     */
    val titleH2 = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.W400,
        fontFamily = FontFamily.SansSerif,
        lineHeight = 24.sp
    )

    val buttonLarge = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.W500,
        fontFamily = FontFamily.SansSerif,
        lineHeight = 24.sp
    )

    val labelsMedium = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.W500,
        fontFamily = FontFamily.SansSerif,
        lineHeight = 16.sp
    )
}

/** Material typography from the app's text styles, for DriverTheme. */
val driverTypography = Typography(
    defaultFontFamily = FontFamily.SansSerif,
    h1 = Type.titleH1,
    h2 = Type.titleH2,
    body1 = Type.bodyDefault,
    body2 = Type.bodySmall,
    button = Type.button,
    caption = Type.bodyExtraSmall,
)
