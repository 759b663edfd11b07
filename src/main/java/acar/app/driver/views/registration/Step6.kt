/*
 * Collects a passport country, a passport number and four photos: two passport pages, a selfie and
 * a user photo. On first composition the four stored bitmaps are loaded concurrently. Tapping a
 * photo slot sets uploadPhoto, which swaps in an ImageArea capture flow. A captured file goes to
 * the view model's upload, and only its callback shows the bitmap, deletes the file and saves the
 * bitmap on the IO dispatcher. The country is picked from a shared bottom sheet, and Next stays
 * disabled until the number is non-blank and all four bitmaps exist.
 */
package acar.app.driver.views.registration

import acar.app.driver.R
import acar.app.driver.prefs.InitProvider
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.dialog.RegistrationBottomSheetDialogComposable
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun Step6(viewModel: RegistrationViewModel, onNext : (RegistrationScreenState) -> Unit){
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Drives the bottom sheet's visibility and is also passed to the layout as countryIsLoading.
    val showBottomSheet = remember { mutableStateOf(false) }
    // The starting values are read from PrefHelper once, because remember keeps the same state
    // across recompositions; later changes to the prefs do not reach this screen.
    val countryState = remember {
        mutableStateOf(
            PrefHelper.Register.passportCountry
        )
    }
    val passportIdState = remember {
        mutableStateOf(
            PrefHelper.Register.passportNumber
        )
    }
    // Selects which slot is being captured. Empty shows no capture UI, through the else branch
    // below.
    val uploadPhoto = remember {
        mutableStateOf<UploadPassportPhoto>(UploadPassportPhoto.Empty)
    }
    val mainPhoto = remember {
        mutableStateOf<Bitmap?>(null)
    }
    val secondPhoto = remember {
        mutableStateOf<Bitmap?>(null)
    }
    val selfiPhoto = remember {
        mutableStateOf<Bitmap?>(null)
    }
    val userPhoto = remember {
        mutableStateOf<Bitmap?>(null)
    }
    // Each slot's flag is set in onStartLoading. It is cleared on failure, on a null file,
    // or inside the upload callback.
    val mainPhotoLoading = remember {
        mutableStateOf(false)
    }
    val secondPhotoLoading = remember {
        mutableStateOf(false)
    }
    val selfiPhotoLoading = remember {
        mutableStateOf(false)
    }
    val userPhotoLoading = remember {
        mutableStateOf(false)
    }
    // With a Unit key this runs only once while the screen stays composed. Each load is its own
    // child coroutine, so a slow load does not hold back the others.
    LaunchedEffect(Unit) {
        launch { loadMainBitmap(mainPhotoLoading, mainPhoto) }
        launch { loadSecondBitmap(secondPhotoLoading, secondPhoto) }
        launch { loadSelfiBitmap(selfiPhotoLoading, selfiPhoto) }
        launch { loadUserBitmap(userPhoto, userPhotoLoading) }
    }

    // Recomputes only when a state it reads changes. For example, with number "AB123" and three
    // photos it stays false until the fourth bitmap is set by its upload callback.
    val nextEnabled = remember {
        derivedStateOf {
            passportIdState.value.isNotBlank() &&
                    mainPhoto.value != null &&
                    selfiPhoto.value != null &&
                    secondPhoto.value != null &&
                    userPhoto.value != null
        }
    }
    // Shared by every ImageArea as showBottomSheet: the photo taps raise it to open the
    // camera/gallery sheet.
    val loading = remember { mutableStateOf(false) }

    // Only builds the path; nothing here creates the directory.
    val imageDirectory = File(context.cacheDir, "images")

    // At most one ImageArea is composed at a time, because uploadPhoto holds a single slot.
    when(uploadPhoto.value) {
        // The progress flag and uploadPhoto are reset before any upload starts, so the capture UI
        // closes while the upload is still pending.
        UploadPassportPhoto.MainPhoto -> {
            ImageArea(
                file = imageDirectory,
                onStartLoading = { mainPhotoLoading.value = true },
                showBottomSheet = loading,
                onSetBitmap = { bitmap, file ->
                    loading.value = false
                    uploadPhoto.value = UploadPassportPhoto.Empty
                    if(file == null) {
                        // A null file ends the flow without an upload and clears only this slot's
                        // flag.
                        mainPhotoLoading.value = false
                        return@ImageArea
                    }
                    viewModel.uploadRegistrationPhoto(RegistrationPhotoType.PASSPORT1, file) {
                        // The bitmap is shown only once the upload callback runs, so nextEnabled
                        // does not count a photo before its callback.
                        mainPhoto.value = bitmap
                        // The temporary capture file is removed after the callback; the bitmap
                        // itself is kept in state.
                        file.delete()
                        mainPhotoLoading.value = false
                        // Saving runs on Dispatchers.IO in the composition's scope, so leaving the
                        // screen cancels a save that has not finished.
                        scope.launch(Dispatchers.IO) { saveMainBitmap(bitmap) }
                    }
                },
                onFail = {
                    mainPhotoLoading.value = false
                    loading.value = false
                    uploadPhoto.value = UploadPassportPhoto.Empty
                }
            )
        }
        // Same flow as the main photo, but it uploads as PASSPORT2.
        UploadPassportPhoto.SecondPhoto -> {
            ImageArea(
                file = imageDirectory,
                onStartLoading = { secondPhotoLoading.value = true },
                showBottomSheet = loading,
                onSetBitmap = { bitmap, file ->
                    loading.value = false
                    uploadPhoto.value = UploadPassportPhoto.Empty
                    if(file == null) {
                        secondPhotoLoading.value = false
                        return@ImageArea
                    }
                    viewModel.uploadRegistrationPhoto(RegistrationPhotoType.PASSPORT2, file) {
                        secondPhoto.value = bitmap
                        file.delete()
                        secondPhotoLoading.value = false
                        scope.launch(Dispatchers.IO) { saveSecondBitmap(bitmap) }
                    }
                },
                onFail = {
                    secondPhotoLoading.value = false
                    loading.value = false
                    uploadPhoto.value = UploadPassportPhoto.Empty
                }
            )
        }
        // Same flow, but it uploads as SELFIE.
        UploadPassportPhoto.SelfiPhoto -> {
            ImageArea(
                file = imageDirectory,
                onStartLoading = { selfiPhotoLoading.value = true },
                showBottomSheet = loading,
                onSetBitmap = { bitmap, file ->
                    loading.value = false
                    uploadPhoto.value = UploadPassportPhoto.Empty
                    if(file == null) {
                        selfiPhotoLoading.value = false
                        return@ImageArea
                    }
                    viewModel.uploadRegistrationPhoto(RegistrationPhotoType.SELFIE, file) {
                        selfiPhoto.value = bitmap
                        file.delete()
                        selfiPhotoLoading.value = false
                        scope.launch(Dispatchers.IO) { saveSelfiBitmap(bitmap) }
                    }
                },
                onFail = {
                    selfiPhotoLoading.value = false
                    loading.value = false
                    uploadPhoto.value = UploadPassportPhoto.Empty
                }
            )
        }
        // Same flow, but it uploads as AVATAR.
        UploadPassportPhoto.UserPhoto -> {
            ImageArea(
                file = imageDirectory,
                onStartLoading = { userPhotoLoading.value = true },
                showBottomSheet = loading,
                onSetBitmap = { bitmap, file ->
                    loading.value = false
                    uploadPhoto.value = UploadPassportPhoto.Empty
                    if(file == null) {
                        userPhotoLoading.value = false
                        return@ImageArea
                    }
                    viewModel.uploadRegistrationPhoto(RegistrationPhotoType.AVATAR, file) {
                        userPhoto.value = bitmap
                        file.delete()
                        userPhotoLoading.value = false
                        scope.launch(Dispatchers.IO) { saveUserBitmap(bitmap) }
                    }
                },
                onFail = {
                    userPhotoLoading.value = false
                    loading.value = false
                    uploadPhoto.value = UploadPassportPhoto.Empty
                }
            )
        }
        else -> {}
    }

    RegistrationBottomSheetDialogComposable(
        isExpanded = showBottomSheet,
        items = viewModel.bottomSheetItems.value,
        hint = stringResource(id = R.string.bottom_sheet_dialog_hint),
        onClicked = {
            showBottomSheet.value = false
            when(viewModel.bottomSheetFieldState) {
                BottomSheetFields.PASSPORT_COUNTRY -> {
                    countryState.value = it
                    // The country is saved to prefs at once, so the remembered initial value picks
                    // it up the next time this screen is built.
                    PrefHelper.Register.passportCountry = it
                }
                else -> {}
            }
        }
    ) {
        // The layout receives the state holders themselves, so edits it makes, such as to the
        // passport number, feed straight into nextEnabled. Its photo taps open the ImageArea
        // sheet (loading), its country field this sheet; its button saves the passport and
        // moves on to FINISH.
        Step6Content(
            userBitmap = userPhoto,
            showBottomSheet = loading,
            uploadPhoto = uploadPhoto,
            viewModel = viewModel,
            passportCountry = countryState,
            isBottomSheetDialog = showBottomSheet,
            passportNumber = passportIdState,
            mainBitmap = mainPhoto,
            mainBitmapLoading = mainPhotoLoading,
            secondBitmap = secondPhoto,
            secondBitmapLoading = secondPhotoLoading,
            selfiBitmap = selfiPhoto,
            selfiBitmapLoading = selfiPhotoLoading,
            isContinueEnabled = nextEnabled,
            onNext = onNext
        )()
    }
}

@PreviewLightDark
@Composable
private fun Preview(){
    val context = LocalContext.current
    // Kotpref has to be initialised before Step6, because Step6's remember blocks read PrefHelper
    // during composition.
    InitProvider.initKotPref(context = context)
    Step6(viewModel = RegistrationViewModel.provide()) {}
}
