/*
 * Renders one of three Compose screens from a single three-argument callback, picked by the kind
 * that the chosen constructor stores. Kind 0 draws a code entry form from an auth state, with a
 * timer or resend button and a submit button. Kind 1 draws a list screen: a selector and a
 * section, then a loading list, an empty placeholder or the item list. Kind 2 draws a page whose
 * icon vector is built on first use and cached in a static field. The constructors fill shared
 * untyped fields, and invoke casts them back per kind, so each field's meaning depends on kind.
 */
package unnamed;

import android.content.Context;

/**
 * Each instance is fixed to one branch of invoke for its lifetime, because kind and all captured
 * values are final and set only by the constructors.
 */
public final class ComposeLambda implements Function3 {

    /**
     * Set to 0, 1 or 2 by the three constructors; invoke sends 0 and 1 to their own cases, and
     * every other value, 2 included, to the default branch.
     */
    public final int kind;

    /**
     * Holds an AuthState for kind 0, a ListState for kind 1 and a TaskScope for kind 2, so it must
     * be cast to match kind before use.
     */
    public final Object state;
    /**
     * Holds a PhoneSource for kind 0, a TaskScope for kind 1 and an Android Context for kind 2.
     */
    public final Object context;
    /**
     * Holds a SendCodeAction for kind 0, a CounterStore for kind 1 and, for kind 2, a StateBase
     * whose value is read as a Number.
     */
    public final Object callback;
    /**
     * Its value is read as a Boolean button-enabled flag in kind 0, as a map checked for emptiness
     * in kind 1, and as a String in kind 2.
     */
    public final StateBase codeFlow;
    /**
     * Used in all three kinds as a key for remembered handlers, which are rebuilt when it changes.
     */
    public final UnitCallback navigator;

    /**
     * Builds the kind 0 code entry screen; the argument names do not line up with the field names,
     * so state gets the auth state and context gets the phone source.
     */
    public ComposeLambda(AuthState state, UnitCallback navigator, PhoneSource context, SendCodeAction callback, StateBase codeFlow) {
        kind = 0;
        this.state = state;
        this.navigator = navigator;
        this.context = context;
        this.callback = callback;
        this.codeFlow = codeFlow;
    }

    /**
     * Builds the kind 1 list screen; the TaskScope goes into context and the CounterStore into
     * callback.
     */
    public ComposeLambda(ListState state, TaskScope context, CounterStore callback, ValueState codeFlow, UnitCallback navigator) {
        kind = 1;
        this.state = state;
        this.context = context;
        this.callback = callback;
        this.codeFlow = codeFlow;
        this.navigator = navigator;
    }

    /**
     * Builds the kind 2 page; here the TaskScope goes into state, the Android Context into
     * context, and the counter state into callback.
     */
    public ComposeLambda(TaskScope state, Context context, UnitCallback navigator, StateBase codeFlow, StateBase callback) {
        kind = 2;
        this.state = state;
        this.context = context;
        this.navigator = navigator;
        this.codeFlow = codeFlow;
        this.callback = callback;
    }

    /**
     * p0 is the content padding (kinds 0 and 1) or a layout scope (kind 2), p1 is the Composer and
     * p2 is an int change bitmask; every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {

        switch (kind) {
            case 0: {
                AuthState authState = (AuthState) state;
                PhoneSource phoneSource = (PhoneSource) context;
                SendCodeAction sendCodeAction = (SendCodeAction) callback;
                ContentPadding contentPadding = (ContentPadding) p0;
                Composer composer = (Composer) p1;
                int bitmask = (Integer) p2;

                // Calling getClass dereferences the padding, so a null argument fails here with a
                // NullPointerException before any UI is emitted.
                contentPadding.getClass();
                // When neither bit of 6 is set, the caller gave no change info for the padding, so
                // the composer is asked and bit 4 (changed) or bit 2 (unchanged) is OR-ed in.
                if ((bitmask & 6) == 0) {
                    bitmask |= composer.changed(contentPadding) ? 4 : 2;
                }
                // Mask 19 keeps bits 16, 2 and 1; the result equals 18 only when bit 16 is set,
                // the padding is unchanged (2) and bit 1 is clear. For example, 16 with unchanged
                // padding becomes 18, so the second argument is false, while 16 with changed
                // padding becomes 20, 20 & 19 = 16, and the body runs.
                if (composer.shouldExecute(bitmask & 1, (bitmask & 19) != 18)) {
                    // Fills the width, applies the scaffold padding, adds 16 of padding, then
                    // wraps the result with the padding again for the outer column.
                    Modifier scoped = ClassNameUtils.wrapWithScope(Flows.padded(Flows.scoped(AlphaModifiers.fillWidth, contentPadding), 16.0f), contentPadding);
                    HorizontalAlignment start = AlignmentValues.start;

                    // The outer column stacks children from the top, aligned to the start; the
                    // weighted inner column and the submit button go into it.
                    ColumnMeasurePolicy measurePolicy = MeasurePolicies.columnMeasurePolicy(Alignments.top, start, composer, 0);

                    // Hashes the composer's composition key; the hash goes to the node through
                    // setCompositeKeyHash below.
                    int i = Long.hashCode(composer.compositionKey);
                    // Captured before the node starts so that the node gets the composition locals
                    // in effect at this point.
                    PersistentCompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();

                    Modifier element = ContentHost.wrap(composer, scoped);

                    ComposeUiNode.Companion.getClass();
                    NodeFactory skippableUpdate = ProfileTokenValues.constructor;

                    // Each layout node follows the same sequence: start a reusable node, create it
                    // when the composer is inserting or reuse the existing one, then apply the
                    // setters. Each start is later closed by an endGroup(true), and the nesting of
                    // those closes decides which node holds which children.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(skippableUpdate);
                    } else {
                        composer.useNode();
                    }

                    // Setters run in a fixed order: measure policy, resolved locals, key hash,
                    // init, then modifier; the later nodes repeat this order through
                    // updateKeyHashAndInit.
                    NodeSetter setMeasurePolicy = ProfileTokenValues.setMeasurePolicy;
                    ComposerUpdater.set(setMeasurePolicy, composer, measurePolicy);
                    NodeSetter setResolvedCompositionLocals = ProfileTokenValues.setResolvedCompositionLocals;
                    ComposerUpdater.set(setResolvedCompositionLocals, composer, currentCompositionLocalMap);
                    Integer keyHash = i;
                    NodeSetter setCompositeKeyHash = ProfileTokenValues.setCompositeKeyHash;
                    ComposerUpdater.updateKeyHash(composer, keyHash, setCompositeKeyHash);
                    NodeInitializer initNode = ProfileTokenValues.initNode;
                    ComposerUpdater.init(composer, initNode);
                    NodeSetter setModifier = ProfileTokenValues.setModifier;
                    ComposerUpdater.set(setModifier, composer, element);

                    // Weight 1 with the true flag lets this inner column take the space the outer
                    // column has left; the submit button is emitted into the outer column after
                    // this column is closed.
                    WeightModifier weight = new WeightModifier(1.0f, true);

                    // Spaces its two children, the form box and the timer box, apart from each
                    // other vertically.
                    ColumnMeasurePolicy a = MeasurePolicies.columnMeasurePolicy(Alignments.spaceBetween, start, composer, 6);

                    int i2 = Long.hashCode(composer.compositionKey);
                    PersistentCompositionLocalMap currentCompositionLocalMap2 = composer.currentCompositionLocalMap();

                    Modifier paddedBy = ContentHost.wrap(composer, weight);

                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(skippableUpdate);
                    } else {
                        composer.useNode();
                    }
                    ComposerUpdater.set(setMeasurePolicy, composer, a);
                    ComposerUpdater.set(setResolvedCompositionLocals, composer, currentCompositionLocalMap2);
                    // Does the key-hash update and node init in one call, matching the separate
                    // steps used for the first node.
                    StringBuilderUtil.updateKeyHashAndInit(i2, composer, setCompositeKeyHash, composer, initNode);
                    ComposerUpdater.set(setModifier, composer, paddedBy);

                    ComposeModifiers empty = ComposeModifiers.INSTANCE;
                    Modifier fillMaxWidth = AlphaModifiers.fillMaxWidth(empty, 1.0f);
                    BoxAlignment center = AlignmentValues.center;
                    // A centered box that fills the width and holds the form column.
                    MeasurePolicy d = BoxFactory.boxMeasurePolicy(center, false);
                    int i3 = Long.hashCode(composer.compositionKey);
                    PersistentCompositionLocalMap currentCompositionLocalMap3 = composer.currentCompositionLocalMap();

                    Modifier paddedBy2 = ContentHost.wrap(composer, fillMaxWidth);

                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(skippableUpdate);
                    } else {
                        composer.useNode();
                    }

                    ComposerUpdater.set(setMeasurePolicy, composer, d);
                    ComposerUpdater.set(setResolvedCompositionLocals, composer, currentCompositionLocalMap3);
                    StringBuilderUtil.updateKeyHashAndInit(i3, composer, setCompositeKeyHash, composer, initNode);
                    ComposerUpdater.set(setModifier, composer, paddedBy2);

                    HorizontalAlignment centerHorizontally = AlignmentValues.centerHorizontally;
                    Modifier fillMaxWidth2 = AlphaModifiers.fillMaxWidth(empty, 1.0f);
                    // Centers its children horizontally: heading, subtitle, code input and
                    // optional error text.
                    ColumnMeasurePolicy a2 = MeasurePolicies.columnMeasurePolicy(Alignments.top, centerHorizontally, composer, 48);
                    int i4 = Long.hashCode(composer.compositionKey);
                    PersistentCompositionLocalMap currentCompositionLocalMap4 = composer.currentCompositionLocalMap();

                    Modifier innerModifier = ContentHost.wrap(composer, fillMaxWidth2);

                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(skippableUpdate);
                    } else {
                        composer.useNode();
                    }
                    ComposerUpdater.set(setMeasurePolicy, composer, a2);
                    ComposerUpdater.set(setResolvedCompositionLocals, composer, currentCompositionLocalMap4);
                    StringBuilderUtil.updateKeyHashAndInit(i4, composer, setCompositeKeyHash, composer, initNode);
                    ComposerUpdater.set(setModifier, composer, innerModifier);

                    LocalKey typographyKey = ThemeColors.typography;

                    // Typography and colors come from composition locals through composer.consume,
                    // so a theme change recomposes this text.
                    TextStyleSpec headingStyle = ((TypographySet) composer.consume(typographyKey)).headingStyle;

                    // Fixed heading, drawn in the title weight and the heading style.
                    TextBlock.text("Код из СМС", null, 0L, 0L, FontWeights.titleWeight, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 1572870, 0, 131006);

                    // Reads the subtitle and resend timer state holders from the auth state; the
                    // values are read inside composition, so changes to them recompose this
                    // branch.
                    TextValue subtitle = authState.subtitle;
                    IntState resendTimer = authState.resendTimer;
                    String value = (String) subtitle.getValue();
                    TextStyleSpec secondaryStyle = ((TypographySet) composer.consume(typographyKey)).secondaryStyle;
                    LocalKey colorsKey = ProfileStateKey.colors;
                    // Secondary text uses the theme text color at half alpha.
                    long secondaryColor = ColorTokens.alphaOf(((ProfileState) composer.consume(colorsKey)).textColor, 0.5f);
                    TextBlock.text(value, Flows.paddedBy(empty, 0.0f, 16.0f, 0.0f, 32.0f, 5), secondaryColor, 0L, null, 0L, new Ellipsis(3), 0L, 0, false, 0, 0, secondaryStyle, composer, 48, 0, 130040);

                    String str = (String) authState.code.getValue();
                    // The error flag passed to the code input is true exactly when the auth state
                    // holds a non-blank message.
                    boolean z = !StringUtils2.isBlank(authState.getMessage());
                    boolean changed = composer.changed(phoneSource);
                    Object rememberedValue = composer.rememberedValue();

                    // Durations.empty marks a slot that has not been filled yet; the handler is
                    // rebuilt only on first composition or when the phone source changed, and
                    // reused otherwise.
                    if (changed || rememberedValue == Durations.empty) {
                        rememberedValue = new SendCodeSource(sendCodeAction, phoneSource, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    CodeInputs.codeInput(str, z, (Callback3) rememberedValue, composer, 0);

                    // Distinct replace-group keys for the two branches let the composer swap the
                    // error text in and out without confusing the slots of nearby content.
                    if (!StringUtils2.isBlank(authState.getMessage())) {
                        composer.startReplaceGroup(-452833719);

                        String message = authState.getMessage();
                        TextStyleSpec errorStyle = ((TypographySet) composer.consume(typographyKey)).errorStyle;

                        TextBlock.text(message, Flows.offsetBy(AlphaModifiers.fillMaxWidth(Flows.paddedBy(empty, 0.0f, 32.0f, 0.0f, 0.0f, 13), 1.0f), 16.0f, 0.0f, 2), ((ProfileState) composer.consume(colorsKey)).errorColor, 0L, null, 0L, new Ellipsis(3), 0L, 0, false, 0, 0, errorStyle, composer, 48, 0, 130040);

                        composer.endGroup(false);
                    } else {
                        // An empty group keeps the group structure the same shape when there is no
                        // message to show.
                        composer.startReplaceGroup(-452374392);
                        composer.endGroup(false);
                    }
                    // Closes the centered column, and the next call closes the form box that holds
                    // it.
                    composer.endGroup(true);

                    composer.endGroup(true);
                    Modifier fillMaxWidth3 = AlphaModifiers.fillMaxWidth(empty, 1.0f);
                    MeasurePolicy boxPolicy = BoxFactory.boxMeasurePolicy(center, false);

                    int i6 = Long.hashCode(composer.compositionKey);
                    PersistentCompositionLocalMap currentCompositionLocalMap6 = composer.currentCompositionLocalMap();

                    Modifier wrap = ContentHost.wrap(composer, fillMaxWidth3);

                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(skippableUpdate);
                    } else {
                        composer.useNode();
                    }
                    ComposerUpdater.set(setMeasurePolicy, composer, boxPolicy);
                    ComposerUpdater.set(setResolvedCompositionLocals, composer, currentCompositionLocalMap6);
                    StringBuilderUtil.updateKeyHashAndInit(i6, composer, setCompositeKeyHash, composer, initNode);
                    ComposerUpdater.set(setModifier, composer, wrap);
                    // While the timer is above zero, a countdown text is shown; at zero or below,
                    // a resend button takes its place.
                    if (resendTimer.getIntValue() > 0) {
                        composer.startReplaceGroup(-650691549);

                        // Builds the countdown from the remaining seconds and a fixed prefix and
                        // suffix.
                        String countdown = AuthPage.RegexBuilder(resendTimer.getIntValue(), "Отправить код через ", " секунд");

                        TextStyleSpec hintStyle = ((TypographySet) composer.consume(typographyKey)).hintStyle;

                        TextBlock.text(countdown, null, ColorTokens.alphaOf(((ProfileState) composer.consume(colorsKey)).textColor, 0.5f), 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-650367878);
                        boolean changedWith = composer.changedWith(authState);
                        Object rememberedValue2 = composer.rememberedValue();

                        if (changedWith || rememberedValue2 == Durations.empty) {
                            // The resend handler is keyed on the auth state alone.
                            rememberedValue2 = new SubmitHandler(authState, 2);
                            composer.updateRememberedValue(rememberedValue2);
                        }

                        Dialogs.textButton((Callback3) rememberedValue2, null, false, null, null, null, Callbacks.resendContent, composer, 805306368, 510);
                        composer.endGroup(false);
                    }
                    // Closes the timer box, then the weighted column, so the submit button lands
                    // in the outer column.
                    composer.endGroup(true);

                    composer.endGroup(true);
                    // Uses non-short-circuit | so both changedWith calls run on every composition
                    // and keep the slot reads in the same order.
                    boolean z2 = composer.changedWith(authState) | composer.changedWith(navigator);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (z2 || rememberedValue3 == Durations.empty) {
                        rememberedValue3 = new ValidationHandler(27, authState, navigator);
                        composer.updateRememberedValue(rememberedValue3);
                    }

                    // The submit button fills the width, carries the test tag "auth_submit", and
                    // is enabled by the Boolean held in codeFlow.
                    Dialogs.button((Callback3) rememberedValue3, TestTags.testTag(AlphaModifiers.fillMaxWidth(empty, 1.0f), "auth_submit"), (Boolean) codeFlow.getValue(), null, null, null, null, Callbacks.submitContent, composer, 805306416, 504);

                    // Closes the outer column node opened first in this branch.
                    composer.endGroup(true);
                } else {
                    // Reached when the mask shows nothing relevant changed; the composer reuses
                    // the previous output of this group.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ListState listState = (ListState) state;
                TaskScope scope = (TaskScope) context;
                CounterStore counterStore = (CounterStore) callback;
                // Same padding and mask check as kind 0, since both branches take ContentPadding
                // as p0.
                ContentPadding contentPadding = (ContentPadding) p0;
                Composer composer = (Composer) p1;
                int bitmask = (Integer) p2;

                contentPadding.getClass();
                if ((bitmask & 6) == 0) {
                    bitmask |= composer.changed(contentPadding) ? 4 : 2;
                }
                if (composer.shouldExecute(bitmask & 1, (bitmask & 19) != 18)) {
                    // Fills the width under the scaffold padding and offsets the content by 16 for
                    // the single column that holds the whole list screen.
                    Modifier element2 = Flows.offsetBy(Flows.scoped(AlphaModifiers.fillWidth, contentPadding), 16.0f, 0.0f, 2);

                    ColumnMeasurePolicy a3 = MeasurePolicies.columnMeasurePolicy(Alignments.top, AlignmentValues.start, composer, 0);

                    int i7 = Long.hashCode(composer.compositionKey);
                    PersistentCompositionLocalMap currentCompositionLocalMap7 = composer.currentCompositionLocalMap();

                    Modifier contentModifier = ContentHost.wrap(composer, element2);

                    ComposeUiNode.Companion.getClass();
                    NodeFactory skippableUpdate = ProfileTokenValues.constructor;

                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(skippableUpdate);
                    } else {
                        composer.useNode();
                    }

                    NodeSetter setMeasurePolicy = ProfileTokenValues.setMeasurePolicy;
                    ComposerUpdater.set(setMeasurePolicy, composer, a3);
                    NodeSetter setResolvedCompositionLocals = ProfileTokenValues.setResolvedCompositionLocals;
                    ComposerUpdater.set(setResolvedCompositionLocals, composer, currentCompositionLocalMap7);
                    Integer keyHash = i7;
                    NodeSetter setCompositeKeyHash = ProfileTokenValues.setCompositeKeyHash;
                    ComposerUpdater.updateKeyHash(composer, keyHash, setCompositeKeyHash);
                    NodeInitializer initNode = ProfileTokenValues.initNode;
                    ComposerUpdater.init(composer, initNode);
                    NodeSetter setModifier = ProfileTokenValues.setModifier;
                    ComposerUpdater.set(setModifier, composer, contentModifier);

                    int selected = listState.selectedIndex.getIntValue();
                    // The search handler captures both the scope and the list state, so a change
                    // to either rebuilds it.
                    boolean changedWith2 = composer.changedWith(scope) | composer.changedWith(listState);
                    Object rememberedValue4 = composer.rememberedValue();

                    if (changedWith2 || rememberedValue4 == Durations.empty) {
                        rememberedValue4 = new SearchHandler(25, scope, listState);
                        composer.updateRememberedValue(rememberedValue4);
                    }

                    // The selector gets the current selected index and the remembered handler.
                    ListScreenParts.selector(selected, (Consumer2) rememberedValue4, composer, 0);

                    ComposeModifiers empty = ComposeModifiers.INSTANCE;
                    // The section body is a composable lambda remembered under a fixed key and
                    // built from an ItemRenderer over the list state.
                    ListScreenParts.section(Flows.paddedBy(AlphaModifiers.fillMaxWidth(empty, 1.0f), 0.0f, 12.0f, 0.0f, 16.0f, 5), 0.0f, ComposableLambdas.rememberLambda(-1383475908, new ItemRenderer(listState, 1), composer), composer, 384);

                    // Three exclusive states: loading, loaded but empty, and loaded with entries;
                    // each uses its own replace-group key.
                    if (listState.isLoading()) {
                        composer.startReplaceGroup(-478774199);
                        // No key is checked here, so the ShowMessageAction is created once when
                        // the slot is first filled and kept after that.
                        Object rememberedValue5 = composer.rememberedValue();
                        if (rememberedValue5 == Durations.empty) {
                            rememberedValue5 = new ShowMessageAction(22);
                            composer.updateRememberedValue(rememberedValue5);
                        }
                        LazyLists.lazyList(null, null, null, null, null, null, false, null, (Consumer2) rememberedValue5, composer, 805306368, 511);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-478516868);
                        // codeFlow's value is cast to a map type; an empty map shows the
                        // placeholder, and any entries show the list.
                        if (((MapEntries) (FieldMap) codeFlow.getValue()).isEmpty()) {
                            composer.startReplaceGroup(-478515597);
                            // Full width plus weight 1 lets the placeholder box take the remaining
                            // height and center its column.
                            Modifier weighted = AlphaModifiers.fillMaxWidth(empty, 1.0f).then(new WeightModifier(1.0f, true));
                            MeasurePolicy d2 = BoxFactory.boxMeasurePolicy(AlignmentValues.center, false);
                            int i8 = Long.hashCode(composer.compositionKey);
                            PersistentCompositionLocalMap currentCompositionLocalMap8 = composer.currentCompositionLocalMap();
                            Modifier paddedBy3 = ContentHost.wrap(composer, weighted);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(skippableUpdate);
                            } else {
                                composer.useNode();
                            }
                            ComposerUpdater.set(setMeasurePolicy, composer, d2);
                            ComposerUpdater.set(setResolvedCompositionLocals, composer, currentCompositionLocalMap8);
                            StringBuilderUtil.updateKeyHashAndInit(i8, composer, setCompositeKeyHash, composer, initNode);
                            ComposerUpdater.set(setModifier, composer, paddedBy3);
                            // The placeholder column spans 80 percent of the width and centers its
                            // texts and button horizontally.
                            Modifier fillMaxWidth3 = AlphaModifiers.fillMaxWidth(empty, 0.8f);
                            ColumnMeasurePolicy measurePolicy2 = MeasurePolicies.columnMeasurePolicy(Alignments.top, AlignmentValues.centerHorizontally, composer, 48);
                            int i9 = Long.hashCode(composer.compositionKey);
                            PersistentCompositionLocalMap currentCompositionLocalMap9 = composer.currentCompositionLocalMap();
                            Modifier emptyStateModifier = ContentHost.wrap(composer, fillMaxWidth3);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(skippableUpdate);
                            } else {
                                composer.useNode();
                            }
                            ComposerUpdater.set(setMeasurePolicy, composer, measurePolicy2);
                            ComposerUpdater.set(setResolvedCompositionLocals, composer, currentCompositionLocalMap9);
                            StringBuilderUtil.updateKeyHashAndInit(i9, composer, setCompositeKeyHash, composer, initNode);
                            ComposerUpdater.set(setModifier, composer, emptyStateModifier);

                            LocalKey typographyKey = ThemeColors.typography;

                            TextStyleSpec emptyTitleStyle = ((TypographySet) composer.consume(typographyKey)).emptyTitleStyle;
                            TextBlock.text("Тут пусто", Flows.paddedBy(empty, 0.0f, 0.0f, 0.0f, 12.0f, 7), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, emptyTitleStyle, composer, 54, 0, 131068);

                            TextStyleSpec secondaryStyle = ((TypographySet) composer.consume(typographyKey)).secondaryStyle;
                            long secondaryColor = ColorTokens.alphaOf(((ProfileState) composer.consume(ProfileStateKey.colors)).textColor, 0.5f);

                            TextBlock.text("Примите заказ и он появится тут", Flows.paddedBy(empty, 0.0f, 0.0f, 0.0f, 24.0f, 7), secondaryColor, 0L, null, 0L, new Ellipsis(3), 0L, 0, false, 0, 0, secondaryStyle, composer, 54, 0, 130040);

                            // The action button's handler wraps the navigator and is rebuilt only
                            // when the navigator changes.
                            boolean changedWith4 = composer.changedWith(navigator);
                            Object rememberedValue6 = composer.rememberedValue();
                            if (changedWith4 || rememberedValue6 == Durations.empty) {
                                rememberedValue6 = new LambdaWrapper(navigator, 27);
                                composer.updateRememberedValue(rememberedValue6);
                            }
                            ArticleIcons.actionButton((Callback3) rememberedValue6, null, false, null, null, null, null, ComposeUtils.iconLambda7, composer, 805306368, 510);
                            // Closes the placeholder column, then the weighted box, then the
                            // empty-state replace group, in reverse order of opening.
                            composer.endGroup(true);

                            composer.endGroup(true);

                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-476875914);
                            // Keyed on both the codeFlow state and the navigator, so the list
                            // handler sees the current values of both.
                            boolean changed2 = composer.changed(codeFlow) | composer.changedWith(navigator);
                            Object rememberedValue7 = composer.rememberedValue();

                            if (changed2 || rememberedValue7 == Durations.empty) {
                                rememberedValue7 = new ActionHandler(1, navigator, codeFlow);
                                composer.updateRememberedValue(rememberedValue7);
                            }

                            // The item list gets the counter store as its second argument and the
                            // remembered handler.
                            LazyLists.lazyList(null, counterStore, null, null, null, null, false, null, (Consumer2) rememberedValue7, composer, 0, 509);

                            composer.endGroup(false);
                        }

                        // Closes the replace group for the not-loading case, opened before the
                        // emptiness check.
                        composer.endGroup(false);
                    }

                    // Closes the outer column node of the list screen.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Kind 2 mapping: state is the TaskScope, context is the Android Context and
                // callback is the counter state.
                TaskScope scope = (TaskScope) state;
                Context context = (Context) this.context;
                StateBase counter = (StateBase) callback;
                LayoutScope layoutScope = (LayoutScope) p0;
                Composer composer2 = (Composer) p1;
                int i10 = (Integer) p2;

                // Checks only that the layout scope is not null; unlike the other kinds, no change
                // bit is computed for p0.
                layoutScope.getClass();
                // Mask 17 keeps bits 16 and 1; for example, i10 = 16 gives 16, so the body is
                // skipped, while i10 = 17 gives 17 and the body runs.
                if (composer2.shouldExecute(i10 & 1, (i10 & 17) != 16)) {
                    // The icon lives in a static field, so it is built at most once while the
                    // field is null and then reused by every later composition.
                    ImageVector imageVector = ComposeComponents.currentSource;
                    if (imageVector == null) {

                        // The builder gets the name string and 24 for each of its four dimensions;
                        // all path coordinates below lie between 0 and 24.
                        ImageVectorBuilder imageVector2 = new ImageVectorBuilder("Outlined.Receipt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = IconKeys.defaultFillType;

                        // Fills the path with a solid brush in the default color token.
                        SolidBrush solidBrush = new SolidBrush(ColorTokens.defaultColor);

                        PathData path = new PathData(2);

                        // First subpath: a zigzag top edge that steps 1.5 units between y 3.5 and
                        // y 2 from x 19.5 leftward to x 3.
                        path.moveTo(19.5f, 3.5f);

                        path.lineTo(18.0f, 2.0f);

                        path.relativeLineTo(-1.5f, 1.5f);

                        path.lineTo(15.0f, 2.0f);

                        path.relativeLineTo(-1.5f, 1.5f);

                        path.lineTo(12.0f, 2.0f);

                        path.relativeLineTo(-1.5f, 1.5f);

                        path.lineTo(9.0f, 2.0f);

                        path.lineTo(7.5f, 3.5f);

                        path.lineTo(6.0f, 2.0f);

                        path.lineTo(4.5f, 3.5f);

                        path.lineTo(3.0f, 2.0f);

                        // Runs down the left side to y 20, then zigzags along the bottom between y
                        // 20.5 and y 22 out to x 21.
                        path.verticalLineTo(20.0f);

                        path.relativeLineTo(1.5f, -1.5f);

                        path.lineTo(6.0f, 22.0f);

                        path.relativeLineTo(1.5f, -1.5f);

                        path.lineTo(9.0f, 22.0f);

                        path.relativeLineTo(1.5f, -1.5f);

                        path.lineTo(12.0f, 22.0f);

                        path.relativeLineTo(1.5f, -1.5f);

                        path.lineTo(15.0f, 22.0f);

                        path.relativeLineTo(1.5f, -1.5f);

                        path.lineTo(18.0f, 22.0f);

                        path.relativeLineTo(1.5f, -1.5f);

                        path.lineTo(21.0f, 22.0f);

                        // Rises up the right side to y 2 and steps back to the start point,
                        // closing the outer shape.
                        path.lineTo(21.0f, 2.0f);

                        path.relativeLineTo(-1.5f, 1.5f);

                        path.close();

                        // Second subpath: an inner outline running from x 19 to x 5 and from y
                        // 19.09 up to y 4.91.
                        path.moveTo(19.0f, 19.09f);

                        path.lineTo(5.0f, 19.09f);

                        path.lineTo(5.0f, 4.91f);

                        path.horizontalLineTo(14.0f);

                        path.verticalLineTo(14.18f);

                        path.close();

                        // Three more subpaths begin at x 6 at heights 15, 11 and 7, each extending
                        // to x 12.
                        path.moveTo(6.0f, 15.0f);

                        path.horizontalLineTo(12.0f);

                        path.verticalLineTo(2.0f);

                        path.lineTo(6.0f, 17.0f);

                        path.close();

                        path.moveTo(6.0f, 11.0f);

                        path.horizontalLineTo(12.0f);

                        path.verticalLineTo(2.0f);

                        path.lineTo(6.0f, 13.0f);

                        path.close();

                        path.moveTo(6.0f, 7.0f);

                        path.horizontalLineTo(12.0f);

                        path.verticalLineTo(2.0f);

                        path.lineTo(6.0f, 9.0f);

                        path.close();

                        // Adds the collected path nodes to the builder with the solid brush, once
                        // all subpaths are done.
                        ImageVectorBuilder.addPath(imageVector2, path.nodes, solidBrush);

                        // Builds the vector and stores it in the static cache, so later calls skip
                        // this block.
                        imageVector = imageVector2.build();

                        ComposeComponents.currentSource = imageVector;

                    }

                    StateBase codeState = this.codeFlow;
                    // The page text comes from codeFlow's String value and the count from the
                    // Number held in the counter state.
                    String value = (String) codeState.getValue();
                    int intValue = ((Number) counter.getValue()).intValue();

                    boolean changedWith5 = composer2.changedWith(scope) | composer2.changedWith(context);
                    UnitCallback navigatorValue = this.navigator;
                    // The handler is keyed on scope, context, navigator and the code state, so it
                    // is rebuilt when any of these four changes.
                    boolean changed = changedWith5 | composer2.changedWith(navigatorValue) | composer2.changed(codeState);
                    Object rememberedValue8 = composer2.rememberedValue();

                    if (changed || rememberedValue8 == Durations.empty) {
                        rememberedValue8 = new ContentBlock(scope, context, navigatorValue, codeState, 8);
                        composer2.updateRememberedValue(rememberedValue8);
                    }
                    // The page gets the count, the cached icon, the text and the remembered
                    // handler.
                    PageContents.showPageContent(null, intValue, imageVector, value, (Callback3) rememberedValue8, composer2, 0, 1);

                } else {
                    // Skipped when the mask shows no change, so the existing page output is kept.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }

    }
}
