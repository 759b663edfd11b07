/*
 * Shows the third registration step, where the driver enters last, first and middle names and a
 * birth date, each kept in Compose state seeded from PrefHelper.Profile. Every edit is written
 * back to PrefHelper.Profile, so the values outlive this composable and reappear when the step is
 * shown again. Each edit then re-runs checkData, and its result turns the Next button on or off.
 * The birth date cannot be typed: it comes only from a MaterialDatePicker, and a date is accepted
 * only when at least 18 full years lie between it and now. Next sends all four values to
 * saveDriver and moves to STEP_4 from inside saveDriver's callback.
 */
package acar.app.driver.views.registration

import acar.app.driver.R
import acar.app.driver.extentions.findMainActivity
import acar.app.driver.theme.driverColors
import acar.app.driver.theme.driverDimens
import acar.app.driver.utils.DateHelper
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.custom.BtnComposable
import acar.app.driver.views.custom.TextComposable
import acar.app.driver.views.custom.TextInputComposable
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Years

@Composable
fun Step3(model: RegistrationViewModel?, onNext: (RegistrationScreenState) -> Unit) {

    // Upper-cases only the first character, using the default locale, and leaves the rest as
    // typed, so "ivanov" becomes "Ivanov". An empty string comes back empty, and an already
    // capital first letter is kept as it is.
    fun formatInp(it: String): String {
        return it.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault())
            else it.toString()
        }
    }

    // Feeds BtnComposable's enabled, so the Next button follows the last result of checkData.
    val isValid = remember {
        mutableStateOf(false)
    }
    // Starting from the stored profile value means a returning user sees what they entered before,
    // and the button can be active at once.
    val lastName = remember {
        mutableStateOf(PrefHelper.Profile.lastName)
    }
    // Each field pairs a FocusRequester with a boolean focus state, and both are handed to
    // TextInputComposable; setFocus resets them.
    val lastFocusRequester = remember { FocusRequester() }
    val lastNameFocusState = remember { mutableStateOf(false) }

    val firstName = remember {
        mutableStateOf(PrefHelper.Profile.firtsName)
    }
    val firstFocusRequester = remember { FocusRequester() }
    val firstNameFocusState = remember { mutableStateOf(false) }

    val middleName = remember {
        mutableStateOf(PrefHelper.Profile.middleName)
    }
    val middleFocusRequester = remember { FocusRequester() }
    val middleNameFocusState = remember { mutableStateOf(false) }

    val birthDate = remember {
        mutableStateOf(PrefHelper.Profile.birthDate)
    }
    val birthDateFocusRequester = remember { FocusRequester() }
    val birthDateFocusState = remember { mutableStateOf(false) }

    // The birth date must also be longer than one character, so a one-character value still keeps
    // the button off even though it is non-empty.
    fun checkData() {
        isValid.value = lastName.value.isNotEmpty() && firstName.value.isNotEmpty() &&
                middleName.value.isNotEmpty() && birthDate.value.isNotEmpty() &&
                birthDate.value.length > 1
    }

    // Runs on every recomposition, so values loaded from preferences set isValid before any user
    // input.
    checkData()

    // Frees focus and clears the focus flag on the three other fields, leaving the selected
    // field's own state as it is. All four branches must stay in step when a field is added.
    fun setFocus(selected: Step3Fields) {
        when (selected) {
            Step3Fields.LAST_NAME -> {
                birthDateFocusRequester.freeFocus()
                birthDateFocusState.value = false
                middleFocusRequester.freeFocus()
                middleNameFocusState.value = false
                firstFocusRequester.freeFocus()
                firstNameFocusState.value = false
            }
            Step3Fields.FIRST_NAME -> {
                birthDateFocusRequester.freeFocus()
                birthDateFocusState.value = false
                middleFocusRequester.freeFocus()
                middleNameFocusState.value = false
                lastFocusRequester.freeFocus()
                lastNameFocusState.value = false
            }
            Step3Fields.MIDDLE_NAME -> {
                birthDateFocusRequester.freeFocus()
                birthDateFocusState.value = false
                lastFocusRequester.freeFocus()
                lastNameFocusState.value = false
                firstFocusRequester.freeFocus()
                firstNameFocusState.value = false
            }
            Step3Fields.BIRTHDATE -> {
                lastFocusRequester.freeFocus()
                lastNameFocusState.value = false
                firstFocusRequester.freeFocus()
                firstNameFocusState.value = false
                middleFocusRequester.freeFocus()
                middleNameFocusState.value = false
            }
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        TextComposable(
            text = stringResource(id = R.string.registration_step3_title),
            color = MaterialTheme.driverColors.textPrimary,
            top = MaterialTheme.driverDimens.secondaryPadding
        )

        TextComposable(
            text = stringResource(id = R.string.registration_step3_last_name),
            color = MaterialTheme.driverColors.textPrimary,
            top = 24.dp
        )

        // The order matters: state is updated first, then persisted, then validated, because
        // checkData reads the state values.
        TextInputComposable(
            text = lastName.value,
            hint = stringResource(id = R.string.registration_step3_last_name),
            modifier = Modifier.padding(top = 4.dp),
            focusRequester = lastFocusRequester,
            focused = lastNameFocusState,
            onClick = { setFocus(Step3Fields.LAST_NAME) },
            onTextChanged = {
                lastName.value = formatInp(it)
                PrefHelper.Profile.lastName = lastName.value
                checkData()
            })

        TextComposable(
            text = stringResource(id = R.string.registration_step3_first_name),
            color = MaterialTheme.driverColors.textPrimary,
            top = MaterialTheme.driverDimens.primaryPadding
        )

        TextInputComposable(
            text = firstName.value,
            hint = stringResource(id = R.string.registration_step3_first_name),
            modifier = Modifier.padding(top = 4.dp),
            focusRequester = firstFocusRequester,
            focused = firstNameFocusState,
            onClick = { setFocus(Step3Fields.FIRST_NAME) },
            onTextChanged = {
                firstName.value = formatInp(it)
                PrefHelper.Profile.firtsName = firstName.value
                checkData()
            })

        TextComposable(
            text = stringResource(id = R.string.registration_step3_middle_name),
            color = MaterialTheme.driverColors.textPrimary,
            top = MaterialTheme.driverDimens.primaryPadding
        )

        TextInputComposable(
            text = middleName.value,
            hint = stringResource(id = R.string.registration_step3_middle_name),
            modifier = Modifier.padding(top = 4.dp),
            focusRequester = middleFocusRequester,
            focused = middleNameFocusState,
            onClick = { setFocus(Step3Fields.MIDDLE_NAME) },
            onTextChanged = {
                middleName.value = formatInp(it)
                PrefHelper.Profile.middleName = middleName.value
                checkData()
            })

        TextComposable(
            text = stringResource(id = R.string.registration_step3_birthdate),
            color = MaterialTheme.driverColors.textPrimary,
            top = MaterialTheme.driverDimens.primaryPadding
        )

        // Twenty years before today; the picker both opens at this month and preselects this date.
        // For example, on a date in 2025 it opens in 2005.
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 20)
        val dmyCtx = LocalContext.current
        // The activity's supportFragmentManager is needed to show the picker dialog from inside a
        // composable.
        val activity = dmyCtx.findMainActivity()
        val constraintsBuilder = CalendarConstraints.Builder().setOpenAt(cal.time.time)
        // onTextChanged is empty, so the birth date changes only through the picker's
        // positive-button listener. A new picker is built and shown on each focus change.
        TextInputComposable(
            text = birthDate.value,
            hint = stringResource(id = R.string.birthdate_hint),
            modifier = Modifier.padding(top = 4.dp),
            keyboardType = KeyboardType.Number,
            focusRequester = birthDateFocusRequester,
            focused = birthDateFocusState,
            onClick = {

                val datePicker =
                    MaterialDatePicker.Builder.datePicker()
                        .setCalendarConstraints(constraintsBuilder.build())
                        .setSelection(cal.time.time)
                        .setTheme(R.style.DriveCalendarTheme)
                        .build()

                datePicker.show(activity.supportFragmentManager, datePicker.toString())

                datePicker.addOnPositiveButtonClickListener {
                    // The selection is the picked day in epoch milliseconds, the value
                    // MaterialDatePicker returns for a date selection.
                    val curDate = DateTime(it);
                    val eighteenYearsAgo = DateTime.now()

                    // Counts whole years between the picked date and now. A date 17 years and 11
                    // months back gives 17, so it is rejected, while exactly 18 years back gives
                    // 18 and is accepted.
                    if (Years.yearsBetween(curDate, eighteenYearsAgo).years >= 18) {
                        // The value is stored in the string form returned by
                        // DateHelper.toDateString, persisted, and then other fields lose focus
                        // before revalidation.
                        birthDate.value = DateHelper.toDateString(it)
                        PrefHelper.Profile.birthDate = birthDate.value
                        setFocus(Step3Fields.BIRTHDATE)
                        checkData()
                    } else {
                        // On rejection birthDate keeps its previous value, so validity does not
                        // change.
                        Toast.makeText(dmyCtx, dmyCtx.getString(R.string.date_ignore), Toast.LENGTH_LONG)
                            .show()
                    }
                }
            },
            onTextChanged = {})

        // Filling the remaining space lets the button sit at the bottom centre, below the form.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {

            BtnComposable(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 24.dp),
                text = stringResource(id = R.string.registration_next),
                enabled = isValid.value
            ) {
                // With a null model, as in the preview, the click does nothing. Moving to STEP_4
                // happens only when saveDriver invokes its callback.
                model?.saveDriver(firstName.value, lastName.value, middleName.value, birthDate.value) {
                    onNext(RegistrationScreenState.STEP_4)
                }
            }
        }
    }
}

@Preview(showBackground = true, widthDp = 400, heightDp = 800)
@Composable
private fun Preview() {
    // The null model and empty onNext let the layout render without a view model or navigation.
    Step3(null) {}
}
