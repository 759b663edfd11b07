/*
 * One date filter chip (Today or Tomorrow): brand-coloured when selected, secondary background
 * otherwise, and a tap calls onClick. Its label is laid out by DateFilterTagTagBlockContent.
 */
package acar.app.driver.views.ordersScreen

import acar.app.driver.theme.driverColors
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * isSelected is read here for the chip colour and is also passed to the content, so one write to
 * it recolours both the chip and its label. A tap only calls onClick and never changes isSelected
 * itself.
 */
@Composable
internal fun DateFilterTagTagBlock(
    modifier: Modifier,
    isSelected: MutableState<Boolean>,
    text: String,
    onClick: () -> Unit
) {
    // The same shape is used for clip and background, so the ripple and the fill share the same
    // 10dp corners.
    val shape = RoundedCornerShape(size = 10.dp)
    // The caller's modifier comes first, so its size and placement apply outside the clip.
    // Clipping before clickable keeps the ripple inside the rounded corners. Each remember below
    // keeps its holder across recompositions, so the content always gets the same objects. The
    // conflated channel keeps only the latest pending constraint set. The trailing () calls the
    // object the content class returns.
    ConstraintLayout(
        modifier = modifier
            .clip(shape)
            .clickable { onClick() }
            .background(
                color = if (isSelected.value) MaterialTheme.driverColors.brandPrimary else MaterialTheme.driverColors.backgroundSecondary,
                shape = shape
            )
    ) {
        // ConstraintLayout already tracks the content; the content class gets its own holders.
        DateFilterTagTagBlockContent(
            remember { mutableStateOf(Unit, neverEqualPolicy()) },
            remember { Ref<CompositionSource>().apply { value = CompositionSource.Unknown } },
            this,
            remember { Channel<RawConstraintSet>(Channel.CONFLATED) },
            remember { mutableStateOf<RawConstraintSet?>(null) },
            remember { mutableStateOf<RawConstraintSet?>(null) },
            isSelected,
            false,
            text
        )()
    }
}
