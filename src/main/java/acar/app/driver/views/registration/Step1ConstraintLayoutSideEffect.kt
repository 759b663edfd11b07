/*
 * Wraps the post-composition work as a plain no-argument function, so Step1AgreementConstraintLayoutContent
 * can remember it and hand it to SideEffect. Each invoke forwards the four captured values
 * unchanged to ConstraintSetCapture, so repeated calls always use the same scope, states and
 * channel.
 */
package acar.app.driver.views.registration

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Побочный эффект [Step1ConstraintLayoutSideEffect], выполняемый после композиции содержимого лайоута.
 *
 * @property start Состояние [start], передаваемое в тело эффекта.
 * @property end Состояние [end], передаваемое в тело эффекта.
 */
internal class Step1ConstraintLayoutSideEffect(
    val scope: ConstraintLayoutScope,
    val start: MutableState<RawConstraintSet?>,
    val end: MutableState<RawConstraintSet?>,
    val channel: Channel<RawConstraintSet>,
) : (() -> Unit) {
    override fun invoke() = ConstraintSetCapture(
        scope = scope,
        start = start,
        end = end,
        channel = channel
    ).invoke()
}
