/*
 * Keeps order timing integers in Kotpref-backed preferences, each reading 0 until written.
 */
package acar.app.driver.model

import com.chibatching.kotpref.KotprefModel

/**
 * Order timing values stored in preferences.
 */
object OrderTimeModel : KotprefModel() {
    /**
     * Each property reads and writes its preference on access, so values persist across app
     * restarts.
     */
    var sArrivalTime: Int by intPref(0)

    var sStartOrderAt: Int by intPref(0)
    var sCancelOrderAt: Int by intPref(0)
    var sWaitClientAt: Int by intPref(0)
    var sClientInCarAt: Int by intPref(0)
    var sCompleteOrderAt: Int by intPref(0)


    var sTimeWaitRuntimes: Int by intPref(0)
}
