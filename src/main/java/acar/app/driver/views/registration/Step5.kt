/*
 * Renders the driver-licence step of registration: the licence number, the licence issue date and
 * photos of both sides of the licence, all of which must be present before Next becomes active.
 * Saved values are read from PrefHelper.Register when the step first composes, and are written
 * back as the user edits, so the form keeps its contents when the user leaves and returns.
 * Choosing a side sets uploadPhotoSide and photoAreaVisible, which puts an ImageArea for that side
 * on screen. The picked image is uploaded through the view model and, once the upload callback
 * runs, is shown in the matching ImageBlock and stored as base64. Next sends the number and date
 * to saveDriverLicense and moves to STEP_5_CTC only when the response is non-null.
 */
package acar.app.driver.views.registration

import acar.app.driver.R
import acar.app.driver.extentions.findMainActivity
import acar.app.driver.extentions.fromBase64
import acar.app.driver.extentions.isNotNull
import acar.app.driver.extentions.paddingSecondaryStartEnd
import acar.app.driver.extentions.toBase64
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.theme.driverDimens
import acar.app.driver.utils.DateHelper
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.custom.BtnComposable
import acar.app.driver.views.custom.TextComposable
import acar.app.driver.views.custom.TextInputComposable

import android.graphics.Bitmap
import android.widget.Toast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker

import java.io.File
import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.joda.time.DateTime

@Composable
fun Step5(viewModel: RegistrationViewModel, onNext: (RegistrationScreenState) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val licenceNumberRequester: FocusRequester = remember {
        FocusRequester()
    }
    // Focus flags go to TextInputComposable together with the requesters; each field clears the
    // other field's requester and flag, so only one input shows as focused.
    val licenceNumberFocused = remember { mutableStateOf(false) }
    val licenceDateRequester: FocusRequester = remember {
        FocusRequester()
    }
    val licenceDateFocused = remember { mutableStateOf(false) }
    // Seeded from preferences only on first composition; remember keeps later edits instead of
    // rereading PrefHelper on every recomposition.
    val licenceNumber = remember {
        mutableStateOf(PrefHelper.Register.driverLicenceNumber)
    }
    val licenceDate = remember {
        mutableStateOf(PrefHelper.Register.driverLicenceDate)
    }
    // Bitmaps start null and are filled by the restore effect below or by a finished upload; a
    // null bitmap counts as a missing side for canNext.
    val faceBitmap = remember {
        mutableStateOf<Bitmap?>(null)
    }
    val backBitmap = remember {
        mutableStateOf<Bitmap?>(null)
    }
    // Loading flags drive the progress state of each ImageBlock; they are set true when a decode
    // or pick starts and cleared when a bitmap arrives or the pick ends without one.
    val faceLoading = remember {
        mutableStateOf(false)
    }
    val backLoading = remember {
        mutableStateOf(false)
    }
    // Restore previously saved licence photos
    LaunchedEffect(Unit) {
        // The key Unit makes this effect run once each time Step5 enters composition. The two
        // child launches decode the front and back independently, and each toggles only its own
        // loading flag. Neither switches dispatcher, so decoding runs in the effect's own
        // coroutine context.
        launch {
            faceLoading.value = true
            faceBitmap.value = PrefHelper.Register.driverLicenceFront.fromBase64()
            faceLoading.value = false
        }
        launch {
            backLoading.value = true
            backBitmap.value = PrefHelper.Register.driverLicenceBack.fromBase64()
            backLoading.value = false
        }
    }
    // EmptySide means no ImageArea is composed; FaceSide or BackSide selects which one the when
    // below shows and which photo type is uploaded.
    val uploadPhotoSide: MutableState<UploadPhotoSide> = remember {
        mutableStateOf(UploadPhotoSide.EmptySide)
    }
    // Not remembered, so it is rebuilt on every recomposition from licenceDate. With no saved date
    // it points two years back, so a day in year Y becomes the same day in Y-2. Otherwise it uses
    // the parsed saved date, and if parsing returns null it stays at the current moment.
    val calendarDate = Calendar.getInstance()
    if (licenceDate.value.isEmpty()) {
        calendarDate.set(
            Calendar.YEAR,
            calendarDate.get(Calendar.YEAR) - 2
        )
    } else {
        calendarDate.also {
            val date = DateHelper.fromStringToDate(licenceDate.value)
            if (date != null) {
                it.time = date
            }
        }
    }
    // setOpenAt takes epoch milliseconds, so the picker opens on the month of calendarDate.
    val constraintsBuilder = CalendarConstraints.Builder()
        .setOpenAt(calendarDate.time.time)
    // derivedStateOf reads all four states, and readers see a change only when the combined answer
    // flips.
    val canNext = remember {
        derivedStateOf {
            licenceNumber.value.isNotEmpty() &&
                    licenceDate.value.isNotEmpty() &&
                    faceBitmap.value.isNotNull() &&
                    backBitmap.value.isNotNull()
        }
    }
    val photoAreaVisible = remember {
        mutableStateOf(false)
    }

    // Both ImageAreas receive this same cache path; remember keeps a single File object for the
    // life of the composition.
    val imageFile = remember { File(context.cacheDir, "images") }
    // Only one side can be edited at a time, because the single uploadPhotoSide value decides
    // which ImageArea exists.
    when (uploadPhotoSide.value) {
        UploadPhotoSide.FaceSide -> {
            ImageArea(
                file = imageFile,
                onStartLoading = {
                    faceLoading.value = true
                },
                showBottomSheet = photoAreaVisible,
                onSetBitmap = { bitmap, file ->
                    photoAreaVisible.value = false
                    uploadPhotoSide.value = UploadPhotoSide.EmptySide
                    file?.let {
                        // The trailing lambda runs when the upload call reports back. It shows the
                        // bitmap, ends loading, deletes the temporary file and stores the base64
                        // copy on the IO dispatcher, off the main thread.
                        viewModel.uploadRegistrationPhoto(
                            photoType = RegistrationPhotoType.DRIVER_LICENSE_FRONT,
                            file = it
                        ) {
                            faceBitmap.value = bitmap
                            faceLoading.value = false
                            file.delete()
                            // scope comes from rememberCoroutineScope, so this write is cancelled
                            // if Step5 leaves composition before it runs.
                            scope.launch(Dispatchers.IO) {
                                PrefHelper.Register.driverLicenceFront = bitmap.toBase64()
                            }
                        }
                    } ?: run {
                        // With no file there is nothing to upload; the front photo is cleared, and
                        // the old bitmap is recycled before the reference is dropped.
                        faceLoading.value = false
                        faceBitmap.value?.recycle()
                        faceBitmap.value = null
                    }

                },
                onFail = {
                    faceLoading.value = false
                    photoAreaVisible.value = false
                    uploadPhotoSide.value = UploadPhotoSide.EmptySide
                }
            )
        }

        // Mirrors the face branch using DRIVER_LICENSE_BACK and the back-side states; with a null
        // file the old back bitmap is set to null without calling recycle.
        UploadPhotoSide.BackSide -> {
            ImageArea(
                file = imageFile,
                onStartLoading = {
                    backLoading.value = true
                },
                showBottomSheet = photoAreaVisible,
                onSetBitmap = { bitmap, file ->
                    photoAreaVisible.value = false
                    uploadPhotoSide.value = UploadPhotoSide.EmptySide
                    file?.let {
                        viewModel.uploadRegistrationPhoto(
                            photoType = RegistrationPhotoType.DRIVER_LICENSE_BACK,
                            file = it
                        ) {
                            backBitmap.value = bitmap
                            backLoading.value = false
                            file.delete()
                            scope.launch(Dispatchers.IO) {
                                PrefHelper.Register.driverLicenceBack = bitmap.toBase64()
                            }
                        }
                    } ?: run {
                        backBitmap.value = null
                        backLoading.value = false
                    }

                },
                onFail = {
                    backLoading.value = false
                    photoAreaVisible.value = false
                    uploadPhotoSide.value = UploadPhotoSide.EmptySide
                }
            )
        }

        else -> {}
    }
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.registration_step5_title),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .paddingSecondaryStartEnd()
                .padding(top = MaterialTheme.driverDimens.secondaryPadding),
            style = Type.bodySmall.copy(
                color = MaterialTheme.driverColors.textPrimary
            ),
            textAlign = TextAlign.Left,
            maxLines = 3
        )
        RegistrationPhotoTitle(
            text = stringResource(R.string.registration_step5_attention)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TextComposable(
                text = stringResource(id = R.string.registration_step5_driver_licence),
                color = MaterialTheme.driverColors.textSecondary
            )
            // Each edit commits the typed number to state and to both PrefHelper.Register and
            // PrefHelper.Profile, then releases focus from the date field.
            TextInputComposable(
                text = licenceNumber.value,
                hint = stringResource(id = R.string.registration_step5_driver_licence),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(top = 4.dp),
                textStyle = Type.bodyLarge.copy(color = MaterialTheme.driverColors.textPrimary),
                focusRequester = licenceNumberRequester,
                focused = licenceNumberFocused,
                onTextChanged = {
                    licenceNumber.value = it
                    PrefHelper.Register.driverLicenceNumber = licenceNumber.value
                    PrefHelper.Profile.driverLicence = licenceNumber.value
                    licenceDateRequester.freeFocus()
                    licenceDateFocused.value = false
                }
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TextComposable(
                text = stringResource(id = R.string.registration_step5_date),
                color = MaterialTheme.driverColors.textSecondary
            )
            // findMainActivity supplies the supportFragmentManager that MaterialDatePicker needs
            // to show its dialog.
            val activity = context.findMainActivity()
            constraintsBuilder.setOpenAt(calendarDate.time.time)
            // The hint shows calendarDate as text, so an empty field displays the default from two
            // years back. A click releases number focus and opens the picker preselected at
            // calendarDate, limited by the constraints built above.
            TextInputComposable(
                text = licenceDate.value,
                hint = DateHelper.toDateString(calendarDate.time.time),
                strokeWidth = 4.dp,
                keyboardType = KeyboardType.Number,
                focusRequester = licenceDateRequester,
                focused = licenceDateFocused,
                onClick = {
                    licenceNumberRequester.freeFocus()
                    licenceNumberFocused.value = false
                    val datePicker = MaterialDatePicker
                        .Builder
                        .datePicker()
                        .setCalendarConstraints(constraintsBuilder.build())
                        .setSelection(calendarDate.time.time)
                        .setTheme(R.style.DriveCalendarTheme)
                        .build()
                    datePicker.show(activity.supportFragmentManager, datePicker.toString())
                    datePicker.addOnPositiveButtonClickListener { time ->
                        if (time < DateTime.now().toDate().time) {
                            // A selection is kept only when its millisecond value is earlier than
                            // the current time. Picking a future day leaves licenceDate unchanged
                            // and shows the date_ignore toast instead.
                            licenceDate.value = DateHelper.toDateString(time)
                            // The stored string also feeds the next recomposition, where
                            // calendarDate is rebuilt from it, so the picker reopens on this date.
                            PrefHelper.Register.driverLicenceDate = licenceDate.value
                        } else {
                            Toast.makeText(
                                context,
                                context.getString(R.string.date_ignore),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        // Runs for both accepted and rejected picks, so the date field does not
                        // stay focused after the dialog closes.
                        licenceDateRequester.freeFocus()
                        licenceDateFocused.value = false
                    }
                },
                onTextChanged = {}
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Both blocks take weight 1f and split the row width evenly. openCameraClick opens the
            // ImageArea for the face side. onDeleteBitmap recycles and clears the bitmap, which turns canNext
            // false again.
            ImageBlock(
                title = stringResource(R.string.registration_step5_face),
                bitmap = faceBitmap.value,
                modifier = Modifier
                    .weight(1f),
                isLoading = faceLoading.value,
                openCameraClick = {
                    uploadPhotoSide.value = UploadPhotoSide.FaceSide
                    photoAreaVisible.value = true
                },
                onDeleteBitmap = {
                    uploadPhotoSide.value = UploadPhotoSide.EmptySide
                    faceBitmap.value?.recycle()
                    faceBitmap.value = null
                }
            )
            // Same as the face block, with isTeamOwner set and the back-side states; onDeleteBitmap drops
            // the bitmap reference without recycling it.
            ImageBlock(
                title = stringResource(R.string.registration_step5_back),
                bitmap = backBitmap.value,
                modifier = Modifier
                    .weight(1f),
                isTeamOwner = true,
                isLoading = backLoading.value,
                openCameraClick = {
                    uploadPhotoSide.value = UploadPhotoSide.BackSide
                    photoAreaVisible.value = true
                },
                onDeleteBitmap = {
                    uploadPhotoSide.value = UploadPhotoSide.EmptySide
                    backBitmap.value = null
                }
            )
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 40.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Clickable as active only while canNext holds, which requires a number, a date and
            // both photos.
            BtnComposable(
                text = stringResource(R.string.registration_next),
                enabled = canNext.value,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 24.dp)
            ) {
                // The view model's callback receives the response. A null response leaves the user
                // on this step, because this code only navigates when the response is non-null.
                viewModel.saveDriverLicense(
                    driverLicenseNumber = licenceNumber.value,
                    driverLicenseIssuedAt = licenceDate.value
                ) { response ->
                    response?.let {
                        onNext.invoke(RegistrationScreenState.STEP_5_CTC)
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
}
