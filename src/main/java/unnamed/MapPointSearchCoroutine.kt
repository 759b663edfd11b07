/*
 * Moves a zoom controller to a requested zoom, either at once or through moveToTarget, with a
 * target taken from the current zoom or from a state flow. Placemark updates run as launched jobs,
 * and only the latest job stays registered on the controller.
 */
package unnamed

import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

private suspend fun zoomStep(controller: ZoomController, 
    value: Float, 
    animated: Boolean, 
    config: ZoomConfig, 
    target: Target) {
    val current = controller.zoom.value
    val outputTarget = value

    // When the zoom already equals the requested value, the call does nothing.
    if (current != ZoomValue(outputTarget)) {
        if (!animated) {
            controller.setZoom(ZoomValue(outputTarget))
        } else {
            val selectedTarget: Target?
            if (current == ZoomValue(0f)) {
                selectedTarget = TimedTarget(0L)
            } else if (current == ZoomValue(config.defaultZoom)) {
                selectedTarget = DefaultTarget()
            } else if (current == ZoomValue(0f)) {
                selectedTarget = OtherTarget()
            } else {
                selectedTarget = null
            }

            moveToTarget(controller, outputTarget, selectedTarget, target)
        }
    }
}

private suspend fun zoomStepWithState(
    controller: ZoomController,
    value: Float,
    animated: Boolean,
    target: Target,
    stateFlow: MutableStateFlow<Target>
) {
    if (controller.zoom.value != ZoomValue(value)) {
        if (!animated) {
            controller.setZoom(ZoomValue(value))
        } else {
            moveToTarget(controller, value, stateFlow.value, target)
        }
        // The target is stored on both paths, so the next animated call passes it as the previous
        // target.
        stateFlow.value = target
    }
}

private suspend fun DriverMapController.updatePlacemark(
    ctx: CoroutineScope, point: Point, animate: Boolean, delayMs: Float) {
    // Отменяем предыдущую задачу
    updateJob?.cancel()

    val job = ctx.launch(updateContext) {
        PlacemarkUpdateCoroutine(this@updatePlacemark, point, animate, delayMs)
    }.apply {
        invokeOnCompletion {
            // The identity check stops an older job's completion from clearing a newer job that
            // has already replaced it.
            if (updateJob === this) updateJob = null
        }
    }
    updateJob = job
    // The caller stays suspended until this update finishes or is cancelled by a later call.
    job.join()
}
