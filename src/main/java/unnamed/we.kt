/*
 * Routes scroll deltas and fling velocities through the four Android EdgeEffects (left, right, top
 * and bottom) before and after the caller's own scroll logic. When no edges are stretched against
 * the motion, they pass it to performScroll; stretched edges that the motion faces absorb part of
 * it first. Whatever scrolling leaves over pulls or absorbs into the matching edge. Sizes,
 * offsets, deltas and velocities are two floats packed in one Long, x in the high 32 bits and y in
 * the low 32. The shared state is size, rawOffset and edgesReleased, and every change to an edge
 * ends in updateState; setSize must supply a non-empty size before either entry point does any
 * edge work.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect
import kotlin.math.abs

/**
 * The constructor's size only seeds edgeEffects; the size field used by all methods starts at 0
 * and changes only through setSize.
 */
class OverscrollController(
    context: Context,
    val density: Factory,
    size: Long,
    config: EffectConfig
) {
    /**
     * Holds up to eight effects, of which only the four primary ones are pulled, absorbed or
     * released here; setSize resizes all eight.
     */
    val edgeEffects: EdgeEffects = EdgeEffects(context, SizeConversions.toIntSize(size))
    /**
     * Written with Unit by updateState. It carries no data, so only the write itself signals that
     * an edge changed.
     */
    val state = ValueState(Unit, UpdatePolicy.DEFAULT)
    /**
     * Constant true, so updateState always writes state.
     */
    val enabled = true

    /**
     * Packed float width (high bits) and height (low bits), replaced only by setSize.
     */
    var size = 0L
    var lastSize = -1L

    // Both packed halves are NaN until a pointer position is known
    var rawOffset = 9205357640488583168L

    /**
     * Returns the pointer position as fractions of width and height, in the same packed layout.
     * Example: size 200x100 with rawOffset (50, 25) gives (0.25, 0.25).
     */
    fun normalizedOffset(): Long {
        var localRawOffset = rawOffset
        // Clears each half's sign bit before comparing against the initial sentinel, so the check
        // ignores sign and holds while no position has been stored.
        if ((0x7fffffff7fffffffL and localRawOffset) == 9205357640488583168L) {
            // With no stored position, the centre of the current size is used instead, which
            // normalizes to (0.5, 0.5).
            localRawOffset = SizeGeometry.center(size)
        }

        val x = Float.fromBits((localRawOffset shr 32).toInt()) / Float.fromBits((size shr 32).toInt())
        val y = Float.fromBits((localRawOffset and 0xffffffffL).toInt()) /
            Float.fromBits((size and 0xffffffffL).toInt())
        // y's bits are masked because toLong sign-extends a negative Int pattern, and the
        // extension would otherwise overwrite x in the high half.
        return (y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)
    }

    /**
     * Chosen once at construction. On API 31 and above, config is not passed on; below 31, config
     * goes to the effect node.
     */
    val overscrollEffect: EffectNode =
        if (Build.VERSION.SDK_INT >= 31) {
            OverscrollEffect(InputModifier(null, null, ControllerAction(0, this)), this, edgeEffects)
        } else {
            OverscrollEffect(
                InputModifier(null, null, ControllerAction(0, this)),
                this,
                edgeEffects,
                config
            )
        }

    /**
     * Cleared by finishFling. The next consumeScrollDelta then makes one zero pull on every
     * stretched edge and sets it back to true.
     */
    var edgesReleased = false

    /**
     * Called after any edge pull, absorb or release changes visible state.
     */
    fun updateState(): Unit = if (enabled) state.setValue(Unit) else Unit

    /**
     * Stretched edges facing against the velocity absorb part of it first. The rest goes to
     * performScroll, and what that does not consume goes to finishFling to be absorbed by the
     * edges.
     */
    suspend fun performFling(
        velocity: Long,
        performScroll: suspend (FlingVelocity) -> FlingVelocity
    ) {
        val edgeEffectsLocal = edgeEffects
        // Empty size hands the whole velocity to performScroll and skips finishFling, so
        // edgesReleased and the edges stay untouched.
        if (SizeValue.isEmpty(size)) {
            performScroll(FlingVelocity(velocity))
            return
        }

        val consumedX = when {
            // A negative x velocity with the left edge stretched: absorbFling gets the raw
            // negative velocity and the width.
            EdgeEffects.isStretched(edgeEffectsLocal.leftEffect) && FlingVelocity.getX(velocity) < 0f ->
                Factories.absorbFling(
                    edgeEffectsLocal.obtainLeftEffect(),
                    FlingVelocity.getX(velocity),
                    Float.fromBits((size shr 32).toInt()),
                    density
                )

            // The sign is flipped on the way in and the result negated on the way out, so
            // absorbFling always receives a negative velocity. Example: x = 800 gives -800 in, and
            // a result of -300 is reported as 300 consumed.
            EdgeEffects.isStretched(edgeEffectsLocal.rightEffect) && FlingVelocity.getX(velocity) > 0f ->
                -Factories.absorbFling(
                    edgeEffectsLocal.obtainRightEffect(),
                    -FlingVelocity.getX(velocity),
                    Float.fromBits((size shr 32).toInt()),
                    density
                )

            else -> 0f
        }

        val consumedY = when {
            EdgeEffects.isStretched(edgeEffectsLocal.topEffect) && FlingVelocity.getY(velocity) < 0f ->
                Factories.absorbFling(
                    edgeEffectsLocal.obtainTopEffect(),
                    FlingVelocity.getY(velocity),
                    Float.fromBits((size and 0xffffffffL).toInt()),
                    density
                )

            EdgeEffects.isStretched(edgeEffectsLocal.bottomEffect) && FlingVelocity.getY(velocity) > 0f ->
                -Factories.absorbFling(
                    edgeEffectsLocal.obtainBottomEffect(),
                    -FlingVelocity.getY(velocity),
                    Float.fromBits((size and 0xffffffffL).toInt()),
                    density
                )

            else -> 0f
        }

        // Any nonzero bit pattern triggers updateState, since at least one edge absorbed velocity.
        val consumed = MathUtils.packFloats(consumedX, consumedY)
        if (consumed != 0L) {
            updateState()
        }


        val leftOverWantsToBeScrolled = FlingVelocity.minus(velocity, consumed)

        // The returned FlingVelocity is taken as the part performScroll consumed.
        val scrollConsumed = performScroll(FlingVelocity(leftOverWantsToBeScrolled))

        // finishFling subtracts that amount again, so only velocity neither the edges nor the
        // scroll used reaches the edges.
        finishFling(leftOverWantsToBeScrolled, scrollConsumed.packedValue)
    }

    /**
     * A positive remaining axis velocity goes to the left or top edge, a negative one to the right
     * or bottom edge as a positive rounded amount. Example: x of -1500.4 gives the right edge
     * onAbsorb(1500).
     */
    private fun finishFling(leftForScroll: Long, consumedByScroll: Long) {
        val edgeEffectsLocal = edgeEffects
        val left = FlingVelocity.minus(leftForScroll, consumedByScroll)

        // Resetting here makes the next scroll delta rerun the one-time zero pull over stretched
        // edges.
        edgesReleased = false

        if (FlingVelocity.getX(left) > 0f) {
            val edgeEffect = edgeEffectsLocal.obtainLeftEffect()
            val amount = MathUtils.roundToInt(FlingVelocity.getX(left))
            // On API 31 and above, absorb always happens. Below 31, it only happens on an effect
            // whose animation has finished, so a running effect is not restarted.
            if (Build.VERSION.SDK_INT >= 31) {
                edgeEffect.onAbsorb(amount)
            } else if (edgeEffect.isFinished) {
                edgeEffect.onAbsorb(amount)
            }
        } else if (FlingVelocity.getX(left) < 0f) {
            val edgeEffect = edgeEffectsLocal.obtainRightEffect()
            val amount = -MathUtils.roundToInt(FlingVelocity.getX(left))
            if (Build.VERSION.SDK_INT >= 31) {
                edgeEffect.onAbsorb(amount)
            } else if (edgeEffect.isFinished) {
                edgeEffect.onAbsorb(amount)
            }
        }

        if (FlingVelocity.getY(left) > 0f) {
            val edgeEffect = edgeEffectsLocal.obtainTopEffect()
            val amount = MathUtils.roundToInt(FlingVelocity.getY(left))
            if (Build.VERSION.SDK_INT >= 31) {
                edgeEffect.onAbsorb(amount)
            } else if (edgeEffect.isFinished) {
                edgeEffect.onAbsorb(amount)
            }
        } else if (FlingVelocity.getY(left) < 0f) {
            val edgeEffect = edgeEffectsLocal.obtainBottomEffect()
            val amount = -MathUtils.roundToInt(FlingVelocity.getY(left))
            if (Build.VERSION.SDK_INT >= 31) {
                edgeEffect.onAbsorb(amount)
            } else if (edgeEffect.isFinished) {
                edgeEffect.onAbsorb(amount)
            }
        }

        // Runs last so every edge, including one that just absorbed, gets onRelease.
        releaseEdgeEffects()
    }


    /**
     * Stretched edges facing against the delta retract first, and the rest goes to performScroll.
     * Edges are released if the content then moved. With source 1, the leftover pulls edges, and
     * edges animating away from the delta are released. Returns edge consumption (unscaled) plus
     * scroll consumption.
     */
    fun consumeScrollDelta(
        available: Long,
        source: Int,
        performScroll: DeltaHandler
    ): Long {
        // Empty size passes the whole delta through with no edge work and no state write.
        if (SizeValue.isEmpty(size)) {
            return (performScroll.consume(ScrollDelta(available)) as ScrollDelta).packedValue
        }

        val edgeEffectsLocal = edgeEffects

        // The zero pulls let each stretched edge report its current stretch once before real
        // deltas arrive after a fling.
        if (!edgesReleased) {
            if (EdgeEffects.isStretched(edgeEffectsLocal.leftEffect)) {
                calculateLeftOffset(available = 0L)
            }
            if (EdgeEffects.isStretched(edgeEffectsLocal.rightEffect)) {
                calculateRightOffset(available = 0L)
            }
            if (EdgeEffects.isStretched(edgeEffectsLocal.topEffect)) {
                calculateTopOffset(available = 0L)
            }
            if (EdgeEffects.isStretched(edgeEffectsLocal.bottomEffect)) {
                calculateBottomOffset(available = 0L)
            }
            edgesReleased = true
        }

        // Deltas from source 2 are scaled up four times
        val multiplier = when (source) {
            2 -> 4f
            else -> 1f
        }

        // Only the edge retraction uses the scaled delta; performScroll and the release checks
        // below see the unscaled available.
        val requiredToConsume = ScrollDelta.times(available, multiplier)
        val availableX = Float.fromBits((available shr 32).toInt())
        val availableY = Float.fromBits((available and 0xffffffffL).toInt())

        // Only a stretched top edge with an upward (negative) y delta, or a stretched bottom edge
        // with a positive one, takes any y delta here.
        val consumedY = when {
            availableY == 0f -> 0f
            // Example with source 2: availableY -10 becomes -40. If calculateTopOffset returns
            // -40, all -10 is consumed; if it returns -20, -5 is consumed.
            EdgeEffects.isStretched(edgeEffectsLocal.topEffect) && availableY < 0f -> {
                val consumedTop = calculateTopOffset(requiredToConsume)
                if (!EdgeEffects.isStretched(edgeEffectsLocal.topEffect)) {
                    edgeEffectsLocal.obtainTopEffect().finish()
                }
                // The full scaled amount maps back to availableY exactly, which avoids rounding
                // from dividing by the multiplier.
                if (consumedTop == Float.fromBits((requiredToConsume and 0xffffffffL).toInt())) {
                    availableY
                } else {
                    consumedTop / multiplier
                }
            }

            EdgeEffects.isStretched(edgeEffectsLocal.bottomEffect) && availableY > 0f -> {
                val consumedBottom = calculateBottomOffset(requiredToConsume)
                if (!EdgeEffects.isStretched(edgeEffectsLocal.bottomEffect)) {
                    edgeEffectsLocal.obtainBottomEffect().finish()
                }
                if (consumedBottom == Float.fromBits((requiredToConsume and 0xffffffffL).toInt())) {
                    availableY
                } else {
                    consumedBottom / multiplier
                }
            }

            else -> 0f
        }

        // Mirrors the y branch: the left edge takes negative x deltas and the right edge positive
        // ones, scaled the same way.
        val consumedX = when {
            availableX == 0f -> 0f
            EdgeEffects.isStretched(edgeEffectsLocal.leftEffect) && availableX < 0f -> {
                val consumedLeft = calculateLeftOffset(requiredToConsume)
                if (!EdgeEffects.isStretched(edgeEffectsLocal.leftEffect)) {
                    edgeEffectsLocal.obtainLeftEffect().finish()
                }
                if (consumedLeft == Float.fromBits((requiredToConsume shr 32).toInt())) {
                    availableX
                } else {
                    consumedLeft / multiplier
                }
            }

            EdgeEffects.isStretched(edgeEffectsLocal.rightEffect) && availableX > 0f -> {
                val consumedRight = calculateRightOffset(requiredToConsume)
                if (!EdgeEffects.isStretched(edgeEffectsLocal.rightEffect)) {
                    edgeEffectsLocal.obtainRightEffect().finish()
                }
                if (consumedRight == Float.fromBits((requiredToConsume shr 32).toInt())) {
                    availableX
                } else {
                    consumedRight / multiplier
                }
            }

            else -> 0f
        }

        // Same packing as normalizedOffset: x high, y masked into the low half.
        val consumed = (consumedX.toRawBits().toLong() shl 32) or (consumedY.toRawBits().toLong() and 0xffffffffL)
        if (!ScrollDelta.areEqual(consumed, 0L)) {
            updateState()
        }

        // This is what edges did not take; leftover after performScroll is what the scroll also
        // left.
        val remainingAvailable = ScrollDelta.minus(available, consumed)
        val consumedByScroll =
            (performScroll.consume(ScrollDelta(remainingAvailable)) as ScrollDelta).packedValue
        val leftover = ScrollDelta.minus(remainingAvailable, consumedByScroll)

        // Releases only when something was offered, the scroll actually consumed some of it, and
        // an edge is still stretched, so a stretch does not linger while content moves.
        if ((Float.fromBits((remainingAvailable shr 32).toInt()) != 0f ||
                Float.fromBits((remainingAvailable and 0xffffffffL).toInt()) != 0f) &&
            (Float.fromBits((consumedByScroll shr 32).toInt()) != 0f ||
                Float.fromBits((consumedByScroll and 0xffffffffL).toInt()) != 0f) &&
            (EdgeEffects.isStretched(edgeEffectsLocal.leftEffect) ||
                EdgeEffects.isStretched(edgeEffectsLocal.topEffect) ||
                EdgeEffects.isStretched(edgeEffectsLocal.rightEffect) ||
                EdgeEffects.isStretched(edgeEffectsLocal.bottomEffect))
        ) {
            releaseEdgeEffects()
        }

        val remainingLeft = Float.fromBits((leftover shr 32).toInt())
        val remainingTop = Float.fromBits((leftover and 0xffffffffL).toInt())

        // Direct input pulls an edge once more than half a pixel is left over
        var shouldExtraConsume = when (source) {
            // A positive leftover pulls the left or top edge, a negative one the right or bottom
            // edge. Their return values are ignored, so this pull is not counted in the result.
            1 -> {
                val pulledX = when {
                    remainingLeft > .5f -> {
                        calculateLeftOffset(leftover)
                        true
                    }
                    remainingLeft < -.5f -> {
                        calculateRightOffset(leftover)
                        true
                    }
                    else -> false
                }
                val pulledY = when {
                    remainingTop > .5f -> {
                        calculateTopOffset(leftover)
                        true
                    }
                    remainingTop < -.5f -> {
                        calculateBottomOffset(leftover)
                        true
                    }
                    else -> false
                }
                // True if either axis pulled, and it forces updateState below even when nothing
                // else changed.
                pulledX || pulledY
            }

            else -> false
        }


        // Each edge still animating while the unscaled delta moves away from it is released,
        // unless it is a ReleasingEdgeEffect still under its threshold.
        if (!ScrollDelta.areEqual(remainingAvailable, 0L)) {
            var released = if (EdgeEffects.isAnimating(edgeEffectsLocal.leftEffect) && availableX < 0f) {
                val edgeEffect = edgeEffectsLocal.obtainLeftEffect()
                if (edgeEffect is ReleasingEdgeEffect) {
                    // Deltas accumulate across calls. With a releaseThreshold of 5, deltas -3 and
                    // -3 give -6, so only the second call releases.
                    edgeEffect.pendingDelta += availableX
                    if (abs(edgeEffect.pendingDelta) > edgeEffect.releaseThreshold) {
                        edgeEffect.onRelease()
                    }
                } else {
                    edgeEffect.onRelease()
                }
                EdgeEffects.isAnimating(edgeEffectsLocal.leftEffect)
            } else {
                false
            }

            if (EdgeEffects.isAnimating(edgeEffectsLocal.rightEffect) && availableX > 0f) {
                val edgeEffect = edgeEffectsLocal.obtainRightEffect()
                if (edgeEffect is ReleasingEdgeEffect) {
                    edgeEffect.pendingDelta += availableX
                    if (abs(edgeEffect.pendingDelta) > edgeEffect.releaseThreshold) {
                        edgeEffect.onRelease()
                    }
                } else {
                    edgeEffect.onRelease()
                }
                released = released || EdgeEffects.isAnimating(edgeEffectsLocal.rightEffect)
            }

            if (EdgeEffects.isAnimating(edgeEffectsLocal.topEffect) && availableY < 0f) {
                val edgeEffect = edgeEffectsLocal.obtainTopEffect()
                if (edgeEffect is ReleasingEdgeEffect) {
                    edgeEffect.pendingDelta += availableY
                    if (abs(edgeEffect.pendingDelta) > edgeEffect.releaseThreshold) {
                        edgeEffect.onRelease()
                    }
                } else {
                    edgeEffect.onRelease()
                }
                released = released || EdgeEffects.isAnimating(edgeEffectsLocal.topEffect)
            }

            if (EdgeEffects.isAnimating(edgeEffectsLocal.bottomEffect) && availableY > 0f) {
                val edgeEffect = edgeEffectsLocal.obtainBottomEffect()
                if (edgeEffect is ReleasingEdgeEffect) {
                    edgeEffect.pendingDelta += availableY
                    if (abs(edgeEffect.pendingDelta) > edgeEffect.releaseThreshold) {
                        edgeEffect.onRelease()
                    }
                } else {
                    edgeEffect.onRelease()
                }
                released = released || EdgeEffects.isAnimating(edgeEffectsLocal.bottomEffect)
            }

            // released is true only if some edge is still animating after these checks.
            shouldExtraConsume = released || shouldExtraConsume
        }

        if (shouldExtraConsume) {
            updateState()
        }

        // Edge pulls from leftover are excluded, so the caller still sees that part as unconsumed.
        return ScrollDelta.plus(consumed, consumedByScroll)
    }

    /**
     * Stores the new size. On any change it rounds to whole pixels and resizes every existing
     * effect. Edges are released only when the previous size was nonzero.
     */
    fun setSize(value: Long) {
        // Checked before size is overwritten, since the release decision needs the old value.
        val wasZero = SizeValue.areEqual(size, 0L)
        val sizeChanged = !SizeValue.areEqual(value, size)

        size = value

        if (sizeChanged) {
            val width = MathUtils.roundToInt(Float.fromBits((value shr 32).toInt()))
            // Example: 1080.4 x 1920.6 becomes 1080 x 1921 with rounding, packed with height
            // masked into the low half.
            val intSize = (MathUtils.roundToInt(Float.fromBits((value and 0xffffffffL).toInt())).toLong() and 0xffffffffL) or
                (width.toLong() shl 32)
            val edgeEffectsLocal = edgeEffects
            edgeEffectsLocal.size = intSize
            val intWidth = (intSize shr 32).toInt()
            val intHeight = (intSize and 0xffffffffL).toInt()
            edgeEffectsLocal.topEffect?.setSize(intWidth, intHeight)
            edgeEffectsLocal.bottomEffect?.setSize(intWidth, intHeight)
            // Left and right effects get height as their width, since they run along the vertical
            // sides.
            edgeEffectsLocal.leftEffect?.setSize(intHeight, intWidth)
            edgeEffectsLocal.rightEffect?.setSize(intHeight, intWidth)
            edgeEffectsLocal.secondaryTopEffect?.setSize(intWidth, intHeight)
            edgeEffectsLocal.secondaryBottomEffect?.setSize(intWidth, intHeight)
            edgeEffectsLocal.secondaryLeftEffect?.setSize(intHeight, intWidth)
            edgeEffectsLocal.secondaryRightEffect?.setSize(intHeight, intWidth)
        }

        // The first sizing from 0 does not release, so it never disturbs edges.
        if (!wasZero && sizeChanged) {
            releaseEdgeEffects()
        }
    }


    /**
     * Releases only the four primary effects that already exist, and updates state if any is still
     * animating afterwards.
     */
    fun releaseEdgeEffects() {
        val edgeEffectsLocal = edgeEffects

        var stateChanged = false

        // A null effect has never been obtained and is skipped.
        val top: EdgeEffect? = edgeEffectsLocal.topEffect
        if (top != null) {
            top.onRelease()
            // A plain assignment is enough here because stateChanged is still false.
            stateChanged = !top.isFinished
        }

        val bottom: EdgeEffect? = edgeEffectsLocal.bottomEffect
        if (bottom != null) {
            bottom.onRelease()
            stateChanged = !bottom.isFinished || stateChanged
        }

        val left: EdgeEffect? = edgeEffectsLocal.leftEffect
        if (left != null) {
            left.onRelease()
            stateChanged = !left.isFinished || stateChanged
        }

        val right: EdgeEffect? = edgeEffectsLocal.rightEffect
        if (right != null) {
            right.onRelease()
            stateChanged = !right.isFinished || stateChanged
        }

        // An effect that finished straight away does not count, so fully settled edges cause no
        // state write.
        if (stateChanged) {
            updateState()
        }
    }

    /**
     * Pulls the left edge by availableX as a fraction of width. It returns the pixels the pull
     * used, or all of availableX if a stretch remains on API 31 and above. Below 31, it always
     * returns availableX.
     */
    fun calculateLeftOffset(available: Long): Float {
        val offset = normalizedOffset()
        val availableX = Float.fromBits((available shr 32).toInt())
        // Example: width 1000 and availableX -50 give -0.05.
        var consumed = availableX / Float.fromBits((size shr 32).toInt())
        val edgeEffect = edgeEffects.obtainLeftEffect()
        // The left edge's position along its length is 1 minus the normalized y.
        val displacement = 1f - Float.fromBits((offset and 0xffffffffL).toInt())

        if (Build.VERSION.SDK_INT >= 31) {
            // Returns the fraction actually applied, which can be less than asked when a stretch
            // collapses. Example: a -0.05 pull on a 0.03 stretch can return -0.03, giving -30 px
            // below.
            consumed = EdgeEffectApi31.onPullDistance(edgeEffect, consumed, displacement)
        } else {
            edgeEffect.onPull(consumed, displacement)
        }

        // Below 31, consumed is unchanged, so this equals availableX.
        val leftover = Float.fromBits((size shr 32).toInt()) * consumed

        val consumedByStretch = if (Build.VERSION.SDK_INT >= 31) {
            EdgeEffectApi31.getDistance(edgeEffect)
        } else {
            0f
        }
        // While the edge still has distance, the whole input counts as consumed; otherwise only
        // the converted amount does.
        if (consumedByStretch == 0f) {
            return leftover
        } else {
            return availableX
        }
    }

    /**
     * Mirror of the left case: the x fraction is negated before pulling and negated back after.
     * Example: width 1000 and availableX 40 give a pull of -0.04 and, below 31, 40 back.
     */
    fun calculateRightOffset(available: Long): Float {
        val offset = normalizedOffset()
        val availableX = Float.fromBits((available shr 32).toInt())
        val pull = availableX / Float.fromBits((size shr 32).toInt())
        val edgeEffect = edgeEffects.obtainRightEffect()
        var consumed = -pull
        // The right edge uses normalized y directly, where the left edge uses 1 minus it.
        val displacement = Float.fromBits((offset and 0xffffffffL).toInt())

        if (Build.VERSION.SDK_INT >= 31) {
            consumed = EdgeEffectApi31.onPullDistance(edgeEffect, consumed, displacement)
        } else {
            edgeEffect.onPull(consumed, displacement)
        }

        // The sign flips back, so the result has the same sign as availableX.
        val leftover = Float.fromBits((size shr 32).toInt()) * -consumed

        val consumedByStretch = if (Build.VERSION.SDK_INT >= 31) {
            EdgeEffectApi31.getDistance(edgeEffect)
        } else 0f
        if (consumedByStretch == 0f) {
            return leftover
        } else {
            return availableX
        }
    }

    /**
     * Like the right case on the y axis, using height: the fraction is negated in and out, and the
     * position is 1 minus normalized x.
     */
    fun calculateBottomOffset(available: Long): Float {
        val offset = normalizedOffset()
        val availableY = Float.fromBits((available and 0xffffffffL).toInt())
        val pull = availableY / Float.fromBits((size and 0xffffffffL).toInt())
        val edgeEffect = edgeEffects.obtainBottomEffect()
        var consumed = -pull
        val displacement = 1f - Float.fromBits((offset shr 32).toInt())

        if (Build.VERSION.SDK_INT >= 31) {
            consumed = EdgeEffectApi31.onPullDistance(edgeEffect, consumed, displacement)
        } else {
            edgeEffect.onPull(consumed, displacement)
        }

        val leftover = Float.fromBits((size and 0xffffffffL).toInt()) * -consumed

        val consumedByStretch = if (Build.VERSION.SDK_INT >= 31) {
            EdgeEffectApi31.getDistance(edgeEffect)
        } else 0f

        if (consumedByStretch == 0f) {
            return leftover
        } else {
            return availableY
        }
    }

    /**
     * Like the left case on the y axis: the fraction is height-based, and the position along the
     * edge is the normalized x.
     */
    fun calculateTopOffset(available: Long): Float {
        val offset = normalizedOffset()
        val availableY = Float.fromBits((available and 0xffffffffL).toInt())
        var consumed = availableY / Float.fromBits((size and 0xffffffffL).toInt())
        val edgeEffect = edgeEffects.obtainTopEffect()
        val displacement = Float.fromBits((offset shr 32).toInt())

        if (Build.VERSION.SDK_INT >= 31) {
            consumed = EdgeEffectApi31.onPullDistance(edgeEffect, consumed, displacement)
        } else {
            edgeEffect.onPull(consumed, displacement)
        }

        val leftover = Float.fromBits((size and 0xffffffffL).toInt()) * consumed

        val consumedByStretch = if (Build.VERSION.SDK_INT >= 31) {
            EdgeEffectApi31.getDistance(edgeEffect)
        } else 0f

        if (consumedByStretch == 0f) {
            return leftover
        } else {
            return availableY
        }
    }
}
