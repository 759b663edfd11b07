/*
 * Places the stat label after a given reference, its statRef. The label starts 20 dp past that
 * reference's end and sits between parent top and bottom with 5 dp margins.
 */
package acar.app.driver.views.profile

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CashBlockStatConstraints(
    private val statRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // fillToConstraints makes the width follow the horizontal constraints rather than the
        // text's own size; height still wraps the text.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
        // Anchoring to statRef.end ties the label to the icon, so a wider icon pushes the label
        // right by the same amount.
        scope.start.linkTo(
            anchor = statRef.end,
            margin = 20.dp,
        )
        scope.top.linkTo(
            anchor = scope.parent.top,
            margin = 5.dp,
        )
        scope.bottom.linkTo(
            anchor = scope.parent.bottom,
            margin = 5.dp,
        )
    }

}
