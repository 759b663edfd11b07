/*
 * Lays out the order-status control row: a title, a wide action button and a column of 52dp square
 * buttons whose presence and colours depend on the boolean flags passed in. invoke is the content
 * body of a ConstraintLayout that shares state with its holder: it marks the content as read,
 * resets the shared scope, declares every child with its constraints, and after composition
 * snapshots the constraints. The first snapshot seeds both start and end; every later one is
 * pushed into the channel for the holder to consume. User actions go out through the callbacks,
 * except the pause button, which only sets isChangeStatus.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import acar.app.driver.model.CurrentOrder
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.views.map.orderStatusState.OrderStatusState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * contentTracker, compositionSource, scope, channel, start and end are shared with the holder of
 * this content and are written here on every composition; the remaining parameters only select
 * which children appear, how they look and what their clicks call.
 */
internal class ButtonsBlockStateConstraintLayout1(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val orderStatusState: OrderStatusState,
    private val isCallBtnVisible: Boolean,
    private val isShowCancelButton: Boolean,
    private val isEnabledActionButtonAnimation: State<Boolean>,
    private val onClickAction: () -> Unit,
    private val onClickCancel: () -> Unit,
    private val isPauseBtnVisible: Boolean,
    private val onClickPhone: () -> Unit,
    private val onClickMore: () -> Unit,
    private val isChangeStatus: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Makes the measure policy re-read the content in the same pass as the recomposition
        contentTracker.value = Unit
        // Only the first composition moves the source from Unknown to Content; any other value
        // already set on the holder is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Reset clears the refs and constraints of the previous pass, so createRefs hands out a
        // fresh set and a child that is no longer composed, such as the cancel button after its
        // flag turns false, leaves no constraints in the snapshot.
        scope.reset()
        with(scope) {
            // All six refs are created on every pass even when statusName, cancel or phone are not
            // composed; a ref with no constrainAs simply carries no constraints.
            val (title, container, statusName, cancel, phone, more) = createRefs()
            Text(
                text = stringResource(orderStatusState.titleStatus()),
                modifier = Modifier.constrainAs(title) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start, 16.dp)
                },
                textAlign = TextAlign.Left,
                style = Type.bodySmall.copy(color = MaterialTheme.driverColors.textSecondary)
            )

            /*Container buttons*/
            ConstraintLayout(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(10.dp))
                    .background(
                        color = if (!isCallBtnVisible) {
                            // The action button is brandPrimary when there is no call button and
                            // lightGreen when there is one.
                            MaterialTheme.driverColors.brandPrimary
                        } else {
                            MaterialTheme.driverColors.lightGreen
                        },
                        shape = RoundedCornerShape(10.dp)
                    )
                    .constrainAs(container) {
                        // The action button sits 5dp below the title and starts at the title's
                        // start, which is 16dp from the parent.
                        top.linkTo(title.bottom, 5.dp)
                        start.linkTo(title.start)
                        // The 78dp end margin leaves room for a square on the right: 52dp width +
                        // 10dp gap + 16dp edge margin = 78dp, matching the cancel and pause
                        // constraints below.
                        if (isShowCancelButton || isPauseBtnVisible) end.linkTo(parent.end, 78.dp)
                        else end.linkTo(parent.end, 16.dp)
                        // The 52dp height matches the square buttons so their tops line up with
                        // this button.
                        height = Dimension.value(52.dp)
                        width = Dimension.fillToConstraints
                    }
                    .clickable(
                        onClick = {
                            if (!isEnabledActionButtonAnimation.value) onClickAction()
                        }
                    )
            ) {
                // The container's click handler above calls onClickAction only while
                // isEnabledActionButtonAnimation is false, so taps during the animation are
                // swallowed.
                val actionText = createRef()
                Text(
                    text = stringResource(orderStatusState.buttonStatus()),
                    color = Color.White,
                    modifier = Modifier.constrainAs(actionText) {
                        start.linkTo(parent.start, 22.dp)
                        // With the animation on, the vertical margins shrink from 14dp to 4dp, so
                        // inside the 52dp button the text area grows from 52 − 28 = 24dp to 52 − 8
                        // = 44dp.
                        top.linkTo(parent.top, if (isEnabledActionButtonAnimation.value) 4.dp else 14.dp)
                        end.linkTo(parent.end, 22.dp)
                        bottom.linkTo(parent.bottom, if (isEnabledActionButtonAnimation.value) 4.dp else 14.dp)
                        height = Dimension.fillToConstraints
                        width = Dimension.fillToConstraints
                    },
                    textAlign = if (
                        isEnabledActionButtonAnimation.value.not()
                        && isShowCancelButton
                    ) {
                        // Text is centred only when no animation runs and the cancel button is
                        // shown; in every other case it starts at the left margin.
                        TextAlign.Center
                    } else TextAlign.Start
                )
            }

            // The marker is composed only while the animation flag is true and has no content of
            // its own; it spans 30dp wide, 16dp in from the action button's start, and is 52 − 10
            // − 10 = 32dp tall.
            if (isEnabledActionButtonAnimation.value) {
                /*Animated marker*/
                ConstraintLayout(
                    modifier = Modifier
                        .constrainAs(statusName) {
                            top.linkTo(container.top, 10.dp)
                            bottom.linkTo(container.bottom, 10.dp)
                            start.linkTo(container.start, 16.dp)
                            width = Dimension.value(30.dp)
                            height = Dimension.fillToConstraints
                        }
                ) {
                }
            }

            /*Container cancel client (button)*/
            if (isShowCancelButton) {
                // When both the cancel and pause flags are true, cancel wins and the pause button
                // is not composed; both reuse the cancel ref, so they occupy the same 52dp square
                // 10dp right of the action button.
                ConstraintLayout(
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(10.dp))
                        .background(
                            color = MaterialTheme.driverColors.brandPrimary,
                            shape = RoundedCornerShape(10.dp),
                        )
                        .constrainAs(cancel) {
                            top.linkTo(title.bottom, 5.dp)
                            start.linkTo(container.end, 10.dp)
                            end.linkTo(parent.end, 16.dp)
                            height = Dimension.value(52.dp)
                            width = Dimension.value(52.dp)
                        }
                        .clickable(
                            onClick = onClickCancel
                        )
                ) {
                    val cancelText = createRef()
                    // The label is a fixed literal rather than a string resource, so it is not
                    // localised.
                    Text(
                        text = "Х",
                        modifier = Modifier.constrainAs(cancelText) {
                            centerTo(parent)
                        },
                        textAlign = TextAlign.Center
                    )
                }
            } else if (isPauseBtnVisible) {
                // The pause square turns lightGreen while CurrentOrder.isTimerClientInCarPaused is
                // true and backgroundSecondary otherwise; it is read during composition, so a
                // change to it recomposes this content.
                Box(
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(10.dp))
                        .background(
                            color = if (CurrentOrder.isTimerClientInCarPaused.value) {
                                MaterialTheme.driverColors.lightGreen
                            } else MaterialTheme.driverColors.backgroundSecondary,
                            shape = RoundedCornerShape(10.dp),
                        )
                        .constrainAs(cancel) {
                            top.linkTo(title.bottom, 5.dp)
                            start.linkTo(container.end, 10.dp)
                            end.linkTo(parent.end, 16.dp)
                            height = Dimension.value(52.dp)
                            width = Dimension.value(52.dp)
                        }
                        .clickable(
                            onClick = { isChangeStatus.value = true }
                        )
                ) {

                    Image(
                        painter = painterResource(id = acar.app.driver.R.drawable.ic_pause),
                        contentDescription = "pause_image",
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.Center),
                        contentScale = ContentScale.Crop
                    )
                }
            }

            // The phone square lines up with the top of the more button and ends 10dp left of it,
            // so its end sits 52 + 10 = 62dp in from the action button's end.
            if (isCallBtnVisible) {
                /*Container call phone*/
                Box(
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(10.dp))
                        .background(
                            color = MaterialTheme.driverColors.backgroundSecondary,
                            shape = RoundedCornerShape(10.dp),
                        )
                        .constrainAs(phone) {
                            top.linkTo(more.top)
                            end.linkTo(more.start, 10.dp)
                            height = Dimension.value(52.dp)
                            width = Dimension.value(52.dp)
                        }
                        .clickable(
                            onClick = onClickPhone
                        )
                ) {

                    Image(
                        painter = painterResource(id = acar.app.driver.R.drawable.ic_call),
                        contentDescription = "call_image",
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.Center),
                        contentScale = ContentScale.Crop
                    )
                }
            }


            /*Container more (button)*/
            Box(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(10.dp))
                    .background(
                        color = MaterialTheme.driverColors.backgroundSecondary,
                        shape = RoundedCornerShape(10.dp),
                    )
                    .constrainAs(more) {
                        // The more button is pinned to the action button's top-end corner, so it
                        // is drawn over the right end of the action button rather than beside it.
                        top.linkTo(container.top)
                        end.linkTo(container.end)
                        height = Dimension.value(52.dp)
                        width = Dimension.value(52.dp)
                    }
                    .clickable(
                        onClick = onClickMore
                    )
            ) {

                Image(
                    painter = painterResource(id = acar.app.driver.R.drawable.ic_more),
                    contentDescription = "more_image",
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.Center),
                    contentScale = ContentScale.Crop
                )
            }
        }


        // SideEffect runs after each successful composition, so the snapshot below sees the
        // constraints that were just declared.
        SideEffect {
            // The scope's container object is cloned so that the next pass's reset and new
            // constraints do not change the set already handed to start, end or the channel.
            val newConstraintSet = RawConstraintSet(scope.containerObject.clone())
            // If either start or end is still null, this is the first snapshot: both get the same
            // set, so there is nothing to move between yet.
            if (start.value == null || end.value == null) {
                start.value = newConstraintSet
                end.value = newConstraintSet
            } else {
                // trySend returns without suspending, which a SideEffect block needs since it is
                // not a coroutine; its result is not checked, so a set the channel cannot accept
                // is dropped.
                channel.trySend(newConstraintSet)
            }
        }
    }

}
