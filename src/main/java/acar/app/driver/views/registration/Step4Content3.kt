/*
 * Renders the vehicle step of driver registration as a scrolling Compose form with brand, model,
 * yellow-plate flag, plate number, year, colour and service classes, followed by a Next button.
 * Every field value lives in a state holder passed in by the caller, and this class reads and
 * writes those holders rather than keeping its own copies. Brand, model, year and colour are
 * picked through one shared bottom sheet: a tap tells the view model which field is active, asks
 * it to load that field's options, then sets isBottomSheetDialog to true. Checkbox and number
 * edits are written to PrefHelper.Register as they happen. Next hands every value to
 * viewModel.saveAuto and moves to STEP_5 only through its success callback.
 */
package acar.app.driver.views.registration

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.theme.driverDimens
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.custom.BtnComposable
import acar.app.driver.views.custom.DropDownColorComposable
import acar.app.driver.views.custom.DropDownComposable
import acar.app.driver.views.custom.TextComposable
import acar.app.driver.views.custom.TextInputComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Takes references to state objects, not values, so anything written here is seen at once by
 * whoever created them, and reads of .value inside Content make Compose recompose when they
 * change.
 */
internal class Step4Content3(
    val isYellow: MutableState<Boolean>,
    val viewModel: RegistrationViewModel,
    val brandName: MutableState<String>,
    val isBottomSheetDialog: MutableState<Boolean>,
    val modelName: MutableState<String>,
    val brandId: MutableIntState,
    val numberText: MutableState<String>,
    val focusRequester: FocusRequester,
    val yearText: MutableState<String>,
    val color: MutableState<Pair<String, Color>>,
    val isEco: MutableState<Boolean>,
    val isComfort: MutableState<Boolean>,
    val isComfortPlus: MutableState<Boolean>,
    val onClickList: () -> Unit,
    val isClassError: MutableState<Boolean>,
    val onNext: (RegistrationScreenState) -> Unit,
    val isContinueEnabled: State<Boolean>,
    val modelId: MutableIntState
) {
    @Composable
    fun Content() {
        // The column scrolls vertically, and rememberScrollState keeps the scroll position across
        // recompositions.
        Column(
            Modifier
                .background(MaterialTheme.driverColors.backgroundPrimary)
                .verticalScroll(rememberScrollState())
        ) {
            TextComposable(
                stringResource(R.string.registration_step4_title),
                MaterialTheme.driverColors.textPrimary,
                MaterialTheme.driverDimens.secondaryPadding
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 25.dp)
            ) {
                // weight(1f) on both columns splits the row evenly between brand and model, and
                // each dropdown keeps a fixed 180dp width inside its half.
                Column(Modifier.weight(1f)) {
                    TextComposable(
                        stringResource(R.string.registration_step4_brand),
                        MaterialTheme.driverColors.textSecondary
                    )
                    // Every picker click keeps the same order: set the active field, load its
                    // options, then open the sheet, so the sheet is flagged open only after the
                    // field and the request are set.
                    DropDownComposable(
                        label = brandName.value,
                        modifier = Modifier
                            .width(180.dp)
                            .height(48.dp)
                            .padding(top = 4.dp),
                        onClick = {
                            viewModel.bottomSheetFieldState = BottomSheetFields.BRAND
                            viewModel.autoBrands()
                            isBottomSheetDialog.value = true
                        }
                    )
                }
                Column(Modifier.weight(1f)) {
                    TextComposable(
                        stringResource(R.string.registration_step4_model),
                        MaterialTheme.driverColors.textSecondary
                    )
                    DropDownComposable(
                        label = modelName.value,
                        modifier = Modifier
                            .width(180.dp)
                            .height(48.dp)
                            .padding(top = 4.dp),
                        onClick = {
                            if (brandId.intValue > 0) {
                                viewModel.bottomSheetFieldState = BottomSheetFields.MODEL
                                viewModel.autoModels(brandId.intValue)
                                isBottomSheetDialog.value = true
                            }
                        }
                    )
                }
            }

            // Toggling the yellow-plate box empties the entered number and stores the current
            // isYellow value in PrefHelper.Register.
            ClassAutoCheckedBox(
                isChecked = isYellow,
                text = stringResource(R.string.registration_step4_yellow_number),
                modifier = Modifier.padding(top = 20.dp),
                onClick = {
                    numberText.value = ""
                    PrefHelper.Register.isYellow = isYellow.value
                }
            )

            Row(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 20.dp)
            ) {
                Column(Modifier.weight(1f)) {
                    TextComposable(
                        stringResource(R.string.registration_step4_number),
                        MaterialTheme.driverColors.textSecondary
                    )
                    // The input's error flag is bound to isYellow, so it shows in error style
                    // whenever the yellow-plate box is set.
                    TextInputComposable(
                        numberText.value,
                        stringResource(R.string.registration_step4_number),
                        Modifier
                            .width(180.dp)
                            .height(48.dp)
                            .padding(top = 4.dp),
                        isError = isYellow.value,
                        onTextChanged = {
                            numberText.value = it
                            PrefHelper.Register.number = numberText.value
                        },
                        focusRequester = focusRequester,
                    )
                }
                Column(Modifier.weight(1f)) {
                    TextComposable(
                        stringResource(R.string.registration_step4_year),
                        MaterialTheme.driverColors.textSecondary
                    )
                    // The year picker follows the same field, load, open order as brand and model,
                    // and its choice ends up in yearText, which saveAuto later parses as a number.
                    DropDownComposable(
                        label = yearText.value,
                        modifier = Modifier
                            .width(180.dp)
                            .height(48.dp)
                            .padding(top = 4.dp),
                        onClick = {
                            viewModel.bottomSheetFieldState = BottomSheetFields.YEAR
                            viewModel.autoYears()
                            isBottomSheetDialog.value = true
                        }
                    )
                }
            }

            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
            ) {
                TextComposable(
                    stringResource(R.string.registration_step4_color),
                    MaterialTheme.driverColors.textSecondary
                )
                // The colour state is a pair: first is the label shown here and sent to saveAuto,
                // second is the swatch colour drawn beside it.
                DropDownColorComposable(
                    color = color.value.second,
                    label = color.value.first,
                    Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .padding(top = 4.dp),
                    onClick = {
                        viewModel.bottomSheetFieldState = BottomSheetFields.COLOR
                        viewModel.autoColors()
                        isBottomSheetDialog.value = true
                    }
                )
            }

            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
            ) {
                TextComposable(
                    stringResource(R.string.registration_step4_class),
                    MaterialTheme.driverColors.textSecondary
                )
                // Each class box stores only its own flag, so eco, comfort and comfort plus can be
                // chosen in any combination, including none.
                ClassAutoCheckedBox(
                    isEco,
                    stringResource(R.string.registration_step4_eco),
                    Modifier.padding(top = 12.dp),
                    onClick = {
                        PrefHelper.Register.isEco = isEco.value
                    }
                )

                ClassAutoCheckedBox(
                    isComfort,
                    stringResource(R.string.registration_step4_comfort),
                    Modifier.padding(top = 16.dp),
                    onClick = {
                        PrefHelper.Register.isComfort = isComfort.value
                    }
                )

                ClassAutoCheckedBox(
                    isComfortPlus,
                    stringResource(R.string.registration_step4_comfort_plus),
                    Modifier.padding(top = 16.dp),
                    onClick = {
                        PrefHelper.Register.isComfortPlus = isComfortPlus.value
                    }
                )
                // This message appears only while isClassError is true; nothing in this class sets
                // or clears that flag, so its value comes from the caller.
                if (isClassError.value) {
                    Text(
                        text = stringResource(R.string.registration_step4_class_error),
                        modifier = Modifier
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                            .align(Alignment.CenterHorizontally),
                        style = Type.bodySmall.copy(
                            color = MaterialTheme.driverColors.dangerPrimary
                        ),

                    )
                }
                // The list link is clipped to a rounded shape before background and clickable are
                // applied, so its press feedback stays inside the rounded corners, and a tap just
                // calls onClickList.
                Text(
                    text = stringResource(R.string.registration_step4_list),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 40.dp, end = 16.dp)
                        .align(Alignment.CenterHorizontally)
                        .clip(shape = RoundedCornerShape(10f))
                        .background(
                            MaterialTheme.driverColors.backgroundPrimary,
                            RoundedCornerShape(10f)
                        )
                        .clickable {
                            onClickList()
                        },
                    textAlign = TextAlign.Center,
                    style = Type.bodyDefault.copy(
                        color = MaterialTheme.driverColors.brandPrimary
                    )
                )


            }

            // The Box holds the Next button, aligned to its bottom centre with 24dp of bottom
            // padding.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 40.dp),
                contentAlignment = Alignment.TopStart,

                ) {
                // The button's enabled state is read from isContinueEnabled, so this class never
                // decides when saving is allowed.
                BtnComposable(
                    text = stringResource(R.string.registration_next),
                    enabled = isContinueEnabled.value,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 24.dp),
                    onClick = {
                        viewModel.saveAuto(
                            brandModel = brandName.value + " " + modelName.value,
                            brandId = brandId.intValue,
                            modelId = modelId.intValue,
                            number = numberText.value,
                            year = yearText.value.toInt(),
                            color = color.value.first,
                            isEconom = isEco.value,
                            isComfort = isComfort.value,
                            isComfortPlus = isComfortPlus.value,
                            onSuccess = {
                                onNext(RegistrationScreenState.STEP_5)
                            }
                        )
                    })
            }

        }
    }
}
