/*
 * Adapts a Mapper to Android's text-inclusion test by returning its result for the two rectangles;
 * a null result fails on unboxing.
 */
package unnamed;

import android.graphics.RectF;
import android.text.Layout;

public final class SegmentInsideStrategy implements Layout.TextInclusionStrategy {
	public final Mapper predicate;

	public SegmentInsideStrategy(final Mapper predicate) {
		this.predicate = predicate;
	}

	@Override
	public final boolean isSegmentInside(final RectF rectF, final RectF rectF2) {
		return (Boolean) this.predicate.invoke(rectF, rectF2);
	}
}
