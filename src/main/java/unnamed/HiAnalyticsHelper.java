/*
 * Static helpers for several unrelated jobs that share no state beyond singletons and the two
 * static fields. initAnalytics builds the analytics configuration, sets up the data-manager and
 * analytics-context singletons, and registers an event handler under "_hms_config_tag";
 * recordStreamEvent later looks up that handler, and recordEvent and reportConfig send work
 * through ReportDispatcher. The composable functions rebuild their remembered values from the
 * composer's slots in a fixed order. Other helpers open HTTPS connections with a custom User-Agent
 * and write request bodies, absorb flings into edge effects, size a worker pool, and move short
 * matrices and tensors to and from unsigned bytes using column-major and upper-triangular layouts.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EdgeEffect;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/**
 * Every member is static and there are no constructors, so callers use the class only as a
 * namespace.
 */
public abstract class HiAnalyticsHelper {
    public static Thread thread;
    /**
     * The reference is final but the 91 elements can be changed, and every caller shares the same
     * array.
     */
    public static final float[] values = new float[91];

    public static void reportConfig() {
        // Reporting stops silently when no component instance exists or the report switch is off;
        // neither case logs anything.
        if (ComposeUtils.getInstance() == null) {
            return;
        }
        if (!SdkSwitch.reportSwitch.isEnabled()) {
            return;
        }
        // The type is fixed at -1, so typeName always receives -1 here, unlike the event methods,
        // which accept only 0 or 1.
        int type = -1;
        ComponentFactory hpInstance = ComposeUtils.instance;
        hpInstance.getClass();
        String warming = "onReport. TAG: _hms_config_tag, TYPE: " + type;
        HiLog.debug(warming);
        AnalyticsContext acInstance = AnalyticsContext.getInstance();
        acInstance.getClass();
        ReportDispatcher trInstance = ReportDispatcher.getInstance();
        // Without a dispatcher context there is nowhere to run the task, so the report is dropped
        // with a level-5 log line.
        if (trInstance.context == null) {
            String warnText = "onReport() null context or SDK was not init.";
            LogConfig.log(5, "hmsSdk", warnText);
            return;
        }
        HiLog.info("onReport: Before calling runtaskhandler()");
        // The report appId comes from the shared ConfigRegistry config, which initAnalytics fills
        // only indirectly; the appId that initAnalytics validates goes into config.appId instead.
        trInstance.dispatchReport("_hms_config_tag", ComposerUpdater.typeName(type),
                (String) ConfigRegistry.getInstance().config.reportAppId);
    }

    public static void recordStreamEvent(int type, String eventId, LinkedHashMap mapValue) {
        if (ComposeUtils.getInstance() == null) {
            return;
        }
        if (!SdkSwitch.reportSwitch.isEnabled()) {
            return;
        }
        // Only types 0 and 1 pass; any other value, for example 2, is logged at debug level and
        // ignored before the eventId is checked.
        if (!(type == 1 || type == 0)) {
            String debugText = "Data type no longer collects range.type: " + type;
            HiLog.debug(debugText);
            return;
        }
        ComponentFactory hpInstance = ComposeUtils.instance;
        hpInstance.getClass();
        String debugLine = "onStreamEvent. TAG: _hms_config_tag, TYPE: " + type + ", eventId : " + eventId;
        HiLog.debug(debugLine);
        // An eventId is rejected when checkString fails at the 256 limit or when the component has
        // disabled this type; in both cases nothing is recorded.
        if (!ValidationUtils.checkString(256, "eventId", eventId) || !hpInstance.isTypeEnabled(type)) {
            String errText = "onStreamEvent() parameters check fail. Nothing will be recorded.TAG: _hms_config_tag, TYPE: " + type;
            LogConfig.log(5, "hmsSdk", errText);
            return;
        }
        // A map that fails validation does not abort the event: the event is still sent, with
        // mapValue set to null before it is turned into JSON.
        if (!ValidationUtils.checkMap(mapValue)) {
            String warnText = "onStreamEvent() parameter mapValue will be cleared.TAG: _hms_config_tag, TYPE: " + type;
            LogConfig.log(5, "hmsSdk", warnText);
            mapValue = null;
        }
        AnalyticsContext acInstance = AnalyticsContext.getInstance();
        acInstance.getClass();
        JSONObject contentObj = AnalyticsContext.toJson(mapValue);
        ReportDispatcher trInstance = ReportDispatcher.getInstance();
        // The timestamp is read before the event is built and is stored as a decimal string of
        // epoch milliseconds, so the event carries its creation time.
        long time = System.currentTimeMillis();
        trInstance.getClass();
        String eventType = ComposerUpdater.typeName(type);
        String content = contentObj.toString();
        HiLog.verbose("StreamEventHandler", "Begin to handle stream events...");
        StreamEvent event = new StreamEvent();
        event.eventId = eventId;
        event.type = eventType;
        event.content = content;
        event.time = String.valueOf(time);
        // Only the "oper" type notifies the handler that initAnalytics stored under
        // "_hms_config_tag"; if initAnalytics never ran, the lookup returns null and the
        // notification is skipped.
        if ("oper".equals(eventType)) {
            ConfigRegistry cr = ConfigRegistry.getInstance();
            cr.getClass();
            EventHandler eventHandler = (EventHandler) ConfigRegistry.handlers.get("_hms_config_tag");
            if (eventHandler != null) {
                eventHandler.notifyType("oper");
            }
        }
        // Removing the dashes from a random UUID gives a 32-character hex request id that is
        // unique to this single-event batch.
        String requestId = UUID.randomUUID().toString().replace("-", "");
        ArrayList<StreamEvent> events = new ArrayList<>();
        events.add(event);
        // Each call sends a one-element list; events are not batched across calls by this method.
        ReportTask taskObj = new ReportTask("_hms_config_tag", eventType,
                (String) ConfigRegistry.getInstance().config.reportAppId, events, requestId);
        taskObj.execute();
    }

    public static LinkedHashSet plusElement(Set set, SetElement element) {
        // getClass() on a null set throws NullPointerException, so null input fails here rather
        // than inside the copy.
        set.getClass();
        // mapCapacity is sized for the existing elements plus the one being added, so the new set
        // should not need to grow. Because it is a LinkedHashSet, the original order is kept, a
        // new element goes last, and a duplicate keeps its earlier position.
        LinkedHashSet linked = new LinkedHashSet(MapFactory.mapCapacity(set.size() + 1));
        linked.addAll(set);
        linked.add(element);
        return linked;
    }

    public static final SwipeState rememberCachedState(Composer composer) {
        // The first slot holds the coroutine scope. On the first composition it holds the empty
        // marker, so a scope is created and stored.
        Object marker = composer.rememberedValue();
        Durations emptyMarker = EmptyMarker.value;
        if (marker == emptyMarker) {
            marker = ComposeComponents.createCoroutineScope(composer);
            composer.updateRememberedValue(marker);
        }
        CoroutineScope scope = (CoroutineScope) marker;
        // The second slot is read after the first, so the SwipeState is created once on top of the
        // remembered scope and returned unchanged on later compositions.
        Object stateSlot = composer.rememberedValue();
        if (stateSlot == emptyMarker) {
            stateSlot = new SwipeState(scope);
            composer.updateRememberedValue(stateSlot);
        }
        return (SwipeState) stateSlot;
    }

    // Clamps the value to [0, 1]; if clamping moved it noticeably, NaN is stored and 0 is returned.
    public static final int clampToArray(float val, float[] sampleValues, int i) {
        // A negative input starts from 0 and an input above 1 is capped at 1, so clamped always
        // lies in [0, 1] before the tolerance check.
        float clamped = 0.0F;
        if (!(val < 0.0F)) {
            clamped = val;
        }
        if (clamped > 1.0F) {
            clamped = 1.0F;
        }
        // For example, -0.5 becomes 0, a change of 0.5, so NaN is stored and 0 is returned;
        // 1.0000005 becomes 1, a change of 5e-7, which is within 1.05e-6, so 1 is stored and 1 is
        // returned.
        if (Math.abs(clamped - val) > 1.05e-06F) {
            clamped = Float.NaN;
        }
        sampleValues[i] = clamped;
        // The return value tells callers whether the slot now holds a usable number (1) or NaN
        // (0).
        return !Float.isNaN(clamped) ? 1 : 0;
    }

    public static final void drawSwipeIndicator(Modifier modifier, SwipeState state, boolean flag, DrawHandler onDrawn, Composer composer, int i) {
        int currentComposer = 1878734252;
        composer.startRestartGroup(currentComposer);

        int maskedFlags = i;
        // Only the modifier's change bits are taken from the caller's flags. When bits 2 and 4 are
        // both clear, the composer decides: 4 means changed and 2 means unchanged.
        if ((i & 6) == 0) {
            boolean modChanged = composer.changed(modifier);
            maskedFlags |= (modChanged ? 4 : 2);
        }
        // The state, flag and onDrawn bits are always recomputed here, whatever the caller passed;
        // each parameter sets its "changed" bit or the bit just below it.
        boolean stateChanged = composer.changedInstance(state);
        maskedFlags |= (stateChanged ? 32 : 16);
        boolean flagChanged = composer.changedBoolean(flag);
        maskedFlags |= (flagChanged ? 256 : 128);
        boolean onDrawnChanged = composer.changedInstance(onDrawn);
        maskedFlags |= (onDrawnChanged ? 2048 : 1024);

        // The mask covers bit 0 plus the low bit of each pair; 1170 means all four parameters are
        // unchanged and bit 0 is clear. For example, flags 2|16|128|1024 = 1170 give false, so the
        // body can be skipped.
        boolean needsCompose = (maskedFlags & 0x493) != 1170;

        if (composer.shouldExecute(maskedFlags & 1, needsCompose)) {
            composer.skipToGroupEnd();
            if ((i & 1) != 0 && !composer.skipping()) {
                composer.skipCurrentGroup();
            }

            composer.endDefaults();

            Object consumedDensity = composer.consume(UiLocals.density);
            ScreenDensity density = (ScreenDensity) consumedDensity;

            DrawableLoader loader = state.loader;
            Object loaderValue = loader.valueState.getValue();

            // The mask 0x1c00 pulls out the onDrawn bits, and 2048 is its "changed" bit. The
            // effect block is rebuilt when onDrawn or state changes, or when the slot still holds
            // the empty marker.
            boolean swipeChanged = (maskedFlags & 0x1c00) == 2048 | composer.changedInstance(state);
            Object swipeVal = composer.rememberedValue();

            Durations noopMarker = EmptyMarker.value;

            if (swipeChanged || swipeVal == noopMarker) {
                swipeVal = new CoroutineBlock(state, onDrawn, null, 1);
                composer.updateRememberedValue(swipeVal);
            }

            // The effect is keyed on the loader's current value, so it starts again whenever that
            // value changes.
            ComposeComponents.launchedEffect((Function2) swipeVal, composer, loaderValue);

            // The fraction is the absolute offset divided by the range size; for example, an
            // offset of -60 over a range of size 120 gives 0.5.
            float progressFraction = Math.abs(loader.getOffset()) / loader.getRange().getSize();

            boolean hasDrawable = false;
            // Both booleans are true when the rounded offset is 0; only one is true when the
            // offset is non-zero.
            if (ClassNameUtils.roundToInt(loader.getOffset()) <= 0) {
                hasDrawable = true;
            }

            boolean noDrawable = false;
            if (ClassNameUtils.roundToInt(loader.getOffset()) >= 0) {
                noDrawable = true;
            }

            long arrowColor;
            // Each colour branch opens and closes its own replaceable group with its own key, even
            // when it reads nothing, so the composer can tell the branches apart between
            // compositions.
            if (ClassNameUtils.roundToInt(loader.getOffset()) == 0) {
                composer.startReplaceableGroup(1654318461);
                ProfileState themeState = (ProfileState) composer.consume(ProfileStateKey.current);
                arrowColor = themeState.accentColor;
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(1654384863);
                composer.endReplaceableGroup(false);

                // For a non-zero offset, the sign of the rounded offset picks one of two fixed
                // ARGB constants.
                if (ClassNameUtils.roundToInt(loader.getOffset()) > 0) {
                    arrowColor = ColorValues.fromArgb(4278944002L);
                } else {
                    arrowColor = ColorValues.fromArgb(4289864226L);
                }
            }

            State colorState = ColorAnimations.animate(arrowColor, null, composer, 14);
            // Each translation animates to 8 dp on its side's condition and to 0 otherwise, so at
            // offset 0 both sides are at 8 dp.
            State translateA = DpAnimations.animate(noDrawable ? 8.0F : 0.0F, null, composer, 14);
            State translateB = DpAnimations.animate(hasDrawable ? 8.0F : 0.0F, null, composer, 14);

            // Two remembered mutable dp values start at 0 and are read in a fixed order: the first
            // is offsetX, the second offsetY.
            Object offsetSlot = composer.rememberedValue();
            if (offsetSlot == noopMarker) {
                offsetSlot = StateFactory.mutableState(new DpValue(0.0F));
                composer.updateRememberedValue(offsetSlot);
            }
            MutableStateFlow offsetX = (MutableStateFlow) offsetSlot;

            Object offsetYSlot = composer.rememberedValue();
            if (offsetYSlot == noopMarker) {
                offsetYSlot = StateFactory.mutableState(new DpValue(0.0F));
                composer.updateRememberedValue(offsetYSlot);
            }
            MutableStateFlow offsetY = (MutableStateFlow) offsetYSlot;

            boolean densityChanged = composer.changed(density);
            boolean stateStillChanged = composer.changedInstance(state);
            Object combinedVal = composer.rememberedValue();

            // The side-effect value is rebuilt when density or state changes, and it holds both
            // offset holders, so they can be written from outside the composition.
            if (densityChanged | stateStillChanged || combinedVal == noopMarker) {
                combinedVal = new t4((Object) density, (Object) state, (Object) offsetY, (Object) offsetX, 0);
                composer.updateRememberedValue(combinedVal);
            }
            ComposeComponents.sideEffect((Flow) combinedVal, composer);

            // Both halves use the same offsets and fraction; only the isStartHalf argument
            // differs, and it decides which sign of the swipe shrinks that half.
            float offsetAX = computeIndicatorOffset(state, progressFraction, offsetY, offsetX, true);
            float offsetBX = computeIndicatorOffset(state, progressFraction, offsetY, offsetX, false);

            // The height is the swipe distance converted from px to dp, plus the current offsetX;
            // for example, 48 px at density 2 with offsetX 4 gives 28 dp.
            float boxHeight = density.pxToDp(Math.abs(loader.getOffset())) + ((DpValue) offsetX.getValue()).value;

            long innerColor;
            // A side whose flag is true always uses the theme text colour; otherwise the colour
            // switches to the contrast token once more than half the range is swiped.
            if (noDrawable) {
                composer.startReplaceableGroup(1655852155);
                ProfileState ps = (ProfileState) composer.consume(ProfileStateKey.current);
                innerColor = ps.textColor;
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(1655919797);
                if (progressFraction > 0.5F) {
                    composer.startReplaceableGroup(1655950859);
                    composer.endReplaceableGroup(false);
                    innerColor = ColorTokens.contrast;
                } else {
                    composer.startReplaceableGroup(1656000211);
                    ProfileState ps = (ProfileState) composer.consume(ProfileStateKey.current);
                    innerColor = ps.textColor;
                    composer.endReplaceableGroup(false);
                }
                composer.endReplaceableGroup(false);
            }

            State innerColorState = ColorAnimations.animate(innerColor, null, composer, 14);

            long outerColor;
            if (hasDrawable) {
                composer.startReplaceableGroup(1656162651);
                ProfileState ps = (ProfileState) composer.consume(ProfileStateKey.current);
                outerColor = ps.textColor;
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(1656230293);
                if (progressFraction > 0.5F) {
                    composer.startReplaceableGroup(1656261355);
                    composer.endReplaceableGroup(false);
                    outerColor = ColorTokens.contrast;
                } else {
                    composer.startReplaceableGroup(1656310707);
                    ProfileState ps = (ProfileState) composer.consume(ProfileStateKey.current);
                    outerColor = ps.textColor;
                    composer.endReplaceableGroup(false);
                }
                composer.endReplaceableGroup(false);
            }

            State outerColorState = ColorAnimations.animate(outerColor, null, composer, 14);

            float shiftDpA = 0.0F;
            // The 24 dp shift applies only when the rounded offset is negative and the fraction is
            // above 0.5; shiftDpB mirrors this for a positive offset.
            if (!noDrawable && progressFraction > 0.5F) {
                shiftDpA = 24.0F;
            }
            State shiftAState = DpAnimations.animate(shiftDpA, null, composer, 14);

            float shiftDpB = 0.0F;
            if (!hasDrawable && progressFraction > 0.5F) {
                shiftDpB = 24.0F;
            }
            State shiftBState = DpAnimations.animate(shiftDpB, null, composer, 14);

            ProfileState profileState = (ProfileState) composer.consume(ProfileStateKey.current);
            long outerBoxColor = profileState.backgroundColor;

            // Only the modifier's change bits (mask 0xe) are passed on to the surface. All the
            // derived values are captured in the content lambda, so the surface body reads them
            // without recomputing them.
            Surfaces.surface(
                    modifier,
                    BoxDpFactory.shape,
                    outerBoxColor,
                    0L, 0.0F, 0.0F,
                    ComposableLambdas.create(
                            -1214758991,
                            new u4(density, flag, offsetY, offsetAX, state, boxHeight, offsetBX,
                                    colorState, offsetX, hasDrawable, noDrawable,
                                    translateA, translateB, shiftBState, outerColorState,
                                    shiftAState, innerColorState),
                            composer),
                    composer,
                    (maskedFlags & 0xe) | 0xc00000,
                    120
            );
        } else {
            composer.skipCurrentGroup();
        }

        // A non-null scope gets a new block built from the same five arguments, so a later
        // recomposition can run this function again.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new v4(modifier, state, flag, onDrawn, i);
        }
    }

    public static final float computeIndicatorOffset(SwipeState state, float swipeFraction, MutableStateFlow startOffset, MutableStateFlow endOffset, boolean isStartHalf) {
        float pos = state.loader.getOffset();
        float startVal = ((DpValue) startOffset.getValue()).value;
        float endVal = ((DpValue) endOffset.getValue()).value;
        // The base is half the difference between the two stored offsets; for example, start 10
        // and end 4 give 3.
        float base = (startVal - endVal) / 2.0F;

        boolean inStartRange = isStartHalf && pos < 0.0F;
        boolean inEndRange = !isStartHalf && pos > 0.0F;

        // Only the half on the swipe's side is scaled by (1 - fraction): a negative position for
        // the start half, a positive one for the end half. With base 3 and fraction 0.5 the result
        // is 1.5, and at position 0 both halves keep the full base.
        if (inStartRange || inEndRange) {
            base = base - swipeFraction * base;
        }
        return base;
    }

    public static final void showRequiredFieldsHint(ProfileViewModel viewModel, Composer composer, int i) {
        // getClass() makes a null viewModel fail at once with NullPointerException.
        viewModel.getClass();
        composer.startRestartGroup(-1602844360);

        int checkMask = i;
        if (composer.changedInstance(viewModel)) {
            checkMask |= 4;
        } else {
            checkMask |= 2;
        }

        // With the "unchanged" bit 2 set and bit 0 clear, the value is false and the composer may
        // skip the body; for example, i = 0 with an unchanged viewModel gives mask 2.
        boolean needsCompose = (checkMask & 3) != 2;
        if (composer.shouldExecute(checkMask & 1, needsCompose)) {
            InputController inputController = (InputController) composer.consume(InputLocals.controller);

            Object cachedVal = composer.rememberedValue();
            Durations noopMarker = EmptyMarker.value;

            // The derived state is created only once and is never rebuilt when viewModel changes,
            // because only the empty marker is checked here.
            if (cachedVal == noopMarker) {
                cachedVal = StateFactory.derivedState(new xe1(viewModel, 14));
                composer.updateRememberedValue(cachedVal);
            }
            State cachedState = (State) cachedVal;

            // The text holder starts as an empty string, and the same holder goes to both the
            // text-field handler and the button handler, so they share what was typed.
            Object strSlot = composer.rememberedValue();
            if (strSlot == noopMarker) {
                strSlot = StateFactory.mutableState("");
                composer.updateRememberedValue(strSlot);
            }
            MutableStateFlow textState = (MutableStateFlow) strSlot;

            FillElement alignment = AlphaModifiers.fullWidth;
            LocalKey colorKey = ProfileStateKey.current;

            Modifier boxModifier = PaddingModifiers.padding(
                    BackgroundModifiers.background(alignment,
                            ((ProfileState) composer.consume(colorKey)).containerColor, CornerShapes.rounded),
                    16.0F);

            HorizontalAlignment horizontalAlignment = Alignments.horizontal;
            MeasurePolicy measurePolicy = ColumnPolicies.measurePolicy(Arrangements.vertical, horizontalAlignment, composer, 48);

            // The layout's key hash comes from the composer's compound key, so the node keeps the
            // same key across recompositions.
            int layoutId = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap compositions = composer.currentCompositionLocalMap();

            Modifier layoutModifier = ContentHost.materializeModifier(composer, boxModifier);

            ProfileTokens.companion.getClass();
            Effect factoryEffect = ProfileTokenValues.nodeFactory;

            composer.startCompose();
            // An existing node is reused when the composer is not inserting; a new node is created
            // from the factory only during insertion.
            if (composer.inserting == false) {
                composer.useNode();
            } else {
                composer.createNode(factoryEffect);
            }

            // The node's setters run in order: measure policy, local map, key hash, attach, then
            // modifier.
            ComposerUpdater.updateNode(ProfileTokenValues.setPolicy, composer, measurePolicy);
            ComposerUpdater.updateNode(ProfileTokenValues.setLocalMap, composer, compositions);
            ComposerUpdater.updateKeyHash(composer, layoutId, ProfileTokenValues.setKeyHash);
            ComposerUpdater.initNode(composer, ProfileTokenValues.attachNode);
            ComposerUpdater.updateNode(ProfileTokenValues.setModifier, composer, layoutModifier);

            ComposeModifiers modifiers = ComposeModifiers.base;

            // The weight of 1 with fill true makes the text field take the column's leftover
            // vertical space.
            WeightElement scaleSymbol = new WeightElement(1.0F, true);
            Modifier scaleModifier = AlphaModifiers.fillWidth(modifiers, 1.0F).then(scaleSymbol);

            boolean stateChanged = composer.changedInstance(viewModel);
            Object drawHandler = composer.rememberedValue();

            // The text-field handler is rebuilt only when viewModel changes or the slot is still
            // empty.
            if (stateChanged || drawHandler == noopMarker) {
                drawHandler = new ed4(viewModel, textState, 2);
                composer.updateRememberedValue(drawHandler);
            }

            TextFields.textField(
                    scaleModifier, null, null, null, null, null, false, null,
                    (DrawHandler) drawHandler, composer, 0, 510);

            ThemeColors themeColors = (ThemeColors) composer.consume(LocalTheme.current);
            Colors colors = themeColors.textStyle;

            ProfileState prof = (ProfileState) composer.consume(colorKey);
            // The hint uses the theme text colour at half alpha, so it looks dimmer than normal
            // text.
            long textColor = ColorTokens.withAlpha(prof.textColor, 0.5F);

            String hintText = "Заполните все обязательные поля";

            TextBlock.text(
                    hintText,
                    PaddingModifiers.paddingVertical(modifiers, 0.0F, 12.0F, 1),
                    textColor, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, colors, composer, 54, 0, 131064);

            boolean airplaneChanged = composer.changedInstance(viewModel);
            boolean airplaneOther = composer.changedInstance(inputController);
            Object selectedIcon = composer.rememberedValue();

            // The button handler depends on both viewModel and the input controller, so a change
            // to either rebuilds it.
            if (airplaneChanged | airplaneOther || selectedIcon == noopMarker) {
                selectedIcon = new fd4(viewModel, textState, inputController, 1);
                composer.updateRememberedValue(selectedIcon);
            }

            Modifier iconModifier = AlphaModifiers.fillWidth(modifiers, 1.0F);

            // The button's enabled-style third argument comes from the derived state's current
            // Boolean value.
            Buttons.button(
                    (Flow) selectedIcon,
                    iconModifier,
                    (Boolean) cachedState.getValue(),
                    null, null, null, null,
                    ClassNameUtils.buttonContent,
                    composer,
                    805306416,
                    504);
            composer.endReplaceableGroup(true);
        } else {
            composer.skipCurrentGroup();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new xc4(viewModel, i, 7);
        }
    }

    public static HttpsURLConnection openGrsConnection(Context context, String urlString, String serviceName) throws IOException {
        // An empty or null URL returns null without opening anything; so does a connection that is
        // not HTTPS (see the end of the method).
        if (TextUtils.isEmpty(urlString)) {
            return null;
        }

        URL serverUrl = new URL(urlString);
        URLConnection rawConn = serverUrl.openConnection();

        if (rawConn instanceof HttpsURLConnection) {
            HttpsURLConnection secureConn = (HttpsURLConnection) rawConn;

            // If the socket factory cannot be built, the failure is only logged and the connection
            // is still returned, with its default SSL settings.
            try {
                secureConn.setSSLSocketFactory(CloseableUtils.createSocketFactory(context));
                secureConn.setHostnameVerifier(CloseableUtils.hostnameVerifier);
            } catch (IllegalArgumentException e) {
                Logger.w("URLConnectionHelper", "init https ssl socket failed.");
            }

            // Connect and read timeouts are both 10 seconds. Output is enabled so that
            // writeHttpBody can post a body, and caching is off.
            secureConn.setConnectTimeout(10000);
            secureConn.setReadTimeout(10000);
            secureConn.setDoOutput(true);
            secureConn.setUseCaches(false);

            String userAgent;
            // With a null context, the User-Agent is only the fixed grs token, and serviceName is
            // ignored.
            if (context == null) {
                Locale locale = Locale.ROOT;
                userAgent = "NetworkKit-grs/8.0.1.313";
            } else {
                // The app context is preferred, and the given context is used only when the holder
                // has none; the same fallback is done separately for the package manager.
                Context appCtx = ContextHolder.getAppContext();
                if (appCtx == null) {
                    appCtx = context;
                }
                String pkgName = appCtx.getPackageName();

                Context appCtx2 = ContextHolder.getAppContext();
                if (appCtx2 == null) {
                    appCtx2 = context;
                }

                PackageManager pm = appCtx2.getPackageManager();
                String versionName = "";

                // If the package lookup fails, versionName stays empty, which gives "pkg/ (Linux;
                // ..." instead of an error.
                try {
                    versionName = pm.getPackageInfo(appCtx2.getPackageName(), 16384).versionName;
                } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                    Logger.w("AgentUtil", "", e);
                }

                String androidVer = Build.VERSION.RELEASE;
                String deviceModel = Build.MODEL;
                Locale locale = Locale.ROOT;

                StringBuilder sb = new StringBuilder();
                sb.append(pkgName);
                sb.append("/").append(versionName);
                sb.append(" (Linux; Android ").append(androidVer);
                sb.append("; ").append(deviceModel).append(") ");
                sb.append("NetworkKit-grs/8.0.1.313 ");
                if (TextUtils.isEmpty(serviceName)) {
                    serviceName = "no_service_name";
                }
                sb.append(serviceName);

                userAgent = sb.toString();
            }

            String uaLog = "request to grs server with a User-Agent header is: " + userAgent;
            Logger.d("URLConnectionHelper", uaLog);
            secureConn.setRequestProperty("User-Agent", userAgent);

            return secureConn;
        }

        Logger.w("URLConnectionHelper", "urlConnection is not an instance of HttpsURLConnection");
        return null;
    }

    public static void writeHttpBody(HttpsURLConnection postURLConnection, String body) throws IOException {
        // A null body skips opening the output stream entirely, so no request body is sent.
        if (body == null) {
            Logger.i("URLConnectionHelper", "sendHttpBody: The Body Data is Null");
            return;
        }

        OutputStream out = null;
        try {
            out = postURLConnection.getOutputStream();
            // The body is encoded as UTF-8; the stream is closed in the finally block even when
            // the write throws.
            out.write(body.getBytes("UTF-8"));
            out.flush();
        } finally {
            IoUtils.closeSecure(out);
        }
    }

    // Absorbs the fling into the edge effect when its projected distance fits the effect's current distance.
    public static float absorbEdgeEffect(EdgeEffect edgeEffect, float velocity, float f, ScreenDensity density) {
        float flingFriction = FlingConstants.friction;
        // The density-scaled factor and the friction together set the scale of the fling-distance
        // formula.
        double ppi = density.getDensity() * 386.0878F * 160.0F * 0.84F;
        double frictionPpi = flingFriction * ppi;
        double logInput = (double) (Math.abs(velocity) * 0.35F) / frictionPpi;
        double logVal = Math.log(logInput);
        // This computes frictionPpi * (0.35 * |velocity| / frictionPpi)^(numerator/denominator) by
        // way of log and exp.
        double powComponent = Math.exp((FlingConstants.exponentNumerator / FlingConstants.exponentDenominator) * logVal);
        float distance = (float) (powComponent * frictionPpi);

        int sdk = Build.VERSION.SDK_INT;
        float insetAmount = 0.0F;
        // Only API 31 and above read the effect's current distance; below that, the threshold
        // stays 0.
        if (sdk >= 31) {
            insetAmount = EdgeEffects.getDistance(edgeEffect);
        }

        // Below API 31 the threshold is 0, so only a non-positive computed distance leads to
        // absorption.
        if (distance <= insetAmount * f) {
            int sign = ClassNameUtils.roundToInt(velocity);
            // On API 31 and above the effect always absorbs; below that it absorbs only when it
            // has finished. In both cases the full velocity is returned as consumed.
            if (sdk >= 31) {
                edgeEffect.onAbsorb(sign);
                return velocity;
            }
            if (edgeEffect.isFinished()) {
                edgeEffect.onAbsorb(sign);
            }
            return velocity;
        }
        // Returning 0 tells the caller that nothing was consumed and the fling should continue.
        return 0.0F;
    }

    public static final ExecutorService newWorkerThreadPool(boolean isDaemon) {
        WorkerThreadFactory factory = new WorkerThreadFactory(isDaemon);

        int cpuCount = Runtime.getRuntime().availableProcessors();
        // The pool uses one thread fewer than the CPU count, but at least 2 and at most 4: 8 CPUs
        // give 4, 4 CPUs give 3, and 1 or 2 CPUs give 2.
        int workerCount = Math.max(2, Math.min(cpuCount - 1, 4));

        ExecutorService executor = Executors.newFixedThreadPool(workerCount, factory);
        executor.getClass();
        return executor;
    }

    public static ConfigurableOptions orDefault(ConfigurableOptions configurable) {
        OptionMap options = configurable.options;
        // The options are normalized before the size check, so the emptiness test sees the
        // normalized map.
        options.normalize();

        if (options.size > 0) {
            return configurable;
        }
        // An empty configuration is replaced by the shared empty instance, so callers may get a
        // different object back.
        return ConfigurableOptions.empty;
    }

    public static void checkNotNullElements(int count, Object[] objArr) {
        // Only the first count slots are checked; the first null throws with its index, for
        // example "at index 2", and a count larger than the array length raises an index
        // exception.
        for (int j = 0; j < count; j++) {
            if (objArr[j] == null) {
                StringBuilder sb = new StringBuilder(20);
                sb.append("at index ");
                sb.append(j);
                String msg = sb.toString();
                throw new NullPointerException(msg);
            }
        }
    }

    public static short[][] deepCopyMatrix(short[][] src) {
        int outerLen = src.length;
        // The outer array is always new; each row is replaced by whatever trimToLength returns for
        // it.
        short[][] dst = new short[outerLen][];

        for (int i = 0; i < src.length; i++) {
            short[] innerOrig = src[i];
            short[] innerClone = ByteUtilKt.trimToLength(innerOrig);
            dst[i] = innerClone;
        }
        return dst;
    }

    public static short[][][] deepCopyTensor(short[][][] src) {
        int dim0 = src.length;
        // The second size is taken from src[0], so every src[i] is read with that same length, and
        // an empty src throws here.
        short[][] sampled = src[0];
        int dim1 = sampled.length;

        int[] dims = new int[2];
        dims[1] = dim1;
        dims[0] = dim0;
        // Array.newInstance with the short[] component builds [dim0][dim1] slots for the innermost
        // arrays, and the loop fills them.
        short[][][] dst = (short[][][]) Array.newInstance(short[].class, dims);

        for (int i = 0; i < src.length; i++) {
            for (int j = 0; j < src[0].length; j++) {
                short[] orig = src[i][j];
                short[] cloned = ByteUtilKt.trimToLength(orig);
                dst[i][j] = cloned;
            }
        }
        return dst;
    }

    public static final Modifier attachTapHandler(Modifier backdrop, DrawHandler onPressed) {
        // Each attach* helper appends its element after the existing chain, so any modifiers
        // already in backdrop apply first.
        TapElement detector = new TapElement(onPressed);
        return backdrop.then(detector);
    }

    public static final Modifier attachPressHandler(Modifier backdrop, DrawHandler onReleased) {
        PressElement detector = new PressElement(onReleased);
        return backdrop.then(detector);
    }

    public static final Modifier attachScrollHandler(Modifier backdrop, DrawHandler onScrolled) {
        ScrollElement detector = new ScrollElement(onScrolled);
        return backdrop.then(detector);
    }

    public static void logSdkVersion() {
        LogConfig config = HiLog.config;

        String version = "FormalHASDK_2.2.0.315";
        String topBorder = "======================================= ";
        String border = "=======================================";
        String newline = System.lineSeparator();

        // The banner is built with the platform line separator and written through the platform
        // log at info level.
        StringBuilder sb = new StringBuilder();
        sb.append(newline);
        sb.append(topBorder).append(newline);
        sb.append(version).append(newline);
        sb.append(border);

        String message = sb.toString();
        Log.i("FormalHASDK", message);

        // After the banner, the shared log config is switched on at level 3 for all later HiLog
        // calls.
        config.level = 3;
        config.enabled = true;
    }

    // When uniform is set, only the entries with i <= j are filled.
    public static short[][][] randomTensor(DrbgSecureRandom rng, int dim0, int dim1, int dim2, boolean uniform) {
        int totalBytes;
        if (uniform) {
            // In uniform mode each slice holds dim1*(dim1+1)/2 cells; for example, dim0 = 2 and
            // dim1 = dim2 = 2 give 6 bytes, for cells (0,0), (0,1) and (1,1) in both slices.
            totalBytes = dim0 * ((dim1 + 1) * dim1 / 2);
        } else {
            totalBytes = dim0 * dim1 * dim2;
        }

        byte[] raw = new byte[totalBytes];
        rng.nextBytes(raw);

        int[] dims = new int[3];
        dims[2] = dim2;
        dims[1] = dim1;
        dims[0] = dim0;

        short[][][] tensor = (short[][][]) Array.newInstance(short.class, dims);
        int idx = 0;

        // The innermost index is the slice k, so consecutive bytes fill the same (i, j) cell in
        // every slice before moving to the next j. flattenTensor and fillTensorFromBytes use this
        // same order.
        for (int i = 0; i < dim1; i++) {
            for (int j = 0; j < dim2; j++) {
                for (int k = 0; k < dim0; k++) {
                    if (!uniform || i <= j) {
                        // Masking with 0xFF turns each signed byte into 0..255, so no entry is
                        // negative.
                        short val = (short) (raw[idx] & 0xFF);
                        tensor[k][i][j] = val;
                        idx++;
                    }
                }
            }
        }
        return tensor;
    }

    public static short[][] randomMatrix(DrbgSecureRandom rng, int rows, int cols) {
        int totalBytes = rows * cols;
        byte[] raw = new byte[totalBytes];
        rng.nextBytes(raw);

        int[] dims = new int[2];
        dims[1] = cols;
        dims[0] = rows;
        short[][] mat = (short[][]) Array.newInstance(short.class, dims);

        for (int j = 0; j < cols; j++) {
            for (int i = 0; i < rows; i++) {
                // The layout is column-major: with rows = 2 and cols = 3, raw[3] lands in
                // mat[1][1] (j = 1, i = 1, so 1*2 + 1 = 3).
                short cell = (short) (raw[j * rows + i] & 0xFF);
                mat[i][j] = cell;
            }
        }
        return mat;
    }

    public static byte[] flattenMatrix(short[][] mat) {
        int rows = mat.length;
        // The column count comes from row 0, so an empty matrix throws here, and rows are assumed
        // to be at least as long as row 0.
        int cols = mat[0].length;
        byte[] raw = new byte[rows * cols];

        for (int j = 0; j < cols; j++) {
            for (int i = 0; i < rows; i++) {
                short val = mat[i][j];
                // The cast keeps the low 8 bits, so values 0..255 come back unchanged through the
                // 0xFF mask in fillMatrixFromBytes and randomMatrix.
                byte encoded = (byte) val;
                raw[j * rows + i] = encoded;
            }
        }
        return raw;
    }

    public static byte[] flattenTensor(short[][][] tensor, boolean uniform) {
        int dim0 = tensor.length;
        short[][] sampled = tensor[0];
        int dim1 = sampled.length;
        int dim2 = sampled[0].length;

        int totalBytes;
        if (uniform) {
            // The byte count is computed with the same formula as randomTensor, so a uniform
            // tensor flattens to exactly as many bytes as it was generated from.
            totalBytes = dim0 * ((dim1 + 1) * dim1 / 2);
        } else {
            totalBytes = dim0 * dim1 * dim2;
        }

        byte[] raw = new byte[totalBytes];
        int idx = 0;

        for (int i = 0; i < dim1; i++) {
            for (int j = 0; j < dim2; j++) {
                for (int k = 0; k < dim0; k++) {
                    // Cells below the diagonal are skipped without advancing idx, so the output
                    // stays packed.
                    if (uniform && i > j) {
                        continue;
                    }

                    short val = tensor[k][i][j];
                    byte encoded = (byte) val;
                    raw[idx] = encoded;
                    idx++;
                }
            }
        }
        return raw;
    }

    public static boolean isInitialized() {
        SdkRegistry sdk = SdkRegistry.instance;
        Object comp = sdk.component;
        // True once initAnalytics has stored a component; nothing here clears it again.
        return comp != null;
    }

    public static void initAnalytics(Context appContext, String appId, String override) {
        AnalyticsConfBuilder builder = new AnalyticsConfBuilder(0);

        if (appContext != null) {
            // The application context is stored instead of the given one, so the builder does not
            // keep a shorter-lived context.
            builder.context = appContext.getApplicationContext();
        }

        AnalyticsConf conf = new AnalyticsConf();
        builder.operConf = conf;

        AnalyticsConf secondConf = new AnalyticsConf();
        builder.maintConf = secondConf;

        String s1 = "Builder.setEnableImei(boolean isReportAndroidImei) is execute.";
        HiLog.info(s1);
        conf.settings.getClass();
        secondConf.settings.getClass();

        String s2 = "Builder.setEnableUDID(boolean isReportUDID) is execute.";
        HiLog.info(s2);
        conf.settings.getClass();
        secondConf.settings.getClass();

        String s3 = "Builder.setEnableSN(boolean isReportSN) is execute.";
        HiLog.info(s3);
        conf.settings.getClass();
        secondConf.settings.getClass();

        // Both configuration slots, 0 and 1, get the same appId. The separate override is stored
        // next and is what the validation at the end checks.
        builder.setConfAppId(0, appId);
        builder.setConfAppId(1, appId);
        String s4 = "Builder.setAppID is execute";
        HiLog.info(s4);

        builder.appId = override;

        // A null context stops creation before any handler, singleton or component is registered,
        // so isInitialized stays false.
        if ((Context) builder.context == null) {
            String errMsg = "analyticsConf create(): context is null,create failed!";
            HiLog.warn("hmsSdk", errMsg);
            return;
        }

        String s5 = "Builder.create() is execute.";
        HiLog.info(s5);

        ComponentFactory hp = new ComponentFactory(28, false);
        EventHandler handler = new EventHandler();
        hp.eventHandler = handler;

        ConfigRegistry cr = ConfigRegistry.getInstance();
        cr.getClass();
        String tag = "_hms_config_tag";
        // The handler is put in the shared handler map under this tag, which is where
        // recordStreamEvent finds it for "oper" events.
        ConfigRegistry.handlers.put(tag, handler);

        // The handler receives new AnalyticsConf objects built from each configuration rather than
        // the builder's instances.
        AnalyticsConf operCopy = new AnalyticsConf(conf);
        String s6 = "HiAnalyticsInstanceImpl.setOperConf() is executed.TAG: _hms_config_tag";
        HiLog.info(s6);
        handler.operConf = operCopy;

        AnalyticsConf maintCopy = new AnalyticsConf(secondConf);
        String s7 = "HiAnalyticsInstanceImpl.setMaintConf() is executed.TAG : _hms_config_tag";
        HiLog.info(s7);
        handler.maintConf = maintCopy;

        DataManager dm = DataManager.getInstance();
        Context ctx = (Context) builder.context;
        dm.getClass();

        Object dmLock;
        dmLock = DataManager.lock;
        boolean alreadyInitialized = false;
        // The context check and assignment happen together under the shared lock, so only the
        // first caller sets the data-manager context; a later call logs an error.
        synchronized (dmLock) {
            if (dm.context != null) {
                HiLog.error("hmsSdk", "DataManager already initialized.");
                alreadyInitialized = true;
            } else {
                dm.context = ctx;
            }
        }

        // The registry paths and the install-id context are set only by the call that initialized
        // the data manager; the install-id context is set only if it is still null.
        if (!alreadyInitialized) {
            ConfigRegistry innerCr = ConfigRegistry.getInstance();
            innerCr.config.dataDir = dm.context;
            innerCr.config.packageName = ctx.getPackageName();

            InstallIdProvider iip = InstallIdProvider.getInstance();
            if (iip.context == null) {
                iip.context = ctx;
            }
        }

        AnalyticsContext ac = AnalyticsContext.getInstance();
        Context ctx2 = (Context) builder.context;

        Object acLock;
        acLock = ac.lock;
        // The analytics context is set, and the dispatcher initialized, at most once; later calls
        // keep the first context.
        synchronized (acLock) {
            if ((Context) ac.context == null) {
                ac.context = ctx2;
                ReportDispatcher rd = ReportDispatcher.getInstance();
                rd.init(ctx2);
            }
        }

        SdkRegistry sdk = SdkRegistry.instance;
        // The component is stored even when the data manager was already initialized, so a
        // repeated call replaces the registered component.
        sdk.component = hp;

        DataManager dm2 = DataManager.getInstance();
        String appIdFinal = (String) builder.appId;
        dm2.getClass();

        String s8 = "HiAnalyticsDataManager.setAppid(String appid) is execute.";
        HiLog.info(s8);

        Context ctx3 = dm2.context;
        if (ctx3 == null) {
            String warn = "sdk is not init";
            LogConfig.log(5, "hmsSdk", warn);
            return;
        }

        String packageName = ctx3.getPackageName();
        String s9;

        // An empty override falls back to the package name. A non-empty one must start with a
        // letter, digit or underscore, followed by up to 255 letters, digits, dots, spaces,
        // underscores or hyphens: "my app-1" is kept, while ".abc" or a 300-character id is
        // replaced by the package name.
        if (TextUtils.isEmpty(appIdFinal)) {
            String warning = "checkStrParameter() Parameter verification failure! Parameter:appID";
            HiLog.error("hmsSdk", warning);
            appIdFinal = packageName;
        } else {
            if (TextUtils.isEmpty(appIdFinal)) {
                s9 = "checkString() Parameter is null! Parameter:appID";
                HiLog.error("hmsSdk", s9);
                appIdFinal = packageName;
            } else {
                if (!Pattern.compile("[a-zA-Z0-9_][a-zA-Z0-9. _-]{0,255}").matcher(appIdFinal).matches()) {
                    String s10 = "checkString() Parameter verification failure! Parameter:appID";
                    HiLog.error("hmsSdk", s10);
                    appIdFinal = packageName;
                }
            }
        }

        ConfigRegistry finalCr = ConfigRegistry.getInstance();
        // The chosen appId goes into the shared config, which is separate from the reportAppId
        // that reportConfig and recordStreamEvent read.
        finalCr.config.appId = appIdFinal;
    }

    public static final SharedFlowHolder buildSharedFlow(Function2 factory, DrawHandler onChanged) {
        // The source flow wraps the factory; onChanged is checked with a count of 1 before the
        // holder pairs the two.
        SuspendFlow source = new SuspendFlow(factory);
        ByteUtilKt.checkNotNullElements(1, onChanged);
        return new SharedFlowHolder(source, onChanged);
    }

    public static int fillMatrixFromBytes(short[][] destMatrix, byte[] srcBytes, int offset) {
        int rows = destMatrix.length;
        int cols = destMatrix[0].length;

        for (int j = 0; j < cols; j++) {
            for (int i = 0; i < rows; i++) {
                // Bytes are read column-major from offset, as in randomMatrix: with rows = 2, the
                // entry mat[1][2] comes from srcBytes[offset + 5].
                short val = (short) (srcBytes[offset + j * rows + i] & 0xFF);
                destMatrix[i][j] = val;
            }
        }
        // The return value is the number of bytes used, so a caller can advance offset to read the
        // next structure.
        return rows * cols;
    }

    public static int fillTensorFromBytes(short[][][] destTensor, byte[] srcBytes, int offset, boolean uniform) {
        int dim0 = destTensor.length;
        short[][] sampled = destTensor[0];
        int dim1 = sampled.length;
        int dim2 = sampled[0].length;

        int pos = 0;
        for (int i = 0; i < dim1; i++) {
            for (int j = 0; j < dim2; j++) {
                for (int k = 0; k < dim0; k++) {
                    if (uniform && i > j) {
                        continue;
                    }
                    // pos counts only the cells that were filled, so in uniform mode the skipped
                    // cells below the diagonal take up no bytes.
                    short val = (short) (srcBytes[pos + offset] & 0xFF);
                    destTensor[k][i][j] = val;
                    pos++;
                }
            }
        }
        return pos;
    }

    public static Set minusSet(Set source, Iterable iterable) {
        // A non-collection iterable is copied into a list first, so it is walked only once.
        Iterable elements = (iterable instanceof Collection)
                ? iterable
                : CollectionsKt.toList(iterable);

        Collection elementsCollection = (Collection) elements;
        // When nothing is to be removed, the result is still a new set built from source, not
        // source itself.
        if (elementsCollection.isEmpty()) {
            return CollectionsKt.toSet((Iterable) source);
        }

        // When the elements to remove form a Set, each source item is checked against it with
        // contains. Otherwise a copy of source is made and removeAll is called on it. Both paths
        // keep source order.
        if (elementsCollection instanceof Set) {
            Iterable input = (Iterable) source;
            Set result = new LinkedHashSet();
            for (Object item : input) {
                Set filter = (Set) elementsCollection;
                if (!filter.contains(item)) {
                    result.add(item);
                }
            }
            return result;
        } else {
            Set result = new LinkedHashSet((Collection) source);
            result.removeAll(elementsCollection);
            return result;
        }
    }

    public static void recordEvent(int type, String eventId, LinkedHashMap mapValue) {
        if (ComposeUtils.getInstance() == null) {
            return;
        }
        if (!SdkSwitch.reportSwitch.isEnabled()) {
            return;
        }
        // As in recordStreamEvent, only types 0 and 1 are accepted; any other type is logged at
        // debug level and dropped.
        if (!(type == 1 || type == 0)) {
            String debugText = "Data type no longer collects range.type: " + type;
            HiLog.debug(debugText);
            return;
        }
        ComponentFactory hp = ComposeUtils.instance;
        hp.getClass();
        String debugLine = "onEvent. TAG: _hms_config_tag, TYPE: " + type + ", eventId : " + eventId;
        HiLog.debug(debugLine);

        if (!ValidationUtils.checkString(256, "eventId", eventId) || !hp.isTypeEnabled(type)) {
            String failText = "onEvent() parameters check fail. Nothing will be recorded.TAG: _hms_config_tag, TYPE: " + type;
            LogConfig.log(5, "hmsSdk", failText);
            return;
        }

        // A map that fails validation is replaced by null, but the event itself is still recorded.
        if (!ValidationUtils.checkMap(mapValue)) {
            String clearText = "onEvent() parameter mapValue will be cleared.TAG: _hms_config_tag, TYPE: " + type;
            LogConfig.log(5, "hmsSdk", clearText);
            mapValue = null;
        }

        AnalyticsContext ac = AnalyticsContext.getInstance();
        ac.getClass();

        JSONObject jsonObj = AnalyticsContext.toJson(mapValue);
        ReportDispatcher rd = ReportDispatcher.getInstance();
        rd.getClass();

        // Unlike recordStreamEvent, this method builds no event or request id itself; it hands the
        // type, id and JSON to the dispatcher's static recordEvent.
        ReportDispatcher.recordEvent(type, eventId, jsonObj);
    }
}
