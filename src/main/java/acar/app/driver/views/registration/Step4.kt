/*
 * Renders the fourth registration step, where the driver picks car brand, model, year and colour,
 * enters a plate number and selects service classes, and only allows moving to step five once all
 * of these form a valid set. Every field lives in remembered Compose state seeded from
 * PrefHelper.Register. Picker choices come back through the bottom sheet callbacks, which write
 * them to PrefHelper.Register and clear the fields that depend on them. Picker fields work in two
 * stages: an event from the field sets showPicker and records the active field in the view model,
 * then a trailing-icon tap either opens the sheet or falls back to onClickList.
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
    // Shared by all four picker fields: set when a picker field's callback reports true, and
    // consumed by the next trailing-icon tap to decide between opening the sheet and calling
    // onClickList.
    val showPicker = remember { mutableStateOf(false) }

    // Visibility flag handed to the sheet; every selection, back key and trailing tap path sets or
    // clears it.
    val isSheetShown = remember { mutableStateOf(false) }
    // Passed only to the plate number field.
    val focus = remember { FocusRequester() }
    val localFocusManager = LocalFocusManager.current

    // derivedStateOf recomputes only when a state it reads changes, and the button recomposes only
    // when the Boolean result flips.
    val onNextEnable by remember {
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
                // The field recorded by the last setBottomSheetField call decides what the picked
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
                        number.value = ""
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
                        number.value = ""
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
            // Read inside the content lambda because it is a composition local; the back-key
            // listeners use it to hide the soft keyboard.
            val keyboardController = LocalSoftwareKeyboardController.current
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
            ) {
                item {
                    // Toggling isYellow changes the plate regex, whether the plate field is
                    // editable, its leading action and the accepted plate length in onNextEnable.
                    FlatWhiteBlackBox(isYellow, stringResource(id = R.string.class_yellow), isYellow.value)

                    Spacer(modifier = Modifier.padding(2.dp))

                    Spacer(modifier = Modifier.padding(8.dp))

                    // Brand picker field: the text shows the current brand, and the field itself
                    // is not typed into here; selection happens via the sheet.
                    RegistrationVerticalTextField(
                        value = "",
                        hint = stringResource(R.string.brand).uppercase(),
                        showPicker,
                        imeAction = ImeAction.Next,
                        drawable = R.drawable.ic_keyboard_arrow_down,
                        text = brand.value,
                        error = "",
                        trailingOnClick = {
                            viewModel.setBottomSheetField(BottomSheetFields.BRAND)
                            localFocusManager.clearFocus()
                            if (showPicker.value) {
                                // Opens the sheet and resets showPicker, so a later tap without a
                                // fresh field event goes to onClickList instead.
                                isSheetShown.value = showPicker.value
                                showPicker.value = false
                            } else
                                onClickList()

                        },
                        onBackKeyListener = {
                            localFocusManager.clearFocus()
                            isSheetShown.value = false
                        }) {
                        // Only a true event arms the picker and marks BRAND as the field the next
                        // sheet selection applies to.
                        if (it) {
                            showPicker.value = true
                            viewModel.setBottomSheetField(BottomSheetFields.BRAND)
                        }
                    }

                    // Model picker mirrors the brand one, with the trailing tap guarded by a
                    // chosen brand.
                    RegistrationVerticalTextField(
                        value = "",
                        hint = stringResource(R.string.model).uppercase(),
                        showPicker,
                        imeAction = ImeAction.Next,
                        drawable = R.drawable.ic_keyboard_arrow_down,
                        text = model.value,
                        error = "",
                        trailingOnClick = {
                            if (brand.value.isNotEmpty()) {
                                // A model tap does nothing until a brand name is set.
                                viewModel.setBottomSheetField(BottomSheetFields.MODEL)
                                localFocusManager.clearFocus()
                                if (showPicker.value) {
                                    isSheetShown.value = showPicker.value
                                    showPicker.value = false
                                } else
                                    onClickList()
                            }
                        },
                        onBackKeyListener = {
                            localFocusManager.clearFocus()
                            isSheetShown.value = false
                        }) {
                        if (it) {
                            showPicker.value = true
                            viewModel.setBottomSheetField(BottomSheetFields.MODEL)
                        }
                    }

                    // Picked on every recomposition from isYellow, and the same value goes to the
                    // field and to onValueChange so both use one pattern.
                    val inputRegex = if (isYellow.value) {
                        InputRegexEnum.TAXI
                    } else InputRegexEnum.CAR_NUMBER

                    // Plate field is read-only unless the car is yellow; for yellow cars its
                    // leading action appends the fixed characters "300" to the current number.
                    RegistrationVerticalTextField(
                        focus,
                        value = stringResource(R.string.car_number_4),
                        text = number.value,
                        readOnly = !isYellow.value,
                        error = "",
                        leadingIcon = R.drawable.ic_car_number_icon,
                        drawable = if (isYellow.value) 0 else null,
                        leadingClick = {
                            if (isYellow.value)
                                number.value = number.value + "300"
                        }, leadingClickIndex = 0..2,
                        keyboardType = KeyboardType.Ascii,
                        onBackKeyListener = {
                            localFocusManager.clearFocus()
                            isSheetShown.value = false
                            keyboardController?.hide()
                        },
                        imeAction = ImeAction.Next,
                        inputRegex = inputRegex
                    ) {
                        // Setting NONE makes any later sheet callback fall into the empty branch,
                        // so list picks cannot overwrite fields while the plate is being typed.
                        viewModel.setBottomSheetField(BottomSheetFields.NONE)
                        // The raw text is stored first, then onValueChange receives the same state
                        // holder together with the active regex.
                        number.value = it
                        onValueChange(it, number, inputRegex)
                    }

                    // Year and colour share one row, sized by their weights of 1.2 and 1.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .paddingSecondaryStartEnd(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // Year picker follows the same two-stage flow as brand, with a NUMBER
                        // input regex.
                        RegistrationVerticalTextField(
                            value = "",
                            hint = stringResource(R.string.year).uppercase(),
                            showPicker,
                            imeAction = ImeAction.Next,
                            drawable = R.drawable.ic_keyboard_arrow_down,
                            text = year.value,
                            inputRegex = InputRegexEnum.NUMBER,
                            error = "",
                            weight = 1.2f,
                            trailingOnClick = {
                                viewModel.setBottomSheetField(BottomSheetFields.YEAR)
                                localFocusManager.clearFocus()
                                if (showPicker.value) {
                                    // Same hand-off as the other pickers: open the sheet once,
                                    // then disarm.
                                    isSheetShown.value = showPicker.value
                                    showPicker.value = false
                                } else
                                    onClickList()
                            },
                            onBackKeyListener = {
                                localFocusManager.clearFocus()
                                isSheetShown.value = false
                                keyboardController?.hide()
                            }) {
                            if (it) {
                                showPicker.value = true
                                viewModel.setBottomSheetField(BottomSheetFields.YEAR)
                            }
                        }

                        // Colour name is drawn in the picked colour through textColorId, and the
                        // sheet opens in colour mode because the active field becomes COLOR.
                        RegistrationVerticalTextField(
                            value = "",
                            hint = stringResource(R.string.color).uppercase(),
                            showPicker,
                            imeAction = ImeAction.Next,
                            drawable = R.drawable.ic_keyboard_arrow_down,
                            text = color.value.first,
                            textColorId = color.value.second.toArgb(),
                            error = "",
                            weight = 1f,
                            trailingOnClick = {
                                viewModel.setBottomSheetField(BottomSheetFields.COLOR)
                                localFocusManager.clearFocus()
                                if (showPicker.value) {
                                    // Opens the colour sheet and disarms showPicker.
                                    isSheetShown.value = showPicker.value
                                    showPicker.value = false
                                } else
                                    onClickList()
                            },
                            onBackKeyListener = {
                                localFocusManager.clearFocus()
                                isSheetShown.value = false
                                keyboardController?.hide()
                            }) {
                            if (it) {
                                showPicker.value = true
                                viewModel.setBottomSheetField(BottomSheetFields.COLOR)
                            }
                        }
                    }

                    // Heading for the three class toggles below.
                    Text(
                        text = stringResource(id = R.string.car_class).uppercase(),
                        modifier = Modifier.paddingSecondaryStartEnd(),
                        style = Type.labelsMedium.copy(
                            color = MaterialTheme.driverColors.textSecondary,
                            textAlign = TextAlign.Start
                        )
                    )


                    Spacer(modifier = Modifier.padding(4.dp))

                    // Each class box both toggles its own state and echoes the value back through
                    // the callback, which writes the same state again.
                    ClassAutoCheckedBox(
                        state = isEco,
                        s = stringResource(R.string.class_auto_eco),
                        modifier = Modifier.semantics {
                            // Fixed semantics descriptions identify each class row independently
                            // of the localised label.
                            contentDescription = "EcoCarClass"
                        }
                    ) {
                        isEco.value = it
                    }

                    ClassAutoCheckedBox(
                        state = isComfort,
                        s = stringResource(R.string.class_auto_comfort),
                        modifier = Modifier.semantics {
                            contentDescription = "ComfortCarClass"
                        }
                    ) {
                        isComfort.value = it
                    }

                    ClassAutoCheckedBox(
                        state = isComfortPlus,
                        s = stringResource(R.string.class_auto_comfort_plus),
                        modifier = Modifier.semantics {
                            contentDescription = "PremiumCarClass"
                        }
                    ) {
                        isComfortPlus.value = it
                    }

                    Spacer(modifier = Modifier.padding(8.dp))

                    // The button is disabled and recoloured whenever onNextEnable is false, so
                    // onNext(STEP_5) only fires with a complete, valid form.
                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .paddingSecondaryStartEnd()
                            .height(48.dp),
                        onClick = {
                            onNext(RegistrationScreenState.STEP_5)
                        },
                        shape = Dimens.Shapes.large.copy(CornerSize(100)),
                        enabled = onNextEnable,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = if (onNextEnable) MaterialTheme.driverColors.brandPrimary else MaterialTheme.driverColors.backgroundTertiary,
                            disabledBackgroundColor = MaterialTheme.driverColors.backgroundTertiary
                        )
                    ) {
                        // Label colour follows the same enabled condition as the background.
                        Text(
                            "",
                            style = Type.buttonLarge.copy(
                                color =
                                if (onNextEnable) MaterialTheme.driverColors.backgroundSecondary else MaterialTheme.driverColors.textSecondary
                            )
                        )
                    }
                }
            }
        }
    )
}

/**
 * Draws a full-width class toggle row that flips the shared state on any tap, whether on the row
 * or on its Checkbox, and reports the new value through the callback; background, border and label
 * colours animate between checked and unchecked themes.
 */
@Composable
private fun ClassAutoCheckedBox(
    state: MutableState<Boolean>,
    s: String, modifier: Modifier = Modifier, function: (Boolean) -> Unit
) {
    // animateColorAsState animates each change of state.value instead of switching colours
    // instantly.
    val backgroundColor by animateColorAsState(
        targetValue = if (state.value) MaterialTheme.driverColors.backgroundPrimary else MaterialTheme.driverColors.backgroundSecondary
    )

    val boxColor by animateColorAsState(
        targetValue = if (state.value) {
            MaterialTheme.driverColors.brandPrimary
        } else MaterialTheme.driverColors.backgroundSecondary
    )

    val textColor by animateColorAsState(
        targetValue = if (state.value) {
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
                state.value = !state.value
                function(state.value)
            }
    ) {
        // Refs link the Checkbox and label so the label can be placed relative to the box.
        val (box, text) = createRefs()
        // The Checkbox shows state.value and updates it through its own change callback, with the
        // same effect as the row click.
        Checkbox(
            checked = state.value,
            onCheckedChange = {
                state.value = it
                function(it)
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
            text = s,
            modifier = Modifier
                .constrainAs(text) {
                    // Placement of the label beside the box comes from labelConstraints.
                    labelConstraints(box)
                },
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
    ClassAutoCheckedBox(remember { mutableStateOf(false) }, "skasf", function = {})
}
