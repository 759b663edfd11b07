/*
 * Runs the node's resolved fling at the given velocity, storing its result in animationState.
 */
package unnamed

suspend fun FlingAnimation(
    scope: ScrollDeltaScope,
    node: RtlAwareNode,
    animationState: AnimationStateHolder,
    velocity: Float,
) {
    val flingScope = FlingScope(0, node, scope)
    animationState.value = node.resolvedFlingBehavior.fling(flingScope, velocity)
}
