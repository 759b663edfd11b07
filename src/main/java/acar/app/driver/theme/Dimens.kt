/*
 * Base for padding sets; every value starts at 0.dp until a subclass or caller assigns it.
 */
package acar.app.driver.theme

import androidx.compose.ui.unit.dp

abstract class Dimens {
    open var primaryPadding = 0.dp
    open var secondaryPadding = 0.dp
    open var middlePadding = 0.dp
    open var smallPadding = 0.dp

    companion object {
        /** The inner padding of input fields, the same on phones and tablets. */
        val BasePadding = 8.dp
    }
}
