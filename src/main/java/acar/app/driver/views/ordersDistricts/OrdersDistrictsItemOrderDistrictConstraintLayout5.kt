/*
 * Composes one district card: an outer constraint layout places a clickable, rounded card and,
 * when some orders are unviewed, a red circular count badge linked to the card. The card hosts a
 * nested constraint layout. Its measurer, scope, constraint set and trackers are remembered here
 * and handed to the measure policy, helpers callback, semantics block and content lambda, so all
 * of them share the same instances. Each pass resets the outer scope, creates refs and then emits
 * children. If the helpers hash changed during the pass, the outer helpers callback runs as a side
 * effect after composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")

package acar.app.driver.views.ordersDistricts

import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.network.models.OrderDistrict
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * The tracker, scope and helpers callback come from the enclosing constraint layout; the click
 * callback and district are the item data this content renders.
 */
internal class `OrdersDistrictsItemOrderDistrictConstraintLayout5`(
    private val `$contentTracker`: MutableState<Unit>, 
    private val `$scope`: ConstraintLayoutScope, 
    private val `$onHelpersChanged`: Function0<Unit>, 
    private val `$onDistinctClick`: Function1<OrderDistrict, Unit>, 
    private val `$orderDistrict`: OrderDistrict
) : @Composable () -> Unit {
  @Composable
  public override fun invoke() {
    // Every run writes the tracker, so readers of it see a fresh write each time this content
    // recomposes.
    `$contentTracker`.value = Unit
    // The hash is read before reset so the end of the pass can compare it with whatever this
    // pass's content leaves behind.
    val helpersHashCode = `$scope`.helpersHashCode
    // Reset must come before createRefs so refs are created from a cleared scope on every pass.
    `$scope`.reset()
    val scope = `$scope`
    // The first ref anchors the card and the second the badge, whose constraint block also
    // captures the first.
    val references = scope.createRefs()
    val reference = references.component1()
    val reference1 = references.component2()
    // The block is a captured-nothing singleton, so it is stored once and never rebuilt.
    val constrainBlock = remember { ItemTopConstraints }
    val modifier = with(scope) {
      Modifier.constrainAs(reference, constrainBlock)
    }.clip(RoundedCornerShape(10.dp))
    // The click handler is rebuilt only when the callback or the district instance changes, so
    // clickable otherwise gets the same stored lambda.
    val onClick = remember(`$onDistinctClick`, `$orderDistrict`) {
      DistrictClick(`$onDistinctClick`, `$orderDistrict`)
    }
    // Clip comes before clickable and background, so the click indication and the fill are both
    // drawn inside the 10 dp rounded corners.
    val cardModifier = modifier
      .clickable(onClick = onClick)
      .background(
        MaterialTheme.driverColors.backgroundSecondary, 
        RoundedCornerShape(10.dp)
      )

    // Inner constraint layout holding the district name and the order count
    // The Measurer takes the density current at its first creation and is then reused on every
    // later pass.
    val density = LocalDensity.current
    val measurer = remember { Measurer(density) }
    val innerScope = remember { ConstraintLayoutScope() }
    // Starts false; the same state object goes to both the measure policy and the helpers
    // callback built below.
    val constraintsNeedApply = remember { mutableStateOf(false) }
    // The set is created around the remembered inner scope, so the two stay paired for the life
    // of this card.
    val constraintSet = remember { ConstraintSetForInlineDsl(innerScope) }
    // neverEqualPolicy makes every write of Unit count as a change; the same tracker goes to the
    // measure policy and the content.
    val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
    // The policy is rebuilt when the measurer instance changes; otherwise the stored policy keeps
    // its captured tracker, constraint set and state.
    val policy = remember(measurer, 257) {
      ConstraintMeasurePolicy(
        contentTracker, 
        measurer, 
        constraintSet, 
        257, 
        constraintsNeedApply
      )
    }
    val onHelpersChanged = remember { RemeasureToggle(constraintsNeedApply, constraintSet) }
    val semanticsBlock = remember(measurer) { DesignInfoSemantics(measurer) }
    // The card modifier with its click and background goes on the inner layout itself, so the name
    // and count sit inside the clickable rounded card.
    MultiMeasureLayout(
      modifier = cardModifier.semantics(properties = semanticsBlock), 
      content = {
        OrderDistrictContent(
          contentTracker, 
          innerScope, 
          onHelpersChanged, 
          `$orderDistrict`
        )()
      }, 
      measurePolicy = policy
    )

    // Badge with the number of orders not yet viewed
    val number = `$orderDistrict`.totalOrders - `$orderDistrict`.viewedOrders
    if (number > 0) {
      val charSequence = number.toString()
      val style = Type.bodyExtraSmall.copy(
        color = MaterialTheme.driverColors.white
      )
      // The badge block captures the card ref, so it is rebuilt whenever that ref changes.
      val badgeConstrainBlock = remember(reference) { BadgeConstraints(reference) }
      Text(
        text = charSequence, 
        modifier = with(scope) {
          Modifier.constrainAs(reference1, badgeConstrainBlock)
        }
          .background(MaterialTheme.driverColors.dangerPrimary, CircleShape)
          .padding(top = 2.dp), 
        textAlign = TextAlign.Center, 
        style = style
      )
    }
    // A different hash means this pass changed the scope's helpers, so the outer callback is
    // scheduled to run once this composition is applied.
    if (`$scope`.helpersHashCode != helpersHashCode) {
      SideEffect(`$onHelpersChanged`)
    }
  }
}
