/*
 * Performs one map action chosen by mode: 3 renders a drawable resource to a bitmap, 4 awaits a
 * value from the context's provider, 0 and 1 call sendLocationState(false), and 2 or any other
 * value centres the camera on the refreshed map point. Side-effect modes return Unit, and mode 3
 * returns null when the resource is missing.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import com.yandex.mapkit.geometry.Point

class MapDotUpdate(
    private val mode: Int,
    private val engine: DriverMapController,
    private val drawableId: Int = 0
) {
    suspend operator fun invoke(): Any? = when (mode) {
        3 -> {
            val drawable = engine.mapView.context.getDrawable(drawableId) ?: return null
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // The bounds match the bitmap, which takes the drawable's intrinsic size, so the whole
            // image fills it without scaling.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        }

        4 -> {
            val provider = AppContextHelper.getInstance(engine.mapView.context).provider()
            awaitFirst(MappedSource(provider, 18))
        }

        2 -> {
            // Fall back to a fixed default position when no point is available
            val point = engine.refreshMapState() ?: Point(55.7522, 37.6156)
            val log = AppLogger.instance
            log.tag("dot_map_cam")
            log.info("addDriverPoint -> 6")
            engine.moveCameraTo(point)
            Unit
        }

        1, 0 -> {
            engine.sendLocationState(false)
            Unit
        }
        else -> {
            val point = engine.refreshMapState() ?: Point(55.7522, 37.6156)
            val log = AppLogger.instance
            log.tag("dot_map_cam")
            log.info("addDriverPoint -> 7")
            // Unlike mode 2, the current zoom is read and passed on, so the camera recentres
            // without changing zoom.
            val currentZoom = engine.mapView.mapWindow.map.cameraPosition.zoom
            engine.moveCameraTo(point, currentZoom)
            Unit
        }
    }
}
