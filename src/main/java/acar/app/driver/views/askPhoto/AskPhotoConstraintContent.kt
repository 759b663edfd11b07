/*
 * Draws a photo-request screen inside a constraint layout: the request message, an example image
 * loaded from a URL and, once a bitmap exists, a result label, the captured image and a close
 * button. One button either starts capture or uploads, chosen by whether bitmapDest holds a
 * bitmap. Capture shows TakePhoto while takePhoto is true, and its callback stores the bitmap and
 * hides it again. Upload (SubmitPhotoAction) saves the bitmap to a file, passes it to
 * viewModel.savePhoto and re-enables the button when the response arrives. The shared
 * MutableState values bitmapDest and takePhoto drive recomposition between these steps.
 */
package acar.app.driver.views.askPhoto

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.views.custom.BtnComposable
import acar.app.network.response.registration.AutoPhotoResponse
import acar.app.network.response.registration.AutoPhotoRequestEntity
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

internal class AskPhotoConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val photoRequest: AutoPhotoRequestEntity,
    private val bitmapDest: MutableState<Bitmap?>,
    private val context: Context,
    private val viewModel: AskPhotoViewModel,
    private val onTakePhotoClick: (AutoPhotoResponse?) -> Unit,
    private val takePhoto: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Written on every run of the content, before the layout scope is reset and the refs are
        // rebuilt.
        contentTracker.value = Unit
        // The hash is read before reset so that the check at the end can tell whether this run
        // changed the layout helpers.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        with(scope) {
            // Seven refs are created on every run, including those for the result block, which are
            // only attached when a bitmap exists.
            val (refKey, refKey2, refKey3, refKey4, refKey5, refKey6, refKey7) = scope.createRefs()
            Text(
                text = photoRequest.message ?: "",
                modifier = Modifier.constrainAs(refKey, HeaderConstraints),
                textAlign = TextAlign.Center,
                style = Type.bodyDefault.copy(
                    color = MaterialTheme.driverColors.textPrimary
                )
            )
            val icProfileCar: Int = R.drawable.ic_profile_car
            // A missing URL becomes an empty string that is still handed to the loader, so the car
            // icon covers the placeholder, error and fallback cases.
            val url : String = photoRequest.examplePhotoUrl ?: ""
            val example = stringResource(R.string.example)

            Text(
                text = example,
                modifier = Modifier.constrainAs(refKey3, MessageConstraints(refKey)),
                textAlign = TextAlign.Center,
                style = Type.bodyDefault.copy(
                    color = MaterialTheme.driverColors.textSecondary
                )
            )
            Image(
                painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(url)
                        .diskCacheKey(url)
                        .memoryCacheKey(url)
                        .fallback(icProfileCar)
                        .placeholder(icProfileCar)
                        .error(icProfileCar)
                        .build()
                ),
                contentDescription = "dest_image_block",
                modifier = Modifier.constrainAs(refKey2, ExampleConstraints(refKey3)),
                contentScale = ContentScale.FillWidth
            )
            // The result label, captured image and close button appear only while a captured
            // bitmap is held.
            if (bitmapDest.value != null){
                val result = stringResource(R.string.result)
                Text(
                    text = result,
                    modifier = Modifier.constrainAs(refKey5, ImageConstraints(refKey2)),
                    textAlign = TextAlign.Center,
                    style = Type.bodyDefault.copy(
                        color = MaterialTheme.driverColors.textSecondary
                    )
                )
                Image(
                    painter = rememberAsyncImagePainter(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(data = bitmapDest.value)
                            .build()
                    ),
                    contentDescription = "image_block",
                    modifier = Modifier.constrainAs(refKey4, ResultConstraints(refKey5)),
                    contentScale = ContentScale.FillWidth
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "delete",
                    modifier = Modifier.constrainAs(refKey6, ImageDestConstraints(refKey4))
                        .clip(CircleShape)
                        .background(MaterialTheme.driverColors.backgroundPrimary)
                        // Clearing the bitmap removes the result block and turns the main button
                        // back into take-photo mode.
                        .clickable(onClick = remember(bitmapDest) { ClearBitmapAction(bitmapDest) }).size(32.dp),
                    contentScale = ContentScale.None
                )
            }

            // Remembered across recompositions; it is set false while an upload runs so the button
            // cannot start a second one.
            val enabled = remember { mutableStateOf(true) }
            val save = if (bitmapDest.value == null) stringResource(R.string.take_photo) else stringResource(R.string.save)
            // Without a bitmap the button asks for a capture; with one it saves the bitmap to a
            // file and uploads it, and stays disabled until the response re-enables it.
            BtnComposable(
                save, enabled.value, true, false, true, Modifier.constrainAs(refKey7, FooterConstraints),
                remember(bitmapDest, enabled, context, viewModel, photoRequest, onTakePhotoClick, takePhoto) {
                    SubmitPhotoAction(bitmapDest, scope, enabled, context, viewModel, photoRequest, onTakePhotoClick, takePhoto)
                }
            )
            // While the flag is true TakePhoto is composed; its callback stores the new bitmap and
            // sets the flag false, which removes it again.
            if (takePhoto.value) {
                TakePhoto(onBitmap = remember(bitmapDest, takePhoto) { BitmapCaptureHandler(bitmapDest, takePhoto) })
            }
        }
        // When this run changed the helpers, SideEffect invokes onHelpersChanged after the
        // composition is applied.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
