/*
 * Constrains an element to fill the parent's width minus 8dp on each side, at a fixed height of
 * 48dp.
 */
package acar.app.driver.views.orderDeatailsScreen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class HistorySheetConstrainLambda(
    private val kmRef : ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(thisConstrainAs: ConstrainScope) {

        thisConstrainAs.width = Dimension.fillToConstraints
        thisConstrainAs.height = Dimension.value(48.dp)
        // Top and bottom are both linked while the height is fixed, so the 48dp box is centred
        // between kmRef's bottom plus 20dp and the parent's bottom minus 20dp.
        thisConstrainAs.top.linkTo(kmRef.bottom, margin = 20.dp)
        thisConstrainAs.start.linkTo(thisConstrainAs.parent.start, margin = 8.dp)
        thisConstrainAs.end.linkTo(thisConstrainAs.parent.end, margin = 8.dp)
        thisConstrainAs.bottom.linkTo(thisConstrainAs.parent.bottom, margin = 20.dp)
    }
}
