/*
 * Corner size given as a percentage, turned into pixels against the length PackedSize.minDimension
 * returns for a packed size; the constructor rejects percents outside 0 to 100.
 */
package unnamed;

public final class PercentCornerSize implements CornerSizeValue {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
        // The field is set before the check, and NaN passes it because both comparisons are false.
        if (percent < 0.0F || percent > 100.0F) ArgumentChecks.throwIllegalArgument("The percent should be in the range of [0, 100]");

    }

    @Override
    public final float toPx(long size, Factory density) {
        float length = PackedSize.minDimension(size);
        // Example: percent 25 with a length of 200 gives 0.25 * 200 = 50.
        return this.percent / 100.0F * length;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof PercentCornerSize)) {
            result = false;
        } else {
            PercentCornerSize cornerSize = (PercentCornerSize)other;
            // Float.compare makes NaN equal to NaN and keeps 0.0F and -0.0F apart, matching
            // Float.hashCode below.
            if (Float.compare(this.percent, cornerSize.percent) == 0) {
                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + percent + "%)";
    }
}
