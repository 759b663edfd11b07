/*
 * Builds the driver's photo-request screen and a composable that gets an image from the camera or
 * the gallery. AskPhotoScreen shows a scaffold with a titled back-button app bar over a scrollable
 * constraint layout. TakePhoto asks for camera permission once, when it enters composition. The
 * permission result sets a flag, and the next composition reads the permission status. If granted,
 * the camera opens. If denied, the gallery opens, and the picked URI goes through uploadImage into
 * bitmap state. Both the shot and the picked image reach onBitmap.
 */
package acar.app.driver.views.askPhoto

import acar.app.driver.R
import acar.app.driver.extentions.Toast
import acar.app.driver.extentions.openSettingsForThisApplication
import acar.app.driver.theme.driverColors
import acar.app.driver.utils.ComposeFileProvider
import acar.app.driver.views.custom.AppBar
import acar.app.driver.views.registration.uploadImage
import acar.app.network.response.registration.AutoPhotoRequestEntity
import acar.app.network.response.registration.AutoPhotoResponse
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Scaffold whose app bar forwards its back press to onBackClick; its body shows the request and
 * hands the upload response to onTakePhotoClick.
 */
@Composable
fun AskPhotoScreen(
    photoRequest: AutoPhotoRequestEntity,
    onTakePhotoClick: (AutoPhotoResponse) -> Unit,
    onBackClick: () -> Unit
) {

    // hiltViewModel gives the view model of the current navigation entry or activity, so it
    // outlives recompositions of this screen.
    val viewModel: AskPhotoViewModel = hiltViewModel()

    val takePhoto = remember {
        mutableStateOf(false)
    }
    val bitmapDest = remember {
        mutableStateOf<Bitmap?>(null)
    }

    val context = LocalContext.current

    val backgroundPimary = MaterialTheme.driverColors.backgroundPrimary

    Scaffold(
        topBar = {
                 AppBar(
                     title = stringResource(R.string.ask_photo_title),
                     showBackButton = true,
                     onBackClick = onBackClick
                     )
        },
        containerColor = backgroundPimary,
    ) { paddings ->

        ConstraintLayout(
            modifier = Modifier
                .padding(paddings)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(top = 40.dp, bottom = 10.dp)
        ) {
            // AskPhotoConstraintContent is the body of this layout; the layout keeps its own
            // content tracker and helpers check. A failed upload (null response) stays here.
            val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
            AskPhotoConstraintContent(
                contentTracker, this, {}, photoRequest, bitmapDest, context, viewModel,
                { response -> response?.let(onTakePhotoClick) }, takePhoto
            )()
        }
    }
}

/**
 * Runs the permission, camera and gallery flow; its state lives in remember, so it is reset when
 * the composable leaves composition.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun TakePhoto(
    onBitmap: (Bitmap) -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val bitmapMediaStore = remember {
        mutableStateOf<Bitmap?>(null)
    }
    val uri = remember {
        mutableStateOf<Uri?>(null)
    }
    val showSettingDialog = remember {
        mutableStateOf(false)
    }

    // GetContent returns null when the picker is cancelled, so uri can go back to null.
    val imageFromGallery = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) {
        uri.value = it
    }
    // TakePicture writes the full image to the URI passed to launch and reports only whether it
    // succeeded.
    val cameraLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) coroutineScope.launch { deliverDecodedBitmap(onBitmap) }
        }
    // The permission result is handled on the next composition
    val cameraPermissionState = rememberPermissionState(
        android.Manifest.permission.CAMERA
    ) { showSettingDialog.value = true }

    // The permission callback sets this flag, so the branch runs on the composition after a
    // permission result.
    if (showSettingDialog.value) {
        // Cleared before branching, so one permission result launches a picker only once and not
        // on every later recomposition.
        showSettingDialog.value = false
        when (cameraPermissionState.status) {
            is PermissionStatus.Granted -> {
                // This is the destination the camera writes into.
                val imageUri = ComposeFileProvider.getImageUri(context)
                // SideEffect defers the launch until this composition has been applied.
                SideEffect {
                    cameraLauncher.launch(imageUri)
                }
            }
            is PermissionStatus.Denied -> {
                // On denial the gallery is offered as the fallback source.
                SideEffect { imageFromGallery.launch("image/*") }
                if (cameraPermissionState.status.shouldShowRationale) {
                    context.Toast(
                        "Камера важна для этого приложения. Пожалуйста, предоставьте разрешение."
                    )
                } else {
                    context.Toast("Для доступа к этой функции требуется разрешение на использование камеры.")
                    // Waits 2000 ms before opening the app settings, which leaves time for the
                    // toast to be read.
                    coroutineScope.launch {
                        delay(2000L)
                        openSettingsForThisApplication(context)
                    }
                }
            }
        }
    }

    // The Unit key makes the request fire once per entry into composition.
    LaunchedEffect(Unit) { cameraPermissionState.launchPermissionRequest() }

    // Called on every composition; when it yields a bitmap for the current uri, that bitmap is
    // stored.
    uploadImage(
        context = context, imageData = uri
    )?.let {
        bitmapMediaStore.value = it
        onBitmap(it)
    }
}
