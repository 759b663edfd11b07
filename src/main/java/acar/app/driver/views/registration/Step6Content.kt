/*
 * Renders the passport step of registration as a scrollable column and turns user input into
 * writes on state objects the caller owns. Every photo slot works the same way. Tapping a slot
 * records which one is targeted in uploadPhoto and raises showBottomSheet, without setting any
 * bitmap. Deleting resets uploadPhoto to Empty and nulls that slot's bitmap. The country field
 * opens a bottom-sheet dialog through the view model, passport number edits go straight to state
 * and PrefHelper, and the final button hands number and country to savePassport, moving to FINISH
 * only from its completion callback.
 */
package acar.app.driver.views.registration

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.theme.driverDimens
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.custom.BtnComposable
import acar.app.driver.views.custom.DropDownComposable
import acar.app.driver.views.custom.TextComposable
import acar.app.driver.views.custom.TextInputComposable
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Implements a composable function type, so a caller can build it once with its shared states and
 * then invoke it like any composable. It owns none of these states and only reads or writes the
 * ones passed in. isContinueEnabled is read-only here, so the rule that enables the button lives
 * with the caller.
 */
class Step6Content(
    private val userBitmap: MutableState<Bitmap?>,
    private val showBottomSheet: MutableState<Boolean>,
    private val uploadPhoto: MutableState<UploadPassportPhoto>,
    private val viewModel: RegistrationViewModel,
    private val passportCountry: MutableState<String>,
    private val isBottomSheetDialog: MutableState<Boolean>,
    private val passportNumber: MutableState<String>,
    private val mainBitmap: MutableState<Bitmap?>,
    private val mainBitmapLoading: MutableState<Boolean>,
    private val secondBitmap: MutableState<Bitmap?>,
    private val secondBitmapLoading: MutableState<Boolean>,
    private val selfiBitmap: MutableState<Bitmap?>,
    private val selfiBitmapLoading: MutableState<Boolean>,
    private val isContinueEnabled: State<Boolean>,
    private val onNext: (RegistrationScreenState) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // verticalScroll lets the fixed-height fields and image rows scroll when together they are
        // taller than the screen.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
            // Title
            TextComposable(
                text = stringResource(R.string.registration_step6_title),
                color = MaterialTheme.driverColors.textPrimary,
                MaterialTheme.driverDimens.secondaryPadding,
                3,
            )
            RegistrationPhotoTitle(text = stringResource(R.string.registration_step6_attention))

            // The hint style copies bodySmall and replaces only the colour, so font size and
            // weight still come from Type.
            val photoText = stringResource(R.string.registration_step6_photo)
            val photoColor = MaterialTheme.driverColors.textSecondary
            val photoStyle = Type.bodySmall.copy(color = photoColor)
            val photoTextModifier = Modifier
                .wrapContentSize()
                .padding(top = 36.dp)
                .align(Alignment.CenterHorizontally)
            Text(
                text = photoText,
                modifier = photoTextModifier,
                style = photoStyle,
            )

            // Photo
            UploadUserPhoto(
                bitmap = userBitmap,
                onClick = remember {
                    {
                        // Marks the user photo as the upload target, then raises the sheet flag;
                        // no bitmap is set here. Unlike the passport slots, this slot's onDeleteBitmap
                        // is not remembered, and it also clears the stored user bitmap by writing
                        // an empty string to PrefHelper.
                        uploadPhoto.value = UploadPassportPhoto.UserPhoto
                        showBottomSheet.value = true
                    }
                },
                onDeleteBitmap = {
                    userBitmap.value = null
                    uploadPhoto.value = UploadPassportPhoto.Empty
                    PrefHelper.Register.userBitmap = ""
                },
            )

            // Country
            Column(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 24.dp, end = 16.dp)) {
                TextComposable(
                    text = stringResource(R.string.registration_step6_passport_country),
                    color = MaterialTheme.driverColors.textSecondary
                )
                // Keyed on viewModel, so the cached callback is rebuilt only when a different view
                // model is passed; the other states it touches are fixed constructor fields.
                val onSelectCountry = remember(viewModel) {
                    {
                        // Selects which field the bottom sheet edits before the dialog is shown,
                        // then calls passport(). The dropdown itself only displays
                        // passportCountry.value and never writes it.
                        viewModel.bottomSheetFieldState = BottomSheetFields.PASSPORT_COUNTRY
                        isBottomSheetDialog.value = true
                        viewModel.passport()
                    }
                }
                DropDownComposable(
                    label = passportCountry.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .padding(top = 4.dp),
                    onClick = onSelectCountry
                )
            }

            // Passport number
            Column(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 20.dp)) {
                TextComposable(
                    text = stringResource(R.string.registration_step6_passport_num),
                    color = MaterialTheme.driverColors.textSecondary
                )
                // Remembered without keys, so the same lambda is passed on every recomposition. It
                // writes through the MutableState object rather than a captured string, so it
                // never works on a stale value.
                val onNumberChange = remember {
                    { it: String ->
                        passportNumber.value = it
                        // Each keystroke is persisted as well, so the stored number follows the
                        // field exactly, including an empty string when the field is cleared.
                        PrefHelper.Register.passportNumber = it
                    }
                }
                TextInputComposable(
                    text = passportNumber.value,
                    hint = stringResource(R.string.registration_step6_passport_num),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .padding(top = 4.dp),
                    onTextChanged = onNumberChange,
                )
            }

            // Uploads
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Both blocks use weight(1f), so they split the row's width in half. The bitmap
                // and loading flag are read during composition, so a change to either redraws the
                // block.
                ImageBlock(
                    title = stringResource(R.string.registration_step6_passport_main),
                    bitmap = mainBitmap.value,
                    modifier = Modifier.weight(1f),
                    isLoading = mainBitmapLoading.value,
                    openCameraClick = remember {
                        {
                            uploadPhoto.value = UploadPassportPhoto.MainPhoto
                            showBottomSheet.value = true
                        }
                    },
                    onDeleteBitmap = remember {
                        {
                            // Deleting clears only the in-memory bitmap; unlike the user photo,
                            // nothing is removed from PrefHelper.
                            uploadPhoto.value = UploadPassportPhoto.Empty
                            mainBitmap.value = null
                        }
                    }
                )
                ImageBlock(
                    title = stringResource(R.string.registration_step6_passport_second),
                    bitmap = secondBitmap.value,
                    modifier = Modifier.weight(1f),
                    isLoading = secondBitmapLoading.value,
                    openCameraClick = remember {
                        {
                            uploadPhoto.value = UploadPassportPhoto.SecondPhoto
                            showBottomSheet.value = true
                        }
                    },
                    onDeleteBitmap = remember {
                        {
                            uploadPhoto.value = UploadPassportPhoto.Empty
                            secondBitmap.value = null
                        }
                    }
                )
            }
            // The selfie block sits alone in this row, so its weight(1f) gives it the full row
            // width rather than half.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                ImageBlock(
                    title = stringResource(R.string.registration_step6_passport_selfi),
                    bitmap = selfiBitmap.value,
                    modifier = Modifier.weight(1f),
                    false,
                    isLoading = selfiBitmapLoading.value,
                    openCameraClick = remember {
                        {
                            uploadPhoto.value = UploadPassportPhoto.SelfiPhoto
                            showBottomSheet.value = true
                        }
                    },
                    onDeleteBitmap = remember {
                        {
                            uploadPhoto.value = UploadPassportPhoto.Empty
                            selfiBitmap.value = null
                        }
                    }
                )
            }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 40.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The enabled flag is read from isContinueEnabled on each recomposition; nothing
                // in this view changes it.
                BtnComposable(
                    text = stringResource(R.string.registration_complite),
                    enabled = isContinueEnabled.value,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 24.dp),
                    onClick = remember(viewModel, onNext) {
                        {
                            // The lambda is cached, but both values are read when the button is
                            // clicked, not when the lambda was built. For example, a number typed
                            // after the first composition is still the one submitted.
                            viewModel.savePassport(
                                passportNumber = passportNumber.value,
                                passportCountry = passportCountry.value
                            ) {
                                // Navigation happens only inside savePassport's callback, so the
                                // screen stays on this step until the view model invokes it.
                                onNext(RegistrationScreenState.FINISH)
                            }
                        }
                    }
                )
            }
        }
    }
}
