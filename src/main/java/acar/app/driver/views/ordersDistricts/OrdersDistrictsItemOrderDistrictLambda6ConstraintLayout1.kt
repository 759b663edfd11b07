/*
 * Content block of the inner constraint layout: it lays out the district name and the total order
 * count as two single-line texts, each placed by its own stored constraint block. Each pass writes
 * the content tracker, marks the composition source as content if it is still unknown, resets the
 * scope and creates two refs before emitting the texts. After composition, a side effect snapshots
 * the scope's constraints and passes them either to the start and end states or to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package acar.app.driver.views.ordersDistricts

import acar.app.driver.theme.ThemeKt
import acar.app.driver.theme.Type
import acar.app.network.models.OrderDistrict
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class `OrdersDistrictsItemOrderDistrictLambda6ConstraintLayout1`(
    private val `$contentTracker`: MutableState<Unit>, 
    private val `$compositionSource`: Ref<CompositionSource>, 
    private val `$scope`: ConstraintLayoutScope, 
    private val `$channel`: Channel<RawConstraintSet>, 
    private val `$start`: MutableState<RawConstraintSet?>, 
    private val `$end`: MutableState<RawConstraintSet?>, 
    private val `$orderDistrict`: OrderDistrict
) : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    sourceInformation(composer, "C381@17480L14,383@17562L681,383@17551L692:ConstraintLayout.kt#fysre8")
    // When the low two bits of changed equal 2 and skipping is allowed, the previous output is
    // kept.
    if (changed and 3 == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    if (isTraceInProgress()) {
      traceEventStart(
        -74958949, 
        changed, 
        -1, 
        "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
      )
    }
    `$contentTracker`.value = Unit
    // Only the first pass sets it; once the value is anything other than Unknown, later passes
    // leave it alone.
    if (`$compositionSource`.value == CompositionSource.Unknown) {
      `$compositionSource`.value = CompositionSource.Content
    }
    `$scope`.reset()
    val scope = `$scope`
    composer.startReplaceGroup(-365771618)
    val references = scope.createRefs()
    val reference = references.component1()
    val reference2 = references.component2()

    // District name on a single line
    val charSequence = `$orderDistrict`.name.toString().replace(
      "\n", 
      " "
    )
    val style = Type.bodyDefault.copy(
      color = ThemeKt.getDriverColors(MaterialTheme, composer, 0).textPrimary
    )
    composer.startReplaceGroup(1650779384)
    // Both texts use singleton constraint blocks, so each is stored on first composition and never
    // rebuilt.
    var nameConstrainBlock = composer.rememberedValue()
    if (nameConstrainBlock === Composer.Empty) {
      nameConstrainBlock = ItemOrderDistrictConstraint2.INSTANCE
      composer.updateRememberedValue(nameConstrainBlock)
    }
    composer.endReplaceGroup()
    Text(
      text = charSequence, 
      modifier = with(scope) {
        Modifier.constrainAs(reference, nameConstrainBlock as ConstrainScope.() -> Unit)
      }, 
      textAlign = TextAlign.Start, 
      maxLines = 1, 
      style = style, 
      composer = composer, 
      `$changed` = 0, 
      `$changed1` = 3072
    )

    // Total number of orders in the district
    val sid = `$orderDistrict`.totalOrders.toString()
    val boldStyle = Type.bodyDefaultBold.copy(
      color = ThemeKt.getDriverColors(MaterialTheme, composer, 0).textPrimary
    )
    composer.startReplaceGroup(1650800166)
    var countConstrainBlock = composer.rememberedValue()
    if (countConstrainBlock === Composer.Empty) {
      countConstrainBlock = ItemOrderDistrictConstraint3.INSTANCE
      composer.updateRememberedValue(countConstrainBlock)
    }
    composer.endReplaceGroup()
    Text(
      text = sid, 
      modifier = with(scope) {
        Modifier.constrainAs(reference2, countConstrainBlock as ConstrainScope.() -> Unit)
      }, 
      textAlign = TextAlign.Center, 
      maxLines = 1, 
      style = boldStyle, 
      composer = composer, 
      `$changed` = 0, 
      `$changed1` = 3072
    )
    composer.endReplaceGroup()
    sourceInformationMarkerStart(composer, -1730039667, "CC(remember):ConstraintLayout.kt#9igjgp")
    // The effect also captures start and end but is keyed only to the scope and channel instances.
    val invalid = composer.changedInstance(`$scope`) or composer.changedInstance(`$channel`)
    var effect = composer.rememberedValue()
    if (invalid || effect === Composer.Empty) {
      effect = OrdersDistrictsItemOrderDistrictLambda6ConstraintLayout11(
        `$scope`, 
        `$start`, 
        `$end`, 
        `$channel`
      )
      composer.updateRememberedValue(effect)
    }
    sourceInformationMarkerEnd(composer)
    // SideEffect runs the block after every successful composition of this content, so each pass
    // produces a new constraint snapshot.
    SideEffect(effect = effect as Function0<Unit>, composer = composer, `$changed` = 0)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
