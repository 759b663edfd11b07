/*
 * Builds the driver login screen: a phone number field, a login button that turns on only at ten
 * digits, a terms text with a tappable licence link, and a registration button at the bottom. The
 * phone text lives in remembered state inside the Scaffold content. Each edit is filtered and also
 * written to PrefHelper.Profile.phoneNumber. Because the three callbacks take no arguments, that
 * preference is the only place this screen hands the number on. All navigation is left to the
 * caller through those callbacks.
 */
package acar.app.driver.views.login

import acar.app.driver.R
import acar.app.driver.extentions.paddingSecondaryStartEnd
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.theme.driverDimens
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.custom.BtnComposable
import acar.app.driver.views.custom.TextInputComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * Draws the screen and forwards taps to the three callbacks, which receive no data from it.
 */
@Composable
fun LoginScreen(
    loginCallback: () -> Unit,
    registrationOnClick: () -> Unit,
    userLicenceOnClick: () -> Unit
) {
    // The Scaffold's inner paddings are applied to the ConstraintLayout below, so the constraints
    // are measured inside them.
    Scaffold(
        topBar = {},
        content = { paddings ->
            val phoneText = remember { mutableStateOf("") }
            val secondaryPadding = MaterialTheme.driverDimens.secondaryPadding
            val modifier = Modifier
                .fillMaxSize()
                .padding(paddings)

            ConstraintLayout(modifier) {
                // The first five refs form one vertical chain from the top: title, input, login
                // button, terms text, link. The registration button is anchored to the bottom on
                // its own.
                val (titlePhoneRef, inputPhoneRef, btnInputRef, termsTitleRef, termsLinkRef, btnRegistrationRef) =
                    createRefs()

                Text(
                    text = stringResource(R.string.login_phone_number),
                    modifier = Modifier
                        .paddingSecondaryStartEnd()
                        .constrainAs(titlePhoneRef) {
                            // Only the top edge is constrained here, so the title's horizontal
                            // place comes from paddingSecondaryStartEnd rather than from a start
                            // link.
                            top.linkTo(parent.top, 32.dp)
                        },
                    textAlign = TextAlign.Left,
                    style = Type.bodySmall.copy(color = MaterialTheme.driverColors.textSecondary)
                )

                // The trailing lambda is the value-change handler. The field always shows
                // phoneText, so only the filtered value ever appears in it.
                TextInputComposable(
                    phoneText.value,
                    stringResource(R.string.phone_hint),
                    Modifier.constrainAs(inputPhoneRef) {
                        top.linkTo(titlePhoneRef.bottom)
                    },
                    MaterialTheme.driverDimens.smallPadding,
                    keyboardType = KeyboardType.Phone
                ) {
                    // Keep only digits, at most 10 of them
                    val digits = it.filter { c -> c.isDigit() }
                    // A length below 11 means at most 10 digits, which are kept whole. For
                    // example, pasted "+1 (555) 123-45678" filters to the 11 digits "15551234567",
                    // and the else branch cuts them to "1555123456".
                    if (digits.length < 11) {
                        phoneText.value = digits
                    } else {
                        phoneText.value = digits.substring(0, 10)
                    }
                    // The preference is written on every edit, including partial and empty
                    // numbers, so it always matches what the field shows.
                    PrefHelper.Profile.phoneNumber = phoneText.value
                }

                // The button is enabled only at exactly 10 characters. Since the filter caps input
                // at 10 digits, that means a complete number.
                BtnComposable(
                    stringResource(R.string.login_enter_title),
                    phoneText.value.length == 10,
                    modifier = Modifier.constrainAs(btnInputRef) {
                        top.linkTo(inputPhoneRef.bottom, secondaryPadding)
                    },
                    onClick = loginCallback
                )

                Text(
                    text = stringResource(R.string.login_terms_text),
                    modifier = Modifier.constrainAs(termsTitleRef) {
                        // Linking both start and end to the parent centres the text horizontally,
                        // 16dp below the login button.
                        top.linkTo(btnInputRef.bottom, 16.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    textAlign = TextAlign.Center,
                    style = Type.bodySmall.copy(
                        color = MaterialTheme.driverColors.textPrimary,
                        fontWeight = FontWeight.W500
                    )
                )

                // clip comes before clickable, so the touch ripple takes the 14dp rounded shape.
                Text(
                    text = stringResource(R.string.login_terms_link),
                    modifier = Modifier
                        .constrainAs(termsLinkRef) {
                            top.linkTo(termsTitleRef.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .clip(RoundedCornerShape(14.dp))
                        .clickable(onClick = userLicenceOnClick),
                    textAlign = TextAlign.Center,
                    style = Type.bodySmall.copy(
                        color = MaterialTheme.driverColors.brandPrimary,
                        fontWeight = FontWeight.W700
                    )
                )

                BtnComposable(
                    stringResource(R.string.registration_title),
                    modifier = Modifier.constrainAs(btnRegistrationRef) {
                        // This button sits 24dp above the parent bottom and is centred,
                        // independent of the top chain.
                        bottom.linkTo(parent.bottom, 24.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    onClick = registrationOnClick
                )
            }
        })
}

/**
 * The preview passes no-op callbacks, so taps in it do nothing.
 */
@Preview
@Composable
private fun Preview() {
    LoginScreen(
        {},
        {},
        {}
    )
}
