/*
 * Renders the fourth registration step, where the driver picks car brand, model, year and colour,
 * enters a plate number and selects service classes, and only allows moving to step five once all
 * of these form a valid set. Every field lives in remembered Compose state seeded from
 * PrefHelper.Register. Picker choices come back through the bottom sheet callbacks, which write
 * them to PrefHelper.Register and clear the fields that depend on them. The form is Step4Content3:
 * each picker records the active field in the view model, loads its options and opens the sheet.
 * ClassAutoCheckedBox draws the toggle row for each car class, and the previews initialise prefs
 * before composing.
 */
package acar.app.driver.views.registration

import acar.app.driver.R
import acar.app.driver.extentions.paddingSecondaryStartEnd
import acar.app.driver.prefs.InitProvider
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.dialog.RegistrationBottomSheetDialogComposable
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * Screen content is the bottom sheet composable itself, with the form passed as its content
 * lambda; onNext is only ever called with STEP_5 when the form is valid.
 */
@Composable
fun Step4(viewModel: RegistrationViewModel, onClickList: () -> Unit, onNext: (screenState: RegistrationScreenState) -> Unit) {
    // Each remember block reads its pref only on first composition, so later pref writes reach the
    // screen only through these state holders.
    val brand = remember { mutableStateOf(PrefHelper.Register.brand) }
    // An id of -1 means nothing has been picked yet, and onNextEnable treats it as missing.
    val brandId = remember { mutableIntStateOf(PrefHelper.Register.brandId) }
    val model = remember { mutableStateOf(PrefHelper.Register.model) }
    val modelId = remember { mutableIntStateOf(PrefHelper.Register.modelId) }
    val number = remember { mutableStateOf(PrefHelper.Register.number) }
    val year = remember { mutableStateOf(PrefHelper.Register.year) }
    // Colour is kept as a name plus a Color rebuilt from the stored ARGB int; the colour callback
    // stores toArgb() of the picked Color, so the pair round-trips through prefs.
    val color = remember { mutableStateOf(Pair(PrefHelper.Register.color, Color(PrefHelper.Register.colorId))) }
    val isYellow = remember { mutableStateOf(PrefHelper.Register.isYellow) }
    val isEco = remember { mutableStateOf(PrefHelper.Register.isEco) }
    val isComfort = remember { mutableStateOf(PrefHelper.Register.isComfort) }
    val isComfortPlus = remember { mutableStateOf(PrefHelper.Register.isComfortPlus) }
    // Shown under the class boxes by the form while true.
    val isClassError = remember { mutableStateOf(false) }

    // Visibility flag handed to the sheet; every selection, back key and trailing tap path sets or
    // clears it.
    val isSheetShown = remember { mutableStateOf(false) }
    // Passed only to the plate number field.
    val focus = remember { FocusRequester() }
    val localFocusManager = LocalFocusManager.current

    // derivedStateOf recomputes only when a state it reads changes, and the button recomposes only
    // when the Boolean result flips.
    val onNextEnable = remember {
        derivedStateOf {
            // Both ids must be set and brand, model and number non-empty before the length check
            // is even attempted.
            if (brandId.intValue != -1 && modelId.intValue != -1 && brand.value.isNotEmpty() && model.value.isNotEmpty() && number.value.isNotEmpty()) {
                // allowed plate length differs for yellow (taxi) cars
                val carClass = if (isYellow.value) {
                    // Yellow cars accept 7 or 8 characters, so a 7-character plate passes here but
                    // would fail the 8..9 range used for other cars.
                    number.value.length in 7..8
                } else {
                    number.value.length in 8..9
                }
                // At least one of the three class boxes must be checked; year and colour name must
                // also be non-empty.
                if (carClass && year.value.isNotEmpty() && color.value.first.isNotEmpty() && (isEco.value || isComfort.value || isComfortPlus.value))
                    true else false
            } else
                false
        }
    }


    // Arguments in order: sheet visibility, list items, hint, list selection callback, a flag
    // switching the sheet to colour mode, colour items, colour selection callback, and the form
    // content.
    RegistrationBottomSheetDialogComposable(
        isSheetShown,
        viewModel.bottomSheetItems.value,
        stringResource(R.string.bottom_sheet_dialog_hint),
        remember(localFocusManager, viewModel) {
            {
                // Focus is cleared and the sheet closed before any field is updated, whichever
                // field was active.
                localFocusManager.clearFocus()
                isSheetShown.value = false
                // The field recorded by the last bottomSheetFieldState assignment decides what the picked
                // string means; NONE and COLOR fall to the empty branch.
                when (viewModel.bottomSheetFieldState) {
                    BottomSheetFields.BRAND -> {
                        // Brand items arrive as name and id joined by a colon, e.g. "Name:12"
                        // gives brand "Name" and id 12; the last part must parse as an Int or
                        // toInt throws.
                        val list = it.split(":")
                        brand.value = list.first()
                        PrefHelper.Register.brand = brand.value
                        brandId.intValue = list.last().toInt()
                        PrefHelper.Register.brandId = brandId.intValue
                        // A new brand invalidates everything chosen under the old one, so model,
                        // year, colour and number are cleared and modelId returns to -1, which
                        // disables the button again.
                        model.value = ""
                        PrefHelper.Register.model = ""
                        modelId.intValue = -1
                        PrefHelper.Register.modelId = -1
                        year.value = ""
                        PrefHelper.Register.year = ""
                        color.value = Pair("", Color.Transparent)
                        PrefHelper.Register.color = ""
                        PrefHelper.Register.colorId = Color.Transparent.toArgb()
                        number.value = ""
                        PrefHelper.Register.number = ""
                    }

                    BottomSheetFields.MODEL -> {
                        // Same colon format as brands, e.g. "Model:7" gives model "Model" and id
                        // 7.
                        val list = it.split(":")
                        model.value = list.first()
                        PrefHelper.Register.model = model.value
                        modelId.intValue = list.last().toInt()
                        PrefHelper.Register.modelId = modelId.intValue
                        // A new model clears year, colour and number but keeps the brand.
                        year.value = ""
                        PrefHelper.Register.year = ""
                        color.value = Pair("", Color.Transparent)
                        PrefHelper.Register.color = ""
                        PrefHelper.Register.colorId = Color.Transparent.toArgb()
                        number.value = ""
                        PrefHelper.Register.number = ""
                    }

                    BottomSheetFields.YEAR -> {
                        // Year items are stored as the raw picked string with no id.
                        year.value = it
                        PrefHelper.Register.year = year.value
                    }

                    else -> {}
                }
            }
        },
        viewModel.bottomSheetFieldState == BottomSheetFields.COLOR,
        viewModel.colorSheetItems(),
        remember(localFocusManager, viewModel) {
            {
                localFocusManager.clearFocus()
                isSheetShown.value = false
                // Guard keeps colour picks from being applied unless the colour field is the
                // active one.
                if (viewModel.bottomSheetFieldState == BottomSheetFields.COLOR) {
                    color.value = it
                    // Name and ARGB int are written separately so the Pair can be rebuilt on the
                    // next first composition.
                    PrefHelper.Register.color = color.value.first
                    PrefHelper.Register.colorId = color.value.second.toArgb()
                }
            }
        },
        {
            // The form itself: its pickers set the active field, load the options and open this
            // sheet; Next saves the car and moves to STEP_5.
            Step4Content3(
                isYellow = isYellow,
                viewModel = viewModel,
                brandName = brand,
                isBottomSheetDialog = isSheetShown,
                modelName = model,
                brandId = brandId,
                numberText = number,
                focusRequester = focus,
                yearText = year,
                color = color,
                isEco = isEco,
                isComfort = isComfort,
                isComfortPlus = isComfortPlus,
                onClickList = onClickList,
                isClassError = isClassError,
                onNext = onNext,
                isContinueEnabled = onNextEnable,
                modelId = modelId
            ).Content()
        }
    )
}

/**
 * Draws a full-width class toggle row that flips the shared state on any tap, whether on the row
 * or on its Checkbox, and reports the new value through the callback; background, border and label
 * colours animate between checked and unchecked themes.
 */
@Composable
internal fun ClassAutoCheckedBox(
    isChecked: MutableState<Boolean>,
    text: String, modifier: Modifier = Modifier, onClick: (Boolean) -> Unit
) {
    // animateColorAsState animates each change of isChecked.value instead of switching colours
    // instantly.
    val backgroundColor by animateColorAsState(
        targetValue = if (isChecked.value) MaterialTheme.driverColors.backgroundPrimary else MaterialTheme.driverColors.backgroundSecondary
    )

    val boxColor by animateColorAsState(
        targetValue = if (isChecked.value) {
            MaterialTheme.driverColors.brandPrimary
        } else MaterialTheme.driverColors.backgroundSecondary
    )

    val textColor by animateColorAsState(
        targetValue = if (isChecked.value) {
            MaterialTheme.driverColors.brandPrimary
        } else MaterialTheme.driverColors.textPrimary
    )
    // One shape object is reused for clip and border so their corners match.
    val rectView = RoundedCornerShape(10.dp)
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .paddingSecondaryStartEnd()
            .clip(rectView)
            .background(backgroundColor)
            .border(
                width = 1.dp,
                boxColor,
                shape = rectView
            )
            .clickable {
                // The row is toggled and the new value passed on, so a tap anywhere in the row
                // behaves like a tap on the Checkbox.
                isChecked.value = !isChecked.value
                onClick(isChecked.value)
            }
    ) {
        // Refs link the Checkbox and label so the label can be placed relative to the box.
        val (box, textRef) = createRefs()
        // The Checkbox shows isChecked.value and updates it through its own change callback, with the
        // same effect as the row click.
        Checkbox(
            checked = isChecked.value,
            onCheckedChange = {
                isChecked.value = it
                onClick(it)
            },
            modifier = Modifier
                .background(MaterialTheme.driverColors.backgroundSecondary)
                .size(16.dp)
                .constrainAs(box) {

                },
            colors = CheckboxDefaults.colors(
                checkedColor = MaterialTheme.driverColors.brandPrimary,
                uncheckedColor = MaterialTheme.driverColors.textSecondary,
                checkmarkColor = MaterialTheme.driverColors.backgroundSecondary
            )
        )

        Text(
            text = text,
            modifier = Modifier
                // The label sits 16dp after the box, centred vertically in the row.
                .constrainAs(textRef, CheckBoxTextConstraints(box)),
            style = Type.bodyDefault.copy(
                color = textColor
            )
        )

    }
}

/**
 * Preview of the whole step using a view model from RegistrationViewModel.provide and no-op
 * callbacks.
 */
@Composable
@Preview(showSystemUi = true)
private fun Preview() {
    // Runs before Step4 because Step4's remember blocks read PrefHelper.Register values during the
    // first composition.
    InitProvider.initKotPref(LocalContext.current)
    Step4(RegistrationViewModel.provide(), {}, {})
}

@Composable
@Preview
private fun Preview2() {
    // Renders a single unchecked class box with its own fresh state and a no-op callback.
    ClassAutoCheckedBox(remember { mutableStateOf(false) }, "skasf", onClick = {})
}
