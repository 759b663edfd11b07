/*
 * Runs the SMS confirmation step. On first composition it asks the view model to pre-register the
 * stored phone number, then collects a four-digit code that is either typed into the pin input or
 * pushed in through FetchSmsLiveData. A successful pre-registration starts a view-model timer
 * whose ticks count resendCounter down and whose finish shows the resend link again. A failed
 * request shows the link at once. The button submits the code, saves the returned user and then
 * navigates on.
 */
package acar.app.driver.views.authScreen

import acar.app.driver.R
import acar.app.driver.live.ClearSmsLiveData
import acar.app.driver.live.FetchSmsLiveData
import acar.app.driver.theme.DriverTheme
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.utils.Const
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.custom.AppBar
import acar.app.driver.views.custom.BtnComposable
import acar.app.driver.views.pinInput.ComposePinInput
import acar.app.network.response.PreRegisterResponse
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.livedata.observeAsState

@Composable
fun AuthScreen(
  model: AuthViewModel = hiltViewModel(),
  onNextClick: () -> Unit,
  onBackClick: () -> Unit,
) {
  var showResend by remember { mutableStateOf(false) }
  val resendCounter = remember { mutableIntStateOf(Const.Universal.RESEND_INTERVAL) }
  var confirmCode by remember { mutableStateOf("") }
  // Keyed on confirmCode, so it re-runs on every edit and enables the button exactly at four
  // characters: "123" gives false, "1234" gives true.
  val isContinueEnabled by produceState(initialValue = false, confirmCode) {
    value = confirmCode.length == 4
  }

  val controller = LocalSoftwareKeyboardController.current
  // This is the failure callback for both pre-registration and registration. It shows the resend
  // link straight away and raises ClearSmsLiveData. It is remembered, so the same lambda instance
  // is reused across recompositions.
  val onResend: () -> Unit = remember {
    {
      showResend = true
      ClearSmsLiveData.value = true
    }
  }
  // On success the link is hidden while the countdown runs. Any running timer is cancelled first,
  // so a repeated request never leaves two timers decrementing the same counter.
  val onPreRegistered: (PreRegisterResponse) -> Unit = remember {
    {
      showResend = false
      model.cancelTimer()
      model.startTimer(
        onEachStep = {
          resendCounter.intValue = (resendCounter.intValue - 1)
        },
        onComplete = {
          resendCounter.intValue = Const.Universal.RESEND_INTERVAL
          showResend = true
        }
      )
    }
  }

  val value by FetchSmsLiveData.observeAsState()
  // This check runs once each time the received value changes. Only a non-null received value of
  // exactly four characters replaces the current code, so anything else leaves what the user typed
  // untouched.
  LaunchedEffect(value) {
    value?.let {
      if (it.isNotEmpty() && it.length == 4) {
        confirmCode = it
      }
    }
  }

  // The clear signal is posted before every request. The phone number is read from PrefHelper at
  // call time rather than captured.
  fun preRegistration(model: AuthViewModel, onSuccess: (PreRegisterResponse) -> Unit, onFail: () -> Unit) {
    ClearSmsLiveData.postValue(true)
    model.preRegistration(PrefHelper.Profile.phoneNumber, onSuccess, onFail)
  }

  // Keyed on model, so the first request fires once per view-model instance rather than on each
  // recomposition.
  LaunchedEffect(model) {
    preRegistration(model, onPreRegistered, onResend)
  }
  Column(Modifier
    .background(androidx.compose.material3.MaterialTheme.colorScheme.background)
    .imePadding()
  ) {
    AppBar(stringResource(id = R.string.auth_title), showBackButton = true, onBackClick = onBackClick)
    LazyColumn(
      Modifier.weight(1f),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      item {
        Text(
          text = stringResource(id = R.string.auth_sub_title),
          textAlign = TextAlign.Center,
          style = Type.bodyDefault.copy(MaterialTheme.driverColors.textSecondary),
          modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 12.dp, bottom = 20.dp)
        )
      }
      item {
        Box(modifier = Modifier
          .padding(horizontal = 24.dp)
          .padding(bottom = 24.dp)) {
          ComposePinInput(
            value = confirmCode,
            character = '\u26ab',
            boxSize = 44.dp,
            onValueChange = remember { { confirmCode = it } },
            onComplete = remember(controller) {
              {
                // The keyboard is hidden only for a full four-character code. The call is skipped
                // when no keyboard controller is available.
                if (it.length == 4) controller?.hide()
              }
            }
          )
        }
      }
      item {
        Text(
          text = stringResource(id = R.string.reg_check_sms_and_type_confirm_code),
          textAlign = TextAlign.Center,
          style = Type.bodySmall.copy(MaterialTheme.driverColors.textSecondary),
          modifier = Modifier
            .padding(bottom = 12.dp)
            .width(300.dp)
        )
      }
      item {
        // Taps on the link are ignored while showResend is false. In that state the remaining
        // seconds from resendCounter are shown beside it instead.
        Row(modifier = Modifier.padding(bottom = 20.dp), verticalAlignment = Alignment.CenterVertically) {
          Text(
            text = stringResource(id = R.string.reg_repeat_sending),
            modifier = Modifier.clickable(
              onClick = {
                if (showResend) preRegistration(model, onPreRegistered, onResend)
              }
            ),
            textAlign = TextAlign.Center,
            style = Type.bodyDefault.copy(if (showResend) MaterialTheme.driverColors.brandPrimary else MaterialTheme.driverColors.textSecondary
              , fontWeight = FontWeight(500)),
          )
          if (!showResend) {
            Text(
              text = resendCounter.intValue.toString(),
              style = Type.bodyExtraSmall.copy(MaterialTheme.driverColors.textSecondary),
              modifier = Modifier.padding(start = 8.dp),
            )
          }
        }
      }
    }
    BtnComposable(
      text = stringResource(id = R.string.registration_next),
      enabled = isContinueEnabled,
      modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = 24.dp),
      onClick = remember(model, onNextClick) {
        {
          // The code is converted with toInt, so leading zeros are lost: "0123" is sent as 123. A
          // null user on success does nothing, and a failure reuses onResend so the link
          // reappears.
          if (confirmCode.isNotEmpty()) model.registration(
            PrefHelper.Profile.phoneNumber,
            confirmCode.toInt(),
            onSuccess = { user ->
              if (user != null) {
                model.saveRegistrationData(user)
                onNextClick()
              }
            },
            onFail = onResend
          )
        }
      },
    )
  }
}

/**
 * Shows the screen in DriverTheme with no-op navigation callbacks.
 */
@Preview(showSystemUi = true)
@Composable
private fun Preview() {
  DriverTheme {
    AuthScreen(onNextClick = {}, onBackClick = {})
  }
}
