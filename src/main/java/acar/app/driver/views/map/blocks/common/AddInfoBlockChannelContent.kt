/*
 * Composes the same extra-info strip content from a class whose state comes from its caller, and
 * publishes each resulting constraint snapshot. Content writes the shared content tracker,
 * rebuilds references in the given scope, and lays out the top line, icon and text. After
 * composition it clones the scope's container object into a RawConstraintSet. The first snapshot
 * seeds both start and end; every later one goes to the channel.
 */
package acar.app.driver.views.map.blocks.common

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.network.models.newModel.orderLong.OrderLong
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Every holder is passed in through the constructor, so the tracker, scope, channel and start and
 * end states are shared with whatever created this instance.
 */
internal class AddInfoBlockChannelContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val order: OrderLong
) {

    @Composable
    fun Content() {
        contentTracker.value = Unit
        // Sets the source to Content only while it is still Unknown, so a source set earlier is
        // kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Reset must come before createRefs so that references and constraints start fresh on each
        // composition.
        scope.reset()

        val (topLineRef, iconRef, textRef) = scope.createRefs()

        val text =
            if (!order.optionsComment.isNullOrEmpty())
                order.optionsComment ?: ""
            else
                stringResource(id = R.string.order_add_info)

        // Under 25 characters the text keeps its wrapped height and is centered; a 30-character
        // comment instead fills the container height and scrolls.
        val isSingleLine = text.length < 25

        scope.TopLineBlock(topLineRef)

        Image(modifier = with(scope) {
            Modifier
                .constrainAs(iconRef) {
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                    top.linkTo(parent.top, margin = 0.dp)
                    bottom.linkTo(parent.bottom, margin = 0.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                }
        },
            painter = painterResource(id = R.drawable.ic_order_add_info),
            contentDescription = "icon_image",
            contentScale = ContentScale.Crop
        )

        Text(
            text = text,
            modifier = with(scope) {
                Modifier
                    .constrainAs(textRef) {
                        width = Dimension.fillToConstraints
                        height =
                            if (isSingleLine) Dimension.wrapContent else Dimension.fillToConstraints
                        top.linkTo(parent.top, margin = 0.dp)
                        bottom.linkTo(parent.bottom, margin = 0.dp)
                        end.linkTo(parent.end, margin = 16.dp)
                        start.linkTo(iconRef.end, margin = 16.dp)
                    }
            }
                .verticalScroll(rememberScrollState()),
            style = Type.bodyDefault.copy(
                color =
                if (!order.optionsComment.isNullOrEmpty()) MaterialTheme.driverColors.textPrimary
                else MaterialTheme.driverColors.textSecondary,
                fontWeight = FontWeight.W400
            )
        )


        // First snapshot fills start and end; later ones are sent through the channel
        SideEffect {
            // Runs after the composition is applied, so the clone holds the constraints just
            // declared above.
            val rawSet = RawConstraintSet(scope.containerObject.clone())

            // If either holder is empty, both get the same snapshot, so start and end match until
            // a later set arrives through the channel.
            if (start.value == null || end.value == null) {
                start.value = rawSet
                end.value = start.value
            } else {
                // trySend does not suspend, so it can be called from this non-suspending
                // SideEffect.
                channel.trySend(rawSet)
            }
        }
    }

}
