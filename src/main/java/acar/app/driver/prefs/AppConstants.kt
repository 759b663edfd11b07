/*
 * Holds compile-time constants shared across the driver app.
 */
package acar.app.driver.prefs

/**
 * A constant settings values that always active while app live.
 */
object AppConstants {
    const val MAX_PIN_COUNT = 4

}
