/*
 * Fills a ConstraintLayout scope with a balance line and, when a profile preference allows, a
 * replenish button that calls onAppendClick. Each composition marks contentTracker, rebuilds the
 * scope's references and declares the constraints. After every composition it copies the declared
 * constraints into a RawConstraintSet. The first copy fills both start and end. Later copies are
 * sent on channel. CashBlockConstraintSetAction builds the same copy-and-route action outside the
 * layout.
 */
package acar.app.driver.views.profile

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.utils.PrefHelper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

@Composable
private fun CashBlockLayout(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    onAppendClick: () -> Unit,
    balance: State<String>,
) {
    contentTracker.value = Unit
    // Only an Unknown source becomes Content, so a source that is already set stays unchanged.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    with(scope) {
        // reset() clears the references from the previous pass, so createRefs starts again from a
        // clean scope on every recomposition.
        reset()

        // Both references are always created; button is constrained only when the replenish box is
        // shown.
        val (balanceTitle, button) = createRefs()

        Text(
            text = stringResource(
                R.string.profile_balance,
                balance.value,
            ),
            modifier = Modifier.constrainAs(balanceTitle, CashBlockIconStartConstraints),
            style = Type.bodySmall.copy(
                color = MaterialTheme.driverColors.textPrimary,
                fontWeight = FontWeight.W400,
            ),
            textAlign = TextAlign.Left,
        )

        // When this flag is false, only the title is laid out and no click target exists.
        if (PrefHelper.Profile.isBalanceVisible) {
            // clip comes before clickable, so the touch feedback stays inside the 16.dp rounded
            // corners.
            Box(
                Modifier
                    .constrainAs(button, CashBlockIconEndConstraints)
                    .clip(RoundedCornerShape(16.dp))
                    .clickable(onClick = onAppendClick),
                contentAlignment = Alignment.TopStart,
            ) {
                // The background is drawn before padding, so the 16.dp by 6.dp padding sits inside
                // the coloured pill.
                Text(
                    text = stringResource(R.string.profile_replenish),
                    modifier = Modifier
                        .wrapContentSize()
                        .clip(RoundedCornerShape(16.dp))
                        .background(MaterialTheme.driverColors.brandPrimary)
                        .padding(
                            start = 16.dp,
                            top = 6.dp,
                            end = 16.dp,
                            bottom = 6.dp
                        ),
                    style = Type.bodyExtraSmall.copy(
                        color = MaterialTheme.driverColors.white,
                        fontWeight = FontWeight.W400,
                    ),
                    textAlign = TextAlign.Center,
                )
            }
        }
        // The lambda is remembered per scope and channel, and SideEffect runs it after each
        // composition, so it copies the constraints that were just declared.
        SideEffect(remember(scope, channel) {
            {
                // Cloning keeps the stored or sent set apart from containerObject, which the next
                // reset rebuilds.
                val set = RawConstraintSet(containerObject.clone())
                // The first run seeds start and end with the same set. After that, each set goes
                // through trySend, which never suspends inside the side effect.
                if (start.value == null || end.value == null) {
                    start.value = set
                    end.value = start.value
                } else {
                    channel.trySend(set)
                }
            }
        })
    }
}
