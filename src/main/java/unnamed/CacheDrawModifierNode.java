/*
 * Builds a draw result once and replays it on every later draw. The first draw after a reset runs
 * the block while observing its reads, so a change to state it read calls onObservedReadsChanged.
 * Detach, density, layout-direction, measure-result and observed-read changes all go through
 * reset, which drops the cached result and asks for a redraw. The constructor links the cache back
 * to this node, which supplies its density, size and layout direction.
 */
package unnamed;

public final class CacheDrawModifierNode extends ModifierNodeBase implements LayoutNode, DrawScope, ObserverNode {
    public boolean drawn;
    public final DrawCache drawCache;
    public Consumer2 drawer;

    public CacheDrawModifierNode(DrawCache cacheDrawScope, Consumer2 block) {
        this.drawCache = cacheDrawScope;
        this.drawer = (Consumer2) block;
        cacheDrawScope.cacheParams = this;
    }

    @Override
    public final void draw(DrawCanvas canvas) {
        if (!this.drawn) {
            DrawCache cacheDrawScope = this.drawCache;
            // Cleared first so the null check below catches a block that never set a result,
            // instead of passing on a stale one.
            cacheDrawScope.drawResult = null;
            ObserverNodes.observeReads(this, new tc(3, this, cacheDrawScope));
            if (cacheDrawScope.drawResult == null) {
                throw StringBuilderUtil.createException("DrawResult not defined, did you forget to call onDraw?");
            }
            // Set only after a result exists, so a failing block is run again on the next draw.
            this.drawn = true;
        }
        DrawResultHolder cacheParams = this.drawCache.drawResult;
        ((Consumer2) cacheParams.drawBlock).accept(canvas);
    }

    @Override
    public final void onAttach() {}

    @Override
    public final void onDetach() {
        reset();
    }

    /**
     * Drops the cached result and schedules a redraw, so the next draw rebuilds the result under
     * fresh observation.
     */
    public final void reset() {
        this.drawn = false;
        this.drawCache.drawResult = null;
        DrawNodes.invalidateDraw(this);
    }

    @Override
    public final void onDensityChange() {
        reset();
    }

    @Override
    public final void onLayoutDirectionChange() {
        reset();
    }

    @Override
    public final void onObservedReadsChanged() {
        reset();
    }

    @Override
    public final Factory getDensity() {
        return ReaderModeIcons.requireLayoutNode(this).density;
    }

    @Override
    public final long getCacheSize() {
        return ComposerUpdater.toSize(ReaderModeIcons.requireCoordinator(this, 4).measuredSize);
    }

    @Override
    public final void onMeasureResultChanged() {
        reset();
    }

    @Override
    public final Key getLayoutDirection() {
        return ReaderModeIcons.requireLayoutNode(this).layoutDirection;
    }
}
