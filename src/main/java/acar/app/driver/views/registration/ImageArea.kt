/*
 * Lets a registration screen get a photo from either the camera or the system photo picker, then
 * decode it off the main thread, save it to a file and hand a bitmap plus that file to the caller.
 * While the caller's showBottomSheet flag is true, a bottom sheet sends clicks to three activity
 * result launchers. The camera path first checks or requests the CAMERA permission and captures
 * into a temporary FileProvider URI that is remembered across recompositions. Both result
 * callbacks end in uploadImage, which reports start, failure or success through the supplied
 * callbacks.
 */
package acar.app.driver.views.registration

import acar.app.driver.R
import acar.app.driver.extentions.Toast
import acar.app.driver.extentions.openSettingsForThisApplication
import acar.app.driver.utils.BitmapUtils
import acar.app.driver.utils.FileUtils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
internal fun ImageArea(
    file: File? = null,
    onStartLoading: () -> Unit = {},
    showBottomSheet: MutableState<Boolean>,
    onSetBitmap: (Bitmap, File) -> Unit,
    onFail: () -> Unit,
) {

    val context = LocalContext.current
    val authority = remember { "com.alrato.drive.provider" }
    val scope = rememberCoroutineScope()
    // The TakePicture callback only receives a success flag, so the target URI has to be kept here
    // until the capture returns.
    val tempImageUri = remember { mutableStateOf<Uri?>(null) }
    val pickImageUri = remember { mutableStateOf<Uri?>(null) }

    // Creates a temporary jpg inside [file] and exposes it through the FileProvider
    fun getTempUri(): Uri? =
        file?.run {
            // createTempFile fails if the directory does not exist. When file is null, the
            // function returns null and the camera is never launched.
            mkdirs()
            FileProvider.getUriForFile(
                context,
                authority,
                File.createTempFile("image_${System.currentTimeMillis()}", ".jpg", this),
            )
        }

    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        // The picker yields null if the user closes it without choosing, and uploadImage then
        // returns without calling any callback.
        scope.launch { uploadImage(onStartLoading, context, onFail, onSetBitmap, it) }
    }

    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) {
        // On a cancelled capture the empty temp file is removed; otherwise the URI stored before
        // launch is the one handed on for decoding.
        if (it) {
            scope.launch { uploadImage(onStartLoading, context, onFail, onSetBitmap, tempImageUri.value) }
        } else {
            tempImageUri.value?.let { uri -> context.contentResolver.delete(uri, null, null) }
        }
    }

    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            tempImageUri.value = getTempUri()
            tempImageUri.value?.let { uri -> cameraLauncher.launch(uri) }
        } else {
            // After a denial, the app settings screen opens so the permission can be granted
            // there.
            context.Toast(context.getString(R.string.permission_camera))
            context.openSettingsForThisApplication()
        }
    }

    if (showBottomSheet.value && pickImageUri.value == null) {
        ModalBottomSheet(
            onDismiss = { showBottomSheet.value = false },
            onCameraClick = {
                showBottomSheet.value = false
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // If the permission is already granted, this launches directly; otherwise the
                    // permission callback repeats these same two steps.
                    tempImageUri.value = getTempUri()
                    tempImageUri.value?.let { cameraLauncher.launch(it) }
                } else {
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                }
            },
            onGalleryClick = {
                showBottomSheet.value = false
                galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
        )
    }
}

private suspend fun uploadImage(
    onStartLoading: () -> Unit,
    context: Context,
    onFail: () -> Unit,
    onSetBitmap: (Bitmap, File) -> Unit,
    uri: Uri?,
) = withContext(Dispatchers.IO) {
    // Returning before onStartLoading means a cancelled pick never starts a loading state.
    if (uri == null) return@withContext

    // All callbacks here run on the IO dispatcher, not the main thread.
    onStartLoading()

    // A failed decode or save calls onFail once and stops, so onSetBitmap is never reached.
    val bitmap = uploadImageLegacy(context, uri) ?: run { onFail(); return@withContext }
    val file = FileUtils.saveBitmapToFile(context, bitmap) ?: run { onFail(); return@withContext }
    // The reduced bitmap read back from the saved file is preferred, with the original decoded
    // bitmap as the fallback; the file passed is always the saved one.
    onSetBitmap((BitmapUtils.reduceBitmap(file) ?: bitmap), file)
}
