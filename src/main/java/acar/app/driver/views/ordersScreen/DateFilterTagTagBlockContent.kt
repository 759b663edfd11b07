/*
 * Builds the content of one date filter tag: a label and, when shown, a close icon, inside a
 * caller-owned ConstraintLayout scope. It follows the same pass as the row: reset the scope, lay
 * out, then snapshot the constraints after commit, storing the first snapshot and sending later
 * ones through the channel.
 */
package acar.app.driver.views.ordersScreen

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class DateFilterTagTagBlockContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val startSet: MutableState<RawConstraintSet?>,
    private val endSet: MutableState<RawConstraintSet?>,
    private val isSelected: MutableState<Boolean>,
    private val dateTimeBlock: Boolean,
    private val text: String
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Marks the composition source as Content only on the first pass, while it is still
        // Unknown.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        scope.apply {
            reset()
            val (textTagId, iconTagId) = createRefs()
            // The icon shows only when the tag is selected and dateTimeBlock is true. For example,
            // selected with dateTimeBlock false gives false, so the tag shows only its label.
            val dateVisible = isSelected.value && dateTimeBlock

            // The label's constraint block is rebuilt only when dateVisible or the icon ref
            // changes. Otherwise the remembered block is reused across passes.
            val textConstrain = remember(dateVisible, iconTagId) {
                DateFilterTagLabelConstraints(dateVisible, iconTagId)
            }

            Text(
                text = text,
                modifier = Modifier.constrainAs(ref = textTagId, constrainBlock = textConstrain),
                textAlign = TextAlign.Center,
                style = Type.bodySmall.copy(
                    color = if (isSelected.value) MaterialTheme.driverColors.white else MaterialTheme.driverColors.textSecondary,
                    fontWeight = FontWeight.W400
                )
            )

            // iconTagId is created on every pass, but a composable is attached to it only in this
            // branch.
            if (dateVisible) {
                Image(
                    painter = painterResource(id = R.drawable.ic_close_white),
                    contentDescription = "iconClose",
                    modifier = Modifier.constrainAs(ref = iconTagId, DateFilterTagCloseConstraints).clip(RoundedCornerShape(4.dp)) ,
                    alignment = Alignment.Center
                )
            }

            // Send the new constraint set to the layout once both sets are known, otherwise record it as the first one
            SideEffect {
                // A copy is taken so that clearing the scope on the next pass doesn't change the
                // set handed off here.
                val set = RawConstraintSet(containerObject.clone())
                if (startSet.value != null && endSet.value != null) {
                    channel.trySend(set)
                } else {
                    startSet.value = set
                    // With both states now non-null, later passes skip this branch and send their
                    // set through the channel.
                    endSet.value = startSet.value
                }
            }
        }
    }
}
