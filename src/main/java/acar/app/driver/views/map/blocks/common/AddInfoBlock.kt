/*
 * Lays out an extra-info strip for an order inside a parent ConstraintLayout: a top line, an icon
 * and a text, positioned by a nested constraint solver. Each composition of the content rebuilds
 * references and constraints in a private scope. A custom measure policy then hands the
 * measurables to a remembered Measurer and places them. Content writes one state on every
 * composition and measure reads it, so measure reruns after content changes. A SideEffect flips a
 * second state when the helper hash changes. The text is the order's options comment, or a
 * fallback string resource when that is null or empty.
 */
package acar.app.driver.views.map.blocks.common

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.network.models.newModel.orderLong.OrderLong
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

@Composable
fun ConstraintLayoutScope.AddInfoBlock(
    addInfoRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference,
    order: OrderLong,
    withPadding: Boolean = true
) {

    val localDensity = LocalDensity.current
    // The measurer, scope and constraint set are remembered so they survive recomposition, and the
    // measure policy and the content both work on these same instances.
    val measurer = remember { Measurer(localDensity) }
    val scope = remember {ConstraintLayoutScope() }
    // Toggled only to invalidate measurement; its value means nothing beyond the fact that it
    // changed.
    val derivedState = remember {mutableStateOf(false) }
    val constraintSet = remember { ConstraintSetForInlineDsl(scope) }

    // With neverEqualPolicy, writing Unit still counts as a change, so every composition of the
    // content invalidates whatever reads this state.
    val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
    // Measures the children through the constraint solver with optimization level 257
    val measurePolicy = remember(measurer, 257) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                // Read only so that measure reruns whenever the content recomposes, since the
                // content writes this value first thing.
                contentTracker.value
                val size = with(measurer) {
                    performMeasure(
                        constraints = constraints,
                        layoutDirection = layoutDirection,
                        constraintSet = constraintSet,
                        measurables = measurables,
                        optimizationLevel = 257
                    )
                }
                // Read so that the SideEffect toggle below forces another measure pass.
                derivedState.value
                return layout(
                    size.width, size.height, placementBlock = {
                        with(measurer) {
                            // Placement uses the positions computed by performMeasure, so it must
                            // follow that call on the same measurer.
                            performLayout(measurables)
                        }
                    })
            }
        }
    }

    MultiMeasureLayout(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .constrainAs(addInfoRef) {
                // Fills the parent width between the margins below at a fixed 64 dp height,
                // directly under topRef; with withPadding false the side margins drop from 16 dp
                // to 0 dp.
                width = Dimension.fillToConstraints
                height = Dimension.value(64.dp)
                top.linkTo(topRef.bottom, margin = 0.dp)
                start.linkTo(parent.start, margin = if (withPadding) 16.dp else 0.dp)
                end.linkTo(parent.end, margin = if (withPadding) 16.dp else 0.dp)
            }
            .background(MaterialTheme.driverColors.transparency)
            .semantics (mergeDescendants = false) {
                // Exposes the measurer through semantics as the design info provider.
                designInfoProvider = measurer
            },
        measurePolicy = measurePolicy,
        content = {
            contentTracker.value = Unit
            val previousVersionHashCode = scope.helpersHashCode
            scope.reset()

            val (topLineRef, iconRef, textRef) = scope.createRefs()

            val text =
                if (!order.optionsComment.isNullOrEmpty())
                    order.optionsComment ?: ""
                else stringResource(id = R.string.order_add_info)
            val isSingleLine = text.length < 25

            scope.TopLineBlock(topLineRef)

            Image(modifier = with(scope) {
                Modifier
                    .constrainAs(iconRef) {
                        // The icon keeps its own size, is centered vertically by linking both top
                        // and bottom to the container, and sits 16 dp from the start.
                        width = Dimension.wrapContent
                        height = Dimension.wrapContent
                        top.linkTo(parent.top, margin = 0.dp)
                        bottom.linkTo(parent.bottom, margin = 0.dp)
                        start.linkTo(parent.start, margin = 16.dp)
                    }
            },
                painter = painterResource(id = R.drawable.ic_order_add_info),
                contentDescription = "icon_image",
                contentScale = ContentScale.Crop
            )

            Text(
                text = text,
                modifier = with(scope) {
                    Modifier
                        .constrainAs(textRef) {
                            // The text spans from 16 dp after the icon to 16 dp before the end.
                            // Under 25 characters it wraps its height and is centered; otherwise
                            // it fills the 64 dp height and scrolls vertically, so a 40-character
                            // comment scrolls within the strip.
                            width = Dimension.fillToConstraints
                            height =
                                if (isSingleLine) Dimension.wrapContent else Dimension.fillToConstraints
                            top.linkTo(parent.top, margin = 0.dp)
                            bottom.linkTo(parent.bottom, margin = 0.dp)
                            end.linkTo(parent.end, margin = 16.dp)
                            start.linkTo(iconRef.end, margin = 16.dp)
                        }
                }
                    .verticalScroll(rememberScrollState()),
                style = Type.bodyDefault.copy(
                    color =
                    if (!order.optionsComment.isNullOrEmpty()) MaterialTheme.driverColors.textPrimary
                    else MaterialTheme.driverColors.textSecondary,
                    fontWeight = FontWeight.W400
                )
            )

            // Helpers changed: request a remeasure with the updated constraint set
            if (scope.helpersHashCode != previousVersionHashCode) {
                // Because the previous hash was captured before reset, this runs only after a
                // composition that changed helpers; the toggle triggers a new measure, and marking
                // the set dirty makes the measurer solve again.
                SideEffect {
                    derivedState.value = !derivedState.value
                    constraintSet.knownDirty = true
                }
            }
        })
}
