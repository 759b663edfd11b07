/*
 * Packs up to five captured values and a kind number into one two-argument callable, so a single
 * class can stand in for seven different composable bodies. invoke casts the captures according to
 * kind and casts its first argument to the composer. The branches that read it also take the
 * second argument as an Integer of change flags. Branches 0, 2 and 4 forward everything to another
 * composable; the others emit layout nodes, remembered callbacks and replace groups directly
 * through the composer. Every branch returns the shared unit result, and the order of group, node
 * and remember calls in each branch must stay the same from one composition to the next because
 * the composer matches slots by position.
 */
package unnamed;

public final class DispatchLambda implements Lambda2 {
    // Selects which composable body invoke() runs.
    public final int kind;
    /**
     * Captured values in constructor order; invoke casts each one to the type its kind expects, so
     * a capture of the wrong type fails with ClassCastException when invoke runs, not at
     * construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Stores the modifier as the first capture and takes kind from the final int argument.
     */
    public DispatchLambda(UiModifier modifier, Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.first = modifier;
        this.second = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.fifth = obj4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Copies kind, the shared constants and the captures into locals before the switch; each
        // branch casts only the ones it uses.
        int kind = this.kind;
        VerticalArrangement columnArrangement = Arrangements.columnDefault;
        EmptyMarker emptyMarker = ComposerSentinels.EMPTY;
        UnitResult unit = UnitResult.INSTANCE;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Passes the five captures straight to the titled-section composable; the flags
            // argument of invoke is not read here and the forwarded flags come from updateFlags.
            case 0: {
                UiModifier modifier = (UiModifier) first;
                SectionHeader header = (SectionHeader) second;
                SectionBody body = (SectionBody) third;
                String str = (String) fourth;
                String str2 = (String) fifth;
                UiComposer composer = (UiComposer) obj;
                ComposeComponents.renderTitledSection(modifier, header, body, str, str2, composer, ContainerFactory.updateFlags(27713));
                return unit;
            }
            case 1: {
                UiModifier modifier = (UiModifier) first;
                OrderViewModel orderViewModel = (OrderViewModel) second;
                OrderData orderData = (OrderData) third;
                TaskScope taskScope = (TaskScope) fourth;
                NoticeHost noticeHost = (NoticeHost) fifth;
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                // When the low two bits of the flags equal 2, as with flags 6 since 6 & 3 is 2,
                // the second argument is false and shouldExecute may decline; skipToGroupEnd then
                // leaves the group's earlier output in place, while flags 3 give true.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Builds a column node: after the node is created on insert or reused on
                    // recomposition, the measure policy, locals, compound-key hash, attach action
                    // and modifier are applied in this order.
                    ColumnLayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(columnArrangement, Alignments.horizontalStart, composer, 0);
                    int hashCode = Long.hashCode(composer.compoundKey);
                    LocalValueMap locals = composer.currentLocals();
                    UiModifier materialized = ContentHost.materialize(composer, modifier);
                    NodeSupplier nodeConstructor = LayoutNodeFactory.nodeConstructor;
                    // startReusableNode must come before createNode or useNode, and the matching
                    // end(true) closes the node after its children.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerUpdater.set(LayoutNodeFactory.setMeasurePolicy, composer, columnPolicy);
                    ComposerUpdater.set(LayoutNodeFactory.setLocals, composer, locals);
                    ComposerUpdater.updateHash(composer, hashCode, LayoutNodeFactory.setCompositeHash);
                    ComposerUpdater.apply(composer, LayoutNodeFactory.attachAction);
                    ComposerUpdater.set(LayoutNodeFactory.setModifier, composer, materialized);
                    // The column's only child switches on the order status, with per-status
                    // content built from the view model through a keyed composable lambda.
                    ContentHost.switchContent(orderData.getStatus(), null, null, null, null, null, ComposeKit.composableLambda(2015450223, new StatusContent(1, orderViewModel), composer), composer, 1572864, 62);
                    // Closes the column node; the timer effect and the cancel dialog below are
                    // emitted after it, outside the column.
                    composer.end(true);
                    // Both branches open and close a replace group with distinct keys, so toggling
                    // the timer flag swaps one group for the other instead of shifting the slots
                    // of what follows.
                    if ((Boolean) orderViewModel.isTimerRunning.getValue()) {
                        composer.startReplaceGroup(1668247937);
                        boolean h = composer.changedInstance(orderViewModel);
                        Object remembered = composer.rememberedValue();
                        // The effect is rebuilt on first composition, when rememberedValue returns
                        // the empty marker, or when the view model instance changed; otherwise the
                        // stored one is reused.
                        if (h || remembered == emptyMarker) {
                            remembered = new OrderLambda(orderViewModel, 1);
                            composer.updateRememberedValue(remembered);
                        }
                        EffectRunner.launch((Consumer2) remembered, composer, 0);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1668359413);
                        composer.end(false);
                    }
                    if ((Boolean) orderViewModel.isOrderActive.getValue()) {
                        composer.startReplaceGroup(1668458799);
                        // Uses | rather than || so every changed call runs and records its
                        // argument in the composer's slots, keeping later slot positions stable
                        // whichever input changed.
                        boolean f = composer.changedInstance(orderViewModel) | composer.changedInstance(orderData) | composer.changedInstance(taskScope) | composer.changed(noticeHost);
                        Object remembered = composer.rememberedValue();
                        if (f || remembered == emptyMarker) {
                            CancelOrderAction cancelAction = new CancelOrderAction(orderViewModel, orderData, taskScope, noticeHost, 2);
                            composer.updateRememberedValue(cancelAction);
                            remembered = cancelAction;
                        }
                        // Three remembered callbacks are read in a fixed order: the confirm
                        // action, the dismiss button action and the dialog's own dismiss request;
                        // reordering these rememberedValue calls would hand each slot the wrong
                        // object.
                        Callback3 callback = (Callback3) remembered;
                        DialogButton confirmButton = new DialogButton("Да, отменить заказ", callback);
                        boolean h5 = composer.changedInstance(orderViewModel);
                        Object remembered2 = composer.rememberedValue();
                        if (h5 || remembered2 == emptyMarker) {
                            remembered2 = new OrderAction(orderViewModel, 2);
                            composer.updateRememberedValue(remembered2);
                        }
                        Callback3 callback2 = (Callback3) remembered2;
                        DialogButton dismissButton = new DialogButton("Оставить заказ", callback2);
                        boolean h6 = composer.changedInstance(orderViewModel);
                        Object remembered3 = composer.rememberedValue();
                        if (h6 || remembered3 == emptyMarker) {
                            remembered3 = new OrderAction(orderViewModel, 3);
                            composer.updateRememberedValue(remembered3);
                        }
                        // Shows the confirmation dialog with the third remembered callback as its
                        // first argument and the confirm and dismiss buttons built above.
                        ComposeKit.alertDialog((Callback3) remembered3, "Отменить заказ", "Вы уверены, что хотите отменить заказ?", false, null, null, confirmButton, dismissButton, composer, 432, 56);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1669335541);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Forwards to the card section composable with the five captures in order; only the
            // composer is taken from invoke's arguments.
            case 2: {
                UiModifier modifier = (UiModifier) first;
                PaddingSpec padding = (PaddingSpec) second;
                CardHeader header = (CardHeader) third;
                CardFooter footer = (CardFooter) fourth;
                ComposableBlock content = (ComposableBlock) fifth;
                UiComposer composer = (UiComposer) obj;
                CardSection.show(modifier, padding, header, footer, content, composer, ContainerFactory.updateFlags(196615));
                return unit;
            }
            case 3: {
                UiModifier modifier = (UiModifier) first;
                StateBase selectedState = (StateBase) second;
                StateBase driversState = (StateBase) third;
                PaddingSpec padding = (PaddingSpec) fourth;
                BoundedList boundedList = (BoundedList) fifth;
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                // Same flag check as in kind 1; when the body runs it emits a full-width column
                // with an optional selected-driver card, then a box 220 high holding the driver
                // list.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    UiModifier decorated = ModifierExtras.decorate(AlphaModifiers.fillWidth(modifier, 1.0F));
                    ColumnLayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(columnArrangement, Alignments.horizontalCenter, composer, 48);
                    int hashCode = Long.hashCode(composer.compoundKey);
                    LocalValueMap locals = composer.currentLocals();
                    UiModifier materialized = ContentHost.materialize(composer, decorated);
                    NodeSupplier nodeConstructor = LayoutNodeFactory.nodeConstructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = LayoutNodeFactory.setMeasurePolicy;
                    ComposerUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    NodeSetter setLocals = LayoutNodeFactory.setLocals;
                    ComposerUpdater.set(setLocals, composer, locals);
                    Integer num = hashCode;
                    NodeSetter setCompositeHash = LayoutNodeFactory.setCompositeHash;
                    ComposerUpdater.updateHash(composer, num, setCompositeHash);
                    NodeAction attachAction = LayoutNodeFactory.attachAction;
                    ComposerUpdater.apply(composer, attachAction);
                    NodeSetter setModifier = LayoutNodeFactory.setModifier;
                    ComposerUpdater.set(setModifier, composer, materialized);
                    // With no driver selected only an empty replace group is emitted, which keeps
                    // the group structure the same shape as in the other branch.
                    DriverItem selected = (DriverItem) selectedState.getValue();
                    if (selected == null) {
                        composer.startReplaceGroup(2088240008);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(2088240009);
                        long surfaceColor = ((ThemeColors) composer.consume(ThemeLocals.colors)).surfaceColor;
                        RoundedShape shape = DpFactory.rounded(4.0F);
                        // The card gets bottom padding of 8 and a rounded shape of radius 4,
                        // coloured with the theme's surface colour read through consume.
                        CardSurface.render(Flows.padding(ComposeModifiers.base, 0.0F, 0.0F, 0.0F, 8.0F, 7), shape, surfaceColor, 0L, 0.0F, 0.0F,
                                ComposeKit.composableLambda(-1549494414, new Mapper(4, selected), composer), composer, 12582918, 120);
                        composer.end(false);
                    }
                    // The box starts from the caller's modifier rather than the decorated column
                    // modifier, filling the width and fixing the height at 220.
                    UiModifier boxModifier = AlphaModifiers.height(AlphaModifiers.fillWidth(modifier, 1.0F), 220.0F);
                    BoxPolicy boxPolicy = BoxFactory.boxPolicy(Alignments.boxCenter, false);
                    int hashCode2 = Long.hashCode(composer.compoundKey);
                    LocalValueMap locals2 = composer.currentLocals();
                    UiModifier materialized2 = ContentHost.materialize(composer, boxModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerUpdater.set(setMeasurePolicy, composer, boxPolicy);
                    ComposerUpdater.set(setLocals, composer, locals2);
                    // updateHashAndApply covers the separate hash update and attach calls used for
                    // the column node.
                    NodeHelpers.updateHashAndApply(hashCode2, composer, setCompositeHash, composer, attachAction);
                    ComposerUpdater.set(setModifier, composer, materialized2);
                    // Long lists scroll; short ones are laid out in a single row.
                    if (((DriverList) driversState.getValue()).size() > 7) {
                        // For example, 8 drivers exceed 7 and go to the lazy column; exactly 7
                        // stay in the row, each card weighted 1.0 so they share the width.
                        composer.startReplaceGroup(-65217564);
                        UiModifier listModifier = DialogScope.fullSize();
                        // The list content is recreated when either state object, the padding or
                        // the bounded list changes, and captures all four.
                        boolean changed = composer.changed(driversState) | composer.changed(selectedState) | composer.changed(padding) | composer.changedInstance(boundedList);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == emptyMarker) {
                            DriverListContent listContent = new DriverListContent(driversState, padding, boundedList, selectedState, 1);
                            composer.updateRememberedValue(listContent);
                            remembered = listContent;
                        }
                        ListHost.lazyColumn(listModifier, null, null, null, null, null, false, null, (Consumer2) remembered, composer, 0, 510);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-64658603);
                        UiModifier rowModifier = DialogScope.fullSize();
                        RowLayoutPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.rowDefault, Alignments.verticalCenter, composer, 0);
                        int hashCode3 = Long.hashCode(composer.compoundKey);
                        LocalValueMap locals3 = composer.currentLocals();
                        UiModifier materialized3 = ContentHost.materialize(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        ComposerUpdater.set(setMeasurePolicy, composer, rowPolicy);
                        ComposerUpdater.set(setLocals, composer, locals3);
                        NodeHelpers.updateHashAndApply(hashCode3, composer, setCompositeHash, composer, attachAction);
                        ComposerUpdater.set(setModifier, composer, materialized3);
                        // The loop sits inside its own replace group because the number of
                        // remembered click handlers grows and shrinks with the list length.
                        composer.startReplaceGroup(753817890);
                        for (DriverItem driver : (Iterable<DriverItem>) (DriverList) driversState.getValue()) {
                            // Reads the driver list and the selected driver again on each pass and
                            // hands both to every card along with the driver being drawn.
                            DriverList drivers = (DriverList) driversState.getValue();
                            WeightSpec weight = new WeightSpec(1.0F, true);
                            DriverItem current = (DriverItem) selectedState.getValue();
                            // Each card's click handler is remembered in its position within the
                            // loop and rebuilt when the bounded list or that driver changes.
                            boolean changed = composer.changedInstance(boundedList) | composer.changed(driver);
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == emptyMarker) {
                                remembered = new DriverClick(9, boundedList, driver);
                                composer.updateRememberedValue(remembered);
                            }
                            DriverCard.render(weight, padding, driver, current, drivers, (Callback3) remembered, composer, 0, 0);
                        }
                        // Closes, in order, the loop group, the row node and the short-list
                        // replace group; the two end(true) calls after the branches then close the
                        // box and the column.
                        composer.end(false);
                        composer.end(true);
                        composer.end(false);
                    }
                    composer.end(true);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                UiModifier modifier = (UiModifier) first;
                Consumer2 consumer = (Consumer2) second;
                OrderData orderData = (OrderData) third;
                PanelState panelState = (PanelState) fourth;
                CalendarSyncViewModel calendarSyncViewModel = (CalendarSyncViewModel) fifth;
                UiComposer composer = (UiComposer) obj;
                // Forwards the captures in order to the order panels composable with
                // updateFlags(1); the flags argument of invoke is not read.
                OrderPanels.show(modifier, consumer, orderData, panelState, calendarSyncViewModel, composer, ContainerFactory.updateFlags(1));
                return unit;
            }
            case 5: {
                TripState tripState = (TripState) first;
                PointPair points = (PointPair) second;
                TaskScope taskScope = (TaskScope) third;
                CounterStore counterStore = (CounterStore) fourth;
                ValueState valueState = (ValueState) fifth;
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The confirm action is rebuilt when the trip state, the points, the task
                    // scope or the counter store changes.
                    boolean changed = composer.changedInstance(tripState) | composer.changed(points) | composer.changedInstance(taskScope) | composer.changed(counterStore);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == emptyMarker) {
                        ConfirmAction confirmAction = new ConfirmAction(tripState, points, taskScope, counterStore, valueState);
                        composer.updateRememberedValue(confirmAction);
                        remembered = confirmAction;
                    }
                    // The primary button is enabled only when both points are set; a start with no
                    // end, for example, keeps it disabled.
                    Buttons.primary((Callback3) remembered, null, points.getEnd() != null && points.getStart() != null, null, CoroutineBuilder.defaults(composer), null, ButtonContents.label, composer, 805306368,
                            490);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                UiModifier modifier = (UiModifier) first;
                ValueState valueState = (ValueState) second;
                ComposableBlock content = (ComposableBlock) third;
                StateHolder stateHolder = (StateHolder) fourth;
                Callback3 onEvent = (Callback3) fifth;
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // No change check here: the setter block is created once on first composition,
                    // when rememberedValue returns the empty marker, and reused afterwards.
                    Object remembered = composer.rememberedValue();
                    if (remembered == emptyMarker) {
                        remembered = new SetterBlock(valueState, 9);
                        composer.updateRememberedValue(remembered);
                    }
                    // Attaches the remembered block as a pointer callback on the caller's modifier
                    // before it is materialized into the box node.
                    UiModifier withCallback = PointerModifiers.withCallback(modifier, (Consumer2) remembered);
                    BoxPolicy boxPolicy = BoxFactory.boxPolicy(Alignments.boxTopStart, true);
                    int hashCode = Long.hashCode(composer.compoundKey);
                    LocalValueMap locals = composer.currentLocals();
                    UiModifier materialized = ContentHost.materialize(composer, withCallback);
                    NodeSupplier nodeConstructor = LayoutNodeFactory.nodeConstructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerUpdater.set(LayoutNodeFactory.setMeasurePolicy, composer, boxPolicy);
                    ComposerUpdater.set(LayoutNodeFactory.setLocals, composer, locals);
                    ComposerUpdater.updateHash(composer, hashCode, LayoutNodeFactory.setCompositeHash);
                    ComposerUpdater.apply(composer, LayoutNodeFactory.attachAction);
                    ComposerUpdater.set(LayoutNodeFactory.setModifier, composer, materialized);
                    // Emits the caller's content first and then the state holder's output as
                    // children of the same box, before end(true) closes it.
                    content.invoke(composer, 0);
                    stateHolder.render(onEvent, composer, 6);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Any kind outside 0 to 6 lands here; the captures are a value holding the order
                // state, a map controller, map settings and two value states.
                Value value = (Value) first;
                DriverMapController driverMapController = (DriverMapController) second;
                MapSettings mapSettings = (MapSettings) third;
                StateBase visibleState = (ValueState) fourth;
                ValueState callbackState = (ValueState) fifth;
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    OrderData orderData = (OrderData) value.orderState.getValue();
                    // Nothing is drawn while the order state is null, but an empty replace group
                    // is still opened and closed so both branches keep a group at this position.
                    if (orderData == null) {
                        composer.startReplaceGroup(1695814507);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1695814508);
                        boolean h = composer.changedInstance(driverMapController);
                        Object remembered = composer.rememberedValue();
                        // Both map callbacks are keyed only on the controller instance, so a new
                        // controller rebuilds them while other capture changes reuse the stored
                        // ones.
                        if (h || remembered == emptyMarker) {
                            remembered = new MapIntentHandler(driverMapController, mapSettings, 1);
                            composer.updateRememberedValue(remembered);
                        }
                        Consumer2 intentHandler = (Consumer2) remembered;
                        UiModifier mapModifier = MapModifiers.onIntent(ComposeModifiers.base, intentHandler);
                        // The visibility flag is read here and passed to IconBox together with the
                        // order data and the value holder.
                        boolean booleanValue = (Boolean) visibleState.getValue();
                        boolean h2 = composer.changedInstance(driverMapController);
                        Object remembered2 = composer.rememberedValue();
                        if (h2 || remembered2 == emptyMarker) {
                            remembered2 = new MapCallback(26, driverMapController, callbackState);
                            composer.updateRememberedValue(remembered2);
                        }
                        IconBox.show(mapModifier, (Consumer2) remembered2, orderData, booleanValue, value, composer, 0);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * General constructor: the five captures are stored in order and the int becomes kind, which
     * selects the branch invoke runs.
     */
    public DispatchLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }
}
