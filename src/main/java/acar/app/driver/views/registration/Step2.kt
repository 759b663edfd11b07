/*
 * Shows the second registration step, where the user enters a code, can ask for it again after a
 * countdown, and continues. All state is remembered locally. The pin input writes confirmCode and
 * isContinueEnabled. The countdown lowers counterBack each tick and, when it ends, sets sendAgain,
 * which hides the counter and turns the resend link active. A resend goes through ResendSmsAction
 * (the view model's sendSms), whose success callback clears the input through ClearSmsLiveData and
 * restarts the countdown. Continue runs ConfirmAndRegisterAction with the entered code and onNext.
 */
package acar.app.driver.views.registration

import acar.app.driver.R
import acar.app.driver.helper.CountDownTimer
import acar.app.driver.live.ClearSmsLiveData
import acar.app.driver.theme.Type
import acar.app.driver.utils.Const
import acar.app.driver.views.custom.BtnComposable
import acar.app.driver.views.pinInput.ComposePinInput
import acar.app.driver.theme.driverColors
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun Step2(model: RegistrationViewModel?, onNext: (next: RegistrationScreenState) -> Unit) {

    // Stays false until the pin input reports every cell filled, and becomes false again if it
    // reports unfinished. It is the only thing that enables the continue button.
    val isContinueEnabled = remember { mutableStateOf(false) }
    val confirmCode = remember { mutableStateOf("") }

    // False while the countdown runs and true once it finishes. It decides both whether the
    // counter is drawn and whether a tap on the resend text does anything.
    val sendAgain = remember { mutableStateOf(false) }
    // Starts at the full resend interval in seconds. The timer lowers it by one per tick and
    // resets it to the full value when it finishes.
    val counterBack = remember { mutableIntStateOf(Const.Universal.RESEND_INTERVAL) }

    // Can be null, which is why hiding the keyboard uses a safe call.
    val controller = LocalSoftwareKeyboardController.current

    // Called after the code has been sent again: clears the input and restarts the countdown
    val onSuccess = { ls: Int ->
        ClearSmsLiveData.value = true
        sendAgain.value = false
        startTimerCountDown(counterBack, sendAgain)
    }

    // The key never changes, so the first countdown starts once on entering the composition, not
    // on every recomposition.
    LaunchedEffect(true) {
        startTimerCountDown(counterBack, sendAgain)
    }


    ConstraintLayout(Modifier.fillMaxSize()) {

        // Refs are matched by position, so adding or reordering elements must keep this list in
        // step with the constrainAs calls.
        val (text1, confirmCodeField, resend1, resend2, resend3, next) = createRefs()


        // 1
        Text(
            text = stringResource(id = R.string.registration_step2_title),
            modifier = Modifier
                .constrainAs(text1) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            textAlign = TextAlign.Center,
            style = Type.bodySmall.copy(color = MaterialTheme.driverColors.textPrimary)
        )

        // 2

        Box(modifier = Modifier.constrainAs(confirmCodeField) {
            top.linkTo(text1.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        })
        {
            ComposePinInput(
                value = confirmCode.value,
                onValueChange = {
                    confirmCode.value = it
                    isContinueEnabled.value = false
                },
                character = '\u26ab',
                onComplete = {
                    isContinueEnabled.value = true
                    controller?.hide()
                },
                boxSize = 44.dp
            )
        }

        //  3
        Text(
            text = stringResource(id = R.string.reg_not_receive_code),
            modifier = Modifier
                .constrainAs(resend1) {
                    top.linkTo(confirmCodeField.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            textAlign = TextAlign.Center,
            style = Type.bodyExtraSmall.copy(color = MaterialTheme.driverColors.textSecondary)
        )
        // The counter is declared before resend2 but anchored below it. ConstraintLayout places it
        // by reference, not by declaration order.
        if (!sendAgain.value)
            Text(
                text = counterBack.intValue.toString(),
                modifier = Modifier
                    .constrainAs(resend3) {
                        top.linkTo(resend2.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                textAlign = TextAlign.Center,
                style = Type.bodyExtraSmall.copy(color = MaterialTheme.driverColors.textSecondary)
            )
        //  4
        Text(
            text = stringResource(id = R.string.reg_repeat_sending),
            modifier = Modifier
                .constrainAs(resend2) {
                    top.linkTo(resend1.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .clickable(
                    onClick = ResendSmsAction(sendAgain, model, onSuccess)
                ),
            textAlign = TextAlign.Center,
            style = Type.bodyDefault.copy(
                color = if (sendAgain.value) MaterialTheme.driverColors.brandPrimary else MaterialTheme.driverColors.textSecondary,
                fontWeight = FontWeight(500)
            )
        )
        // 5
        BtnComposable(
            text = stringResource(id = R.string.registration_next),
            enabled = isContinueEnabled.value,
            modifier = Modifier.constrainAs(next) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            onClick = ConfirmAndRegisterAction(model, confirmCode, onNext)
        )
    }
}

/**
 * Restarts the shared CountDownTimer for one resend period. The total is RESEND_INTERVAL times
 * 1000 as a Long, which avoids Int overflow, with ticks of 1000. For an interval of 60, that is
 * 60000 over one-second ticks, each lowering the shown number by one.
 */
private fun startTimerCountDown(
    counterBack: MutableIntState,
    sendAgain: MutableState<Boolean>
) {
    // Runs before every start, both on first entry and after each resend.
    CountDownTimer.prepareAcceptOrderTimer()
    CountDownTimer.startTimer(1000, Const.Universal.RESEND_INTERVAL * 1000L, onEachStep = {
        counterBack.intValue = counterBack.intValue - 1
    }, {
        // Resets the counter so the next countdown starts full. It stays hidden meanwhile because
        // sendAgain becomes true.
        counterBack.intValue = Const.Universal.RESEND_INTERVAL
        sendAgain.value = true
    })
}

@Preview
@Composable
private fun Preview() {
    Step2(null) {
    }
}
