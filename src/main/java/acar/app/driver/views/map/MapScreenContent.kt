/*
 * Supplies a screen body as a composable function of padding: it draws the map with its elements,
 * then a full-size ConstraintLayout, using the view model and sheet state given at construction.
 */
package acar.app.driver.views.map

import acar.app.driver.model.OrderState

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * Implementing the composable function type lets an instance be passed wherever content taking
 * PaddingValues is expected.
 */
class MapScreenContent(
    private val viewModel: MapViewModel,
    private val sheetState: BottomSheetState,
    private val onProfileListener:() -> Unit,
    private val onOrdersClick:(OrderState) -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // paddingValues is forwarded only here; the ConstraintLayout below ignores it and fills
        // all available space.
        BottomMapWithElements(
            viewModel,
            sheetState,
            paddingValues
        )
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .animateContentSize()
        ) {
        }
    }
}
