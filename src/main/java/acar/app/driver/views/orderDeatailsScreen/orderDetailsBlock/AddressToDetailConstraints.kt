/*
 * Constraint blocks of one destination row of the history receipt: the stop label at the top
 * start, the address at the bottom start and the arrival label at the top end. The arrival time
 * at the bottom end is ArrivedAtConstraint.
 */
package acar.app.driver.views.orderDeatailsScreen.orderDetailsBlock

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object OrderTextConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
            top.linkTo(parent.top, margin = 10.dp)
            start.linkTo(parent.start, margin = 16.dp)
        }
    }
}

internal object AddressConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
            bottom.linkTo(parent.bottom, margin = 10.dp)
            start.linkTo(parent.start, margin = 16.dp)
        }
    }
}

internal object ArrivalLabelConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
            top.linkTo(parent.top, margin = 10.dp)
            end.linkTo(parent.end, margin = 16.dp)
        }
    }
}
