/*
 * Builds the suspend body for one of an IndicatorNode's coroutines, chosen by an integer variant.
 * Variant 0 moves the color animation toward the palette color for the node's active and selected
 * state, variant 1 moves the size animation toward the selected or default size, and any other
 * value waits for node updates. Both animations use a motion-scheme spec only while the node is
 * active and snap otherwise.
 */
package unnamed

/**
 * Coroutine bodies launched for an [IndicatorNode]: variant 0 animates the color,
 * variant 1 animates the size, any other variant keeps collecting updates.
 */
internal fun indicatorBody(node: IndicatorNode, variant: Int): suspend TaskScope.() -> Unit = {
    when (variant) {
        0 -> {
            val colorAnimation = node.colorAnimation
            if (colorAnimation != null) {
                // Explicit node colors win; defaults are built from the palette and theme style
                // read at the node only when they are null.
                val colors = node.colors ?: Defaults.indicatorColors(
                    NodeLocals.currentValueOf(node, ColorPaletteLocal.local),
                    NodeLocals.currentValueOf(node, ThemeStyleLocal.local)
                )
                val target = ColorValue(colors.color(node.active, false, node.selected))
                // Only an active node animates; otherwise the value jumps.
                val spec = if (node.active) {
                    MotionSpecs.specFor(
                        NodeLocals.currentValueOf(node, MotionSchemeLocal.local),
                        MotionToken.FastEffects
                    )
                } else {
                    Snap.spec()
                }
                colorAnimation.animateTo(target, spec)
            }
        }

        1 -> {
            // The selected size needs both flags, so a node that is selected but inactive gets
            // defaultSize.
            val size = if (node.selected && node.active) node.selectedSize else node.defaultSize
            val target = DpValue(size)
            val spec = if (node.active) {
                MotionSpecs.specFor(
                    NodeLocals.currentValueOf(node, MotionSchemeLocal.local),
                    MotionToken.FastSpatial
                )
            } else {
                Snap.spec()
            }
            node.sizeAnimation.animateTo(target, spec)
        }

        else -> IndicatorNode.awaitUpdates(node)
    }
}
