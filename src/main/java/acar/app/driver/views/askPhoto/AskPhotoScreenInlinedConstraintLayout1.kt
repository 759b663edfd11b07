/*
 * Builds the content of the photo request screen inside a constraint layout. It shows the request
 * message and an example photo. When a photo has been taken it also shows that photo with a round
 * delete control. A bottom button either opens the camera or uploads the photo (SubmitPhotoAction).
 * Two shared states drive the screen: `$takePhoto` decides whether TakePhoto is composed, and
 * `$bitmapDest` holds the captured photo. Writing either one recomposes this content. Writing
 * `$contentTracker` here lets AskPhotoScreenInlinedConstraintLayout2 measure again, and after each
 * composition a SideEffect clears `$start` and `$end`.
 */
package acar.app.driver.views.askPhoto

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.getDriverColors
import acar.app.driver.views.custom.BtnComposable
import acar.app.network.response.registration.AutoPhotoRequestEntity
import acar.app.network.response.registration.AutoPhotoResponse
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
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kotlinx.coroutines.channels.Channel

/**
 * All screen state and callbacks come in through the constructor, and invoke must run inside a
 * composition because it calls composables and remember.
 */
internal class AskPhotoScreenInlinedConstraintLayout1(
    private val `$contentTracker`: MutableState<Unit>,
    private val `$compositionSource`: Ref<CompositionSource>,
    private val `$scope`: ConstraintLayoutScope,
    private val `$channel`: Channel<ConstraintSet>,
    private val `$start`: MutableState<Any?>,
    private val `$end`: MutableState<Any?>,
    private val `$photoRequest`: AutoPhotoRequestEntity,
    private val `$bitmapDest`: MutableState<Bitmap?>,
    private val `$context`: Context,
    private val `$viewModel`: AskPhotoViewModel,
    private val `$onTakePhotoClick`: (AutoPhotoResponse?) -> Unit,
    private val `$takePhoto`: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Reassigning the tracker makes the measure policy follow every recomposition of the content
        `$contentTracker`.value = Unit
        
        // Only an Unknown source is switched to Content; any other value is left as it is.
        if (`$compositionSource`.value === CompositionSource.Unknown) {
            `$compositionSource`.value = CompositionSource.Content
        }
        
        // Clearing the scope before createRefs drops the refs and constraints recorded on the
        // previous pass, so each composition describes the layout from scratch.
        `$scope`.reset()
        
        with(`$scope`) {
            // The result label, result image and delete refs get constraints only while a bitmap
            // is present; otherwise they stay unused for that pass.
            val (msgRef, exampleImgRef, exampleLabelRef, resultImgRef, resultLabelRef, deleteRef, btnRef) = createRefs()
            
            // A null message becomes empty text, which still anchors the top so the example label
            // can link below it.
            val msg = `$photoRequest`.message ?: ""
            
            Text(
                text = msg,
                modifier = Modifier
                    .constrainAs(msgRef) {
                        start.linkTo(`parent`.start, margin = 20.dp)
                        
                        end.linkTo(`parent`.end, margin = 20.dp)
                        
                        top.linkTo(`parent`.top)
                    },
                textAlign = TextAlign.Center,
                style = Type.bodyDefault.copy(color = MaterialTheme.getDriverColors().textPrimary)
            )
            
            val logo = R.drawable.ic_profile_car
            
            // The same drawable is set as placeholder, error and fallback, so it shows while
            // loading and whenever the example cannot be loaded.
            val image = `$photoRequest`.examplePhotoUrl ?: ""
            
            Text(
                text = stringResource(R.string.example),
                modifier = Modifier
                    .constrainAs(exampleLabelRef) {
                        start.linkTo(`parent`.start)
                        
                        end.linkTo(`parent`.end)
                        
                        top.linkTo(msgRef.bottom, 8.dp)
                    },
                textAlign = TextAlign.Center,
                style = Type.bodyDefault.copy(color = MaterialTheme.getDriverColors().textSecondary)
            )
            
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(image)
                        .diskCacheKey(image)
                        .memoryCacheKey(image)
                        .fallback(logo)
                        .placeholder(logo)
                        .error(logo)
                        .build()
                ),
                contentDescription = "dest_image_block",
                modifier = Modifier
                    .constrainAs(exampleImgRef) {
                        start.linkTo(`parent`.start)
                        
                        end.linkTo(`parent`.end)
                        
                        top.linkTo(exampleLabelRef.bottom, 8.dp)
                        
                        // fillToConstraints stretches the image between the parent's edges, and
                        // ContentScale.FillWidth then scales its height to keep the aspect ratio.
                        width = Dimension.fillToConstraints
                    },
                contentScale = ContentScale.FillWidth
            )
            
            // The result block exists only while a captured bitmap is held; clearing it removes
            // the label, the photo and the delete control together.
            if (`$bitmapDest`.value != null) {
                
                Text(
                    text = stringResource(R.string.result),
                    modifier = Modifier
                        .constrainAs(resultLabelRef) {
                            start.linkTo(`parent`.start)
                            
                            end.linkTo(`parent`.end)
                            
                            // The result label hangs off the example image's bottom, so the
                            // captured photo always stacks under the example.
                            top.linkTo(exampleImgRef.bottom, 8.dp)
                        },
                    textAlign = TextAlign.Center,
                    style = Type.bodyDefault.copy(color = MaterialTheme.getDriverColors().textSecondary)
                )
                
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(`$bitmapDest`.value)
                            .build()
                    ),
                    contentDescription = "image_block",
                    modifier = Modifier
                        .constrainAs(resultImgRef) {
                            start.linkTo(`parent`.start)
                            
                            end.linkTo(`parent`.end)
                            
                            top.linkTo(resultLabelRef.bottom, 8.dp)
                            
                            width = Dimension.fillToConstraints
                        },
                    contentScale = ContentScale.FillWidth
                )
                
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = "delete",
                    contentScale = ContentScale.None,
                    modifier = Modifier
                        .constrainAs(deleteRef) {
                            // The delete control sits 8dp inside the top-end corner of the result
                            // photo, overlapping it.
                            end.linkTo(resultImgRef.end, 8.dp)
                            
                            top.linkTo(resultImgRef.top, 8.dp)
                        }
                        .clip(CircleShape)
                        .background(color = MaterialTheme.getDriverColors().backgroundPrimary)
                        .clickable(onClick = remember { { `$bitmapDest`.value = null } })
                        .size(32.dp)
                )
            }
            
            // Remembered, so it survives recompositions; an upload sets it to false until its
            // response arrives.
            val isActive = remember { mutableStateOf(true) }
            
            // With no bitmap the button reads take_photo; once a photo exists it reads save and
            // the click uploads instead of opening the camera.
            val text =
                if (`$bitmapDest`.value == null) stringResource(R.string.take_photo) else stringResource(R.string.save)
            
            BtnComposable(
                text,
                isActive.value,
                true,
                false,
                true,
                Modifier
                    .constrainAs(btnRef) {
                        centerHorizontallyTo(`parent`)
                        
                        bottom.linkTo(`parent`.bottom, 20.dp)
                        
                        // The button is centred, 20dp above the bottom, and 88% of the parent's
                        // width.
                        width = Dimension.percent(0.88f)
                    },
                remember(`$context`, `$viewModel`, `$photoRequest`, `$onTakePhotoClick`, `$scope`) {
                    // Without a bitmap this sets `$takePhoto`, which composes TakePhoto below; with
                    // one it saves and uploads the photo and hands the response to the caller.
                    SubmitPhotoAction(
                        `$bitmapDest`, `$scope`, isActive, `$context`, `$viewModel`, `$photoRequest`,
                        `$onTakePhotoClick`, `$takePhoto`
                    )
                }
            )
            
            if (`$takePhoto`.value) {
                // The callback stores the result, which may be null, and clears the flag so
                // TakePhoto leaves the composition. A null result keeps the button on take_photo.
                TakePhoto(remember { { bitmap: Bitmap? -> `$bitmapDest`.value = bitmap; `$takePhoto`.value = false } })
            }
        }
        
        // SideEffect runs after every successful composition. The effect lambda is rebuilt only
        // when the scope or channel changes.
        SideEffect(effect = remember(`$scope`, `$channel`) {
            {
                // The constraints recorded by this composition stay in the scope for measuring,
                // and both `$start` and `$end` are cleared to null.
                `$start`.value = null
                
                `$end`.value = null
            }
        })
    }
}
