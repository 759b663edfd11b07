/*
 * Renders a list of detail statistics as a stacked column of rounded, tinted cards inside an
 * enclosing ConstraintLayout. The column is placed under an optional block and inset 12dp from
 * both sides of the parent. Each DetailStat becomes its own nested ConstraintLayout holding a top
 * line, a title with a subtitle on the left and a value on the right. Null text fields show as
 * empty strings, and an empty list leaves an empty column.
 */
package acar.app.driver.views.profile.stat

import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.views.map.blocks.common.TopLineBlock
import acar.app.network.models.DetailStat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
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
 * This is an extension on ConstraintLayoutScope because constrainAs and parent only exist inside
 * that scope. Callers must create detailRef in the same layout, and top, when given, must belong
 * to it as well.
 */
@Composable
fun ConstraintLayoutScope.DetailValue(
    top: ConstrainedLayoutReference?,
    detailRef: ConstrainedLayoutReference,
    details: List<DetailStat>
) {
    Column(
        modifier = Modifier
            .constrainAs(ref = detailRef) {
                width = Dimension.matchParent
                height = Dimension.wrapContent
                // Sits under the given block, or at the top of the parent when there is none
                if (top != null) {
                    // Inside constrainAs, this.top is the Column's own anchor while top is the
                    // parameter, so the explicit this keeps the two apart.
                    this.top.linkTo(top.bottom)
                } else {
                    this.top.linkTo(parent.top)
                }
                start.linkTo(parent.start, margin = 12.dp)
                end.linkTo(parent.end, margin = 12.dp)
            }
    ) {
        // One card is drawn per entry, in list order. The 10dp top padding is applied before
        // background, so it stays uncoloured and shows as a gap above each card.
        details.forEach {
            ConstraintLayout(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .wrapContentHeight()
                    .padding(
                        start = 0.dp,
                        top = 10.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    )
                    .background(
                        color = MaterialTheme.driverColors.transparency
                    )
            ) {
                // Each card has its own refs, so constraints never reach across cards.
                val (lineRef, titleRef, subtitleRef, valueRef) = createRefs()
                // The line is given lineRef so the title can be linked beneath it.
                TopLineBlock(lineRef)
                Text(
                    text = it.title ?: "",
                    style = Type.bodyLarge.copy(
                        color = MaterialTheme.driverColors.textPrimary
                    ),
                    modifier = Modifier
                        .constrainAs(
                            ref = titleRef
                        ) {
                            width = Dimension.fillToConstraints
                            height = Dimension.wrapContent
                            // The title is linked under the line and to the card bottom, which
                            // centres it vertically between the two. The subtitle hangs 4dp below
                            // the title.
                            this.top.linkTo(lineRef.bottom)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start, margin = 16.dp)
                        }
                )
                Text(
                    text = it.subTitle ?: "",
                    style = Type.bodyExtraSmall.copy(
                        color = MaterialTheme.driverColors.textSecondary
                    ),
                    modifier = Modifier
                        .constrainAs(
                            ref = subtitleRef
                        ) {
                            width = Dimension.fillToConstraints
                            height = Dimension.wrapContent
                            this.top.linkTo(titleRef.bottom, margin = 4.dp)
                            start.linkTo(parent.start, margin = 16.dp)
                        }
                )
                Text(
                    text = it.value ?: "",
                    style = Type.bodyDefaultBold.copy(
                        color = MaterialTheme.driverColors.textPrimary
                    ),
                    modifier = Modifier
                        .constrainAs(
                            ref = valueRef
                        ) {
                            width = Dimension.wrapContent
                            height = Dimension.wrapContent
                            // The value is centred against the whole card and pinned 16dp from its
                            // end. It is not tied to the title or subtitle, and wrapContent keeps
                            // its full width.
                            this.top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end, margin = 16.dp)
                        }
                )
            }
        }

    }
}
