/*
 * Renders the first registration step: a phone field, an agreement checkbox beside a partly
 * highlighted acceptance sentence, a Next button and a tappable footer text, all placed with
 * ConstraintLayout. The phone text and checkbox start from values read from PrefHelper.Register
 * and each edit is written back there (PhoneInputFilter, AcceptLicenseChanged). Next is enabled
 * only when the phone text has exactly ten characters and the box is ticked. Tapping it passes
 * the phone to the view model's sendSms, whose success callback asks the caller to show STEP_2.
 */
package acar.app.driver.views.registration

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.theme.driverDimens
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.custom.BtnComposable
import acar.app.driver.views.custom.TextInputComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun Step1(
    model: RegistrationViewModel?,
    onAgreementsClick: () -> Unit,
    onMoreInformationClick: () -> Unit,
    onNextClick: (RegistrationScreenState) -> Unit
) {
    // The stored value is read only when this state is first created, so later changes to the
    // stored value do not appear until Step1 leaves composition and enters it again.
    val phoneText = remember { mutableStateOf(PrefHelper.Register.phoneRegistration) }
    val isChecked = remember { mutableStateOf(PrefHelper.Register.step1Checked) }
    // Keyed on Unit, so it runs once each time Step1 enters composition and clears any message
    // left over from earlier; with a null model it does nothing.
    LaunchedEffect(key1 = Unit) {
        model?.messageText?.value = ""
    }
    val secondaryPadding = MaterialTheme.driverDimens.secondaryPadding
    // Remembered without keys, so it keeps the onNextClick from the first composition even if the
    // caller later passes a different lambda; the Int given to it is ignored.
    val onSuccess = remember { { _: Int -> onNextClick(RegistrationScreenState.STEP_2) } }

    ConstraintLayout(Modifier.fillMaxSize()) {
        // The name background refers to the rounded box that holds the checkbox and acceptance
        // text.
        val (
            topText,
            bottomText,
            next,
            phoneTitle,
            enterPhone,
            background
        ) = createRefs()

        Text(
            modifier = Modifier.constrainAs(topText) {
                top.linkTo(parent.top, secondaryPadding)
                start.linkTo(parent.start, secondaryPadding)
                end.linkTo(parent.end, secondaryPadding)
            },
            text = stringResource(id = R.string.registration_step1_title),
            style = Type.bodySmall.copy(color = MaterialTheme.driverColors.textPrimary),
            maxLines = 2
        )

        Text(
            modifier = Modifier.constrainAs(phoneTitle) {
                top.linkTo(topText.bottom)
                start.linkTo(topText.start)
            },
            text = stringResource(id = R.string.login_phone_number),
            style = Type.bodySmall.copy(color = MaterialTheme.driverColors.textSecondary)
        )

        TextInputComposable(
            modifier = Modifier.constrainAs(enterPhone) {
                top.linkTo(phoneTitle.bottom)
                start.linkTo(phoneTitle.start)
            },
            text = phoneText.value, hint = stringResource(id = R.string.phone_hint),
            strokeWidth = MaterialTheme.driverDimens.smallPadding,
            keyboardType = KeyboardType.Phone,
            onTextChanged = PhoneInputFilter(phoneText)
        )

        // Clip comes before background so the fill is drawn inside the rounded corners.
        ConstraintLayout(
            modifier = Modifier.clip(RoundedCornerShape(10.dp))
                .background(color = MaterialTheme.driverColors.backgroundSecondary)
                .constrainAs(background) {
                    top.linkTo(enterPhone.bottom, secondaryPadding)
                    start.linkTo(parent.start, secondaryPadding)
                    end.linkTo(parent.end, secondaryPadding)
                }
        ) {
            val (checkBox, acceptText) = createRefs()

            Checkbox(
                checked = isChecked.value,
                onCheckedChange = AcceptLicenseChanged(isChecked),
                modifier = Modifier.constrainAs(checkBox) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                }
            )

            // The tap offset is ignored, so a tap anywhere on the sentence calls
            // onAgreementsClick, whether or not it lands on the annotated span.
            ClickableText(
                text = geAcceptText(),
                modifier = Modifier.constrainAs(acceptText) {
                    top.linkTo(checkBox.top)
                    start.linkTo(checkBox.end)
                    bottom.linkTo(checkBox.bottom)
                },
                onClick = { onAgreementsClick() }
            )
        }

        BtnComposable(
            text = stringResource(R.string.registration_next),
            enabled = phoneText.value.length == 10 && isChecked.value,
            modifier = Modifier.constrainAs(next) {
                top.linkTo(background.bottom, secondaryPadding)
                start.linkTo(parent.start, secondaryPadding)
                end.linkTo(parent.end, secondaryPadding)
            },
            onClick = SendSmsAction(model, phoneText, onSuccess)
        )

        Text(
            text = stringResource(R.string.registration_step1_bottom_text),
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = Type.button.copy(color = MaterialTheme.driverColors.brandPrimary),
            modifier = Modifier.clip(RoundedCornerShape(2.dp))
                .clickable(onClick = onMoreInformationClick)
                .constrainAs(bottomText) {
                    // Linking both start and end to the button centres the text under it.
                    top.linkTo(next.bottom)
                    start.linkTo(next.start)
                    end.linkTo(next.end)
                }
        )
    }
}

@Composable
fun geAcceptText(): AnnotatedString {
    val color = spanStyleW400(color = MaterialTheme.driverColors.textPrimary)
    val accentColor = spanStyleW400(
        color = MaterialTheme.driverColors.brandPrimary
    ).copy(fontWeight = FontWeight.Bold)
    return buildAnnotatedString {
        withStyle(style = color) {
            append(stringResource(id = R.string.registration_step1_accept))
        }
        pushStringAnnotation(
            tag = "onClick",
            annotation = stringResource(id = R.string.url_terms)
        )
        withStyle(style = accentColor) {
            append(stringResource(id = R.string.registration_step1_accept_part_2))
        }
        pop()
        withStyle(style = color) {
            append(stringResource(id = R.string.registration_step1_accept_part_3))
        }
    }
}

/**
 * The shared 14sp W400 sans-serif style for the acceptance sentence; the accent style copies it
 * and overrides only the weight with Bold.
 */
@Composable
private fun spanStyleW400(color: Color) = SpanStyle(
    fontWeight = FontWeight.W400,
    fontFamily = FontFamily.SansSerif,
    color = color,
    fontSize = 14.sp
)

@Preview
@Composable
private fun Preview() {
    // Passes a null model and empty callbacks, so the button and links do nothing, but the initial
    // field values are still read from PrefHelper.
    Step1(null, {}, {}) {}
}
