/*
 * Shows the last registration step: on first composition it asks the view model to complete
 * registration unless a message is already set, then places a check image, a car image, the view
 * model's message and a finish button in a constraint layout. The message is read from
 * viewModel.messageText.value, and the button only calls onNext without waiting on registration.
 */
package acar.app.driver.views.registration

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.theme.driverDimens
import acar.app.driver.views.custom.BtnComposable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

@Composable
fun Finish(
    viewModel: RegistrationViewModel,
    onNext: () -> Unit
) {
    // Keyed on Unit, this runs once when Finish enters composition, not on each recomposition; the
    // empty callback means any outcome is not handled here.
    LaunchedEffect(Unit) {
        if (viewModel.messageText.value.isEmpty())
            viewModel.completeRegistration { }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.driverColors.backgroundPrimary)
            .padding(
                top = MaterialTheme.driverDimens.primaryPadding,
            )
    ) {
        // The third reference is discarded, so only four children are constrained.
        val (check, car, _, text, btn) = createRefs()

        Image(
            modifier = Modifier.constrainAs(check) {
                top.linkTo(parent.top, 122.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            },
            painter = painterResource(id = R.drawable.ic_check),
            contentDescription = "check"
        )

        Image(
            modifier = Modifier.constrainAs(car) {
                // Linked to the check image's top rather than its bottom, so the car sits 115dp
                // below where the check starts and can overlap it if the check is taller than
                // that.
                top.linkTo(check.top, 115.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            },
            painter = painterResource(id = R.drawable.ic_car_color),
            contentDescription = "car_color"
        )

        BtnComposable(
            modifier = Modifier
                .constrainAs(btn) {
                    // With wrapContent width, the start and end links center the button between
                    // 16dp margins, 24dp above the bottom.
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    bottom.linkTo(parent.bottom, 24.dp)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                },
            text = stringResource(id = R.string.registration_finish),
            enabled = true,
            onClick = { onNext() }
        )

        Text(
            modifier = Modifier.constrainAs(text) {
                start.linkTo(parent.start, 40.dp)
                end.linkTo(parent.end, 40.dp)
                // Anchored to the button's top, the text grows upward as it gets longer, spanning
                // the width minus 40dp on each side.
                bottom.linkTo(btn.top, 60.dp)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
            text = viewModel.messageText.value,
            textAlign = TextAlign.Center,
            style = Type.bodyDefault.copy(color = MaterialTheme.driverColors.textPrimary)
        )
    }
}
