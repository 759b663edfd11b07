/*
 * Bundles four suspending jobs behind one invoke: fitting the map camera to routes, settling a
 * swipe state, animating a float and running a frame loop. verticalOffset serves as bottom screen
 * inset, fling velocity or animation target depending on the job.
 */
package unnamed

import com.yandex.mapkit.directions.driving.DrivingRoute
import com.yandex.mapkit.map.CameraPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.seconds

// kind selects which of the four bodies invoke runs
class FitCameraToRouteCoroutine private constructor(
    private val kind: Int,
    private val verticalOffset: Float,
    private val subject: Any?,
    private val owner: Any?
) {

    constructor(owner: MapRouteController, verticalOffset: Float) : this(0, verticalOffset, null, owner)

    constructor(verticalOffset: Float, state: SwipeState, target: SwipeTarget) : this(1, verticalOffset, state, target)

    constructor(holder: AnimationHolder, verticalOffset: Float, spec: TransitionSpec) : this(2, verticalOffset, holder, spec)

    constructor(animator: FrameAnimator) : this(3, 0f, null, animator)

    suspend operator fun invoke(scope: CoroutineScope) {
        when (this.kind) {
            0 -> fitCamera()
            1 -> settle()
            2 -> animate()
            else -> runFrames(scope)
        }
    }

    private suspend fun fitCamera() {
        val owner = owner as MapRouteController
        // Routes are read only after this half-second pause, so changes made meanwhile are picked
        // up.
        kotlinx.coroutines.delay(0.5.seconds)

        val routeFrom: DrivingRoute? = owner.currentRoute
        val routeTo: DrivingRoute? = owner.routes.firstOrNull()
        val allPoints = mutableListOf<com.yandex.mapkit.geometry.Point>()
        routeFrom?.geometry?.points?.let { allPoints.addAll(it) }
        routeTo?.geometry?.points?.let { allPoints.addAll(it) }

        // Guards the min and max calls below, which throw on an empty list.
        if (allPoints.isEmpty()) {
            owner.logger.log("No route points to fit camera")
            return
        }

        val lat = allPoints.map { it.latitude }
        val lon = allPoints.map { it.longitude }
        // Example: points (55.70, 37.60), (55.80, 37.50) and (55.75, 37.70) give box corners
        // (55.70, 37.50) and (55.80, 37.70).
        val minLat = lat.min()
        val minLon = lon.min()
        val maxLat = lat.max()
        val maxLon = lon.max()

        val geometry = com.yandex.mapkit.geometry.Geometry.fromBoundingBox(
            com.yandex.mapkit.geometry.BoundingBox(
                com.yandex.mapkit.geometry.Point(minLat, minLon),
                com.yandex.mapkit.geometry.Point(maxLat, maxLon)
            )
        )

        // Only the view size is read on the Main dispatcher.
        val screenSize = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            owner.mapViewSize()
        }
        // the visible area ends verticalOffset pixels above the bottom edge
        val topLeft = com.yandex.mapkit.ScreenPoint(0f, 0f)
        // Example: a 1080×1920 view with verticalOffset 400 gives a rectangle from (0, 0) to
        // (1080, 1520).
        val bottomRight = com.yandex.mapkit.ScreenPoint(screenSize.x, screenSize.y - verticalOffset)
        val screenRect = com.yandex.mapkit.ScreenRect(topLeft, bottomRight)

        val position: CameraPosition = owner.map().cameraPosition(
            geometry,
            screenRect
        )
        // Lowering zoom by 0.3 zooms out slightly past the tight fit; azimuth and tilt are reset
        // to 0.
        owner.move(
            CameraPosition(
                position.target,
                position.zoom - 0.3f,
                0f,
                0f
            )
        )
    }

    private suspend fun settle() {
        val state = subject as SwipeState
        val velocity = verticalOffset
        // Positive velocity flings toward the current value; any nonzero velocity then returns, so
        // negative velocity does nothing.
        if (velocity > 0f) {
            state.flingTo(velocity, state.currentValue.value)
        }
        if (velocity != 0f) {
            return
        }
        val target = owner as SwipeTarget
        val animator = state.animator
        // With zero velocity, snapping is skipped when there is no animator or the state already
        // targets and sits at target.
        if (animator == null || state.targetValue.value == target && state.currentValue.value == target) {
            return
        }
        runExclusive(state.lock) { state.snapTo(target, animator) }
    }

    private suspend fun animate() {
        val holder = subject as AnimationHolder
        (holder.animation as FloatAnimation).animateTo(verticalOffset, owner as TransitionSpec)
    }

    private suspend fun runFrames(scope: CoroutineScope) {
        val scale = durationScale(scope.coroutineContext)
        while (scope.isActive) {
            val animator = owner as FrameAnimator
            // scale is read once before the loop; each pass awaits one frame until the scope is
            // cancelled.
            frameClock(currentCoroutineContext()).awaitFrame(FrameTick(animator, scale))
        }
    }
}
