/*
 * Builds the second registration step: a title, a masked PIN input, a resend prompt with a
 * countdown, and a next button, all placed through constraint layout references. Each call of
 * Content marks the content tracker and the composition source, resets the scope, and declares
 * every child's constraints again. It then registers a ConstraintSetCapture as a side effect, so
 * each completed composition copies the new constraint set into the shared start and end states or
 * sends it to the channel. The caller owns the states confirmCode, sendAgain, counterBack and
 * isContinueEnabled, and this code reads and passes them on.
 */
package acar.app.driver.views.registration

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.views.custom.BtnComposable
import acar.app.driver.views.pinInput.ComposePinInput
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class Step2ConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val sendAgain: MutableState<Boolean>,
    private val counterBack: MutableIntState,
    private val viewModel: RegistrationViewModel,
    private val isContinueEnabled: MutableState<Boolean>,
    private val onNext: (RegistrationScreenState) -> Unit,
    private val confirmCode: MutableState<String>,
    private val keyboardController: SoftwareKeyboardController,
    private val onSuccess: (Int) -> Unit,
) {
    @Composable
    fun Content() {
        // The tracker is assigned first on every pass, so its state is written whenever this
        // content runs.
        contentTracker.value = Unit
        // Only a source that is still Unknown is switched to Content, and a source already set to
        // something else is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting drops the constraints from the previous pass, so the blocks below rebuild the
        // set from scratch instead of adding to it.
        scope.reset()

        with(scope) {
            // The destructuring needs createRefs to supply at least six references, one for each
            // name used below.
            val (title, pinInput, notReceiveCode, counter, resendButton, nextButton) = scope.createRefs()

            Text(
                text = stringResource(id = R.string.registration_step2_title),
                modifier = Modifier.constrainAs(ref = title, constrainBlock = TitleConstraints),
                textAlign = TextAlign.Center,
                style = Type.bodySmall.copy(
                    color = MaterialTheme.driverColors.textPrimary,
                )
            )
            Box(
                modifier = Modifier.constrainAs(ref = pinInput) {
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                    top.linkTo(title.bottom, margin = 56.dp)
                    start.linkTo(parent.start, margin = 10.dp)
                    end.linkTo(parent.end, margin = 10.dp)
                },
                contentAlignment = Alignment.TopStart
            ) {
                // The digits typed here are kept in confirmCode, which the next button later
                // passes to ConfirmAndRegisterAction.
                ComposePinInput(
                    value = confirmCode.value,
                    onValueChange = ConfirmCodeChangeListener(confirmCode),
                    character = '⚫',
                    onComplete = OtpCompleteListener(isContinueEnabled, keyboardController),
                    boxSize = 44.dp
                )
            }
            Text(
                text = stringResource(id = R.string.reg_not_receive_code),
                modifier = Modifier.constrainAs(ref = notReceiveCode) {
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                    top.linkTo(pinInput.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                textAlign = TextAlign.Center,
                style = Type.bodyExtraSmall.copy(
                    color = MaterialTheme.driverColors.textSecondary,
                )
            )
            // The countdown appears only while sendAgain is false, and once resending is allowed
            // the counter text leaves the composition.
            if (!sendAgain.value) {
                Text(
                    text = counterBack.intValue.toString(),
                    modifier = Modifier.constrainAs(ref = counter) {
                        width = Dimension.wrapContent
                        height = Dimension.wrapContent
                        // The counter hangs below the resend text even though it is declared
                        // before it, because the links are resolved only after every child has
                        // been declared.
                        top.linkTo(resendButton.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    textAlign = TextAlign.Center,
                    style = Type.bodyExtraSmall.copy(
                        color = MaterialTheme.driverColors.textSecondary,
                    )
                )
            }
            // The resend text stays clickable in both states, and only its colour changes,
            // switching to the brand colour when sendAgain is true.
            Text(
                text = stringResource(id = R.string.reg_repeat_sending),
                modifier = Modifier.constrainAs(ref = resendButton) {
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(notReceiveCode.bottom)
                }.clickable(onClick = ResendSmsAction(sendAgain, viewModel, onSuccess)),
                textAlign = TextAlign.Center,
                style = Type.bodyDefault.copy(
                    color = if (sendAgain.value) MaterialTheme.driverColors.brandPrimary else MaterialTheme.driverColors.textSecondary,
                    fontWeight = FontWeight(500)
                )
            )
            // The button is stretched between 62dp side margins, pinned 32dp above the parent's
            // bottom, and enabled only while isContinueEnabled is true.
            BtnComposable(
                text = stringResource(id = R.string.registration_next),
                enabled = isContinueEnabled.value,
                modifier = Modifier.constrainAs(ref = nextButton) {
                    width = Dimension.fillToConstraints
                    bottom.linkTo(parent.bottom, margin = 32.dp)
                    start.linkTo(parent.start, margin = 62.dp)
                    end.linkTo(parent.end, margin = 62.dp)
                },
                onClick = ConfirmAndRegisterAction(viewModel, confirmCode, onNext)
            )
        }
        // Keyed on scope and channel, so the same capture instance and its start and end states
        // are reused across recompositions until one of those keys changes.
        val layoutCreationCallback: () -> Unit = remember(scope, channel) {
            ConstraintSetCapture(
                scope = scope,
                start = start,
                end = end,
                channel = channel
            )
        }
        // SideEffect runs the capture only after a composition completes, so the copy it takes
        // holds every constraint declared above.
        SideEffect(effect = layoutCreationCallback)
    }
}
