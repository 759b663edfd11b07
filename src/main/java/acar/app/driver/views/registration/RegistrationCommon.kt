/*
 * Provides the shared Compose pieces the registration screens use to get a photo from the camera
 * or gallery and show it in a dashed upload tile. Camera shots are written to the file behind
 * ComposeFileProvider and decoded off the main thread by decodeFromFileBitmap into remembered
 * Bitmap state. Gallery picks arrive as a Uri and are decoded by uploadImageLegacy. A permission
 * result flips a remembered flag, the next composition reads the Accompanist status, and launches
 * are deferred through SideEffect or LaunchedEffect. While a bitmap is held it goes to retBitmap on
 * every composition, so callers must accept repeated calls with the same bitmap.
 */
package acar.app.driver.views.registration

import acar.app.driver.R
import acar.app.driver.extentions.Toast
import acar.app.driver.extentions.openSettingsForThisApplication
import acar.app.driver.extentions.paddingSecondaryStartEnd
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.utils.ComposeFileProvider
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import coil.compose.AsyncImage
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Decodes the Uri held in imageData into a bitmap during composition and returns it, or returns
 * null when imageData is empty. Decoding runs again on every composition while a Uri is present,
 * on the calling thread. Below API 28 it uses MediaStore.Images.Media.getBitmap without catching
 * errors. From 28 on it uses ImageDecoder, and a decode failure clears both the remembered preview
 * and the caller's imageData, so later compositions return null.
 */
@SuppressLint("NewApi")
@Composable
fun uploadImage(
    context: Context,
    imageData: MutableState<Uri?>
): Bitmap? {
    // Remembered so the last decoded bitmap survives recomposition; it is overwritten on each pass
    // while a Uri is present.
    val imagePreview = remember { mutableStateOf<Bitmap?>(null) }
    imageData.value?.let { imageUri ->
        if (Build.VERSION.SDK_INT < 28) {
            imagePreview.value = MediaStore.Images.Media.getBitmap(
                context.contentResolver,
                imageUri
            )

        } else {
            val source = ImageDecoder.createSource(context.contentResolver, imageUri!!)
            try {
                imagePreview.value = ImageDecoder.decodeBitmap(source)
            } catch (ex: Exception) {
                imagePreview.value = null
                // Writing null back into the caller's state triggers a recomposition in which the
                // let block is skipped and null is returned.
                imageData.value = null
            }
        }
        return imagePreview.value
    }

    return null
}

/**
 * Suspend variant of uploadImage that takes a plain Uri and decodes it on Dispatchers.IO,
 * returning the bitmap or null. A null Uri returns null. Only the ImageDecoder branch (API 28 and
 * up) turns exceptions into null; an exception from getBitmap on older versions reaches the
 * caller.
 */
suspend fun uploadImageLegacy(
    context: Context,
    imageData: Uri?
): Bitmap? {
   return withContext(Dispatchers.IO) {
       imageData?.let { imageUri ->
           if (Build.VERSION.SDK_INT < 28) {
               return@withContext MediaStore.Images.Media.getBitmap(
                   context.contentResolver,
                   imageUri
               )

           } else {
               val source = ImageDecoder.createSource(context.contentResolver, imageUri)
               try {
                   return@withContext ImageDecoder.decodeBitmap(source)
               } catch (ex: Exception) {
                   return@withContext null
               }
           }
       }

       // Reached only when imageData is null, because both branches inside let return from
       // withContext themselves.
       return@withContext null
   }
}

/**
 * Decodes the photo stored at the fixed path ComposeFileProvider.imageFilePath on Dispatchers.IO
 * as ARGB_8888. Returns null when the file does not exist, in which case the FileNotFoundException
 * is logged. It also returns null when BitmapFactory cannot decode the contents. The TakePicture
 * launches in this file depend on this, because the Uri they pass must point at this same file for
 * the shot to be found.
 */
suspend fun decodeFromFileBitmap(): Bitmap? {
    val imgFile = File(ComposeFileProvider.imageFilePath)
    val options = BitmapFactory.Options().apply {
        this.inPreferredConfig = Bitmap.Config.ARGB_8888
    }

    return try {
        withContext(Dispatchers.IO) {
            // The FileInputStream is opened inside withContext, so a missing file throws there and
            // the exception propagates out to the catch below.
            FileInputStream(imgFile).use { BitmapFactory.decodeStream(it, null, options) }
        }
    } catch (e: FileNotFoundException) {
        Timber.e(e)
        null
    }
}

/**
 * Requests the camera permission as soon as it enters composition and, once granted, opens the
 * camera and passes the decoded photo to retBitmap. LaunchedEffect issues the request and
 * onPermissionResult sets permissionRequested. The next composition clears that flag and checks
 * the status. A granted status launches TakePicture from a SideEffect, and a successful capture
 * decodes the file into bitmap, which drives retBitmap.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CameraRequestPermissionAndLaunch(retBitmap: (Bitmap) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val bitmap = remember {
        mutableStateOf<Bitmap?>(null)
    }

    val permissionRequested = remember {
        mutableStateOf(false)
    }

    val takePhotoLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) {
        if (it) {
            scope.launch {
                bitmap.value = decodeFromFileBitmap()
            }

        }
    }

    // Runs on every composition while a bitmap is held, so retBitmap may be called several times
    // with the same bitmap.
    bitmap.value?.let { bitmapPhoto ->
        retBitmap(bitmapPhoto)
    }
    val cameraPermissionState = rememberPermissionState(
        android.Manifest.permission.CAMERA,
        onPermissionResult = {
            permissionRequested.value = true
        }
    )

    // Clearing the flag before reading the status means each permission result is handled in
    // exactly one composition; without it every recomposition would relaunch the camera or repeat
    // the toasts.
    if (permissionRequested.value) {

        permissionRequested.value = false
        when (val cameraPermission = cameraPermissionState.status) {
            PermissionStatus.Granted -> {
                // The Uri is obtained during composition, but SideEffect defers the launch until
                // this composition has been applied.
                val imageUri = ComposeFileProvider.getImageUri(context)
                SideEffect {
                    takePhotoLauncher.launch(imageUri)
                }
            }

            is PermissionStatus.Denied -> {
                // shouldShowRationale is true after an earlier refusal that can still be retried
                // in a dialog; when it is false the code sends the user to the system settings
                // instead.
                if (cameraPermission.shouldShowRationale) {
                    context.Toast("The camera is important for this app. Please grant the permission.")
                } else {
                    context.Toast("Please grant the permission")
                    val dialogText = "Camera permission required for this feature to be available. "

                    // The 2000 ms delay lets the toast appear before the settings screen opens;
                    // the coroutine belongs to this composable's scope and is cancelled if it
                    // leaves composition first.
                    scope.launch {
                        delay(2000)
                        openSettingsForThisApplication(context)
                    }
                }
            }
        }
    }

    // Keyed on the remembered permission state, so the request fires once on entry and not again
    // on recompositions.
    LaunchedEffect(cameraPermissionState) {
        cameraPermissionState.launchPermissionRequest()
    }
}

/**
 * Round-trips the image at filePath through an in-memory JPEG and decodes the result. The returned
 * bitmap keeps the same pixel dimensions but carries the loss of that low quality setting.
 * Everything runs on the calling thread. If decodeFile cannot read or decode the file it yields
 * null and the compress call throws.
 */
fun compressedBitmap(filePath: String): Bitmap {
    var bitmap = BitmapFactory.decodeFile(filePath)
    val stream = ByteArrayOutputStream()
    // JPEG quality runs from 0 to 100, so 25 applies strong compression; the compressed bytes
    // exist only in this in-memory stream.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 25, stream)
    val byteArray = stream.toByteArray()
    bitmap = BitmapFactory.decodeStream(ByteArrayInputStream(byteArray))

    return bitmap
}

/**
 * Creates a new empty .jpg file in the app's external cache directory, named from 'JPEG_', the
 * local time as yyyyMMdd_HHmmss and an underscore. File.createTempFile appends random digits
 * before the suffix, so two calls in the same second still get different files. If
 * externalCacheDir is null, createTempFile falls back to the system temporary directory.
 */
fun Context.createImageFile(): File {
    //Create an image file name
    val timeStamp: String =
        SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    val imageFileName = "JPEG_" + timeStamp + "_"
    val image = File.createTempFile(imageFileName, ".jpg", externalCacheDir)
    return image
}

/**
 * Creates a fresh capture file and exposes it through a FileProvider Uri. When every permission in
 * the list is granted it opens the camera straight away. Otherwise it starts a single-permission
 * request and opens the camera once that is granted. onCaptureImage receives the capture file's
 * Uri whenever the TakePicture activity returns, whatever its success flag, so the caller has to
 * check whether anything was written.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun requestCameraPermission(
    context: Context,
    onCaptureImage: (uri: Uri) -> Unit
) {
    val file = context.createImageFile()
    // The authority must match a FileProvider declared for the app and the file's directory must
    // be covered by its paths, otherwise getUriForFile throws IllegalArgumentException.
    val uri = FileProvider.getUriForFile(context, "com.alrato.drive.provider", file)
    val captureImageUri = remember {
        mutableStateOf(Uri.EMPTY)
    }
    val cameraLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { granted ->
            captureImageUri.value = uri
            onCaptureImage(captureImageUri.value)
        }
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            cameraLauncher.launch(uri)
        } else {
            android.widget.Toast.makeText(context, "Permission Denied", android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    // From Android 13 (TIRAMISU) image reads use READ_MEDIA_IMAGES; earlier versions use the
    // external storage pair. allPermissionsGranted below needs every entry in whichever list
    // applies.
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        listOf(
            android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.CAMERA,
        )
    } else {
        listOf(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    val multiplePermissionState = rememberMultiplePermissionsState(
        permissions = permissions
    )
    // This check runs once when the composable enters composition, not on every recomposition.
    LaunchedEffect(Unit) {
        when {
            multiplePermissionState.allPermissionsGranted == true -> {
                cameraLauncher.launch(uri)
            }
            else -> {
                permissionLauncher.launch(android.Manifest.permission.CAMERA)
            }
        }
    }

}


/**
 * Checks the camera and storage permissions on each composition. With camera access it launches
 * TakePicture into the ComposeFileProvider Uri. With storage access it opens the system picker on
 * MediaStore images. For each missing permission it issues a request from a SideEffect. The two
 * checks are independent, so with both permissions the camera and the picker launch in the same
 * pass. Results are stored in the remembered uri and logged.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun TakePhoto2(bitmap: Bitmap? = null, retBitmap: (Bitmap) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var uri by remember { mutableStateOf(Uri.EMPTY) }
    val file = context.createImageFile()
    val imageUri = ComposeFileProvider.getImageUri(context)

    val cameraPermissionState: PermissionState =
        rememberPermissionState(android.Manifest.permission.CAMERA)

    val resultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
        onResult = {
            if (it) {
                // TakePicture reports only success; the image itself is in the file behind
                // imageUri, so that Uri is what gets recorded.
                uri = imageUri
            }
            if (uri.toString().isNotEmpty()) {
                Log.d("myImageUri", "$uri ")
            }

        })
    val storagePermissionState = rememberMultiplePermissionsState(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(android.Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            listOf(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    )

    val gallery =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                it.data?.let {
                    // ACTION_PICK returns the chosen item's content Uri as the result Intent's
                    // data; it is turned into a string and parsed back into a Uri.
                    uri = Uri.parse(it.data.toString())

                    if (uri.toString().isNotEmpty()) {
                        Log.d("myImageUri", "$uri ")
                    }
                }
            }
        }
    val permissionGranted = cameraPermissionState.status.isGranted
    val storagePermission = storagePermissionState.allPermissionsGranted
    if (permissionGranted) {

        LaunchedEffect(Unit) {
            resultLauncher.launch(imageUri)
        }

    } else {
        // SideEffect defers the permission dialog until the composition is applied; the request
        // repeats on each composition while the permission is missing.
        SideEffect {
            cameraPermissionState.launchPermissionRequest()
        }
    }
    if (storagePermission) {
        val getIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )

        LaunchedEffect(Unit) {
            gallery.launch(getIntent)
        }

    } else {
        SideEffect {
            storagePermissionState.launchMultiplePermissionRequest()
        }

    }
}

/**
 * Gets a bitmap from the camera when the camera permission is granted, or from a gallery picker
 * when it is denied, and hands whatever it holds to retBitmap. The bitmap parameter seeds the
 * remembered state, so passing an existing image keeps the camera from opening in the granted
 * case. Camera shots come back through decodeFromFileBitmap. Gallery picks set imageUri, which
 * uploadImageLegacy decodes off the main thread into the same bitmap state.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun TakePhoto(bitmap: Bitmap? = null, retBitmap: (Bitmap) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Shadows the bitmap parameter; only the value passed on first composition is used, since
    // remember ignores later arguments.
    val bitmap = remember {
        mutableStateOf<Bitmap?>(bitmap)
    }

    val imageUri = remember { mutableStateOf<Uri?>(null) }
    val permissionRequested = remember {
        mutableStateOf(false)
    }

    // GetContent returns the picked item's Uri, or null when the picker is dismissed, which leaves
    // uploadImage returning null.
    val galleryLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.GetContent()) {
        imageUri.value = it
    }

    val takePhotoLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) {
        // false means the capture was cancelled or failed; nothing is decoded and the previous
        // bitmap stays.
        if (it) {
            scope.launch {
                bitmap.value = decodeFromFileBitmap()
            }
        }
    }

    val cameraPermissionState: PermissionState =
        rememberPermissionState(android.Manifest.permission.CAMERA,
            onPermissionResult = {
            if (!permissionRequested.value) {
                permissionRequested.value = true
            }
           })

    // The flag is cleared in the composition after a permission result, so it never stays set
    // between compositions.
    if (permissionRequested.value) {
        permissionRequested.value = false
    }

    when (val cameraPermission = cameraPermissionState.status) {
        is PermissionStatus.Denied -> {
            LaunchedEffect(Unit) {
                galleryLauncher.launch("image/*")

                if (cameraPermission.shouldShowRationale) {
                    context.Toast("The camera is important for this app. Please grant the permission.")
                } else {
                    context.Toast("Please grant the permission")
                    val dialogText = "Camera permission required for this feature to be available. "

                    scope.launch {
                        openSettingsForThisApplication(context)
                    }
                }
            }
        }

        PermissionStatus.Granted -> {
            // The null check keeps the camera from relaunching once a photo or gallery image is
            // held, including one supplied through the parameter.
            if (bitmap.value == null) {
                val imageUri = ComposeFileProvider.getImageUri(context)
                SideEffect {

                    takePhotoLauncher.launch(imageUri)

                }
            }
        }
    }

    // Runs when imageUri changes; a non-null result replaces the held bitmap.
    LaunchedEffect(imageUri.value) {
        uploadImageLegacy(context, imageUri.value)?.let { uploadImage ->
            bitmap.value = uploadImage
        }
    }

    bitmap.value?.let {
        retBitmap(it)
    }
}

/**
 * Stateless 170 dp upload tile with a dashed rounded border. It shows a spinner, the given bitmap
 * with a close button, or an upload icon, and reports taps through openCameraClick and
 * onDeleteBitmap. The caller owns bitmap and isLoading and must clear bitmap itself when
 * onDeleteBitmap fires. isTeamOwner raises the title's start padding to 32 dp and aligns the tile
 * to the end with 16 dp end padding instead of start padding.
 */
@Composable
fun ImageBlock(
    title: String,
    bitmap: Bitmap?,
    modifier: Modifier = Modifier,
    isTeamOwner: Boolean = false,
    isLoading: Boolean = false,
    openCameraClick: () -> Unit,
    onDeleteBitmap: () -> Unit,
    ) {

    val strokeWidth = 2f
    val color = MaterialTheme.driverColors.backgroundTertiary
    // Dash pattern of 10 px drawn and 10 px gap, shifted by 5 px; width and intervals are pixels
    // because they are used inside a DrawScope.
    val stroke = Stroke(
        width = strokeWidth,
        pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(10f, 10f),
            phase = 5f
        )
    )
    Column(
        modifier = modifier
            .wrapContentHeight()
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier
                .wrapContentSize()
                .padding(start = if (isTeamOwner) 32.dp else 16.dp),
            style = Type.bodySmall.copy(
                color = MaterialTheme.driverColors.textSecondary
            ),
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Box(
                modifier = Modifier
                    .align(if (isTeamOwner) Alignment.CenterEnd else Alignment.CenterStart)
                    .padding(
                        start = if (isTeamOwner) 0.dp else 16.dp,
                        top = 8.dp,
                        end = if (isTeamOwner) 16.dp else 0.dp,
                        bottom = 16.dp
                    )
                    .size(170.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.driverColors.backgroundSecondary)
                    .clickable {
                        openCameraClick()
                    }
                    .drawBehind {
                        // drawBehind comes after clip, so this border is clipped to the rounded
                        // shape; CornerRadius is in pixels, whereas the clip shape uses 16.dp.
                        drawRoundRect(
                            color = color,
                            cornerRadius = CornerRadius(16f,16f),
                            style = stroke
                        )
                    }
            ) {
                // A held bitmap takes priority: with isLoading true and a bitmap present, the
                // image is shown, not the spinner.
                if (isLoading && bitmap == null) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(62.dp),
                        color = MaterialTheme.driverColors.brandPrimary
                    )
                } else if (bitmap != null) {
                    // Coil's AsyncImage accepts the Bitmap itself as its model; the 136 dp image
                    // is centred in the 170 dp tile, leaving (170 − 136) / 2 = 17 dp on each side.
                    AsyncImage(
                        model = bitmap,
                        contentDescription = "upload",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .clip(
                                RoundedCornerShape(
                                    16.dp
                                )
                            )
                            .size(136.dp),
                        contentScale = ContentScale.Crop
                    )

                    Image(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = "upload",
                        modifier = Modifier
                            .padding(top = 8.dp, end = 8.dp)
                            .align(Alignment.TopEnd)
                            .clip(CircleShape)
                            .background(MaterialTheme.driverColors.backgroundPrimary)
                            .clickable {
                                onDeleteBitmap()
                            }
                            .size(32.dp),
                        contentScale = ContentScale.None,
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.ic_upload),
                        contentDescription = "upload",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(124.dp),
                        contentScale = ContentScale.None
                    )
                }
            }
        }
    }
}

/**
 * Stateful counterpart of ImageBlock that runs the camera flow itself. A tap sets openCamera. The
 * next composition clears it and requests the camera permission from a SideEffect. The result sets
 * permissionRequested, and the composition after that either launches TakePicture or reacts to the
 * denial. A successful shot is decoded from the provider file into the local bitmap, which is
 * drawn in the tile and passed to retBitmap on every composition while held.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun GetRegistrationPhoto(
    title: String,
    modifier: Modifier = Modifier,
    isTeamOwner: Boolean = false,
    onDeleteBitmap: () -> Unit,
    retBitmap: (Bitmap) -> Unit
) {

    val strokeWidth = 2f
    val color = MaterialTheme.driverColors.backgroundTertiary
    val stroke = Stroke(
        width = strokeWidth,
        pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(10f, 10f),
            phase = 5f
        )
    )
    val context = LocalContext.current
    val scope = rememberCoroutineScope()


    val bitmap = remember {
        mutableStateOf<Bitmap?>(null)
    }
    val openCamera = remember {
        mutableStateOf(false)
    }

    val permissionRequested = remember {
        mutableStateOf(false)
    }
    val takePhotoLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) {
        if (it) {
            scope.launch {
                bitmap.value = decodeFromFileBitmap()
            }
        }
    }

    // The lambda parameter shadows the state holder, so retBitmap receives the Bitmap itself, not
    // the MutableState.
    bitmap.value?.let { bitmap ->

        retBitmap(bitmap)
    }
    val cameraPermissionState: PermissionState =
        rememberPermissionState(android.Manifest.permission.CAMERA, onPermissionResult = {
            permissionRequested.value = true
        })

    // Each permission result is handled once, because the flag is cleared before the status is
    // read.
    if(permissionRequested.value) {

        permissionRequested.value = false
        when (val cameraPermission = cameraPermissionState.status) {
            is PermissionStatus.Denied -> {
                if (cameraPermission.shouldShowRationale) {
                    context.Toast("The camera is important for this app. Please grant the permission.")
                } else {
                    context.Toast("Please grant the permission")
                    val dialogText = "Camera permission required for this feature to be available. "

                    // Waits 2000 ms so the toast can appear before switching to the settings
                    // screen.
                    scope.launch {
                        delay(2000)
                        openSettingsForThisApplication(context)
                    }
                }
            }

            PermissionStatus.Granted -> {
                val imageUri = ComposeFileProvider.getImageUri(context)
                SideEffect {

                    takePhotoLauncher.launch(imageUri)

                }
            }
        }
    }

    // The flag is cleared first, so one tap produces one permission request; SideEffect issues it
    // after the composition is applied.
    if(openCamera.value) {
        openCamera.value = false
        SideEffect {
            cameraPermissionState.launchPermissionRequest()
        }
    }

    Column(
        modifier = modifier
            .wrapContentHeight()
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier
                .wrapContentSize()
                .padding(start = if (isTeamOwner) 32.dp else 16.dp),
            style = Type.bodySmall.copy(
                color = MaterialTheme.driverColors.textSecondary
            ),
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Box(
                modifier = Modifier
                    .align(if (isTeamOwner) Alignment.CenterEnd else Alignment.CenterStart)
                    .padding(
                        start = if (isTeamOwner) 0.dp else 16.dp,
                        top = 8.dp,
                        end = if (isTeamOwner) 16.dp else 0.dp,
                        bottom = 16.dp
                    )
                    .size(170.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.driverColors.backgroundSecondary)
                    .clickable {
                        openCamera.value = true
                    }
                    .drawBehind {
                        drawRoundRect(
                            color = color,
                            cornerRadius = CornerRadius(16f,16f),
                            style = stroke
                        )
                    }
            ) {
                // asImageBitmap wraps the Android bitmap for Compose's Image; the outer null check
                // and the inner ?.let guard the same state read.
                if (bitmap.value != null) {
                    bitmap.value?.asImageBitmap()?.let {imageBitmap ->
                        Image(
                            bitmap = imageBitmap,
                            contentDescription = "upload",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .clip(
                                    RoundedCornerShape(
                                        16.dp
                                    )
                                )
                                .size(136.dp),
                            contentScale = ContentScale.Crop
                        )
                    }


                    Image(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = "upload",
                        modifier = Modifier
                            .padding(top = 8.dp, end = 8.dp)
                            .align(Alignment.TopEnd)
                            .clip(CircleShape)
                            .background(MaterialTheme.driverColors.backgroundPrimary)
                            .clickable {
                                // Clearing the local state first stops the retBitmap calls above
                                // from the next composition on, before the caller is told about
                                // the deletion.
                                bitmap.value = null
                                onDeleteBitmap()
                            }
                            .size(32.dp),
                        contentScale = ContentScale.None,
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.ic_upload),
                        contentDescription = "upload",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(124.dp),
                        contentScale = ContentScale.None
                    )
                }
            }
        }
    }
}

/**
 * Draws a full-width card with 10 dp rounded corners, holding a small secondary-colour heading
 * over the body text, both indented 20 dp. The titleText default is read from the attention string
 * resource in the caller's composition.
 */
@Composable
fun RegistrationPhotoTitle(
    titleText: String = stringResource(R.string.attention),
    text: String
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .paddingSecondaryStartEnd()
            .padding(top = 24.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(MaterialTheme.driverColors.backgroundSecondary)
    ) {
        Column(
            modifier = Modifier
                .padding(top = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = titleText,
                modifier = Modifier
                    .padding(start = 20.dp),
                style = Type.bodyExtraSmall.copy(
                    color = MaterialTheme.driverColors.textSecondary
                )
            )
            Text(
                text = text,
                modifier = Modifier
                    .padding(start = 20.dp, top = 16.dp),
                style = Type.bodySmall.copy(
                    color = MaterialTheme.driverColors.textPrimary
                )
            )
        }
    }
}

/**
 * Circular 156 dp avatar picker with a dashed border. It draws the bitmap held in the caller's
 * state with a close button, or an upload icon when that state is empty. It only reads bitmap, so
 * the caller must clear it in onDeleteBitmap and fill it after onClick. It is declared on
 * ColumnScope so the box can centre itself horizontally with align.
 */
@Composable
fun ColumnScope.UploadUserPhoto(
    bitmap: MutableState<Bitmap?>,
    onClick: () -> Unit,
    onDeleteBitmap: () -> Unit
) {

    val strokeWidth = 2f
    val color = MaterialTheme.driverColors.backgroundTertiary
    val stroke = Stroke(
        width = strokeWidth,
        pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(10f, 10f),
            phase = 5f
        )
    )
    Box(
        modifier = Modifier
            .size(156.dp)
            .align(Alignment.CenterHorizontally)
            .padding(top = 8.dp)
            .clip(CircleShape)
            .background(MaterialTheme.driverColors.backgroundSecondary)
            .clickable {
                onClick()
            }
            .drawBehind {
                drawRoundRect(
                    color = color,
                    cornerRadius = CornerRadius(16f,16f),
                    style = stroke
                )
            }
    ) {

        // let returns the Unit from the last Image call, which is non-null, so the elvis branch
        // runs only when bitmap.value is null.
        bitmap.value?.let {
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = "upload",
                modifier = Modifier
                    .align(Alignment.Center)
                    .clip(
                        CircleShape
                    )
                    .size(124.dp),
                contentScale = ContentScale.Crop
            )

            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "upload",
                modifier = Modifier
                    .padding(top = 16.dp, end = 16.dp)
                    .align(Alignment.TopEnd)
                    .clip(CircleShape)
                    .background(MaterialTheme.driverColors.backgroundPrimary)
                    .clickable {
                        onDeleteBitmap()
                    }
                    .size(32.dp),
                contentScale = ContentScale.None,
            )
        } ?: Image(
            painter = painterResource(R.drawable.ic_upload_user),
            contentDescription = "upload",
            modifier = Modifier
                .align(Alignment.Center)
                .size(48.dp),
            contentScale = ContentScale.None
        )
    }
}
