/*
 * Builds Int hash codes from primitive values. hashSum folds values in with addToHash, computing
 * hash * 53 + value and starting from 76. Float, double and long inputs are reduced by XORing the
 * high and low 32-bit halves.
 */
package acar.app.driver.math

object HashUtils {

    private const val SEED_START = 76
    private const val SEED_PRIME = 53

    /**
     * For example, hashSum(1, 2) = (76*53+1)*53+2 = 213539; larger inputs wrap silently on Int
     * overflow.
     */
    fun hashSum(vararg values: Int): Int {
        var result = SEED_START
        for (value in values) {
            result = addToHash(result, value)
        }
        return result
    }

    fun hashFloat(value: Float): Int {
        return hashLong(java.lang.Float.floatToIntBits(value).toLong())
    }

    fun hashDouble(value: Double): Int {
        return hashLong(java.lang.Double.doubleToLongBits(value))
    }

    fun addToHash(hash: Int, value: Int): Int {
        return hash * SEED_PRIME + value
    }

    fun hashBoolean(value: Boolean): Int {
        return if (value) 0 else 1
    }

    fun hashLong(longValue: Long): Int {
        return (longValue xor longValue.ushr(32)).toInt()
    }
}
