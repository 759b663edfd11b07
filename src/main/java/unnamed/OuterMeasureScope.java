/*
 * Answers layout queries for a node holder: each intrinsic query and measure call is delegated to
 * the holder's layout strategy, passing this object and the outer coordinator of the holder's
 * layout node. Measuring records the constraints, stores the size the strategy returns and hands
 * back this same object as the outcome.
 */
package unnamed;

public final class OuterMeasureScope extends PlacedNode {
    public final LayoutNodeHolder outer;

    public OuterMeasureScope(LayoutNodeHolder layoutNode) {
        super(layoutNode);
        this.outer = layoutNode;
    }

    @Override
    public final int minIntrinsicWidth(int width) {
        // Each query reads outer afresh, so it uses the holder's current strategy and coordinator
        // at call time.
        LayoutNodeHolder layoutNodeHolder = this.outer;
        return layoutNodeHolder.layoutStrategy.minIntrinsicWidthOf(this, layoutNodeHolder.layoutNode.getOuterCoordinator(), width);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        LayoutNodeHolder layoutNodeHolder = this.outer;
        return layoutNodeHolder.layoutStrategy.maxIntrinsicWidthOf(this, layoutNodeHolder.layoutNode.getOuterCoordinator(), height);
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        LayoutNodeHolder layoutNodeHolder = this.outer;
        return layoutNodeHolder.layoutStrategy.minIntrinsicHeightOf(this, layoutNodeHolder.layoutNode.getOuterCoordinator(), i);
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        LayoutNodeHolder layoutNodeHolder = this.outer;
        return layoutNodeHolder.layoutStrategy.maxIntrinsicHeightOf(this, layoutNodeHolder.layoutNode.getOuterCoordinator(), width);
    }

    @Override
    public final int get(AlignLine alignmentLine) {
        // The computed position is passed to AlignLineChecks.requireAlignment and then returned
        // unchanged.
        int alignmentLineOf = ComposeUtilsKt.alignmentLineOf(this, alignmentLine);
        AlignLineChecks.requireAlignment(alignmentLineOf, alignmentLine);
        return alignmentLineOf;
    }

    @Override
    public final MeasureOutcome measure(long constraints) {
        // Constraints are stored before the strategy runs, so they are already set on this node
        // while measureOf executes.
        setConstraints(constraints);
        new SizeConstraints(constraints);
        LayoutNodeHolder layoutNodeHolder = this.outer;
        PlacedNode.setMeasuredSize(this, layoutNodeHolder.layoutStrategy.measureOf(this, layoutNodeHolder.layoutNode.getOuterCoordinator(), constraints));
        return this;
    }
}
