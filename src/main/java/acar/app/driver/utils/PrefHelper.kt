/*
 * Keeps the driver app's session, profile, vehicle, location, timer, work-filter, registration and
 * theme settings as Kotpref models, so every property reads and writes SharedPreferences through
 * its delegate. Each nested object is its own model and can be cleared on its own. logout ties
 * them together by resetting the session strings, stopping order intake and wiping the profile and
 * vehicle models. Other models, such as Register, Timers and Location, survive logout.
 */
package acar.app.driver.utils

import acar.app.driver.theme.ThemeManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.chibatching.kotpref.KotprefModel
import com.yandex.mapkit.geometry.Point

object PrefHelper : KotprefModel() {

    var token by stringPref("")
    var regToken by stringPref("")
    var pushToken by stringPref("")
    var id by stringPref("0")

    /**
     * Sets the session strings to empty values one by one rather than clearing the whole model,
     * then calls clear() on Profile and Vihicle, which drops their stored values so later reads
     * return the declared defaults.
     */
    fun logout() {
        token = ""
        regToken = ""
        pushToken = ""
        // After logout, id reads as an empty string, not its declared default "0".
        id = ""
        // Switches off order intake so a new session does not start out receiving orders.
        Work.isGettingOrders = false
        Profile.clear()
        Vihicle.clear()
    }

    object Location : KotprefModel() {
        /**
         * Coordinates are stored as Float, so toPoint returns a value rounded to single precision,
         * about seven significant digits. Until setLocation runs, reads fall back to the Const
         * defaults.
         */
        var latitude by floatPref(Const.Location.LATITUDE.toFloat())
            private set
        var longitude by floatPref(Const.Location.LONGITUDE.toFloat())
            private set
        var zoom by floatPref(18f)

        fun toPoint(): Point {
            return Point(latitude.toDouble(), longitude.toDouble())
        }

        /**
         * The setters are private, so this is the only way to update latitude and longitude; both
         * are written from the same Location object so the pair stays consistent.
         */
        fun setLocation(location: android.location.Location) {
            latitude = location.latitude.toFloat()
            longitude = location.longitude.toFloat()
        }

        object Speed : KotprefModel() {
            var speed by floatPref(0f)
            var accuracy by floatPref(0f)
            var hasSpeed by booleanPref(true)
        }
    }

    object Profile : KotprefModel() {
        var photoUrl by stringPref("")
        var phoneNumber by stringPref("")

        var firtsName by stringPref("")
        var lastName by stringPref("")
        var middleName by stringPref("")

        var birthDate by stringPref("")

        var acceptLicense by booleanPref(false)
        var driverLicence by stringPref("")

        var companyName by stringPref("")

        var rating by stringPref("")
        var isBalanceVisible by booleanPref(false)

        var showMyTax by booleanPref(false)

        /**
         * Builds "last first" with one space and leaves out middleName; with both names empty the
         * result is a single space.
         */
        fun fio(): String {
            return "$lastName $firtsName"
        }
    }

    object Vihicle : KotprefModel() {
        var brand by stringPref("")
        var model by stringPref("")
        var color by stringPref("")
        var classEco by booleanPref(false)
        var classComfort by booleanPref(false)
        var classComfortPlus by booleanPref(false)
        var year by intPref(0)
        var plate by stringPref("")
    }

    object Timers : KotprefModel() {
        object ClientInCar : KotprefModel() {
            var timerClientInCar by intPref(0)
            var timerClientInCarPause by intPref(0)
            var isTimerClientInCarPaused by booleanPref(false)
        }

        object Complete : KotprefModel() {
            var isStartComplete by booleanPref(false)
        }
    }

    object Work : KotprefModel() {
        var isGettingOrders by booleanPref(false)
        var isMyOrderTodaySelected by booleanPref(true)
        var isMyOrderTomorrowSelected by booleanPref(false)
        var isPreOrderTodaySelected by booleanPref(true)
        var isPreOrderTomorrowSelected by booleanPref(false)
        var isCurrentOrderTodaySelected by booleanPref(true)
        var isCurrentOrderTomorrowSelected by booleanPref(false)
        var supportPhone by stringPref("")
    }

    object Register : KotprefModel() {
        var brand by stringPref("")
        /**
         * brandId and modelId stay -1 until they are assigned.
         */
        var brandId by intPref(-1)
        var model by stringPref("")
        var modelId by intPref(-1)
        var number by stringPref("")
        var isYellow by booleanPref(false)
        var year by stringPref("")
        var color by stringPref("")
        /**
         * Defaults to the ARGB int of Compose's transparent colour.
         */
        var colorId by intPref(Color.Transparent.toArgb())
        var isEco by booleanPref(false)
        var isComfort by booleanPref(false)
        var isComfortPlus by booleanPref(false)
        var driverLicenceNumber by stringPref("")
        var driverLicenceDate by stringPref("")
        var phoneRegistration by stringPref("")
        var step1Checked by booleanPref(false)
        var driverLicenceFront by stringPref("")
        var driverLicenceBack by stringPref("")
        var ctcFront by stringPref("")
        var ctcBack by stringPref("")
        var passportCountry by stringPref("Российская федерация")
        var passportNumber by stringPref("")
        var mainBitmap by stringPref("")
        var secondBitmap by stringPref("")
        var selfiBitmap by stringPref("")
        var userBitmap by stringPref("")
    }

    object Theme : KotprefModel() {
        /**
         * Stores the mode string of a ThemeManager.NightMode entry, starting at AUTO.
         */
        var nightMode by stringPref(ThemeManager.NightMode.AUTO.mode)
    }
}
