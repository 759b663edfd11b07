/*
 * Composes one district card: an outer constraint layout places a clickable, rounded card and,
 * when some orders are unviewed, a red circular count badge linked to the card. The card hosts a
 * nested constraint layout. Its measurer, scope, constraint set and trackers are remembered here
 * and handed to the measure policy, helpers callback, semantics block and content lambda, so all
 * of them share the same instances. Each pass resets the outer scope, creates refs and then emits
 * children. If the helpers hash changed during the pass, the outer helpers callback runs as a side
 * effect after composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")

package acar.app.driver.views.ordersDistricts

import acar.app.driver.theme.ThemeKt
import acar.app.driver.theme.Type
import acar.app.network.models.OrderDistrict
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * The tracker, scope and helpers callback come from the enclosing constraint layout; the click
 * callback and district are the item data this content renders.
 */
@OptIn(InternalComposeApi::class)
class `OrdersDistrictsItemOrderDistrictConstraintLayout5`(
    private val `$contentTracker`: MutableState<Unit>, 
    private val `$scope`: ConstraintLayoutScope, 
    private val `$onHelpersChanged`: Function0<Unit>, 
    private val `$onDistinctClick`: Function1<OrderDistrict, Unit>, 
    private val `$orderDistrict`: OrderDistrict
) : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    sourceInformation(composer, "C457@20608L9,462@20943L28:ConstraintLayout.kt#fysre8")
    // When the low two bits of changed equal 2 and the composer allows skipping, the group is left
    // as it was, so nothing below runs or rebuilds.
    if (changed and 3 == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    if (isTraceInProgress()) {
      traceEventStart(
        1200550679, 
        changed, 
        -1, 
        "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)"
      )
    }
    // Every run writes the tracker, so readers of it see a fresh write each time this content
    // recomposes.
    `$contentTracker`.value = Unit
    // The hash is read before reset so the end of the pass can compare it with whatever this
    // pass's content leaves behind.
    val helpersHashCode = `$scope`.helpersHashCode
    // Reset must come before createRefs so refs are created from a cleared scope on every pass.
    `$scope`.reset()
    val scope = `$scope`
    composer.startReplaceGroup(1451222176)
    // The first ref anchors the card and the second the badge, whose constraint block also
    // captures the first.
    val references = scope.createRefs()
    val reference = references.component1()
    val reference1 = references.component2()
    composer.startReplaceGroup(601004766)
    // The block is a captured-nothing singleton, so it is stored once and never rebuilt;
    // remembered values are matched by call order, so reordering these remember steps would hand
    // back the wrong stored values.
    var constrainBlock = composer.rememberedValue()
    if (constrainBlock === Composer.Empty) {
      constrainBlock = ItemOrderDistrictConstraint1.INSTANCE
      composer.updateRememberedValue(constrainBlock)
    }
    composer.endReplaceGroup()
    val modifier = with(scope) {
      Modifier.constrainAs(reference, constrainBlock as ConstrainScope.() -> Unit)
    }.clip(RoundedCornerShape(10.dp))
    composer.startReplaceGroup(601016093)
    // The click handler is rebuilt only when the callback or the district instance changes, so
    // clickable otherwise gets the same stored lambda.
    val clickInvalid = composer.changed(`$onDistinctClick`) or composer.changedInstance(`$orderDistrict`)
    var onClick = composer.rememberedValue()
    if (clickInvalid || onClick === Composer.Empty) {
      onClick = ItemOrderDistrictClickAction(`$onDistinctClick`, `$orderDistrict`)
      composer.updateRememberedValue(onClick)
    }
    composer.endReplaceGroup()
    // Clip comes before clickable and background, so the click indication and the fill are both
    // drawn inside the 10 dp rounded corners.
    val cardModifier = modifier
      .clickable(onClick = onClick as () -> Unit)
      .background(
        ThemeKt.getDriverColors(MaterialTheme, composer, 0).backgroundSecondary, 
        RoundedCornerShape(10.dp)
      )

    // Inner constraint layout holding the district name and the order count
    composer.startReplaceGroup(-1003410150)
    sourceInformation(
      composer, 
      "CC(ConstraintLayout)P(3,4!1,2)414@18758L7,415@18785L30,416@18832L36,417@18903L34,418@18962L45,419@19033L53,421@19112L652,440@19793L288,449@20174L33,451@20266L729,448@20116L885:ConstraintLayout.kt#fysre8"
    )
    composer.startReplaceGroup(212064437)
    sourceInformation(
      composer, 
      "359@16265L33,360@16347L33,361@16401L70,362@16501L53,363@16587L101,366@16711L54,368@16821L1432,399@18263L441"
    )
    composer.endReplaceGroup()
    sourceInformationMarkerStart(composer, 2023513938, "CC:CompositionLocal.kt#9igjgp")
    // The Measurer takes the density current at its first creation and is then reused on every
    // later pass.
    val density = composer.consume(LocalDensity)
    sourceInformationMarkerEnd(composer)
    sourceInformationMarkerStart(composer, 212145251, "CC(remember):ConstraintLayout.kt#9igjgp")
    var measurer = composer.rememberedValue()
    if (measurer === Composer.Empty) {
      measurer = Measurer(density)
      composer.updateRememberedValue(measurer)
    }
    measurer as Measurer
    sourceInformationMarkerEnd(composer)
    sourceInformationMarkerStart(composer, 212146761, "CC(remember):ConstraintLayout.kt#9igjgp")
    var innerScope = composer.rememberedValue()
    if (innerScope === Composer.Empty) {
      innerScope = ConstraintLayoutScope()
      composer.updateRememberedValue(innerScope)
    }
    innerScope as ConstraintLayoutScope
    sourceInformationMarkerEnd(composer)
    sourceInformationMarkerStart(composer, 212149031, "CC(remember):ConstraintLayout.kt#9igjgp")
    var constraintsNeedApply = composer.rememberedValue()
    if (constraintsNeedApply === Composer.Empty) {
      // Starts false; the same state object goes to both the measure policy and the helpers
      // callback built below.
      constraintsNeedApply = mutableStateOf(false)
      composer.updateRememberedValue(constraintsNeedApply)
    }
    constraintsNeedApply as MutableState<Boolean>
    sourceInformationMarkerEnd(composer)
    sourceInformationMarkerStart(composer, 212150930, "CC(remember):ConstraintLayout.kt#9igjgp")
    var constraintSet = composer.rememberedValue()
    if (constraintSet === Composer.Empty) {
      // The set is created around the remembered inner scope, so the two stay paired for the life
      // of this card.
      constraintSet = ConstraintSetForInlineDsl(innerScope)
      composer.updateRememberedValue(constraintSet)
    }
    constraintSet as ConstraintSetForInlineDsl
    sourceInformationMarkerEnd(composer)
    sourceInformationMarkerStart(composer, 212153210, "CC(remember):ConstraintLayout.kt#9igjgp")
    var contentTracker = composer.rememberedValue()
    if (contentTracker === Composer.Empty) {
      // neverEqualPolicy makes every write of Unit count as a change; the same tracker goes to the
      // measure policy and the content lambda.
      contentTracker = mutableStateOf(Unit, neverEqualPolicy())
      composer.updateRememberedValue(contentTracker)
    }
    contentTracker as MutableState<Unit>
    sourceInformationMarkerEnd(composer)
    sourceInformationMarkerStart(composer, 212156337, "CC(remember):ConstraintLayout.kt#9igjgp")
    // The policy is rebuilt when the measurer instance changes or changed(257) reports a
    // difference; otherwise the stored policy keeps its captured tracker, constraint set and
    // state.
    val policyInvalid = composer.changedInstance(measurer) or composer.changed(257)
    var policy = composer.rememberedValue()
    if (policyInvalid || policy === Composer.Empty) {
      policy = OrdersDistrictsItemOrderDistrictLambda6ConstraintLayout2(
        contentTracker, 
        measurer, 
        constraintSet, 
        257, 
        constraintsNeedApply
      )
      composer.updateRememberedValue(policy)
    }
    sourceInformationMarkerEnd(composer)
    sourceInformationMarkerStart(composer, 212177765, "CC(remember):ConstraintLayout.kt#9igjgp")
    var onHelpersChanged = composer.rememberedValue()
    if (onHelpersChanged === Composer.Empty) {
      onHelpersChanged = OrdersDistrictsItemOrderDistrictLambda6ConstraintLayout3(constraintsNeedApply, constraintSet)
      composer.updateRememberedValue(onHelpersChanged)
    }
    sourceInformationMarkerEnd(composer)
    sourceInformationMarkerStart(composer, 212189702, "CC(remember):ConstraintLayout.kt#9igjgp")
    val semanticsInvalid = composer.changedInstance(measurer)
    var semanticsBlock = composer.rememberedValue()
    if (semanticsInvalid || semanticsBlock === Composer.Empty) {
      semanticsBlock = OrdersDistrictsItemOrderDistrictLambda6ConstraintLayout4(measurer)
      composer.updateRememberedValue(semanticsBlock)
    }
    sourceInformationMarkerEnd(composer)
    // The card modifier with its click and background goes on the inner layout itself, so the name
    // and count sit inside the clickable rounded card.
    MultiMeasureLayout(
      modifier = cardModifier.semantics(properties = semanticsBlock as SemanticsPropertyReceiver.() -> Unit), 
      content = rememberComposableLambda(
        1200550679, 
        true, 
        OrdersDistrictsItemOrderDistrictLambda6ConstraintLayout5(
          contentTracker, 
          innerScope, 
          onHelpersChanged as Function0<Unit>, 
          `$orderDistrict`
        ), 
        composer, 
        54
      ), 
      measurePolicy = policy as MeasurePolicy, 
      composer = composer, 
      `$changed` = 48
    )
    composer.endReplaceGroup()

    // Badge with the number of orders not yet viewed
    val number = `$orderDistrict`.totalOrders - `$orderDistrict`.viewedOrders
    // This group wraps the conditional, so a badge appearing or disappearing only changes the
    // slots inside it.
    composer.startReplaceGroup(601069070)
    if (number > 0) {
      val charSequence = number.toString()
      val style = Type.bodyExtraSmall.copy(
        color = ThemeKt.getDriverColors(MaterialTheme, composer, 0).white
      )
      composer.startReplaceGroup(601078163)
      // The badge block captures the card ref, so it is rebuilt whenever that ref changes.
      val referenceChanged = composer.changed(reference)
      var badgeConstrainBlock = composer.rememberedValue()
      if (referenceChanged || badgeConstrainBlock === Composer.Empty) {
        badgeConstrainBlock = ItemOrderDistrictReferenceBlock(reference)
        composer.updateRememberedValue(badgeConstrainBlock)
      }
      composer.endReplaceGroup()
      Text(
        text = charSequence, 
        modifier = with(scope) {
          Modifier.constrainAs(reference1, badgeConstrainBlock as ConstrainScope.() -> Unit)
        }
          .background(ThemeKt.getDriverColors(MaterialTheme, composer, 0).dangerPrimary, CircleShape)
          .padding(top = 2.dp), 
        textAlign = TextAlign.Center, 
        style = style, 
        composer = composer, 
        `$changed` = 0, 
        `$changed1` = 0
      )
    }
    composer.endReplaceGroup()
    composer.endReplaceGroup()
    // A different hash means this pass changed the scope's helpers, so the outer callback is
    // scheduled to run once this composition is applied.
    if (`$scope`.helpersHashCode != helpersHashCode) {
      SideEffect(effect = `$onHelpersChanged`, composer = composer, `$changed` = 6)
    }
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
