/*
 * Builds the children of a Compose ConstraintLayout for the registration welcome screen: a
 * clickable acceptance text, three icon rows stacked under it, and a next button at the bottom.
 * Each invocation writes contentTracker, resets the shared scope, recreates refs and constraints,
 * and then publishes a clone of the resulting constraint set after composition. The first set
 * published fills both start and end. Later sets go to the channel, and that only happens once
 * start and end are both non-null.
 */
package acar.app.driver.views.registration

import acar.app.driver.R
import acar.app.driver.extentions.paddingSecondaryStartEnd
import acar.app.driver.theme.driverDimens
import acar.app.driver.views.custom.BtnComposable
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class WelcomeConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val onAccept1Click: () -> Unit,
    private val onAccept2Click: () -> Unit,
    private val onNext: (screenState: RegistrationScreenState) -> Unit
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // Writing the tracker on every composition makes the measure policy, which reads the same
        // state, measure again.
        contentTracker.value = Unit
        // Only an Unknown source is changed, so a source that has already been recorded stays as
        // it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the previous composition's refs and constraints so that createRefs below starts
        // fresh instead of adding to them.
        scope.reset()
        with(scope) {
            val (
                acceptTextRef,
                ic_passportRef,
                ic_carRef,
                ic_licenseRef,
                btnRef,
            ) = createRefs()

            val secondaryPadding = MaterialTheme.driverDimens.secondaryPadding
            // The same annotated string is shown and searched on click, so the click offsets index
            // into this text.
            val acceptText = geWelcomeAcceptText()

            ClickableText(
                modifier = Modifier
                    .paddingSecondaryStartEnd()
                    .constrainAs(acceptTextRef) {
                        width = Dimension.wrapContent
                        height = Dimension.wrapContent
                        top.linkTo(
                            parent.top,
                            margin = secondaryPadding
                        )
                    },
                text = acceptText,
                onClick = {
                    acceptText
                        .getStringAnnotations("onAccept1Click", it, it)
                        .firstOrNull()?.run {
                            // This runs when a span tagged onAccept1Click covers the tapped
                            // offset. Both tags are checked independently, so overlapping spans
                            // would fire both callbacks.
                            onAccept1Click()
                        }
                    acceptText
                        .getStringAnnotations("onAccept2Click", it, it)
                        .firstOrNull()?.run {
                            onAccept2Click()
                        }
                },
            )

            // Forms a vertical stack: the passport row sits 24dp below the text, and each
            // following row sits 16dp below the previous one. Only top edges are linked.
            WelcomeItemBlockComposable(
                modifier = Modifier
                    .constrainAs(ic_passportRef) {
                        top.linkTo(acceptTextRef.bottom, margin = 24.dp)
                    },
                icon = R.drawable.ic_passport,
                text = stringResource(id = R.string.registration_passport)
            )
            WelcomeItemBlockComposable(
                modifier = Modifier
                    .constrainAs(ic_carRef) {
                        top.linkTo(ic_passportRef.bottom, margin = 16.dp)
                    },
                icon = R.drawable.ic_car,
                text = stringResource(id = R.string.registration_certificate)
            )
            WelcomeItemBlockComposable(
                modifier = Modifier
                    .constrainAs(ic_licenseRef) {
                        top.linkTo(ic_carRef.bottom, margin = 16.dp)
                    },
                icon = R.drawable.ic_license,
                text = stringResource(id = R.string.registration_licence)
            )
            // The button is pinned 24dp above the parent bottom, independent of the stack, and
            // always asks for STEP_1.
            BtnComposable(
                text = stringResource(R.string.registration_next),
                modifier = Modifier
                    .constrainAs(btnRef) {
                        height = Dimension.wrapContent
                        width = Dimension.wrapContent
                        bottom.linkTo(parent.bottom, margin = 24.dp)
                    },
                enabled = true,
                onClick = {
                    onNext(RegistrationScreenState.STEP_1)
                },
            )
        }
        // Publish the constraint set built during this composition
        SideEffect {
            // The container is cloned rather than wrapped directly, because the next scope.reset()
            // clears it.
            val constraintSet = RawConstraintSet(scope.containerObject.clone())
            if (start.value != null && end.value != null) {
                // trySend returns without suspending, which suits the non-coroutine SideEffect
                // block.
                channel.trySend(constraintSet)
            } else {
                // On the first composition, start and end hold the same set.
                start.value = constraintSet
                end.value = start.value
            }
        }
    }
}
