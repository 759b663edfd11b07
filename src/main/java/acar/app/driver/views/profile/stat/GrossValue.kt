/*
 * Draws one rounded, 48dp-high statistic row inside an enclosing constraint layout, with a
 * GrossStat's title at the start and its value at the end. The row spans the parent width minus
 * 12dp on each side and sits 20dp below an optional reference view. A nested layout holds a
 * TopLineBlock and the two texts, and a null stat leaves both texts empty.
 */
package acar.app.driver.views.profile.stat

import acar.app.driver.theme.Type
import acar.app.driver.theme.getDriverColors
import acar.app.driver.views.map.blocks.common.TopLineBlock
import acar.app.network.models.GrossStat
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

/**
 * Must run inside an outer ConstraintLayout, because view and grossRef are references from that
 * parent scope; the row binds itself to grossRef so that sibling blocks can link below it.
 */
@Composable
fun ConstraintLayoutScope.GrossValue(
    view: ConstrainedLayoutReference?,
    grossRef: ConstrainedLayoutReference,
    stat: GrossStat?,
) {
    // The clip comes before background in the modifier chain, so the tinted background is cut to
    // the 10dp rounded corners.
    ConstraintLayout(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .constrainAs(grossRef) {
                this.width = Dimension.matchParent
                this.height = Dimension.value(48.dp)

                // A null view means nothing sits above this row, so it links 20dp below the
                // parent's top instead.
                if (view != null) {
                    this.top.linkTo(view.bottom, margin = 20.dp)
                } else {
                    this.top.linkTo(parent.top, margin = 20.dp)
                }

                this.start.linkTo(parent.start, margin = 12.dp)
                this.end.linkTo(parent.end, margin = 12.dp)
            }
            .background(MaterialTheme.getDriverColors().transparency)
    ) {
        val (topLine, valueTitle, value) = createRefs()

        TopLineBlock(
            topLine,
        )

        // Both texts link their top and bottom to the row, which centres them vertically; the
        // title keeps a 16dp start margin and the value a 16dp end margin.
        Text(
            modifier = Modifier.constrainAs(valueTitle) {
                this.width = Dimension.fillToConstraints
                this.height = Dimension.wrapContent
                this.top.linkTo(parent.top)
                this.bottom.linkTo(parent.bottom)
                this.start.linkTo(parent.start, margin = 16.dp)
            },
            text = stat?.title ?: "",
            style = Type.bodyLarge.copy(
                color = MaterialTheme.getDriverColors().textPrimary
            )
        )

        Text(
            modifier = Modifier.constrainAs(value) {
                this.width = Dimension.wrapContent
                this.height = Dimension.wrapContent
                this.top.linkTo(parent.top)
                this.bottom.linkTo(parent.bottom)
                this.end.linkTo(parent.end, margin = 16.dp)
            },
            text = stat?.value ?: "",
            style = Type.bodyDefaultBold.copy(
                color = MaterialTheme.getDriverColors().brandPrimary
            )
        )
    }
}
