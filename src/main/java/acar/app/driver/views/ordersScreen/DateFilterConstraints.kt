/*
 * Places an element 10 dp below the referenced element and centres it between the parent's start
 * and end. Its width is left unset.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DateFilterConstraints(
    private val dateFilterRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {

        start.linkTo(parent.start)
        top.linkTo(dateFilterRef.bottom, margin = 10.dp)
        end.linkTo(parent.end)

    }
}
