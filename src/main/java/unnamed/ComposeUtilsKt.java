/*
 * Holds the Compose screens for a profile area and a set of standalone helpers: checked casts to
 * mutable collection and function types, byte-array copy, concat and hash routines, font-family
 * XML parsing with certificate loading, view-model lookup, and SHA-256 file digests. Every
 * composable here follows one protocol. It opens a restart group with a fixed key and folds
 * per-parameter change bits into a dirty mask. It then either runs its body or skips to the group
 * end, and finally installs a lambda that replays the same call on recomposition. ProfileScreen
 * resolves or receives its model, remembers its UI state in slots and hands that state to scaffold
 * slot lambdas. The non-UI helpers work only on their arguments, except fileDigestHex, which reads
 * the static hex table.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Base64;
import android.util.Xml;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Static-only holder; the composables and helpers share nothing but the constants declared below.
 */
public abstract class ComposeUtilsKt {

    public static final float fullAlpha = 1.0f;
    /**
     * Alpha applied to content drawn in a disabled state; the container value below is the
     * matching alpha for its background.
     */
    public static final float disabledContentAlpha = 0.38f;
    public static final float disabledContainerAlpha = 0.12f;

    public static final ColorRole defaultContentColor = ColorRole.OnSurface;
    public static final ColorRole outlineColor = ColorRole.Outline;
    public static final ColorRole onSurfaceColor = ColorRole.OnSurface;

    public static final ShapeRole fullCornerShape = ShapeRole.CornerFull;
    public static final TypeRole labelLargeType = TypeRole.LabelLarge;
    public static final float iconSize = 18f;
    /**
     * Both spring states are built once in the static block, each from its own LongSpecFactory
     * mode.
     */
    public static final ComposeState fastSpring;
    public static final ComposeState slowSpring;
    public static final ColorRole secondaryContainerColor;
    public static final ColorRole onSecondaryContainerColor;
    /**
     * Lowercase nibble-to-character table; fileDigestHex indexes it with values 0 to 15, so its
     * length must stay 16.
     */
    public static final char[] hexDigits;
    /**
     * The only non-final static; nothing in this class assigns it.
     */
    public static ThemeSpec icon;

    static {
        LongSpecFactory longSpecFactory = new LongSpecFactory(6);
        fastSpring = new ComposeState(985965705, longSpecFactory, false);
        LongSpecFactory longSpecFactory2 = new LongSpecFactory(7);
        slowSpring = new ComposeState(-236718807, longSpecFactory2, false);
        secondaryContainerColor = ColorRole.SecondaryContainer;
        onSecondaryContainerColor = ColorRole.OnSecondaryContainer;
        hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    }

    /**
     * Draws a clickable row with an icon, a label that takes the free width, an optional count
     * badge and a trailing chevron; the bit 1 of defaults means use the empty modifier and bit 2
     * means count 0.
     */
    public static final void ShowPageContent(Modifier modifier, int i, ThemeSpec iconTheme, String role, Callback3 callback, Composer composer, int changed, int defaults) {
        // The group key must stay stable across builds so the runtime can match this call's slots
        // on recomposition.
        composer.startRestartGroup(1684023629);
        // Each parameter owns a 3-bit slot in changed; for the modifier, 4 means changed and 2
        // means same, and a default-supplied modifier is marked 6 so it is never compared.
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
            dirty = changed;
        }
        // The count uses bits 4 to 5: 32 when changed and 16 when same, or 0x30 when the default
        // applies.
        int countDefault = defaults & 2;
        int dirtyWithCount;
        if (countDefault != 0) {
            dirtyWithCount = dirty | 0x30;
        } else {
            dirtyWithCount = dirty | (composer.changedInt(i) ? 32 : 16);
        }
        // The icon slot sits at bits 7 to 8 (256 changed, 128 same) and is always compared because
        // it has no default.
        int dirtyWithIcon = dirtyWithCount | (composer.changed(iconTheme) ? 256 : 128);
        // The role is compared only when the caller left bits 10 to 11 empty; the callback always
        // gets bit 14 for a new instance or bit 13 for the same one.
        int flags = ((changed & 0xc00) == 0 ? dirtyWithIcon | (composer.changed(role) ? 2048 : 1024) : dirtyWithIcon)
                | (composer.changedInstance(callback) ? 16384 : 8192);
        // Mask 0x2493 keeps bit 0 and the "same" bit of all five slots; the body is skipped only
        // when the result is exactly 0x2492, meaning every slot reported same. For example, a new
        // role sets bit 11 instead of bit 10, the masked value drops bit 10, and the body runs.
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            // Defaults are applied only inside the executing branch, so the replay lambda still
            // receives the caller's defaults mask and reapplies them.
            EmptyModifier base = EmptyModifier.INSTANCE;
            if (modifierDefault != 0) {
                actualModifier = base;
            }
            if (countDefault != 0) {
                i = 0;
            }
            // Modifiers wrap inside-out: a minimum height of 48, then the click handler, then 16
            // of horizontal padding, so the padding lies inside the clickable area.
            Modifier rowModifier = Flows.paddingHorizontal(InteractionHelper.clickable(AlphaModifiers.minHeight(actualModifier, 48.0F, 0.0F, 2), false, null, callback, 15), 16.0F, 0.0F, 2);
            VerticalAlignment verticalAlignment = ColorScheme.centerVertically;
            // The row aligns children to the start horizontally and centers them vertically.
            MeasurePolicy rowPolicy = LayoutFactory.row(Alignment.start, verticalAlignment, composer, 48);
            // The composite key hash, current locals and materialized modifier must be read before
            // the node is started, because the setters below write them into that node.
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ContentHost.materialize(composer, rowModifier);
            Effect factory = ProfileTokenValues.create;
            // A node is created only while inserting new content; on recomposition the existing
            // node is reused and the same setters update it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The setters run in a fixed order: measure policy, locals, key hash, attach update,
            // then modifier.
            ComposerUpdater.set(ProfileTokenValues.setMeasurePolicy, composer, rowPolicy);
            ComposerUpdater.set(ProfileTokenValues.setLocals, composer, localMap);
            ComposerUpdater.setKeyHash(composer, keyHash, ProfileTokenValues.setKeyHash);
            ComposerUpdater.update(composer, ProfileTokenValues.onAttach);
            ComposerUpdater.set(ProfileTokenValues.setModifier, composer, materialized);
            // Shifting flags right by 6 and masking with 0xe moves the icon's change bits into the
            // first slot of the icon call, and 0x30 marks its second argument as unchanged.
            DialogBox.draw(iconTheme, null, null, 0L, composer, flags >> 6 & 0xe | 0x30, 12);
            Colors labelStyle = ((ThemeColors) composer.consume(LocalTheme.local)).labelStyle;
            // The label fills the remaining width, so the badge and chevron keep their natural
            // sizes; its change bits come from the role slot shifted right by 9.
            TextBlock.text(role, Flows.paddingHorizontal(new FillModifier(1.0F, true), 16.0F, 0.0F, 2), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer,
                    flags >> 9 & 0xe, 0, 131068);
            // Each branch opens a replace group with its own key, so switching between badge and
            // no badge discards the other branch's slots instead of misreading them; a count of 0
            // or below shows no badge.
            if (i > 0) {
                composer.startReplaceGroup(-920763905);
                String countText = String.valueOf(i);
                long textColor = ColorValues.onBadge;
                // Count badge on a rounded accent background
                TextBlock.text(countText, Flows.paddingHorizontal(ContainerFactory.background(ClipModifiers.clip(base, DpFactory.rounded(4.0F)), ((ProfileState) composer.consume(ProfileStateKey.local)).accent, TextDefaults.badgeShape), 4.0F, 0.0F, 2), textColor,
                        EqualityKt.sp(10), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262120);
                composer.end(false);
            } else {
                // This empty group keeps the slot table balanced when no badge is drawn.
                composer.startReplaceGroup(-920421479);
                composer.end(false);
            }
            // The chevron is 24 in size with 6 of padding and is tinted with the profile hint
            // color at half alpha.
            DialogBox.draw(Preconditions.chevron(), null, Flows.padding(AlphaModifiers.size(base, 24.0F), 6.0F), ColorValues.copyWithAlpha(((ProfileState) composer.consume(ProfileStateKey.local)).hint, 0.5F), composer, 432, 0);
            // Passing true closes the row node opened by startReusableNode, not just a group.
            composer.end(true);
        } else {
            // When nothing changed, the previously emitted row is kept as it was.
            composer.skipToGroupEnd();
        }
        // A null scope means no state was read that could trigger a restart, so no replay lambda
        // is needed.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The lambda captures the resolved modifier and count, plus the original changed and
            // defaults, so a restart repeats this same call.
            scope.updateBlock = new ShowPageContentLambda(actualModifier, i, iconTheme, role, callback, changed, defaults);
        }
    }

    /**
     * Lays out one full-width row of three boxes: a clickable title box with an icon pinned to its
     * top-end corner, a percent box and an amount box that takes the rest of the width.
     */
    public static final void BalanceCard(BalanceState balanceState, Composer composer, int changed) {
        composer.startRestartGroup(137689667);
        // With a single parameter, the body is skipped only when the low two bits read 2, meaning
        // same and not forced.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Context context = (Context) composer.consume(LocalContext.current);
            // A remembered slot holds EMPTY on first composition; the scope is created once and
            // then reused on every recomposition.
            Object rememberedScope = composer.rememberedValue();
            Durations empty = EmptyMarker.EMPTY;
            if (rememberedScope == empty) {
                rememberedScope = ComposeComponents.rememberScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            UiScope scope = (UiScope) rememberedScope;
            // Each value comes from one data flow mapped with a different selector (27, 28, 29),
            // and starts from a placeholder string until the flow emits.
            ValueState titleState = ResultKt.collectState(new FlowMapper(StringBuilderUtil.from(context).getData(), 27), "", null, composer, 48, 2);
            ValueState amountState = ResultKt.collectState(new FlowMapper(StringBuilderUtil.from(context).getData(), 28), "0 \u20bd", null, composer, 48, 2);
            ValueState percentState = ResultKt.collectState(new FlowMapper(StringBuilderUtil.from(context).getData(), 29), "0 %", null, composer, 48, 2);
            EmptyModifier base = EmptyModifier.INSTANCE;
            // The outer row fills the full width and aligns children to the top.
            Modifier rowModifier = AlphaModifiers.fillMaxWidth(base, 1.0F);
            MeasurePolicy rowPolicy = LayoutFactory.row(Alignment.start, ColorScheme.top, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ContentHost.materialize(composer, rowModifier);
            Effect factory = ProfileTokenValues.create;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ProfileTokenValues.setMeasurePolicy;
            ComposerUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = ProfileTokenValues.setLocals;
            ComposerUpdater.set(setLocals, composer, localMap);
            NodeSetter setKeyHash = ProfileTokenValues.setKeyHash;
            ComposerUpdater.setKeyHash(composer, keyHash, setKeyHash);
            NodeUpdater onAttach = ProfileTokenValues.onAttach;
            ComposerUpdater.update(composer, onAttach);
            NodeSetter setModifier = ProfileTokenValues.setModifier;
            ComposerUpdater.set(setModifier, composer, materialized);
            // The title box is a nested node with its own measure policy, so it repeats the
            // create-or-reuse and setter sequence inside the row.
            BoxMeasurePolicy boxPolicy = BoxFactory.measurePolicy(ColorScheme.topStart, false);
            int boxKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap boxLocalMap = composer.currentCompositionLocalMap();
            Modifier boxModifier = ContentHost.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(setMeasurePolicy, composer, boxPolicy);
            ComposerUpdater.set(setLocals, composer, boxLocalMap);
            // Sets the key hash and runs the attach update in one call, in the same order the
            // outer row uses.
            Outlined.setKeyHashAndUpdate(boxKeyHash, composer, setKeyHash, composer, onAttach);
            ComposerUpdater.set(setModifier, composer, boxModifier);
            Modifier titleModifier = AlphaModifiers.width(base, 88.0F, 0.0F, 2);
            // The click handler is rebuilt only when the remembered scope instance changes;
            // otherwise the cached one keeps its identity and the clickable modifier does not
            // change.
            boolean scopeChanged = composer.changedInstance(scope);
            Object onClick = composer.rememberedValue();
            if (scopeChanged || onClick == empty) {
                onClick = new LaunchOnClick(scope, balanceState, 1);
                composer.updateRememberedValue(onClick);
            }
            // The title box is 88 wide, and its content lambda renders the title state; clicking
            // it launches work in the remembered scope with this card's BalanceState.
            ComposeComponents.box(InteractionHelper.clickable(titleModifier, false, null, (Callback3) onClick, 15), null, ComposeRuntime.lambda(325116299, new ButtonContent(titleState, 7), composer), composer, 384, 2);
            // The icon is aligned to the title box's top-end corner and then shifted 5 right and
            // 10 up.
            Icon.show(IconTint.offset(ModifierHelper.align(base, ColorScheme.topEnd), 5.0F, -10.0F), composer, 0, 0);
            // Closes the title box node so that the next two boxes become siblings in the row and
            // not children of the title box.
            composer.end(true);
            // The percent box has 8 of horizontal padding and a fixed width of 88.
            ComposeComponents.box(AlphaModifiers.width(Flows.paddingHorizontal(base, 8.0F, 0.0F, 2), 88.0F, 0.0F, 2), null, ComposeRuntime.lambda(1679267333, new ButtonContent(percentState, 8), composer), composer, 390, 2);
            // The amount box gets the fill-width modifier, so it takes whatever space the two
            // fixed 88-wide boxes leave.
            ComposeComponents.box(new FillModifier(1.0F, true), null, ComposeRuntime.lambda(1216266940, new ButtonContent(amountState, 9), composer), composer, 384, 2);
            // Closes the outer row node opened at the start of the body.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new BalanceCardLambda(balanceState, changed);
        }
    }

    /**
     * Shows a selection sheet with a fixed title and the options from ProfileViewModel.options;
     * its dismiss handler and content lambda both capture the given model.
     */
    public static final void PageSelectionScreen(ProfileViewModel profileViewModel, Composer composer, int changed) {
        composer.startRestartGroup(787035412);
        int dirty;
        // Only an empty slot is compared; a caller that already supplied the bits for the model
        // keeps them as given.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(profileViewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body is skipped only when the model's slot reads 2 (same) and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            boolean modelChanged = composer.changedInstance(profileViewModel);
            Object onDismiss = composer.rememberedValue();
            // The dismiss callback is rebuilt when the model instance changes, so it never calls
            // an outdated model.
            if (modelChanged || onDismiss == EmptyMarker.EMPTY) {
                onDismiss = new PageSelectionLambda(profileViewModel, 2);
                composer.updateRememberedValue(onDismiss);
            }
            // 3078 sets the change bits for the title and options as static and the content
            // lambda's slot, so the sheet does not compare them.
            SelectionSheet.show("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0441\u0442\u0440\u0430\u043d\u0443", (Callback3) onDismiss,
                    ProfileViewModel.options, ComposeRuntime.lambda(-855933518, new ProfileScreenLambda(profileViewModel, 2), composer), composer, 3078);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PageSelectionRecomposer(profileViewModel, changed, 2);
        }
    }

    /**
     * Top-level profile screen; when bit 1 of defaults is set, the passed model is ignored and one
     * is obtained from the current store owner.
     */
    public static final void ProfileScreen(AutoProfileRepository viewModel, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(2114425090);
        int viewModelDirty;
        AutoProfileRepository model;
        // A defaulted model is marked 2 (same) because the instance to compare is only known after
        // the defaults block runs.
        if ((defaults & 1) == 0) {
            model = viewModel;
            if (composer.changedInstance(viewModel)) {
                viewModelDirty = 4;
            } else {
                viewModelDirty = 2;
            }
        } else {
            model = viewModel;
            viewModelDirty = 2;
        }
        int dirty = changed | viewModelDirty;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Default arguments are computed inside a defaults group so that a skipped
            // recomposition can keep the ones from before.
            composer.startDefaults();
            // Bit 0 of changed set with defaults still valid means the earlier defaults stay, and
            // model remains the passed argument.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else if ((defaults & 1) != 0) {
                StoreOwner owner = LocalRegistryOwner.current(composer);
                if (owner == null) {
                    Checks.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // Requests the default factory for this owner; createViewModel below uses it ahead
                // of the owner's own default factory.
                StateSetup factory = EqualityKt.defaultFactory(owner, composer);
                // The owner's default creation extras are used when it offers them, and
                // ExtrasDefaults.EMPTY otherwise.
                CreationExtras extras = owner instanceof HasDefaultViewModelProvider ? ((HasDefaultViewModelProvider) owner).getDefaultExtras() : ExtrasDefaults.EMPTY;
                // Repeated calls with the same owner and class go through the owner's model store,
                // so the same composition position keeps receiving a model from that store.
                model = (AutoProfileRepository) createViewModel(ClassRef.of(AutoProfileRepository.class), owner, factory, extras, composer);
            }
            composer.endDefaults();
            // Each rememberedValue call reads the next slot in order, so the order of these
            // remember blocks must stay the same across recompositions or values would be read
            // from the wrong slots.
            Object rememberedScope = composer.rememberedValue();
            Durations empty = EmptyMarker.EMPTY;
            if (rememberedScope == empty) {
                rememberedScope = ComposeComponents.rememberScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            UiScope scope = (UiScope) rememberedScope;
            // One BalanceState per screen instance; the scaffold's bottom slot and the body share
            // it.
            Object rememberedBalance = composer.rememberedValue();
            if (rememberedBalance == empty) {
                rememberedBalance = new BalanceState();
                composer.updateRememberedValue(rememberedBalance);
            }
            BalanceState balanceState = (BalanceState) rememberedBalance;
            UnitCallback navigator = (UnitCallback) composer.consume(LocalsHolder.current);
            // Two remembered boolean states control the logout dialog and the confirm overlay;
            // both start false.
            Object rememberedLogout = composer.rememberedValue();
            if (rememberedLogout == empty) {
                rememberedLogout = ResultKt.mutableState(Boolean.FALSE);
                composer.updateRememberedValue(rememberedLogout);
            }
            ValueState showLogoutDialog = (ValueState) rememberedLogout;
            Object rememberedOverlay = composer.rememberedValue();
            if (rememberedOverlay == empty) {
                rememberedOverlay = ResultKt.mutableState(Boolean.FALSE);
                composer.updateRememberedValue(rememberedOverlay);
            }
            ValueState showConfirmOverlay = (ValueState) rememberedOverlay;
            Context context = (Context) composer.consume(LocalContext.current);
            // Each preference comes from one data flow mapped with a different selector index,
            // starting from an empty string until the flow emits.
            ValueState preference3 = ResultKt.collectState(new PreferenceMapper(StringBuilderUtil.from(context).getData(), 3), "", null, composer, 48, 2);
            ValueState preference4 = ResultKt.collectState(new PreferenceMapper(StringBuilderUtil.from(context).getData(), 4), "", null, composer, 48, 2);
            ValueState preference5 = ResultKt.collectState(new PreferenceMapper(StringBuilderUtil.from(context).getData(), 5), "", null, composer, 48, 2);
            ValueState preference6 = ResultKt.collectState(new PreferenceMapper(StringBuilderUtil.from(context).getData(), 6), "", null, composer, 48, 2);
            ValueState preference7 = ResultKt.collectState(new PreferenceMapper(StringBuilderUtil.from(context).getData(), 7), "", null, composer, 48, 2);
            ValueState preference8 = ResultKt.collectState(new PreferenceMapper(StringBuilderUtil.from(context).getData(), 8), "", null, composer, 48, 2);
            // This mapper also receives the context and starts from null, unlike the string
            // preferences around it.
            ValueState contextPreference = ResultKt.collectState(new ContextPreferenceMapper(StringBuilderUtil.from(context).getData(), context, 1), null, null, composer, 48, 2);
            PreferenceMapper mapper9 = new PreferenceMapper(StringBuilderUtil.from(context).getData(), 9);
            Defaults initial = Defaults.initial;
            ValueState preference9 = ResultKt.collectState(mapper9, initial, null, composer, 48, 2);
            ValueState preference10 = ResultKt.collectState(new PreferenceMapper(StringBuilderUtil.from(context).getData(), 10), initial, null, composer, 48, 2);
            ValueState preference0 = ResultKt.collectState(new PreferenceMapper(StringBuilderUtil.from(context).getData(), 0), "", null, composer, 48, 2);
            ValueState preference1 = ResultKt.collectState(new PreferenceMapper(StringBuilderUtil.from(context).getData(), 1), "", null, composer, 48, 2);
            // Index 2 starts from the integer 0, and indexes 9 and 10 above start from
            // Defaults.initial, so the body must read them as those types.
            ValueState preference2 = ResultKt.collectState(new PreferenceMapper(StringBuilderUtil.from(context).getData(), 2), 0, null, composer, 48, 2);
            boolean modelChanged = composer.changedInstance(model);
            // The fetch effect is rebuilt when the model instance changes, which also happens when
            // a defaulted model is replaced.
            Object fetch = composer.rememberedValue();
            if (modelChanged || fetch == empty) {
                fetch = new FetchEffect(model, null, 6);
                composer.updateRememberedValue(fetch);
            }
            // The effect is keyed on the constant Unit, so that key never changes between
            // recompositions.
            ComposeComponents.launchedEffect((Function2) fetch, composer, Unit.INSTANCE);
            // The top slot gets the navigator action and the bottom slot gets the BalanceState
            // lambda; the body receives every collected preference, the two flags, the scope, the
            // context and the model.
            Scaffold.layout(null, ComposeRuntime.lambda(404963518, new ProfileScreenAction(navigator, 8), composer), null, ComposeRuntime.lambda(-218318084, new BalanceCardLambda(balanceState, 2, (byte) 0), composer), null, 0,
                    0L, 0L, null,
                    ComposeRuntime.lambda(-2132134829,
                    new ProfileScreenBody(contextPreference, preference6, preference3, preference5, preference4, navigator, preference9, preference10, scope, context, model, preference7, preference8, preference0,
                    preference1, preference2, balanceState, showConfirmOverlay, showLogoutDialog), composer), composer, 805309488, 501);
            // The overlay follows the model's loading state and shows a fixed message while it is
            // true.
            LoadingOverlay.show((Boolean) model.loading.getValue(),
                    "\u0414\u0430\u043d\u043d\u044b\u0435 \u0437\u0430\u0433\u0440\u0443\u0436\u0430\u044e\u0442\u0441\u044f, \u043f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u043f\u043e\u0434\u043e\u0436\u0434\u0438\u0442\u0435.",
                    false, composer, 48, 4);
            // Both dialog branches use distinct replace-group keys, so toggling the flag swaps
            // slot groups instead of misaligning them.
            if ((Boolean) showLogoutDialog.getValue()) {
                composer.startReplaceGroup(863700476);
                // The dismiss and stay callbacks capture only the flag state, which is itself
                // remembered, so they are created once and never rebuilt.
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new StateCallback(showLogoutDialog, 7);
                    composer.updateRememberedValue(dismiss);
                }
                Callback3 onDismiss = (Callback3) dismiss;
                boolean contextChanged = composer.changedInstance(context);
                Object logout = composer.rememberedValue();
                // The logout callback captures the context, so it is recreated whenever the
                // context instance changes.
                if (contextChanged || logout == empty) {
                    logout = new NavigateCallback(context, showLogoutDialog, 1);
                    composer.updateRememberedValue(logout);
                }
                Callback3 onLogout = (Callback3) logout;
                // The confirm button runs the logout callback; the second button runs the stay
                // callback.
                ActionButton confirmButton = new ActionButton("\u0412\u044b\u0439\u0442\u0438", onLogout);
                Object stay = composer.rememberedValue();
                if (stay == empty) {
                    stay = new StateCallback(showLogoutDialog, 8);
                    composer.updateRememberedValue(stay);
                }
                Callback3 onStay = (Callback3) stay;
                // The dialog shows fixed title and message strings, followed by the confirm and
                // dismiss buttons built above.
                ComposeRuntime.alertDialog(onDismiss, "\u0412\u044b\u0439\u0442\u0438 \u0438\u0437 \u043f\u0440\u043e\u0444\u0438\u043b\u044f",
                        "\u0412\u044b \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u0442\u0435\u043b\u044c\u043d\u043e \u0445\u043e\u0442\u0438\u0442\u0435 \u0432\u044b\u0439\u0442\u0438 \u0438\u0437 \u043f\u0440\u043e\u0444\u0438\u043b\u044f?",
                        false, null, null, confirmButton, new ActionButton("\u041e\u0441\u0442\u0430\u0442\u044c\u0441\u044f", onStay), composer, 438,
                        56);
                composer.end(false);
            } else {
                composer.startReplaceGroup(864227104);
                composer.end(false);
            }
            // The confirm overlay reports its result through a callback that holds the model and
            // the overlay flag, and it is recreated when the model changes.
            if ((Boolean) showConfirmOverlay.getValue()) {
                composer.startReplaceGroup(864264211);
                boolean overlayModelChanged = composer.changedInstance(model);
                Object onResult = composer.rememberedValue();
                if (overlayModelChanged || onResult == empty) {
                    onResult = new OverlayContent(27, model, showConfirmOverlay);
                    composer.updateRememberedValue(onResult);
                }
                DismissOverlay.show((Consumer2) onResult, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(864584224);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The replay captures the resolved model with the original defaults, and because bit 1
            // is still set in defaults, the next run resolves the model again.
            recomposeScope.updateBlock = new ProfileScreenContent(model, changed, defaults, 2);
        }
    }

    /**
     * Returns a node's position on an alignment line, or Integer.MIN_VALUE when neither the node
     * nor its child provides that line.
     */
    public static final int alignmentLinePosition(PlaceableNode node, AlignmentLine line) {
        PlaceableNode child = node.getChild();
        if (child == null) {
            ErrorUtils.illegalState("Child of " + node + " cannot be null when calculating alignment line");
        }
        // A line already in the node's own measure result is returned as it is; a key mapped to
        // null falls through to MIN_VALUE without asking the child.
        if (node.getMeasureResult().getAlignmentLines().containsKey(line)) {
            Integer value = (Integer) node.getMeasureResult().getAlignmentLines().get(line);
            if (value != null) {
                return value;
            }
        } else {
            // The child's value is relative to the child, so the child's position offset is added
            // to it below.
            int position = child.alignmentValue(line);
            if (position != Integer.MIN_VALUE) {
                // Both flags are raised only for the duration of replace(), so the placement it
                // triggers is known to be for alignment only, and they are cleared afterward.
                child.shallowPlacing = true;
                node.placingForAlignment = true;
                node.replace();
                child.shallowPlacing = false;
                node.placingForAlignment = false;
                // Horizontal lines are offset by the y part of the packed position, others by x
                return position + (int) (line instanceof HorizontalAlignmentLine ? child.getPosition() & 0xffffffffL : child.getPosition() >> 32);
            }
        }
        // Integer.MIN_VALUE is the "no line" marker for both the child's answer and this method.
        return Integer.MIN_VALUE;
    }

    /**
     * Returns the value as a Collection, rejecting values that carry MappedMarker without
     * MutableCollectionMarker even if they implement Collection; null passes through the cast as
     * null.
     */
    public static Collection asMutableCollection(Object value) {
        // throwCastException always throws, so the following throw statement is never reached.
        if (value instanceof MappedMarker && !(value instanceof MutableCollectionMarker)) {
            throwCastException(value, "kotlin.collections.MutableCollection");
            throw null;
        }
        // A value that is not a Collection fails this cast, and the exception's stack trace is
        // passed through sanitizeStackTrace with this class name before it is rethrown.
        try {
            return (Collection) value;
        } catch (ClassCastException e) {
            EqualityKt.sanitizeStackTrace(e, ComposeUtilsKt.class.getName());
            throw e;
        }
    }

    /**
     * Same check as asMutableCollection, using MutableListMarker and List.
     */
    public static List asMutableList(Object value) {
        if (value instanceof MappedMarker && !(value instanceof MutableListMarker)) {
            throwCastException(value, "kotlin.collections.MutableList");
            throw null;
        }
        try {
            return (List) value;
        } catch (ClassCastException e) {
            EqualityKt.sanitizeStackTrace(e, ComposeUtilsKt.class.getName());
            throw e;
        }
    }

    /**
     * Same check as asMutableCollection, using MutableMapMarker and Map.
     */
    public static Map asMutableMap(Object value) {
        if (value instanceof MappedMarker && !(value instanceof MutableMapMarker)) {
            throwCastException(value, "kotlin.collections.MutableMap");
            throw null;
        }
        try {
            return (Map) value;
        } catch (ClassCastException e) {
            EqualityKt.sanitizeStackTrace(e, ComposeUtilsKt.class.getName());
            throw e;
        }
    }

    /**
     * Throws ClassCastException unless the value has the given arity; null is accepted for any
     * arity.
     */
    public static void checkFunctionArity(int arity, Object value) {
        if (value != null && !isFunctionOfArity(arity, value)) {
            throwCastException(value, "kotlin.jvm.functions.Function" + arity);
            throw null;
        }
    }

    /**
     * The first DiscriminatorAnnotation found on the element wins; without one, the descriptor's
     * configured class discriminator is used.
     */
    public static final String findDiscriminator(Descriptor descriptor, Annotated annotated) {
        for (Annotation ann : (List<Annotation>) annotated.getAnnotations()) {
            if (ann instanceof DiscriminatorAnnotation) {
                return ((DiscriminatorAnnotation) ann).discriminator();
            }
        }
        return (String) descriptor.config.classDiscriminator;
    }

    /**
     * Returns a shallow copy, so the caller can change the result without touching the input; null
     * stays null.
     */
    public static byte[] cloneBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return (byte[]) bytes.clone();
    }

    public static short[] cloneShorts(short[] values) {
        if (values == null) {
            return null;
        }
        return (short[]) values.clone();
    }

    /**
     * The result is always a new array or null, never one of the inputs: with one null side it
     * copies the other, and with both null it returns null.
     */
    public static byte[] concat(byte[] first, byte[] second) {
        if (first == null) {
            return cloneBytes(second);
        }
        if (second == null) {
            return cloneBytes(first);
        }
        // Output order is first then second, for example {1,2} and {3} give {1,2,3}.
        byte[] result = new byte[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /**
     * Null inputs are dropped by delegating to concat, so when all three are null the result is
     * null.
     */
    public static byte[] concat3(byte[] first, byte[] second, byte[] third) {
        if (first == null) {
            return concat(second, third);
        }
        if (second == null) {
            return concat(first, third);
        }
        if (third == null) {
            return concat(first, second);
        }
        byte[] result = new byte[first.length + second.length + third.length];
        System.arraycopy(first, 0, result, 0, first.length);
        int length = first.length;
        System.arraycopy(second, 0, result, length, second.length);
        System.arraycopy(third, 0, result, length + second.length, third.length);
        return result;
    }

    /**
     * Joins the parts in order into one new array; an empty outer array yields a zero-length
     * array, and a null element throws NullPointerException.
     */
    public static byte[] concatAll(byte[][] parts) {
        int total = 0;
        // The first pass sums the lengths so the result is allocated once before copying.
        for (int index = 0; index != parts.length; index++) {
            total += parts[index].length;
        }
        byte[] result = new byte[total];
        int offset = 0;
        for (int index = 0; index != parts.length; index++) {
            byte[] part = parts[index];
            System.arraycopy(part, 0, result, offset, part.length);
            offset += parts[index].length;
        }
        return result;
    }

    /**
     * Copies bytes from index from up to index to; positions past the source end stay zero, for
     * example length 5 with from 3 and to 8 gives 5 bytes, the first 2 copied and 3 zeros.
     */
    public static byte[] copyOfRange(byte[] bytes, int from, int to) {
        int length = to - from;
        if (length < 0) {
            throw new IllegalArgumentException(from + " > " + to);
        }
        byte[] result = new byte[length];
        // A from beyond the array length makes the copy length negative, so arraycopy throws
        // IndexOutOfBoundsException, as it does for a negative from.
        System.arraycopy(bytes, from, result, 0, Math.min(bytes.length - from, length));
        return result;
    }

    /**
     * Mode 2 selects the extended variant; every other mode gets the base SharedState.
     */
    public static SharedState newSharedState(int mode) {
        if (mode == 2) {
            return new ExtendedSharedState(0);
        }
        return new SharedState(0);
    }

    /**
     * Null hashes to 0 and an empty array to 1, so the two stay distinct.
     */
    public static int hashBytes(byte[] bytes) {
        if (bytes == null) {
            return 0;
        }
        int length = bytes.length;
        // The hash is seeded with length plus 1 and bytes are folded from last to first; for
        // example {1} gives 2 times 257 XOR 1, which is 515.
        int hash = length + 1;
        while (--length >= 0) {
            // Bytes are sign-extended before the XOR, so a byte of -1 flips all 32 bits.
            hash = hash * 257 ^ bytes[length];
        }
        return hash;
    }

    /**
     * Counts arity only for FunctionType values; an ArityFunction reports its own count, the fixed
     * interfaces map to 0 through 21, and any other FunctionType counts as -1, so it never matches
     * a non-negative arity.
     */
    public static boolean isFunctionOfArity(int arity, Object value) {
        return value instanceof FunctionType && (value instanceof ArityFunction ? ((ArityFunction) value).getArity()
                : value instanceof Callback3 ? 0
                : value instanceof Consumer2 ? 1
                : value instanceof Function2 ? 2
                : value instanceof Function3 ? 3
                : value instanceof Function4 ? 4
                : value instanceof Function5 ? 5
                : value instanceof Function6 ? 6
                : value instanceof Function7 ? 7
                : value instanceof Function8 ? 8
                : value instanceof Function9 ? 9
                : value instanceof Function10 ? 10
                : value instanceof Function11 ? 11
                : value instanceof Function12 ? 12
                : value instanceof Function13 ? 13
                : value instanceof Function14 ? 14
                : value instanceof Function15 ? 15
                : value instanceof Function16 ? 16
                : value instanceof Function17 ? 17
                : value instanceof Function18 ? 18 : value instanceof Function19 ? 19 : value instanceof Function20 ? 20 : value instanceof Function21 ? 21 : -1)
                == arity;
    }

    /**
     * Parses a font-family XML resource into a provider family when both the authority and package
     * attributes are present, or into a family of local font files otherwise; a file family with
     * no font elements yields null.
     */
    public static FamilyEntry parseFontFamily(XmlResourceParser parser, Resources resources) throws IOException, XmlPullParserException {
        try {
            // Used as the step for awaitTermination, so each wait below lasts up to one day per
            // iteration.
            TimeUnit unit = TimeUnit.DAYS;
            int next;
            // Event 2 is a start tag and 1 is the end of the document, so this loop skips the
            // prolog and stops at the root element or at an empty document.
            do {
                next = parser.next();
            } while (next != 2 && next != 1);
            if (next != 2) {
                throw new XmlPullParserException("No start tag found");
            }
            // Throws XmlPullParserException unless the root is a start tag named font-family.
            parser.require(2, null, "font-family");
            if (parser.getName().equals("font-family")) {
                // Attributes are read by their index in the styleable array, and the array is
                // recycled right after the reads, before any child is parsed.
                TypedArray attributes = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.fontFamily);
                String authority = attributes.getString(0);
                String packageName = attributes.getString(5);
                String query = attributes.getString(6);
                String secondaryQuery = attributes.getString(2);
                int certificatesResId = attributes.getResourceId(1, 0);
                // A missing fetch strategy defaults to 1 and a missing timeout defaults to 500.
                int fetchStrategy = attributes.getInteger(3, 1);
                int fetchTimeout = attributes.getInteger(4, 500);
                String familyName = attributes.getString(7);
                attributes.recycle();
                // Both the authority and the package are needed to build a provider request; if
                // either is missing, the element is read as a list of local font files.
                if (authority != null && packageName != null) {
                    List certificates = readCertificates(resources, certificatesResId);
                    ArrayList requests = new ArrayList<>();
                    // Reads children until the family's end tag (event 3); text and other
                    // non-start events are ignored.
                    while (parser.next() != 3) {
                        if (parser.getEventType() != 2) {
                            continue;
                        }
                        // Each fallback child becomes its own request that shares the family's
                        // authority, package and certificates.
                        if (parser.getName().equals("fallback")) {
                            TypedArray fallbackAttributes = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.fallback);
                            FontQuery fallbackRequest;
                            try {
                                String fallbackQuery = fallbackAttributes.getString(0);
                                String fallbackVariant = fallbackAttributes.getString(1);
                                String fallbackName = fallbackAttributes.getString(2);
                                // A fallback without a query attribute fails the whole parse.
                                if (fallbackQuery == null) {
                                    throw new XmlPullParserException("query attribute must be set in fallback element");
                                }
                                // Advances past the fallback element's content until its end tag,
                                // before the next sibling is read.
                                while (parser.next() != 3) {
                                    skipSubtree(parser);
                                }
                                fallbackRequest = new FontQuery(authority, packageName, fallbackQuery, certificates, fallbackVariant, fallbackName);
                            } catch (Throwable e) {
                                // Release order: close when the array is AutoCloseable, a
                                // shutdown-and-wait when it is an ExecutorService other than the
                                // common pool, and recycle otherwise.
                                if (fallbackAttributes != null) {
                                    try {
                                        if (!(fallbackAttributes instanceof AutoCloseable)) {
                                            if (fallbackAttributes instanceof ExecutorService) {
                                                ExecutorService service = (ExecutorService) fallbackAttributes;
                                                if (service != ForkJoinPool.commonPool()) {
                                                    boolean terminated = service.isTerminated();
                                                    if (!terminated) {
                                                        service.shutdown();
                                                        boolean interrupted = false;
                                                        while (!terminated) {
                                                            try {
                                                                terminated = service.awaitTermination(1L, unit);
                                                            } catch (InterruptedException interruption) {
                                                                if (!interrupted) {
                                                                    service.shutdownNow();
                                                                    interrupted = true;
                                                                }
                                                            }
                                                        }
                                                        if (interrupted) {
                                                            Thread.currentThread().interrupt();
                                                        }
                                                    }
                                                }
                                            } else {
                                                fallbackAttributes.recycle();
                                            }
                                        } else {
                                            ((AutoCloseable) fallbackAttributes).close();
                                        }
                                    } catch (Throwable closeError) {
                                        e.addSuppressed(closeError);
                                    }
                                }
                                throw e;
                            }
                            // On success the same release sequence runs, and only after it does
                            // the request get added.
                            if (fallbackAttributes instanceof AutoCloseable) {
                                ((AutoCloseable) fallbackAttributes).close();
                            } else if (fallbackAttributes instanceof ExecutorService) {
                                ExecutorService service = (ExecutorService) fallbackAttributes;
                                if (service != ForkJoinPool.commonPool()) {
                                    boolean terminated = service.isTerminated();
                                    if (!terminated) {
                                        service.shutdown();
                                        boolean interrupted = false;
                                        while (!terminated) {
                                            try {
                                                terminated = service.awaitTermination(1L, unit);
                                            } catch (InterruptedException interruption) {
                                                if (!interrupted) {
                                                    service.shutdownNow();
                                                    interrupted = true;
                                                }
                                            }
                                        }
                                        if (interrupted) {
                                            Thread.currentThread().interrupt();
                                        }
                                    }
                                }
                            } else {
                                fallbackAttributes.recycle();
                            }
                            // Fallback requests keep the order of the fallback elements in the
                            // XML.
                            requests.add(fallbackRequest);
                            continue;
                        }
                        skipSubtree(parser);
                    }
                    ProviderFamilyEntry entry;
                    // When fallback children exist, they replace the query and secondary query
                    // attributes entirely.
                    if (!requests.isEmpty()) {
                        entry = new ProviderFamilyEntry(requests, fetchStrategy, fetchTimeout, familyName);
                    } else {
                        // Without fallbacks, the query attribute is required; the secondary query,
                        // if present, is added as a second request after it.
                        if (query == null) {
                            Checks.illegalArgument("The provider font XML requires query attribute or fallback children.");
                            return null;
                        }
                        requests.add(new FontQuery(authority, packageName, query, certificates, null, null));
                        if (secondaryQuery != null) {
                            requests.add(new FontQuery(authority, packageName, secondaryQuery, certificates, null, null));
                        }
                        entry = new ProviderFamilyEntry(requests, fetchStrategy, fetchTimeout, familyName);
                    }
                    return entry;
                }
                // File family: only font elements count; any other child element is skipped whole.
                ArrayList fonts = new ArrayList<>();
                while (parser.next() != 3) {
                    if (parser.getEventType() != 2) {
                        continue;
                    }
                    if (parser.getName().equals("font")) {
                        TypedArray fontAttributes = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.font);
                        // Each property prefers its first attribute index and falls back to the
                        // second one when the first is absent: weight 8 then 1, italic 6 then 2,
                        // index 9 then 3, variation 7 then 4, font 5 then 0.
                        int weightIndex = 8;
                        if (!fontAttributes.hasValue(8)) {
                            weightIndex = 1;
                        }
                        int weight = fontAttributes.getInt(weightIndex, 400);
                        // The font is italic only when the attribute holds exactly 1; a missing
                        // value defaults to 0, which means upright, and a missing weight defaults
                        // to 400.
                        boolean italic = 1 == fontAttributes.getInt(fontAttributes.hasValue(6) ? 6 : 2, 0);
                        int ttcIndexAttribute = 9;
                        if (!fontAttributes.hasValue(9)) {
                            ttcIndexAttribute = 3;
                        }
                        String variationSettings = fontAttributes.getString(fontAttributes.hasValue(7) ? 7 : 4);
                        int ttcIndex = fontAttributes.getInt(ttcIndexAttribute, 0);
                        int fontIndex;
                        if (fontAttributes.hasValue(5)) {
                            fontIndex = 5;
                        } else {
                            fontIndex = 0;
                        }
                        // Both the resource id and the string form of the same font attribute are
                        // kept, so an entry can name its font by either one.
                        int fontResId = fontAttributes.getResourceId(fontIndex, 0);
                        String fontName = fontAttributes.getString(fontIndex);
                        fontAttributes.recycle();
                        // Advances past the font element's content until its end tag, before the
                        // next sibling is read.
                        while (parser.next() != 3) {
                            skipSubtree(parser);
                        }
                        fonts.add(new FontFileEntry(weight, ttcIndex, fontResId, fontName, variationSettings, italic));
                        continue;
                    }
                    skipSubtree(parser);
                }
                // A family element with no font children returns null instead of an empty family.
                if (fonts.isEmpty()) {
                    return null;
                }
                // Fonts keep their XML order in the resulting array.
                return new FontFilesFamilyEntry((FontFileEntry[]) fonts.toArray(new FontFileEntry[0]));
            }
            skipSubtree(parser);
            return null;
        } catch (Throwable thrown) {
            // rethrow passes the original throwable on unchanged, including the checked exceptions
            // declared by this method.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns a list of certificate sets, each a list of decoded byte arrays; a resource id of 0
     * or an empty array gives the shared empty list.
     */
    public static List readCertificates(Resources resources, int resId) {
        // Id 0 is what the attribute read defaults to when the family declares no certificates.
        if (resId == 0) {
            return Collections.EMPTY_LIST;
        }
        // The typed array is recycled in the finally block below, which also covers the early
        // return for an empty array.
        TypedArray array = resources.obtainTypedArray(resId);
        ArrayList result;
        try {
            if (array.length() == 0) {
                return Collections.EMPTY_LIST;
            }
            result = new ArrayList<>();
            // Type 1 is a reference, meaning each item points to its own string array, so each
            // item becomes one certificate set; otherwise the resource itself is one string array
            // and forms a single set.
            if (array.getType(0) == 1) {
                for (int index = 0; index < array.length(); index++) {
                    int itemResId = array.getResourceId(index, 0);
                    if (itemResId != 0) {
                        // Items whose reference resolves to 0 are skipped, so the result can hold
                        // fewer sets than the array has items.
                        String[] encoded = resources.getStringArray(itemResId);
                        ArrayList decoded = new ArrayList<>();
                        for (String s : encoded) {
                            // Flag 0 selects default Base64 decoding; a malformed string throws
                            // IllegalArgumentException, and the finally block still recycles the
                            // array.
                            decoded.add(Base64.decode(s, 0));
                        }
                        result.add(decoded);
                    }
                }
            } else {
                // The whole resource is read again as a string array, and it makes up the only set
                // in the result.
                String[] encoded = resources.getStringArray(resId);
                ArrayList decoded = new ArrayList<>();
                for (String s : encoded) {
                    decoded.add(Base64.decode(s, 0));
                }
                result.add(decoded);
            }
        } finally {
            array.recycle();
        }
        return result;
    }

    /**
     * Must be called with the parser on a start tag; it consumes events until the matching end
     * tag, so the caller's next event comes after that element.
     */
    public static void skipSubtree(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Depth starts at 1 for the tag already open; for example, from <a> the input <b/></a>
        // goes 2, then 1, then 0 and stops after </a>.
        int depth = 1;
        while (depth > 0) {
            int type = parser.next();
            // Text and other events leave the depth unchanged; only start tags (2) and end tags
            // (3) move it.
            if (type != 2) {
                if (type != 3) {
                    continue;
                }
                depth--;
                continue;
            }
            depth++;
        }
    }

    /**
     * Always throws; callers follow it with a throw statement only to tell the compiler that
     * control ends there.
     */
    public static void throwCastException(Object value, String targetType) {
        // The message names the runtime class, or "null", plus the target type, and the stack
        // trace is passed through sanitizeStackTrace with this class name.
        String message = Outlined.concat(value == null ? "null" : value.getClass().getName(), " cannot be cast to ", targetType);
        ClassCastException e = new ClassCastException(message);
        EqualityKt.sanitizeStackTrace(e, ComposeUtilsKt.class.getName());
        throw e;
    }

    /**
     * Chooses the provider in order: the explicit factory, then the owner's default factory, then
     * SharedState.createProvider, and then asks that provider for the given class.
     */
    public static final BaseRepository createViewModel(KClass modelClass, StoreOwner owner, Factory factory, CreationExtras extras, Composer composer) {
        DrawResultHolder provider;
        // With an explicit factory, the given extras are used even when the owner has its own
        // defaults.
        if (factory != null) {
            ModelStore store = owner.getModelStore();
            provider = new DrawResultHolder(store, factory, extras);
        } else if (owner instanceof HasDefaultViewModelProvider) {
            ModelStore store = owner.getModelStore();
            Factory defaultFactory = ((HasDefaultViewModelProvider) owner).getDefaultFactory();
            provider = new DrawResultHolder(store, defaultFactory, extras);
        } else {
            // Only owners without a default provider reach this branch, which is given no factory.
            provider = SharedState.createProvider(owner, null, 6);
        }
        return provider.get(modelClass);
    }

    /**
     * Returns the lowercase hex SHA-256 of the file's bytes followed by the UTF-8 bytes of extra,
     * or null when the file is missing, empty or unreadable; failures are logged under the tag dC.
     */
    public static String fileDigestHex(String path, String extra) {
        String resolvedPath = PathHelper.resolve(path);
        File file = new File(resolvedPath);
        // extra is encoded before the file is checked, so a null extra throws NullPointerException
        // even for a missing file.
        byte[] extraBytes = extra.getBytes(Charset.forName("UTF-8"));
        // A missing file is logged as "file not exist" and yields null without any attempt to open
        // it.
        boolean exists = file.exists();
        byte[] digest = null;
        String error = null;
        if (!exists) {
            error = "file not exist";
        } else {
            // The error is preset, so an IOException caught by the empty handler below still
            // leaves this message in place and is logged.
            error = "IOException.";
            try {
                FileInputStream fileStream = new FileInputStream(file);
                byte[] computed = null;
                try (InputStream stream = new BufferedInputStream(fileStream)) {
                    // Closing the buffered stream in try-with-resources also closes the wrapped
                    // file stream.
                    MessageDigest sha = MessageDigest.getInstance("SHA-256");
                    byte[] buffer = new byte[8192];
                    int read = stream.read(buffer);
                    int total = 0;
                    // Each read hashes only the bytes actually filled, so the last partial buffer
                    // is not padded.
                    for (; read != -1; read = stream.read(buffer)) {
                        sha.update(buffer, 0, read);
                        total += read;
                    }
                    // An empty file yields no digest and no log entry
                    if (total > 0) {
                        if (extraBytes != null && extraBytes.length > 0) {
                            int end;
                            // extra is fed in 8192-byte chunks, for example 10000 bytes go in as
                            // 8192 and then 1808; the digest equals hashing the file and extra
                            // joined together.
                            for (int start = 0; start < extraBytes.length; start = end) {
                                end = start + 8192;
                                if (end <= extraBytes.length) {
                                    sha.update(extraBytes, start, 8192);
                                } else {
                                    sha.update(extraBytes, start, extraBytes.length - start);
                                }
                            }
                        }
                        // The digest is 32 bytes long, so the hex string below is 64 characters.
                        computed = sha.digest();
                    }
                }
                // Reached only when reading finished without an exception; an empty file leaves
                // computed null, so the method returns null.
                digest = computed;
                error = null;
            } catch (NoSuchAlgorithmException e) {
                error = "NoSuchAlgorithmException.";
            } catch (FileNotFoundException e) {
                error = "FileNotFoundException.";
            } catch (IOException e) {}
        }
        // Any recorded error clears the digest, so a failure can never return a partial result.
        if (error != null) {
            AppLog.warn("dC", error);
            digest = null;
        }
        // A zero-length digest is treated the same as no digest and returns null.
        if (digest != null && digest.length > 0) {
            int length = digest.length;
            // Two hex characters per byte: the high nibble first, then the low one.
            char[] chars = new char[length << 1];
            int position = 0;
            for (int index = 0; index < length; index++) {
                byte b = digest[index];
                // Masking with 0xf0 before the unsigned shift keeps negative bytes in range, for
                // example 0xAB gives 'a' then 'b'.
                chars[position] = hexDigits[(b & 0xf0) >>> 4];
                chars[position + 1] = hexDigits[b & 0xf];
                position += 2;
            }
            return new String(chars);
        }
        return null;
    }

    /**
     * Maps a zero-based ordinal to a one-based value among 1 to 3, for example 2 gives 3; any
     * request outside 0 to 2 returns 1.
     */
    public static int lookupSmallestMatch(int requested) {
        int[] values = {1, 2, 3};
        for (int index = 0; index < 3; index++) {
            int value = values[index];
            int ordinal = value - 1;
            if (value == 0) {
                throw null;
            }
            // Only an exact ordinal match returns inside the loop.
            if (ordinal == requested) {
                return value;
            }
        }
        // This fallback also covers negative requests and requests above 2.
        return 1;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of type erasure, this cast to T is not checked at runtime, so the throwable
        // leaves unchanged while the compiler treats it as unchecked.
        throw (T) thrown;
    }
}
