/*
 * Immutable pair of distance and velocity coefficients with value-based equality, hashing and a
 * readable toString.
 */
package unnamed;

public final class FlingResult {
    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingResult(float distanceCoefficient, float velocityCoefficient) {
        this.distanceCoefficient = distanceCoefficient;
        this.velocityCoefficient = velocityCoefficient;
    }

    /**
     * Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f, which matches
     * Float.hashCode, so equal results hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof FlingResult && Float.compare(this.distanceCoefficient, ((FlingResult) obj).distanceCoefficient) == 0 && Float.compare(this.velocityCoefficient, ((FlingResult) obj).velocityCoefficient) == 0;
    }

    /**
     * Combines the two field hashes with the usual multiplier of 31, so swapping the two
     * coefficients usually changes the hash.
     */
    @Override
    public final int hashCode() {
        return Float.hashCode(this.distanceCoefficient) * 31 + Float.hashCode(this.velocityCoefficient);
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.finishWith(new StringBuilder("FlingResult(distanceCoefficient=").append(this.distanceCoefficient).append(", velocityCoefficient="), this.velocityCoefficient, ')');
    }
}
