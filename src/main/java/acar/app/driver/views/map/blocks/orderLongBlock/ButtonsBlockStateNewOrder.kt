/*
 * Draws a swipe-to-decide pill for a new order: a green 80dp thumb sits in the middle of a rounded
 * track and is dragged left to cancel or right to accept. As a ConstraintLayoutScope extension, it
 * places itself in the caller's layout through buttonsRef. It is pinned to the parent bottom while
 * the bottom sheet is expanded, and otherwise hangs under prevRef. One SwipeableState with three
 * anchors moves the thumb and sets two flags that recolor the side labels during the drag. When
 * the swipe settles on an end anchor, the matching callback fires. The two labels and the thumb
 * are btnCancel, btnApply and btnSwiping, which take their states and scope as parameters so the
 * layout content classes beside this file draw them too.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.annotation.StringRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeableState
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import kotlin.math.roundToInt

/**
 * The label texts are string resource ids and default to the cancel and apply strings, so callers
 * can reuse the same swipe control for other pairs of actions.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
fun ConstraintLayoutScope.ButtonsBlockStateNewOrder(
    buttonsRef: ConstrainedLayoutReference,
    sheetState: BottomSheetState,
    prevRef: ConstrainedLayoutReference,
    @StringRes cancelText: Int = R.string.order_cancel,
    @StringRes acceptText: Int = R.string.order_apply,
    onCancelClicked: () -> Unit,
    onAcceptClicked: () -> Unit
){
    // Both flags are written only by the LaunchedEffect keyed on the swipe target and read by the
    // two labels for their color, so a label lights up as soon as the drag is heading to its side.
    val dangerColorForCancel = remember { mutableStateOf(false) }
    val greenColorForAccept = remember { mutableStateOf(false) }
    // The context is used only to read the display density when converting the swipe distance to
    // pixels.
    val context = LocalContext.current

    // This constraint block is rebuilt only when the sheetState or prevRef instance changes;
    // isExpanded is checked inside the block each time it runs, not when it is remembered.
    val constrain2: ConstrainScope.() -> Unit = remember(sheetState, prevRef) {{
        width = Dimension.fillToConstraints
        // The bar has a fixed 74dp height and fills the width between the 16dp side margins.
        height = Dimension.value(74.dp)
        // Expanded sheet: stick to the parent bottom; collapsed: stack directly under the previous
        // block.
        if(sheetState.isExpanded){
            bottom.linkTo(parent.bottom)
        }
        else{
            top.linkTo(prevRef.bottom)
        }
        start.linkTo(parent.start, margin = 16.dp)
        end.linkTo(parent.end, margin = 16.dp)
    }}

    // The outer layout stays transparent and only positions the bar; the visible track is the
    // inner container.
    return ConstraintLayout(
        modifier = Modifier
            .animateContentSize()
            .constrainAs(
                ref = buttonsRef,
                constrainBlock = constrain2,
            )
            .background(MaterialTheme.driverColors.transparency),
        content = {

            val container = createRef()

            ConstraintLayout(
                modifier = Modifier
                    .animateContentSize()
                    .constrainAs(
                        ref = container
                    ) {
                        // With fillToConstraints on both axes and centerTo(parent), the container
                        // covers the whole outer box.
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                        centerTo(parent)
                    }
                    .background(
                        color = MaterialTheme.driverColors.backgroundSecondary,
                        shape = RoundedCornerShape(50.dp)
                    ),
                content = {
                    val (cancel, apply, swiping) = createRefs()

                    val swipeState = rememberSwipeableState(initialValue = 0)
                    // swipe distance to each side, in pixels
                    val swipeDistance = 80 * context.resources.displayMetrics.density
                    val anchors = mapOf(-swipeDistance to -1, 0f to 0, swipeDistance to 1)

                    LaunchedEffect(swipeState.targetValue) {
                        dangerColorForCancel.value = swipeState.targetValue == -1
                        greenColorForAccept.value = swipeState.targetValue == 1
                    }
                    LaunchedEffect(swipeState.currentValue) {
                        when (swipeState.currentValue) {
                            -1 -> onCancelClicked()
                            1 -> onAcceptClicked()
                        }
                    }

                    btnCancel(
                        text = cancelText,
                        dangerColorForCancel = dangerColorForCancel,
                        scope = this@ButtonsBlockStateNewOrder,
                        ref = cancel
                    )

                    btnApply(
                        text = acceptText,
                        greenColorForAccept = greenColorForAccept,
                        scope = this@ButtonsBlockStateNewOrder,
                        ref = apply
                    )

                    btnSwiping(
                        swipeableState = swipeState,
                        anchors = anchors,
                        outerScope = this@ButtonsBlockStateNewOrder,
                        ref = swiping
                    )
                }
            )
        }
    )
}

@Composable
internal fun btnCancel(
    @StringRes text: Int,
    dangerColorForCancel: MutableState<Boolean>,
    scope: ConstraintLayoutScope,
    ref: ConstrainedLayoutReference
) = with(scope) {
    // The left label is vertically centred by linking top and bottom with equal 10dp margins
    // and sits 22dp from the start; it turns dangerPrimary while the swipe target is -1.
    Text(
        text = stringResource(id = text),
        modifier = Modifier
            .constrainAs(
                ref = ref
            ) {
                width = Dimension.wrapContent
                height = Dimension.wrapContent
                top.linkTo(parent.top, margin = 10.dp)
                bottom.linkTo(parent.bottom, margin = 10.dp)
                start.linkTo(parent.start, margin = 22.dp)
            },
        style = Type.bodyDefault.copy(
            color = if(dangerColorForCancel.value) MaterialTheme.driverColors.dangerPrimary
                else MaterialTheme.driverColors.textSecondary,
            fontWeight = FontWeight.W500
        )
    )
}

@Composable
internal fun btnApply(
    @StringRes text: Int,
    greenColorForAccept: MutableState<Boolean>,
    scope: ConstraintLayoutScope,
    ref: ConstrainedLayoutReference
) = with(scope) {
    // The right label is centred vertically without margins and sits 22dp from the end; it
    // turns lightGreen while the swipe target is 1.
    Text(
        text = stringResource(id = text),
        modifier = Modifier
            .wrapContentWidth()
            .constrainAs(
                ref = ref
            ) {
                height = Dimension.wrapContent
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end, margin = 22.dp)
            },
        style = Type.bodyDefault.copy(
            color = if(greenColorForAccept.value) MaterialTheme.driverColors.lightGreen
                else MaterialTheme.driverColors.textSecondary,
            fontWeight = FontWeight.W500
        )
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun btnSwiping(
    swipeableState: SwipeableState<Int>,
    anchors : Map<Float, Int>,
    outerScope: ConstraintLayoutScope,
    ref: ConstrainedLayoutReference
) = with(outerScope) {
    val swipeState = swipeableState
    // Linking both start and end to the parent centres the thumb, so anchor 0 is the middle of
    // the track; the offset then shifts it by the swipe state's pixel value.
    ConstraintLayout(
        modifier = Modifier
            .offset {
                IntOffset(
                    x = swipeState.offset.value.roundToInt(),
                    y = 0
                )
            }
            .swipeable(
                state = swipeState,
                anchors = anchors,
                orientation = Orientation.Horizontal,
                thresholds = remember { { _, _ -> FractionalThreshold(0.3f) } }
            )
            .width(80.dp)
            .animateContentSize()
            .constrainAs(
                ref = ref
            ) {
                // The thumb takes the parent's full height, less a 2dp top margin.
                height = Dimension.matchParent
                top.linkTo(parent.top, margin = 2.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .clip(RoundedCornerShape(50.dp))
            .background(MaterialTheme.driverColors.lightGreen, RoundedCornerShape(50.dp)),
        content = {
            val (left, right) = createRefs()

            Image(
                painter = painterResource(id = R.drawable.ic_arrow_left),
                contentDescription = "left_image",
                modifier = Modifier
                    .wrapContentWidth()
                    .animateContentSize()
                    .constrainAs(
                        ref = left
                    ) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                contentScale = ContentScale.Crop
            )
            Image (
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = "right_image",
                modifier = Modifier
                    .wrapContentWidth()
                    .animateContentSize()
                    .constrainAs(
                        ref = right
                    ) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                contentScale = ContentScale.Crop
            )
        }
    )
}
