/*
 * Runs registration step five, which collects photos of the front and back of a certificate and
 * enables the next button only once both exist. On first composition it restores any saved copies
 * (LoadFaceBitmap, LoadBackBitmap) on the IO dispatcher. When side is set to a face or
 * back value, an ImageArea for that side is composed. A successful pick is uploaded through the
 * view model. Only in the upload callback is the bitmap shown, the temporary file deleted and the
 * bitmap saved (SaveCtcFront, SaveCtcBack) so a later visit can restore it. The tiles are
 * Step5ImageBlocks. faceBitmap and
 * backBitmap feed isContinueEnabled, while side and showBottomSheet decide which picker is
 * visible.
 */
package acar.app.driver.views.registration

import acar.app.driver.R
import acar.app.driver.extentions.isNotNull
import acar.app.driver.extentions.paddingSecondaryStartEnd
import acar.app.driver.prefs.InitProvider
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.theme.driverDimens
import acar.app.driver.views.custom.BtnComposable
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * onNext always receives a new default RegistrationScreenState, not one built from the collected
 * photos.
 */
@Composable
fun Step5CTS(viewModel: RegistrationViewModel, onNext: (RegistrationScreenState) -> Unit) {

    val context = LocalContext.current
    // This scope is tied to the composition and saves uploaded bitmaps off the main thread;
    // leaving the screen cancels any save still running.
    val coroutineScope = rememberCoroutineScope()

    // Null until a photo is restored or uploaded; both bitmaps being non-null is the only
    // condition for continuing.
    val faceBitmap = remember { mutableStateOf<Bitmap?>(null) }
    val backBitmap = remember { mutableStateOf<Bitmap?>(null) }

    val isFaceBitmapLoading = remember { mutableStateOf(false) }
    val isBackBitmapLoading = remember { mutableStateOf(false) }

    // Restore previously saved certificate photos
    LaunchedEffect(Unit) {
        // Front and back restores run as separate children so they proceed concurrently, and both
        // are cancelled if the composable leaves first.
        // With nothing saved the bitmap stays null and continue stays disabled.
        launch(Dispatchers.IO, block = LoadFaceBitmap(isFaceBitmapLoading, faceBitmap))
        launch(Dispatchers.IO, block = LoadBackBitmap(isBackBitmapLoading, backBitmap))
    }

    // CTCEmptySide composes no picker. Setting the face or back value composes the matching
    // ImageArea below.
    val side = remember { mutableStateOf(CTCPhotoSide.CTCEmptySide) }

    // derivedStateOf notifies readers only when the combined result flips. For example, setting
    // the face bitmap while the back is still null keeps it false.
    val isContinueEnabled =
        remember { derivedStateOf { faceBitmap.value.isNotNull() && backBitmap.value.isNotNull() } }

    val showBottomSheet = remember { mutableStateOf(false) }

    // This images directory under the app cache is passed to ImageArea as the place for picked
    // photos.
    val file = remember { File(context.cacheDir, "images") }

    when (side.value) {
        CTCPhotoSide.CTCFaceSide -> {
            ImageArea(
                file = file,
                onStartLoading = {
                    isFaceBitmapLoading.value = true
                }, showBottomSheet = showBottomSheet, onSetBitmap = { bitmap, imagePath ->
                    showBottomSheet.value = false
                    side.value = CTCPhotoSide.CTCEmptySide
                    if (imagePath != null) {
                        // The bitmap appears only after the upload callback runs, so a photo that
                        // has not been uploaded never enables continue. The temporary file at
                        // imagePath is deleted at that point.
                        viewModel.uploadRegistrationPhoto(RegistrationPhotoType.CERTIFICATE_FRONT, imagePath) {
                            faceBitmap.value = bitmap
                            isFaceBitmapLoading.value = false
                            imagePath.delete()
                            // The saved copy is replaced, so the next restore loads this photo rather
                            // than an earlier one.
                            coroutineScope.launch(Dispatchers.IO, block = SaveCtcFront(bitmap))
                        }
                    } else {
                        // Without a path nothing is uploaded; loading is cleared and any earlier
                        // bitmap is kept.
                        isFaceBitmapLoading.value = false
                    }
                },
                onFail = {
                    isFaceBitmapLoading.value = false
                    showBottomSheet.value = false
                    side.value = CTCPhotoSide.CTCEmptySide
                })
        }

        CTCPhotoSide.CTCBackSide -> {
            // While side is the back value, every recomposition sets the sheet open again.
            // onSetBitmap and onFail close it and reset side.
            showBottomSheet.value = true
            ImageArea(
                file = file,
                onStartLoading = {
                    isBackBitmapLoading.value = true
                }, showBottomSheet = showBottomSheet, onSetBitmap = { bitmap, imagePath ->
                    showBottomSheet.value = false
                    side.value = CTCPhotoSide.CTCEmptySide
                    if (imagePath != null) {
                        // Same flow as the front side, but uploaded as CERTIFICATE_BACK and
                        // saved as the back copy.
                        viewModel.uploadRegistrationPhoto(RegistrationPhotoType.CERTIFICATE_BACK, imagePath) {
                            backBitmap.value = bitmap
                            isBackBitmapLoading.value = false
                            imagePath.delete()
                            coroutineScope.launch(Dispatchers.IO, block = SaveCtcBack(bitmap))
                        }
                    } else {
                        isBackBitmapLoading.value = false
                    }
                },
                onFail = {
                    isBackBitmapLoading.value = false
                    showBottomSheet.value = false
                    side.value = CTCPhotoSide.CTCEmptySide
                })
        }

        else -> {

        }
    }

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (stepTitle, photos, media, btnNext) = createRefs()

        Text(
            text = stringResource(id = R.string.registration_ctc_step5_title),
            // Placed as on the driver-licence step: full width inside the side paddings, below the
            // top padding.
            modifier = Modifier.constrainAs(stepTitle) {}
                .fillMaxWidth()
                .paddingSecondaryStartEnd()
                .padding(top = MaterialTheme.driverDimens.secondaryPadding),
            style = Type.bodySmall.copy(color = MaterialTheme.driverColors.textPrimary),
            textAlign = TextAlign.Left,
            maxLines = 3
        )

        ConstraintLayout(
            modifier = Modifier
                .constrainAs(photos) {
                    // The photos panel is anchored directly below the title.
                    top.linkTo(stepTitle.bottom)
                }
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.driverColors.backgroundSecondary)
        ) {
            val (topDescription) = createRefs()

        }

        // Full width, so the two tiles can share it between them.
        ConstraintLayout(modifier = Modifier.fillMaxWidth().constrainAs(media) {
            top.linkTo(photos.bottom)
        }) {
            // The face and back tiles; a tap picks the side and opens the photo sheet.
            Step5ImageBlocks(
                remember { mutableStateOf(Unit) }, this, {}, faceBitmap, isFaceBitmapLoading,
                showBottomSheet, side, backBitmap, isBackBitmapLoading
            )()

        }

        BtnComposable(
            text = stringResource(id = R.string.registration_next),
            enabled = isContinueEnabled.value,
            modifier = Modifier.constrainAs(btnNext) {
                // At the bottom, centred, as on the driver-licence step
                bottom.linkTo(parent.bottom, 24.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            onClick = NextStepAction(onNext))
    }
}

@Preview
@Composable
private fun Preview() {
    val context = LocalContext.current
    // The preview initialises preferences with the preview context before obtaining a view model,
    // and it ignores the next-step callback.
    InitProvider.initKotPref(context)
    val model = RegistrationViewModel.provide()
    Step5CTS(model, onNext = { _ -> })
}
