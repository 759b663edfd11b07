/*
 * Draws a centered cash block made of a muted title text with a larger value text below it, inside
 * a caller-supplied ConstraintLayout scope. Each composition first records itself in the shared
 * tracker and source reference, then clears the scope and recreates the two references before
 * attaching constraints to them. After composition, a remembered side effect hands the scope, the
 * start and end states and the channel to CashBlockColumnConstraintSet.
 */
package acar.app.driver.views.profile

import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

internal class ProfileScreenCashBlockColumnConstraintLayout1(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val text: String,
    private val value: String,
) {
    @Composable
    fun Content() {
        // Writes the shared tracker on every composition of this content, so whatever reads it
        // sees that the content ran.
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so a source already set elsewhere is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Reset must come before createRefs, so each pass rebuilds references and constraints from
        // scratch instead of stacking onto the previous pass.
        scope.reset()

        val (cashRatingTitleRef, cashRatingValueRef) = scope.createRefs()

        // constrainAs is a member extension of the layout scope
        with(scope) {
            Text(
                modifier = Modifier
                    .constrainAs(cashRatingTitleRef, CashBlockTitleConstraints),
                textAlign = TextAlign.Center,
                text = text,
                style = Type.bodyDefault.copy(
                    color = MaterialTheme.driverColors.textSecondary,
                    fontWeight = FontWeight.W400
                )
            )

            Text(
                modifier = Modifier
                    .constrainAs(
                        cashRatingValueRef,
                        constrainBlock = remember(cashRatingTitleRef) {
                            CashBlockValueConstraints(cashRatingTitleRef)
                        }),
                textAlign = TextAlign.Center,
                text = value,
                style = Type.titleH1.copy(
                    color = MaterialTheme.driverColors.textPrimary, fontWeight = FontWeight.W500
                )
            )
        }

        SideEffect(
            effect = remember(scope, channel) {
                CashBlockColumnConstraintSet(scope, start, end, channel)
            }
        )
    }
}
