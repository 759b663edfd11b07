/*
 * Runs one suspending animation step: it reads a target value from the ScopeValue, starts from the
 * state's current offset, and passes both, with speed and the spec, to FloatAnimator.animate.
 */
package unnamed

class FloatAnimationCoroutine(
    private val state: AnchoredValue,
    private val speed: Float
) : suspend (AnimScope, ScopeValue, Any?) -> Unit {
    override suspend fun invoke(it: AnimScope, canUpdate: ScopeValue, visible: Any?) {
        val newValue = canUpdate.valueFor(visible)
        // A NaN target value means no animation is started.
        if (newValue.isNaN()) return
        val current = FloatHolder()
        val effectAsFlow = state.offset
        // A NaN current offset makes the animation start from 0f.
        current.value = if (effectAsFlow.currentValue().isNaN()) 0f else effectAsFlow.currentValue()
        val useNativeDriver = (state.animationConfig.specSource as SpecContainer).spec
        FloatAnimator.animate(
            current.value,
            newValue,
            speed,
            useNativeDriver,
            ValueUpdater(it, current, 0)
        )
    }
}
