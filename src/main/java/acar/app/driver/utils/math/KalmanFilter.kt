/*
 * Smooths a stream of location fixes: each fix moves the estimate towards itself by a gain that
 * weighs the fix's reported accuracy against the estimate's uncertainty, which grows with the time
 * since the last fix at the speed the driver may move.
 */
package acar.app.driver.utils.math

import android.location.Location
import kotlin.math.max
import kotlin.math.sqrt

class KalmanFilter(private val metresPerSecond: Float = 3f) {

    private var latitude = 0.0
    private var longitude = 0.0
    private var time = 0L
    /** The estimate's variance in square metres; negative before the first fix. */
    private var variance = -1.0

    fun process(location: Location): Location {
        val accuracy = max(location.accuracy, MIN_ACCURACY).toDouble()
        if (variance < 0) {
            latitude = location.latitude
            longitude = location.longitude
            time = location.time
            variance = accuracy * accuracy
        } else {
            val elapsed = location.time - time
            if (elapsed > 0) {
                variance += elapsed * metresPerSecond * metresPerSecond / 1000.0
                time = location.time
            }
            val gain = variance / (variance + accuracy * accuracy)
            latitude += gain * (location.latitude - latitude)
            longitude += gain * (location.longitude - longitude)
            variance *= 1 - gain
        }
        return Location(location).also {
            it.latitude = latitude
            it.longitude = longitude
            it.accuracy = sqrt(variance).toFloat()
        }
    }

    private companion object {
        const val MIN_ACCURACY = 1f
    }
}
