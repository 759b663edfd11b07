/*
 * Picks a fraction from two NumberSources: primary's value is used when it is non-null and within
 * 0..1, otherwise fallback's value under the same rule. collectBoth loads primary before fallback.
 */
package unnamed

class ClampedFractionSource(
    val primary: NumberSource,
    val fallback: NumberSource,
) {
    // First value within [0, 1] from primary, then fallback; 1.0 if neither has one.
    fun resolveFraction(): Double {
        val primaryValue = primary.currentValue()
        if (primaryValue != null) {
            val d = primaryValue.toDouble()
            if (d in 0.0..1.0) {
                return d
            }
        }
        val fallbackValue = fallback.currentValue()
        if (fallbackValue != null) {
            val d = fallbackValue.toDouble()
            if (d in 0.0..1.0) {
                return d
            }
        }
        // Reached when both values are null or out of range, e.g. primary 1.5 and fallback -0.2.
        return 1.0
    }

    suspend fun collectBoth() {
        primary.load()
        fallback.load()
    }
}
