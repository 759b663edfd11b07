/*
 * Lays out one compact order card inside a caller-supplied ConstraintLayoutScope, using only the
 * fields of an OrderShortNew. Each call to invoke rebuilds the constraint references from a reset
 * scope. It then places each text piece relative to the parent or to earlier pieces. Two
 * constructor values carry state out of the card: the tracker is written on every pass, and the
 * helpers callback runs after composition only if the scope's helper hash changed during the pass.
 */
package acar.app.driver.views.ordersScreen

import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.network.models.OrderShortNew
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint layout content of a short order card: id, time, distance, price,
 * addresses and car class, with markers for unseen and cancelled orders.
 */
internal class OrderShortNewContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val orderShortNew: OrderShortNew
) {
    @Composable
    operator fun invoke() {
        // Writing the tracker on every composition is a state write, so anything reading
        // contentTracker is invalidated whenever the card recomposes.
        contentTracker.value = Unit
        // The hash is captured before reset so it can be compared with the value left after all
        // the constrainAs calls below.
        val helperHashCode = scope.helpersHashCode
        // Resetting clears references from the previous pass, so createRefs below hands out the
        // same set each time instead of piling up new ones.
        scope.reset()
        val constraintScope = scope
        with(constraintScope) {
            // All nine references are created even when the dot or the cancelled badge is not
            // emitted; an unused reference simply constrains nothing.
            val (idRef, timeRef, distanceRef, cancelledRef, priceRef, addressRef, addressToRef, circleRef, classNameRef) = constraintScope.createRefs()
            // Only an order that is neither cancelled nor seen gets the 8dp brand-coloured dot,
            // placed 2dp in from the top and start edges.
            if (!orderShortNew.isCanceled && !orderShortNew.isSeen) {
                Box(
                    modifier = Modifier
                        .constrainAs(circleRef) {
                            start.linkTo(parent.start, 2.dp)
                            top.linkTo(parent.top, 2.dp)
                            width = Dimension.value(8.dp)
                            height = Dimension.value(8.dp)
                        }
                        .background(MaterialTheme.driverColors.brandPrimary, CircleShape)
                )
            }
            // The id anchors the card at 10dp from the start and 6dp from the top, and the time,
            // badge and distance hang off it directly or through the time.
            Text(
                orderShortNew.id.toString(),
                modifier = Modifier.constrainAs(idRef) {
                    start.linkTo(parent.start, 10.dp)
                    top.linkTo(parent.top, 6.dp)
                },
                textAlign = TextAlign.Start,
                style = Type.bodyExtraSmall.copy(color = MaterialTheme.driverColors.textPrimary)
            )
            Text(
                orderShortNew.timeWhen ?: "",
                modifier = Modifier.constrainAs(timeRef) {
                    start.linkTo(parent.start, 10.dp)
                    // The time sits directly under the id with no gap, and its end and bottom
                    // position the distance and, through it, the price and the address.
                    top.linkTo(idRef.bottom, margin = 0.dp)
                },
                textAlign = TextAlign.Start,
                style = Type.titleH1.copy(color = MaterialTheme.driverColors.textPrimary)
            )
            // Linking the badge's top and bottom to the id's top and bottom centres it vertically
            // on the id, 8dp to its right.
            if ((orderShortNew.isCanceled)) {
                Text(
                    "Отменен",
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(
                            MaterialTheme.driverColors.backgroundPrimary,
                            RoundedCornerShape(16.dp)
                        )
                        .padding(start = 6.dp, top = 4.dp, end = 6.dp, bottom = 4.dp)
                        .constrainAs(cancelledRef) {
                            start.linkTo(idRef.end, 8.dp)
                            top.linkTo(idRef.top)
                            bottom.linkTo(idRef.bottom)
                        },
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = Type.bodySmall.copy(color = MaterialTheme.driverColors.textPrimary)
                )
            }
            // The distance line starts 16dp right of the time and is centred against it, with 4dp
            // insets top and bottom.
            Text(
                text = " ${orderShortNew.km} км ~ ${orderShortNew.runtime} мин",
                modifier = Modifier.constrainAs(distanceRef) {
                    start.linkTo(timeRef.end, 16.dp)
                    top.linkTo(timeRef.top, 4.dp)
                    bottom.linkTo(timeRef.bottom, 4.dp)
                },
                textAlign = TextAlign.Start,
                style = Type.bodySmall.copy(color = MaterialTheme.driverColors.textPrimary)
            )

            // A null price or address becomes an empty string, so the Text and its reference stay
            // in the layout and constraints pointing at them still resolve.
            Text(
                orderShortNew.price ?: "",
                modifier = Modifier.constrainAs(priceRef) {
                    // The price goes below the distance line but is aligned with the id at 10dp
                    // from the start.
                    top.linkTo(distanceRef.bottom)
                    start.linkTo(parent.start, 10.dp)
                },
                textAlign = TextAlign.Start,
                style = Type.titleH1.copy(color = MaterialTheme.driverColors.textPrimary)
            )

            Text(
                orderShortNew.address ?: "",
                modifier = Modifier.constrainAs(addressRef) {
                    start.linkTo(parent.start, 2.dp)
                    top.linkTo(priceRef.bottom)
                    end.linkTo(classNameRef.start, 16.dp)
                    width = Dimension.preferredWrapContent
                },
                textAlign = TextAlign.Start,
                style = Type.bodySmall.copy(color = MaterialTheme.driverColors.textPrimary)
            )
            // With fillToConstraints, the column's width runs from the address's start to 16dp
            // short of the class badge's start, and it shows only the last element of addressTo.
            Column(
                modifier = Modifier.constrainAs(addressToRef) {
                    start.linkTo(addressRef.start)
                    top.linkTo(addressRef.bottom)
                    end.linkTo(classNameRef.start, 16.dp)
                    width = Dimension.fillToConstraints
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    Text(
                        text = orderShortNew.addressTo.lastOrNull() ?: "",
                        textAlign = TextAlign.Start,
                        style = Type.bodySmall.copy(color = MaterialTheme.driverColors.textPrimary),
                    )
                },
            )
            // A missing car class falls back to a fixed label. Clip and background come before
            // padding, so the rounded fill surrounds the padded text.
            Text(
                orderShortNew.classAutoName ?: "Все",
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(
                        MaterialTheme.driverColors.backgroundPrimary,
                        RoundedCornerShape(16.dp)
                    )
                    .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 6.dp)
                    .constrainAs(classNameRef) {
                        // The class badge lines its top up with the address and sits 10dp from the
                        // parent's end.
                        top.linkTo(addressRef.top)
                        end.linkTo(parent.end, 10.dp)
                    },
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = Type.bodySmall.copy(color = MaterialTheme.driverColors.textPrimary)
            )
        }
        // If a constrainAs call changed the scope's helper hash, the callback runs as a
        // SideEffect, after this composition is applied rather than during it.
        if (constraintScope.helpersHashCode != helperHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
