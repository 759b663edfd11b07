/*
 * Moves a driver marker and the map camera toward each new position with a short linear animation,
 * and caches the online and offline marker images. smoothMoveCamera first moves itself onto the
 * main thread. It then drops requests that barely differ from the previous one and animates from
 * the last committed target to the new point. The animation's end listener commits that point, so
 * each later call starts where the previous animation stopped. setLocationListening stores the
 * listening flag, and either cancels the running animation or calls sendLocationState, which saves
 * the flag to DataStore and then reloads the marker images.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.alrato.drive.R
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.runtime.image.ImageProvider
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DriverMapController(context: Context, scope: CoroutineScope) : MapRouteController(context, scope) {

    /**
     * While false, addDriverPoint keeps steering the camera to the driver on each polling tick.
     */
    var mapApplied = false
    /**
     * Set by addDriverPoint after its first usable location; later ticks take the follow-camera
     * branch instead.
     */
    var driverPointAdded = false

    /**
     * Bitmaps decoded by loadOffLineBitmap and loadOnLineBitmap on first use and returned
     * unchanged afterwards.
     */
    private var offLineBitmap: Bitmap? = null
    private var onLineBitmap: Bitmap? = null

    var driverPoint: Point? = null

    /**
     * Image providers wrapping those bitmaps, created once by the companion loaders.
     */
    private var offLineImage: ImageProvider? = null
    private var onLineImage: ImageProvider? = null

    @Volatile
    var backgroundTask: BackgroundTask? = null

    /**
     * Endpoint of the last finished or cancelled animation, which is the start of the next one;
     * null before the first animation.
     */
    private var targetPoint: Point? = null
    private var targetAzimuth = 0f
    private var animator: ValueAnimator? = null

    /**
     * Last requested values, used only to drop near-duplicate requests; they are updated before
     * animating, unlike targetPoint.
     */
    private var lastTargetPoint: Point? = null
    private var lastAzimuth = 0f
    /**
     * Zero means no earlier request, and the first duration then falls back to 400 ms.
     */
    private var lastUpdateTime = 0L
    private var lastTargetZoom = 0f

    companion object {
        var globalEnabled = false

        /**
         * Polling delay used by addDriverPoint; 0.1 gives a 100 ms loop.
         */
        var updateIntervalSeconds: Double = 0.1

        fun moveCamera(owner: DriverMapController, point: Point, azimuth: Float, zoom: Float = 18f) {
            owner.smoothMoveCamera(point, azimuth, zoom)
        }

        /**
         * Builds the provider only when missing; the !! throws if the provider yields no image.
         */
        suspend fun loadOffLineImage(owner: DriverMapController): Bitmap {
            if (owner.offLineImage == null) {
                owner.offLineImage = ImageProvider.fromBitmap(owner.loadOffLineBitmap())
            }
            return owner.offLineImage?.getImage()!!
        }

        suspend fun loadOnLineImage(owner: DriverMapController): Bitmap {
            if (owner.onLineImage == null) {
                owner.onLineImage = ImageProvider.fromBitmap(owner.loadOnLineBitmap())
            }
            return owner.onLineImage?.getImage()!!
        }

        /**
         * Keeps the map's current azimuth and tilt, changing only target and zoom; the smooth
         * variant animates over a 1-second duration.
         */
        suspend fun moveCameraTo(owner: DriverMapController, point: Point, zoom: Float = 18f, smooth: Boolean = true) {
            coroutineScope {
                val map = owner.mapView.mapWindow.map
                val position = CameraPosition(point, zoom, map.cameraPosition.azimuth, map.cameraPosition.tilt)
                if (smooth) {
                    map.move(position, Animation(Animation.Type.SMOOTH, 1f), null)
                } else {
                    map.move(position)
                }
            }
        }

        /**
         * Runs both loaders on the IO dispatcher only to fill the caches; the returned bitmaps are
         * discarded.
         */
        suspend fun refreshMapState(o: DriverMapController) {
            withContext(Dispatchers.IO) {
                loadOnLineImage(o)
                loadOffLineImage(o)
            }
        }
    }

    /**
     * Saves the flag in memory and prefs; turning it off stops the current marker animation but
     * keeps the last target for the next call.
     */
    fun setLocationListening(listen: Boolean) {
        isListenLocationChange.value = listen
        prefs.putBoolean("isListenLocationChange", listen)

        if (!listen) {
            animator?.cancel()
            return
        }

        scope.launch { sendLocationState(true) }
    }

    fun smoothMoveCamera(point: Point, azimuth: Float, zoom: Float) {
        if (!isMapReady()) return

        // Camera and marker updates must run on the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-posts the same call on the main context and returns, so the body below runs once,
            // on the main thread.
            scope.launch(mainContext) {
                smoothMoveCamera(point, azimuth, zoom)
            }
            return
        }

        // A zoom below 10 is treated as unusable and replaced by 18.
        val safeZoom = if (zoom < 10f) 18f else zoom
        val now = SystemClock.uptimeMillis()
        // The animation duration follows the update rate: calls 100 ms apart give 300 ms, calls 2
        // s apart give 700 ms, and the first call gives 400 ms.
        val elapsed = if (lastUpdateTime > 0L) now - lastUpdateTime else 400L
        val timeDelta = elapsed.coerceIn(300L, 700L)
        lastUpdateTime = now

        val prevPoint = lastTargetPoint
        val prevAzimuth = lastAzimuth
        val prevZoom = lastTargetZoom

        if (prevPoint != null) {
            val latDelta = abs(point.latitude - prevPoint.latitude)
            val lonDelta = abs(point.longitude - prevPoint.longitude)
            // Wraps the turn into the range -180 to 180, so going from 350 to 10 gives
            // (10-350)%360 = -340, then +360 = 20 degrees.
            var azimuthDiff = (azimuth - prevAzimuth) % 360f
            if (azimuthDiff < -180f) azimuthDiff += 360f
            if (azimuthDiff > 180f) azimuthDiff -= 360f
            val azimuthDelta = abs(azimuthDiff)
            val zoomDelta = abs(safeZoom - prevZoom)

            // lastUpdateTime is already set here, so a skipped request still shortens the measured
            // interval for the next one.
            if (latDelta < 0.0000015 && lonDelta < 0.0000015 && azimuthDelta < 0.5f && zoomDelta < 0.05f) return
        }

        lastTargetPoint = point
        lastAzimuth = azimuth
        lastTargetZoom = safeZoom

        animator?.cancel()
        // Each animation starts from the last finished target, or from the new point on the very
        // first call. Read after cancel(), which commits the interrupted animation's target.
        val startPoint = targetPoint ?: point
        val startAzimuth = targetAzimuth
        // Deltas are taken from the committed animation target, not from the last request.
        val latDelta = point.latitude - startPoint.latitude
        val lonDelta = point.longitude - startPoint.longitude

        var azimuthDiff = (azimuth - startAzimuth) % 360f
        if (azimuthDiff < -180f) azimuthDiff += 360f
        if (azimuthDiff > 180f) azimuthDiff -= 360f
        val azimuthDelta = azimuthDiff

        // Changes this small are applied directly, without starting an animator.
        if (abs(latDelta) < 1e-7 && abs(lonDelta) < 1e-7 && abs(azimuthDelta) < 0.1f) {
            targetPoint = point
            targetAzimuth = azimuth
            placemark?.geometry = point
            updateCamera(point, azimuth, safeZoom, mapView.mapWindow.map.cameraPosition.tilt)
            return
        }

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = timeDelta
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val fraction = animation.animatedValue as Float
                val interpolatedPoint = Point(
                    startPoint.latitude + latDelta * fraction,
                    startPoint.longitude + lonDelta * fraction
                )
                // For example, a start of 350 with a delta of 20 at fraction 0.5 gives 360, which
                // wraps to 0.
                var interpolatedAzimuth = startAzimuth + azimuthDelta * fraction
                if (interpolatedAzimuth < 0f) interpolatedAzimuth += 360f
                if (interpolatedAzimuth >= 360f) interpolatedAzimuth -= 360f

                placemark?.geometry = interpolatedPoint
                // Tilt is read from the live camera on every frame, so only position, azimuth and
                // zoom are animated.
                updateCamera(interpolatedPoint, interpolatedAzimuth, safeZoom, mapView.mapWindow.map.cameraPosition.tilt)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    this@DriverMapController.targetPoint = point
                    this@DriverMapController.targetAzimuth = azimuth
                }
            })
            start()
        }
    }

    /**
     * Memoized: the drawable is decoded to a bitmap on the IO dispatcher only while the cache is
     * empty.
     */
    suspend fun loadOffLineBitmap(): Bitmap {
        offLineBitmap?.let { return it }
        val bitmap = withContext(Dispatchers.IO) {
            ContextCompat.getDrawable(context, R.drawable.ic_off_line)!!.toBitmap()
        }
        offLineBitmap = bitmap
        return bitmap
    }

    suspend fun loadOnLineBitmap(): Bitmap {
        onLineBitmap?.let { return it }
        val bitmap = withContext(Dispatchers.IO) {
            ContextCompat.getDrawable(context, R.drawable.ic_on_line)!!.toBitmap()
        }
        onLineBitmap = bitmap
        return bitmap
    }

    /**
     * Writes the flag into DataStore, publishes it through CommonVars, then launches
     * refreshMapState on the main context; that call itself switches to IO.
     */
    suspend fun sendLocationState(enabled: Boolean) {
        AppContextHelper.get(context).updateData { preferences ->
            preferences.toMutablePreferences().apply {
                this[booleanPreferencesKey("isListenLocationChange")] = enabled
            }
        }
        CommonVars.put(enabled)
        scope.launch(mainContext) {
            refreshMapState(this@DriverMapController)
        }
    }
}
