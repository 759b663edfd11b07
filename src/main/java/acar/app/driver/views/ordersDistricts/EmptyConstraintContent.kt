/*
 * Shows the empty-orders state, an icon with a title below it, inside a ConstraintLayoutScope.
 * Each composition first marks the shared content tracker and composition source, then rebuilds
 * the scope's references and constraints. After composition it takes a snapshot of the scope's
 * constraints as a RawConstraintSet. That snapshot either fills the start and end states or goes
 * into the channel, so consumers of those states and of the channel see the latest layout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package acar.app.driver.views.ordersDistricts

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.compose.foundation.Image
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class EmptyConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>
) {
  @Composable
  operator fun invoke() {
    // The tracker written here is the one EmptyConstraintMeasurePolicy reads while measuring.
    contentTracker.value = Unit
    // Only an Unknown source is turned into Content; a source already set is left alone.
    if (compositionSource.value === CompositionSource.Unknown) {
      compositionSource.value = CompositionSource.Content
    }
    // Resetting first means createRefs hands out fresh references and constraints from the
    // previous composition do not pile up.
    scope.reset()
    val (textView, imageView) = scope.createRefs()
    Image(
        painter = painterResource(id = R.drawable.ic_empty),
        contentDescription = "iconClose",
        modifier = with(scope) {
          Modifier.constrainAs(imageView) {
            width = Dimension.wrapContent
            height = Dimension.wrapContent
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // The icon is centred horizontally and sits 150dp below the parent's top.
            top.linkTo(parent.top, margin = 150.dp)
          }
        },
        alignment = Alignment.Center
    )
    Text(
        text = stringResource(id = R.string.orders_empty_title),
        modifier = with(scope) {
          Modifier.constrainAs(textView) {
            width = Dimension.wrapContent
            height = Dimension.wrapContent
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // The title hangs 24dp below the icon, so its position follows the icon's measured
            // height.
            top.linkTo(imageView.bottom, margin = 24.dp)
          }
        },
        style = Type.titleH1.copy(color = MaterialTheme.driverColors.textPrimary)
    )
    // The first composition seeds both start and end; later ones hand the new set over to the channel.
    SideEffect {
      // The clone is a separate copy, so later resets of the scope do not change a set already
      // handed on.
      val constraintSet = RawConstraintSet(scope.containerObject.clone())
      when {
        // If either state is still null, both get the same object, so start and end hold identical
        // constraints.
        start.value === null || end.value === null -> {
          start.value = constraintSet
          end.value = start.value
        }
        else -> {
          // trySend does not suspend; the result is ignored, so a set the channel refuses is
          // simply not delivered.
          channel.trySend(constraintSet)
        }
      }
    }
  }
}
