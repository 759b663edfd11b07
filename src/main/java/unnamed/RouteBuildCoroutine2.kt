/*
 * Holds unrelated suspending helpers: reporting the start and end of a press to an interaction
 * source, rebuilding a route from the last known location, and driving an animatable towards a
 * target value.
 */
package unnamed

import com.yandex.mapkit.geometry.Point

class RouteBuildCoroutine2 {

    suspend fun emitPressAfterDelay(interactionSource: jd3, press: l34, primary: Boolean, node: h1) {
        zq2.g(lg0.a)
        // The press is emitted only after the call above returns, and the node field is set after
        // emission.
        interactionSource.a(press)
        if (primary) {
            node.Y = press
        } else {
            node.B = press
        }
    }

    suspend fun buildRoute(mapRouteController: MapRouteController, endPoint: Point, viaPoints: ArrayList<Point>, isRouteToClient: Boolean) {
        Logging.tag("bug_start_point")
        Logging.log("buildRoute -> latitude = [${LocationStore.lastLocation.latitude}], longitude = [${LocationStore.lastLocation.longitude}]")
        // Refreshed first so the route starts at the latest stored location.
        MapRouteController.updateStartPoint(Point(LocationStore.lastLocation.latitude, LocationStore.lastLocation.longitude))
        mapRouteController.buildRoute(endPoint, viaPoints, isRouteToClient)
    }

    suspend fun animateProgress(reset: Boolean, owner: uu2, spec: ov1, state: x72) {
        try {
            if (reset) {
                owner.p.e(0.0f)
            }
            si.c(owner.p, 1.0f, spec, su2(state, owner, 0), 4)
        } finally {
            // Runs after completion, failure or cancellation alike, so the owner is released in
            // every case.
            owner.d(false)
        }
    }

    suspend fun animateVisibility(animatable: si, visible: Boolean, spec: h45, onFinished: () -> Unit) {
        si.c(animatable, if (visible) 1.0f else 0.0f, spec, null, 12)
        // Skipped if the animation throws or is cancelled.
        onFinished()
    }

    suspend fun finishPress(pressState: ke3<l34?>, released: Boolean, interactionSource: jd3?) {
        val value = pressState.value ?: return
        // A released press and a cancelled press are reported differently
        val interaction: gj2 = if (released) m34(value) else k34(value)
        interactionSource?.a(interaction)
        // Clearing the state makes a repeated call a no-op through the early return above.
        pressState.value = null
    }

}
