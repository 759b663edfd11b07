/*
 * Composes the same support label and icon as the content variant, but watches the scope's helpers
 * hash code instead of capturing constraint sets. It records the hash before resetting the scope,
 * rebuilds the two references and their constraints, and then compares. A different hash schedules
 * onHelpersChanged as a side effect after composition. Writing contentTracker keeps the measure
 * policy, which reads it, tied to this composition.
 */
package acar.app.driver.views.map

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

class ConstraintLayoutHelpersContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // The hash is captured before reset, so the comparison below reflects only what this pass
        // creates.
        val currentHelpersHashCode = scope.helpersHashCode
        scope.reset()
        val (borrowRefs, bike) = scope.createRefs()

        Text(
            text = stringResource(R.string.profile_support),
            modifier = with(scope) { Modifier.constrainAs(borrowRefs, ConstrainToParent) },
            style =
                Type.bodyExtraSmall.copy(
                    color = MaterialTheme.driverColors.white,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.W300,
                ),
        )

        Image(
            painter = painterResource(id = R.drawable.ic_map_support),
            contentDescription = "support",
            modifier = with(scope) { Modifier.constrainAs(bike, ConstrainedTextLinks(borrowRefs)) }.padding(end = 5.dp),
        )
        // Example: if the hash is H1 before and H2 after, the callback is scheduled once for this
        // composition; if both are equal, nothing runs.
        if (scope.helpersHashCode != currentHelpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
