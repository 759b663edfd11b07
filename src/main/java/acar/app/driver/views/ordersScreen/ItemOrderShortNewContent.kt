/*
 * Composes one order summary card as constraint layout content, positioning id, time, distance and
 * duration, price, pickup address, final destination, class chip, an optional dot and an optional
 * cancel chip through shared references. Each run touches the tracker and composition source,
 * resets the scope, emits the children, then registers a remembered side effect that holds the
 * scope, the start and end states and the channel.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Used as a composable lambda; every state holder is passed in by the caller and shared with it,
 * so this object creates none of them.
 */
internal class ItemOrderShortNewContent(private val contentTracker: MutableState<Unit>, private val compositionSource: Ref<CompositionSource>, private val scope: ConstraintLayoutScope, private val channel: Channel<RawConstraintSet>, private val start: MutableState<RawConstraintSet?>, private val end: MutableState<RawConstraintSet?>, private val orderShortNew: OrderShortNew) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // The source only moves from Unknown to Content; any other value set earlier is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references from the previous run, so createRefs below hands out a fresh set
        // on each composition.
        scope.reset()
        with(scope) {
            // reference9 is the class chip emitted last, yet the address and column constraints
            // use it earlier; this works because constraints are resolved at layout, not in
            // emission order.
            val ( reference, reference2, reference3, reference4, reference5, reference6, reference7, reference8, reference9) = scope.createRefs()
            // Dot marking an order that is neither canceled nor seen
            if (!(orderShortNew.isCanceled || orderShortNew.isSeen)) {
                // Shown only when both flags are false, e.g. an unseen order that is still active;
                // a seen or canceled order gets no dot.
                Box(Modifier.constrainAs(reference8, itemOrderShortNewBoxConstraint()).run{background(MaterialTheme.driverColors.brandPrimary,CircleShape)})
            }
            Text(modifier = Modifier.constrainAs(reference,
                itemOrderShortNewIdConstraint()), textAlign = TextAlign.Start, style = Type.bodyExtraSmall.run{ Type.bodyExtraSmall.copy(color = MaterialTheme.driverColors.textPrimary)}, text = orderShortNew.id.toString())
            // A null time becomes an empty string, so this text and reference2 still exist for the
            // km row to anchor on.
            Text(modifier = Modifier.constrainAs(reference2,
                itemOrderShortNewTimeConstraint(reference)), style = Type.titleH1.run{ Type.titleH1.copy(color = MaterialTheme.driverColors.textPrimary)}, textAlign = TextAlign.Start, text = orderShortNew.timeWhen?:"")
            if (orderShortNew.isCanceled) {
                // Clip, background and padding come before constrainAs, so the padding sits inside
                // the rounded background.
                Text(modifier = Modifier.run{clip(shape = RoundedCornerShape(16.dp))}.run{background(MaterialTheme.driverColors.backgroundPrimary,RoundedCornerShape(16.dp))}.run{padding(6.dp, 4.dp, 6.dp, 4.dp)}.constrainAs(reference4,
                    itemOrderShortNewCancelConstraint(reference)), maxLines = 1, style = Type.bodySmall.run{ Type.bodySmall.copy(color = MaterialTheme.driverColors.textPrimary)}, textAlign = TextAlign.Start, text = "Отменен")
            }
            // With km 12 and runtime 25 this reads " 12 км ~ 25 мин", including the leading space.
            Text(modifier = Modifier.constrainAs(reference3, itemOrderShortNewKmConstraint(reference2)), style = Type.bodySmall.run{ Type.bodySmall.copy(color = MaterialTheme.driverColors.textPrimary)}, textAlign = TextAlign.Start, text = " ${orderShortNew.km} км ~ ${orderShortNew.runtime} мин")
            Text(modifier = Modifier.constrainAs(reference5,
                itemOrderShortNewPriceConstraint(reference3)), style = Type.titleH1.run{ Type.titleH1.copy(color = MaterialTheme.driverColors.textPrimary)}, textAlign = TextAlign.Start, text = orderShortNew.price?:"")
            Text(modifier = Modifier.constrainAs(reference6,
                itemOrderShortNewAddressConstraint(reference5, reference9)), style = Type.bodySmall.run{ Type.bodySmall.copy(color = MaterialTheme.driverColors.textPrimary)}, textAlign = TextAlign.Start, text = orderShortNew.address?:"")
            Column(Modifier.constrainAs(reference7, itemOrderShortNewColumnConstraint(reference6, reference9)), Arrangement.Top,Alignment.Start) {
                // Shows only the final destination, or nothing for an empty addressTo.
                Text(style = Type.bodySmall.run{ Type.bodySmall.copy(color = MaterialTheme.driverColors.textPrimary)}, textAlign = TextAlign.Start, text = orderShortNew.addressTo.lastOrNull() ?: "")
            }
            // A null class name falls back to "Все".
            Text(modifier = Modifier.run{clip(shape = RoundedCornerShape(16.dp))}.run{background(MaterialTheme.driverColors.backgroundPrimary,RoundedCornerShape(16.dp))}.run{padding(16.dp, 6.dp, 16.dp, 6.dp)}.constrainAs(reference9, itemOrderShortNewClassConstraint(reference6)), maxLines = 1, style = Type.bodySmall.run{ Type.bodySmall.copy(color = MaterialTheme.driverColors.textPrimary)}, textAlign = TextAlign.Start, text = orderShortNew.classAutoName?:"Все")
        }
        // Keyed on scope and channel, so the same side effect object is reused across
        // recompositions until either changes; start and end are passed as state holders, not as
        // values.
        var remember = remember(scope, channel) {
            ConstraintSetSnapshot(scope,start, end, channel)
        }
        // Runs the remembered effect after every successful composition of this content.
        SideEffect(remember)
    }

}

// Constraint blocks of the card, in the order the card uses them.
private fun itemOrderShortNewBoxConstraint(): ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, 2.dp)
    top.linkTo(parent.top, 2.dp)
    width = Dimension.value(8.dp)
    height = Dimension.value(8.dp)
}

private fun itemOrderShortNewIdConstraint(): ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, 10.dp)
    top.linkTo(parent.top, 6.dp)
}

private fun itemOrderShortNewTimeConstraint(idRef: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, 10.dp)
    top.linkTo(idRef.bottom, margin = 0.dp)
}

private fun itemOrderShortNewCancelConstraint(idRef: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(idRef.end, 8.dp)
    top.linkTo(idRef.top)
    bottom.linkTo(idRef.bottom)
}

private fun itemOrderShortNewKmConstraint(timeRef: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(timeRef.end, 16.dp)
    top.linkTo(timeRef.top, 4.dp)
    bottom.linkTo(timeRef.bottom, 4.dp)
}

private fun itemOrderShortNewPriceConstraint(distanceRef: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(distanceRef.bottom)
    start.linkTo(parent.start, 10.dp)
}

private fun itemOrderShortNewAddressConstraint(priceRef: ConstrainedLayoutReference, classNameRef: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, 2.dp)
    top.linkTo(priceRef.bottom)
    end.linkTo(classNameRef.start, 16.dp)
    width = Dimension.preferredWrapContent
}

private fun itemOrderShortNewColumnConstraint(addressRef: ConstrainedLayoutReference, classNameRef: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(addressRef.start)
    top.linkTo(addressRef.bottom)
    end.linkTo(classNameRef.start, 16.dp)
    width = Dimension.fillToConstraints
}

private fun itemOrderShortNewClassConstraint(addressRef: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(addressRef.top)
    end.linkTo(parent.end, 10.dp)
}
