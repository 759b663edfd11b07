/*
 * Measures the ConstraintLayout children through measurer, reports the resulting size and leaves
 * placement to Step1ConstraintLayoutPlacement. Reading both contentTracker and
 * remeasureRequesterState inside measure ties this pass to both states, so a content write or a
 * toggle from Step1ConstraintLayoutRemeasure leads to measuring again.
 */
package acar.app.driver.views.registration

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * Класс [Step1ConstraintLayoutMeasurePolicy] определяет политику размещения элементов.
 */
internal class Step1ConstraintLayoutMeasurePolicy(
    val contentTracker: MutableState<Unit>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val optimizationLevel: Int,
    val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    /**
     * Метод, выполняющий измерение и размещение элементов в компонуемом контейнере.
     *
     * @param measurables Список измеряемых элементов.
     * @param constraints Ограничения измерения.
     *
     * @return Результат измерения.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Чтение состояний подписывает измерение на их изменения.
        contentTracker.value
        val measureResult = measurer.performMeasure(
            constraints = constraints,
            layoutDirection = layoutDirection,
            constraintSet = constraintSet,
            measurables = measurables,
            optimizationLevel = optimizationLevel
        )
        // The value is discarded and only the read matters; it must happen inside measure for a
        // toggle to invalidate this pass.
        remeasureRequesterState.value
        // The placement block captures the same measurer and measurables, so placement builds on
        // the results of the performMeasure call above.
        return layout(
            width = measureResult.width,
            height = measureResult.height,
            placementBlock = Step1ConstraintLayoutPlacement(measurer, measurables)
        )
    }
}
