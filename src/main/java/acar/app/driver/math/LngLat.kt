/*
 * A point given as longitude and latitude, kept as Float, as the city-bounds check in
 * location/LocationUtils reads it.
 */
package acar.app.driver.math

data class LngLat(val longitude: Float, val latitude: Float) {
    constructor(longitude: Double, latitude: Double) : this(longitude.toFloat(), latitude.toFloat())
}
