/*
 * Builds the body of a constraint layout holding one pill-shaped row for the new-order buttons.
 * One reference from the outer scope is constrained by ButtonsBlockStateNewOrderConstraints and
 * given a themed background. Inside it, a MultiMeasureLayout hosts
 * ButtonsBlockStateNewOrderContent. The Measurer, inner scope, constraint set and the two
 * remeasure states are remembered once and shared by the measure policy, the refresh lambda and
 * the content, so all of them must come from the same composition slots. After the layout is
 * emitted, a SideEffect snapshots the outer scope's constraints and either seeds start and end or
 * sends the snapshot to channel.
 */
package acar.app.driver.views.map.blocks.orderLongBlock;

import acar.app.driver.theme.ThemeKt;

import android.content.Context;

import androidx.compose.animation.AnimationModifierKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.Ref;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.constraintlayout.compose.CompositionSource;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;
import androidx.constraintlayout.compose.Measurer;
import androidx.constraintlayout.compose.RawConstraintSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.channels.Channel;

/**
 * Дочерний класс функционального интерфейса (SAM)
 * для обёртки функции ConstraintLayout в Compose
 * */
final class ButtonsBlockStateNewOrderConstraintLayout extends Lambda<Unit>
        implements Function2<Composer, Integer, Unit> {
    /**
     * Set to Unit on every run of this body, before any layout work.
     */
    private final MutableState<Unit> contentTracker;
    /**
     * Moves from Unknown to Content the first time this body runs; any other value is left as it
     * is.
     */
    private final Ref<CompositionSource> compositionSource;
    /**
     * Outer scope: it is reset and gets its reference again on each run, and its container object
     * is what the side effect snapshots.
     */
    private final ConstraintLayoutScope scope;
    /**
     * Receives every constraint snapshot after the first one.
     */
    private final Channel<Object> channel;
    /**
     * start and end stay null until the first commit, which sets both to the same snapshot.
     */
    private final MutableState<Object> start;
    private final MutableState<Object> end;
    /**
     * The callbacks, context, texts and color flags are only forwarded to the content; this class
     * never calls or reads them itself.
     */
    private final Function0<Unit> onCancelClicked;
    private final Function0<Unit> onAcceptClicked;
    private final Context context;
    private final int cancelText;
    private final MutableState<Boolean> dangerColorForCancel;
    /**
     * A second scope forwarded to the content, separate from scope and from the inner scope
     * remembered below.
     */
    private final ConstraintLayoutScope outerScope;
    private final int acceptText;
    private final MutableState<Boolean> greenColorForAccept;

    ButtonsBlockStateNewOrderConstraintLayout(
            MutableState<Unit> contentTracker,
            Ref<CompositionSource> compositionSource,
            ConstraintLayoutScope scope,
            Channel<Object> channel,
            MutableState<Object> start,
            MutableState<Object> end,
            Function0<Unit> onCancelClicked,
            Function0<Unit> onAcceptClicked,
            Context context,
            int cancelText,
            MutableState<Boolean> dangerColorForCancel,
            ConstraintLayoutScope outerScope,
            int acceptText,
            MutableState<Boolean> greenColorForAccept) {
        // Arity 2 matches the Function2 this lambda implements.
        super(2);
        this.contentTracker = contentTracker;
        this.compositionSource = compositionSource;
        this.scope = scope;
        this.channel = channel;
        this.start = start;
        this.end = end;
        this.onCancelClicked = onCancelClicked;
        this.onAcceptClicked = onAcceptClicked;
        this.context = context;
        this.cancelText = cancelText;
        this.dangerColorForCancel = dangerColorForCancel;
        this.outerScope = outerScope;
        this.acceptText = acceptText;
        this.greenColorForAccept = greenColorForAccept;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        ComposerKt.sourceInformation(
                composer,
                "C381@17480L14,383@17562L681,383@17551L692:ConstraintLayout.kt#fysre8"
        );
        // When the low two bits of changed equal 2 and the composer allows skipping, the previous
        // output is kept and nothing below runs, including the side effect registration.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace events are only emitted while a trace is in progress; the matching end call is at
        // the bottom.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -74958949,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
            );
        }

        contentTracker.setValue(Unit.INSTANCE);
        if (compositionSource.getValue() == CompositionSource.Unknown) {
            compositionSource.setValue(CompositionSource.Content);
        }

        // Clears the references made in the previous run, so createRef below starts again from the
        // first reference on every recomposition.
        scope.reset();
        ConstraintLayoutScope scope = this.scope;
        composer.startReplaceGroup(-1115282392);

        ConstrainedLayoutReference createRef = scope.createRef();

        // Size changes of the container animate with the default animation spec and no finish
        // listener.
        Modifier animated = AnimationModifierKt.animateContentSize$default(
                (Modifier) Modifier.Companion_2, null, null, 3, null);

        composer.startReplaceGroup(-1698540940);
        // The constraint block is a singleton object, so it is stored on the first run and the
        // same instance is read back afterwards.
        Object constraints = composer.rememberedValue();
        if (constraints == Composer.Companion_2.getEmpty()) {
            constraints = ButtonsBlockStateNewOrderConstraints.INSTANCE;
            composer.updateRememberedValue(constraints);
        }
        composer.endReplaceGroup();

        // constrainAs comes before background in the chain. With the fixed 50 dp height, the 50 dp
        // corner is clamped to half the height, 25 dp, so both ends come out fully round.
        Modifier modifier = BackgroundKt.background_bw27NRU(
                scope.constrainAs(animated, createRef, (Function1) constraints),
                ThemeKt.getDriverColors(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable)
                        .getBackgroundSecondary_0d7_KjU(),
                RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(50))
        );

        composer.startReplaceGroup(-1003410150);

        ComposerKt.sourceInformation(
                composer,
                "CC(ConstraintLayout)P(3,4!1,2)414@18758L7,415@18785L30,416@18832L36,417@18903L34,418@18962L45,419@19033L53,421@19112L652,440@19793L288,449@20174L33,451@20266L729,448@20116L885:ConstraintLayout.kt#fysre8"
        );

        composer.startReplaceGroup(212064437);
        ComposerKt.sourceInformation(
                composer,
                "359@16265L33,360@16347L33,361@16401L70,362@16501L53,363@16587L101,366@16711L54,368@16821L1432,399@18263L441"
        );
        composer.endReplaceGroup();

        CompositionLocal<Density> localDensity = CompositionLocalsKt.getLocalDensity();
        ComposerKt.sourceInformationMarkerStart(composer, 2023513938, "CC:CompositionLocal.kt#9igjgp");
        // Density is read on every run but only used when the Measurer is first created; a later
        // density change does not replace the remembered Measurer.
        Density density = composer.consume(localDensity);
        ComposerKt.sourceInformationMarkerEnd(composer);

        ComposerKt.sourceInformationMarkerStart(composer, 212145251, "CC(remember):ConstraintLayout.kt#9igjgp");
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion_2.getEmpty()) {
            remembered = new Measurer(density);
            composer.updateRememberedValue(remembered);
        }
        Measurer remeasurer = (Measurer) remembered;
        ComposerKt.sourceInformationMarkerEnd(composer);

        ComposerKt.sourceInformationMarkerStart(composer, 212146761, "CC(remember):ConstraintLayout.kt#9igjgp");
        remembered = composer.rememberedValue();
        if (remembered == Composer.Companion_2.getEmpty()) {
            // Inner scope for the content, kept apart from the outer scope that is reset above.
            remembered = new ConstraintLayoutScope();
            composer.updateRememberedValue(remembered);
        }
        ConstraintLayoutScope constraintSetScope = (ConstraintLayoutScope) remembered;
        ComposerKt.sourceInformationMarkerEnd(composer);

        ComposerKt.sourceInformationMarkerStart(composer, 212149031, "CC(remember):ConstraintLayout.kt#9igjgp");
        remembered = composer.rememberedValue();
        if (remembered == Composer.Companion_2.getEmpty()) {
            // Starts false; the measure policy and refreshLayout both receive this same state.
            remembered = SnapshotStateKt.mutableStateOf$default(false, null, 2, null);
            composer.updateRememberedValue(remembered);
        }
        MutableState<Boolean> remeasureRequesterState = (MutableState<Boolean>) remembered;
        ComposerKt.sourceInformationMarkerEnd(composer);

        ComposerKt.sourceInformationMarkerStart(composer, 212150930, "CC(remember):ConstraintLayout.kt#9igjgp");
        remembered = composer.rememberedValue();
        if (remembered == Composer.Companion_2.getEmpty()) {
            remembered = new ConstraintSetForInlineDsl(constraintSetScope);
            composer.updateRememberedValue(remembered);
        }
        ConstraintSetForInlineDsl constraintSetForComposeDsl = (ConstraintSetForInlineDsl) remembered;
        ComposerKt.sourceInformationMarkerEnd(composer);

        ComposerKt.sourceInformationMarkerStart(composer, 212153210, "CC(remember):ConstraintLayout.kt#9igjgp");
        remembered = composer.rememberedValue();
        if (remembered == Composer.Companion_2.getEmpty()) {
            // neverEqualPolicy makes every write of Unit count as a change, so writing the same
            // value still invalidates whoever reads it.
            remembered = SnapshotStateKt.mutableStateOf(Unit.INSTANCE, SnapshotStateKt.neverEqualPolicy());
            composer.updateRememberedValue(remembered);
        }
        MutableState<Unit> remeasureRequester = (MutableState<Unit>) remembered;
        ComposerKt.sourceInformationMarkerEnd(composer);

        ComposerKt.sourceInformationMarkerStart(composer, 212156337, "CC(remember):ConstraintLayout.kt#9igjgp");
        // The policy is rebuilt when the Measurer instance changes; the constant 257 matches what
        // was stored after the first run, so on its own it never triggers a rebuild.
        boolean policyInvalid = composer.changedInstance(remeasurer) | composer.changed(257);
        remembered = composer.rememberedValue();
        if (policyInvalid || remembered == Composer.Companion_2.getEmpty()) {
            remembered = new ButtonsBlockStateNewOrderMeasurePolicy(
                    remeasureRequester,
                    remeasurer,
                    constraintSetForComposeDsl,
                    257,
                    remeasureRequesterState
            );
            composer.updateRememberedValue(remembered);
        }
        MeasurePolicy measurePolicy = (MeasurePolicy) remembered;
        ComposerKt.sourceInformationMarkerEnd(composer);

        ComposerKt.sourceInformationMarkerStart(composer, 212177765, "CC(remember):ConstraintLayout.kt#9igjgp");
        remembered = composer.rememberedValue();
        if (remembered == Composer.Companion_2.getEmpty()) {
            // Stored once with no keys, so it keeps the first state and constraint set it was
            // given.
            remembered = new ButtonsBlockStateNewOrderRefreshLayout(remeasureRequesterState, constraintSetForComposeDsl);
            composer.updateRememberedValue(remembered);
        }
        Function0 refreshLayout = (Function0) remembered;
        ComposerKt.sourceInformationMarkerEnd(composer);

        ComposerKt.sourceInformationMarkerStart(composer, 212189702, "CC(remember):ConstraintLayout.kt#9igjgp");
        boolean measurerChanged = composer.changedInstance(remeasurer);
        remembered = composer.rememberedValue();
        if (measurerChanged || remembered == Composer.Companion_2.getEmpty()) {
            // Rebuilt when the Measurer instance changes, and used as the semantics block of the
            // layout.
            remembered = new ButtonsBlockStateNewOrderMeasureBlock(remeasurer);
            composer.updateRememberedValue(remembered);
        }
        Function1 canvasMeasuring = (Function1) remembered;
        ComposerKt.sourceInformationMarkerEnd(composer);

        // The content lambda is remembered under a fixed key. It gets remeasureRequester, the
        // inner scope and refreshLayout, which tie it to the measure policy built above, plus the
        // button callbacks, texts and color flags.
        LayoutKt.MultiMeasureLayout(
                SemanticsModifierKt.semantics$default(modifier, false, canvasMeasuring, 1, null),
                (Function2) ComposableLambdaKt.rememberComposableLambda(1200550679, true,
                        new ButtonsBlockStateNewOrderContent(
                                remeasureRequester,
                                constraintSetScope,
                                refreshLayout,
                                onCancelClicked,
                                onAcceptClicked,
                                context,
                                cancelText,
                                dangerColorForCancel,
                                outerScope,
                                acceptText,
                                greenColorForAccept
                        ), composer, 54),
                measurePolicy,
                composer,
                48,
                0
        );
        // Closes the groups opened for the layout and for the outer content, in reverse order; an
        // unbalanced start and end would break the composer's slot table.
        composer.endReplaceGroup();
        composer.endReplaceGroup();

        ComposerKt.sourceInformationMarkerStart(
                composer,
                -1730039667,
                "CC(remember):ConstraintLayout.kt#9igjgp"
        );
        // The commit lambda is replaced only when the outer scope or channel instance changes;
        // otherwise the stored one keeps its captured values.
        boolean invalid2 = composer.changedInstance(scope) | composer.changedInstance(channel);

        // Publishes the new constraint set: the first one becomes start and end, later ones go to the channel
        Function0<Unit> onCommit = () -> {
            // The container object is cloned so the published set stays fixed when scope is reset
            // and refilled on the next run.
            RawConstraintSet updates = new RawConstraintSet(scope.getContainerObject().clone());
            // Example: on the first commit both are null, so start and end both become snapshot A;
            // the next commit finds both set and sends snapshot B to channel without touching
            // them.
            if (start.getValue() == null || end.getValue() == null) {
                start.setValue(updates);
                end.setValue(start.getValue());
            } else {
                // trySend does not suspend, so it can be called directly from the side effect.
                channel.trySend_JP2dKIU(updates);
            }
            return Unit.INSTANCE;
        };

        Object it1 = composer.rememberedValue();
        if (invalid2 || it1 == Composer.Companion_2.getEmpty()) {
            it1 = onCommit;
            composer.updateRememberedValue(it1);
        }
        ComposerKt.sourceInformationMarkerEnd(composer);

        // SideEffect runs the stored lambda after this composition is applied, so the snapshot
        // reflects the reference created in this run.
        EffectsKt.SideEffect((Function0) it1, composer, 0);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
