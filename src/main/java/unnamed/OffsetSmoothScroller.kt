/*
 * Moves a scroll position toward a target that may change while it moves, one pass of the loop at
 * a time. Short distances, or modes with applyImmediately set, are applied in one scrollBy call.
 * Longer ones take a single step of maxStep and then animate the rest with a tween. Target,
 * current state and mode sit in shared Ref holders, so each pass re-reads values the controller
 * may have changed. Only waitStep or the frame check can set continueLoop to true for another
 * pass.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

internal class OffsetSmoothScroller(
    private val target: Ref.FloatRef,
    private val current: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>,
    private val animated: Ref.ObjectRef<ScrollMode>,
    private val maxStep: Float,
    private val task: SmoothScrollController,
    private val distanceScale: Float,
    private val source: ScrollSource
) {
    suspend fun run(scope: mq4) {
        val continueLoop = Ref.BooleanRef()
        continueLoop.element = true

        while (continueLoop.element) {
            continueLoop.element = false

            val delta = target.element - current.element.value

            if (animated.element.applyImmediately || abs(delta) < maxStep) {
                task.scrollBy(scope, delta)

                continueLoop.element = task.waitStep(animated, target, source, current, 50L)
            } else {
                // Example: with maxStep 100 and delta -350, the step is -100, which leaves 250 to
                // animate.
                val step = maxStep * sign(delta)
                task.scrollBy(scope, step)

                val updated = current.element.copy(value = current.element.value + step)
                // The state is replaced before animating, so the tween starts from the stepped
                // position and not from the old one.
                current.element = updated

                val updDelta = abs(target.element - updated.value)
                // Duration in ms grows with the distance left: 250 left with distanceScale 5 gives
                // 50 ms, and any value above 100 is capped to 100.
                var dynamicDelay = (updDelta / distanceScale).roundToInt()

                if (dynamicDelay > 100) {
                    dynamicDelay = 100
                }

                // Animate the rest of the way, reporting every frame back to the controller
                val animation = current.element
                val animationTarget = target.element
                val stepCheck = ScrollCheckCallback(task, animated, target, source, continueLoop, 3)
                val previousValue = Ref.FloatRef()
                previousValue.element = animation.value
                animation.animateTo(
                    animationTarget,
                    tween(dynamicDelay, easing = gm1.c),
                    true,
                    AnimationFrameCallback(previousValue, task, scope, stepCheck, 9)
                )

                if (!continueLoop.element) {
                    // The wait is 50 ms minus the tween time already spent; for example, a 30 ms
                    // tween leaves 20 ms.
                    continueLoop.element = task.waitStep(animated, target, source, current, 50L - dynamicDelay)
                }
            }
        }
    }
}
