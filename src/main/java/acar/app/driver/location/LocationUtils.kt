/*
 * Filters GPS fixes and tests whether a point lies inside a city polygon. isLocationAccepted
 * compares a new fix with the previous one by reported speed, accuracy and an implied speed from
 * distance over elapsed seconds. isLocationInCityBounds sums edge crossings into a winding
 * number.
 */
package acar.app.driver.location

import acar.app.driver.math.LngLat
import android.location.Location

/**
 * Util class to work with GPS locations
 */
object LocationUtils {

    private const val TWO_MINUTES_IN_MILLIS = 2L * 60L * 1000L
    private const val MAX_ACCEPTED_SPEED_METERS_IN_SECONDS = 50F
    private const val MAX_ACCURACY_IN_METERS = 60F

    // Determine whether a new location reading is better than the current best estimate.
    fun isLocationAccepted(currentLocation: Location, previousLocation: Location?): Boolean {

        if (previousLocation == null) { /* A new location is always better than no location */
            return true
        }

        if (!currentLocation.hasSpeed()) {
            return false
        }

        // A stationary fix is rejected if either accuracy is above 60 m or NaN, since the negated
        // comparisons also fail for NaN, or if the implied speed truncates to 0.
        if (currentLocation.speed == 0F
            && (!(previousLocation.accuracy <= MAX_ACCURACY_IN_METERS)
                    || !(currentLocation.accuracy <= MAX_ACCURACY_IN_METERS)
                    || getSpeedBetweenLocations(currentLocation, previousLocation).toInt() == 0)) {
            return false
        }

        // Check whether the new location fix is newer or older
        val timeDelta = currentLocation.time - previousLocation.time

        // If it's been MORE than 2 minutes since the current location, use the new location
        // because the user has likely moved
        if (timeDelta > TWO_MINUTES_IN_MILLIS) {
            return true

        }
        // If it's been LESS than 2 minutes since the current location, accept the new location
        // if it is max an acceptable speed
        else if (getSpeedBetweenLocations(currentLocation, previousLocation) < MAX_ACCEPTED_SPEED_METERS_IN_SECONDS) {
            // Example: 400 m in 10 s gives 40 m/s, accepted; 600 m in 10 s gives 60 m/s, rejected.
            return true

        }
        return false

    }

    private fun getSpeedBetweenLocations(currentLocation: Location, previousLocation: Location) : Float {
        // Fixes with equal timestamps divide by 0, giving Infinity, or NaN for zero distance;
        // both fail the 50 m/s check.
        val timeDelta = (currentLocation.time - previousLocation.time) / 1000F
        return previousLocation.distanceTo(currentLocation) / timeDelta
    }

    /**
     * Checks whether the location lies inside the city bounds polygon
     * using the winding number method.
     */
    fun isLocationInCityBounds(location: Location, cityBounds: List<LngLat>): Boolean {
        val point = LngLat(location.longitude, location.latitude)
        // Edges pair each vertex with the next, so the closing edge counts only if the last point
        // repeats the first; fewer than two points returns false.
        val lastIndex = cityBounds.size - 1

        var windingNumber = 0
        for (i in 0 until lastIndex) {
            val start = cityBounds[i]
            val end = cityBounds[i + 1]

            // Longitude serves as the vertical axis: an edge rising past the point with the point
            // on its left adds one, a falling edge with it on the right subtracts one.
            if (start.longitude <= location.longitude) {
                if (end.longitude > location.longitude) {
                    if (isLeft(start, end, point) > 0f) {
                        ++windingNumber
                    }
                }
            } else if (end.longitude <= location.longitude) {
                if (isLeft(start, end, point) < 0) {
                    --windingNumber
                }
            }
        }
        return windingNumber != 0
    }

    /**
     * Cross product with latitude as x and longitude as y: positive when C is left of A→B,
     * negative when right, zero when collinear.
     */
    private fun isLeft(pointA: LngLat, pointB: LngLat, pointC: LngLat): Float {
        return (pointB.latitude - pointA.latitude) * (pointC.longitude - pointA.longitude) -
                (pointC.latitude - pointA.latitude) * (pointB.longitude - pointA.longitude)
    }

}
