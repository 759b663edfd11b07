/*
 * Builds the welcome step of driver registration inside a ConstraintLayout scope: an intro text at
 * the top, three icon-and-caption blocks stacked beneath it, and a Next button pinned to the
 * bottom that passes STEP_1 to onNext. Each run first writes contentTracker, the same state that
 * WelcomeRuTaxiConstraintLayout2 reads while measuring, which ties every content pass to
 * measurement. After the children are declared, a remembered effect built from the scope, the
 * start and end states and the channel is registered to run after composition.
 */
package acar.app.driver.views.registration

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverDimens
import acar.app.driver.views.custom.BtnComposable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class WelcomeRuTaxiConstraintLayout1(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val startState: MutableState<RawConstraintSet?>,
    private val endState: MutableState<RawConstraintSet?>,
    private val onNext: (RegistrationScreenState) -> Unit
) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        // Writes the state shared with the measure policy, so that this content pass is linked to
        // the measurement that reads it.
        contentTracker.value = kotlin.Unit
        // Only an Unknown source is changed to Content; any other value is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the scope before createRefs, so references and constraints from the previous pass
        // are not carried over.
        scope.reset()
        with(scope) {
            // Destructuring takes the first five created references, in the order the children
            // below use them.
            val (textRef, passportRef, carRef, licenseRef, nextRef) = scope.createRefs()
            val secondaryPadding = MaterialTheme.driverDimens.secondaryPadding
            Text(
                modifier = Modifier.constrainAs(textRef) {
                    // The width spans the space between the start and end anchors, minus the
                    // secondaryPadding margin on each side.
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent

                    start.linkTo(parent.start, secondaryPadding)
                    end.linkTo(parent.end, secondaryPadding)

                    top.linkTo(parent.top, secondaryPadding)
                },
                text = stringResource(id = R.string.registration_text1),
                style = Type.bodySmall,
            )

            WelcomeItemBlockComposable(
                modifier = Modifier.constrainAs(passportRef) {
                    // The blocks are only anchored vertically, each one below the previous: 24dp
                    // under the text, then 16dp between blocks.
                    top.linkTo(textRef.bottom, 24.dp)
                },
                icon = R.drawable.ic_passport,
                text = stringResource(id = R.string.registration_passport)
            )

            WelcomeItemBlockComposable(
                modifier = Modifier.constrainAs(carRef) {
                    top.linkTo(passportRef.bottom, 16.dp)
                },
                icon = R.drawable.ic_car,
                text = stringResource(id = R.string.registration_certificate)
            )

            WelcomeItemBlockComposable(
                modifier = Modifier.constrainAs(licenseRef) {
                    top.linkTo(carRef.bottom, 16.dp)
                },
                icon = R.drawable.ic_license,
                text = stringResource(id = R.string.registration_licence)
            )

            BtnComposable(
                stringResource(id = R.string.registration_next),
                true,
                modifier = Modifier.constrainAs(nextRef) {
                    height = Dimension.wrapContent
                    width = Dimension.wrapContent
                    // Only the bottom edge is constrained, 24dp above the parent, and the button
                    // keeps its own wrapped size.
                    bottom.linkTo(parent.bottom, 24.dp)
                }
            ) { onNext.invoke(RegistrationScreenState.STEP_1) }
        }
        // Keyed on scope and channel only, so the effect object is rebuilt when either of them
        // changes but not when the start or end state instances change; SideEffect runs it after
        // each successful composition.
        SideEffect(remember(scope, channel) { WelcomeRuTaxiSideEffect(scope, startState, endState, channel) })
    }

}
