/*
 * Groups app-wide constants. The var entries in Universal and Location can be reassigned at
 * runtime, so readers see whatever value was set last.
 */
package acar.app.driver.utils

import com.yandex.mapkit.geometry.Point

object Const {

    object Universal {
        const val ONE_SECOND: Long = 1000L
        var ONE_MINUTE: Long = 60000L
        var ACCEPT_ORDER_DELAY: Int = 20
        var WAITING_ORDER_DELAY: Int = 600
        var RESEND_INTERVAL: Int = 180
    }

    object Location {
        const val DURATION: Float = 0.25f
        const val ZOOM: Float = 18f

        var LATITUDE: Double = 55.7522
        var LONGITUDE: Double = 37.6156

        /**
         * Builds a new Point from the current LATITUDE and LONGITUDE on every call, so it reflects
         * later changes.
         */
        fun toPoint(): Point {
            return Point(LATITUDE, LONGITUDE)
        }
    }

    object Splash {
        const val SPLASH_DURATION = 1000L
    }

    object BottomSheet {
        const val CELL_HEIGHT = 64f
    }

    object Sync {
        const val INTERVAL: Long = 3000L
    }

}
