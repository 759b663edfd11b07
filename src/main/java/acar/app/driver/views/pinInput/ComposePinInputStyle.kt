/*
 * Lists the two visual styles, box or underline, for a PIN input.
 */
package acar.app.driver.views.pinInput

enum class ComposePinInputStyle {
    BOX,
    UNDERLINE,
}
