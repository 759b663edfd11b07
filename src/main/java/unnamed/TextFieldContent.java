/*
 * Composes a text field body: it sizes the field from the state's width, attaches a cursor or
 * selection modifier chosen by the drag state's orientation, chains icons, prefix and suffix, and
 * passes the result with an inner composable lambda to FieldLayouts. It also keeps, in the drag
 * state, the selection seen in the last run so it can tell which end moved.
 */
package unnamed;

public final class TextFieldContent implements Lambda2 {
    public final StateHolder state;
    public final TextStyleSpec textStyle;
    public final int minWidth;
    public final int maxLines;
    /**
     * Its lastSize field is read and then overwritten with the packed selection on each run of the
     * body.
     */
    public final AnchoredDragState textFieldState;
    public final EditValue selection;
    public final TextMapping offsetMapping;
    public final UiModifier leadingIcon;
    public final UiModifier trailingIcon;
    public final UiModifier prefix;
    public final UiModifier suffix;
    public final HandlerChain colors;
    public final InteractionState interactionSource;
    public final boolean enabled;
    public final Consumer2 onFocus;
    public final VisualFilter visualTransformation;
    public final Factory density;

    public TextFieldContent(StateHolder state, TextStyleSpec textStyle, int minWidth, int maxLines, AnchoredDragState textFieldState, EditValue selection, TextMapping offsetMapping, UiModifier leadingIcon, UiModifier trailingIcon, UiModifier prefix, UiModifier suffix, HandlerChain colors, InteractionState interactionSource, boolean enabled, Consumer2 onFocus, VisualFilter visualTransformation, Factory density) {
        this.state = state;
        this.textStyle = textStyle;
        this.minWidth = minWidth;
        this.maxLines = maxLines;
        this.textFieldState = textFieldState;
        this.selection = selection;
        this.offsetMapping = offsetMapping;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onFocus = onFocus;
        this.visualTransformation = visualTransformation;
        this.density = density;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = (Integer) obj2;
        // shouldExecute gets false as its second argument only when the two low bits equal 2, for
        // example intValue = 2 or 6.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            float value = ((Dimension) state.widthState.getValue()).value;
            UiModifier sized = AlphaModifiers.widthIn(ComposeModifiers.Companion, value, 0.0f, 2).then(new ContentPaddingModifier(new ContentPadding(minWidth, maxLines, textStyle)));
            // The scroll callback is rebuilt only when the state instance changes or nothing was
            // remembered yet.
            boolean changed = composer.changedInstance(state);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == EmptyMarker.INSTANCE) {
                rememberedValue = new CallbackHandler(12, state);
                composer.updateRememberedValue(rememberedValue);
            }
            Callback3 callback3 = (Callback3) rememberedValue;
            AnchoredDragState anchoredDragState = this.textFieldState;
            int axis = ((ScrollAxis) anchoredDragState.lazyOrientation.getValue()).ordinal();
            // The selection packs two ints in a long: the high 32 bits hold one offset and the low
            // 32 bits the other.
            long range = this.selection.selection;
            // Pick the selection offset that moved since the last composition
            int end = (int) (range >> 32);
            // Example: last (3, 5) and now (3, 7) gives end = 7, the low half that moved; now (4,
            // 5) keeps end = 4; an unchanged (3, 5) falls back to SelectionRange.end.
            if (end == ((int) (anchoredDragState.lastSize >> 32))) {
                end = (int) (range & 0xffffffffL);
                if (end == ((int) (anchoredDragState.lastSize & 0xffffffffL))) {
                    end = SelectionRange.end(range);
                }
            }
            // This must follow the comparison; writing it first would make both halves always
            // match the previous value.
            anchoredDragState.lastSize = this.selection.selection;
            UiModifier scrollModifier;
            Context2 text = this.selection.text;
            Transform transform = TextLayoutUtils.createTransform(offsetMapping, text);
            // Ordinal 0 gives a CursorModifier and 1 a SelectionModifier; any other ordinal
            // reports through ErrorLog and returns null instead of UnitValue.
            switch (axis) {
                case 0:
                    scrollModifier = new CursorModifier(anchoredDragState, end, transform, callback3);
                    break;
                case 1:
                    scrollModifier = new SelectionModifier(anchoredDragState, end, transform, callback3);
                    break;
                default:
                    ErrorLog.report();
                    return null;
            }
            // The icons are chained inside the layout call with Adapter, while prefix and suffix
            // are chained after it, outside that layout.
            UiModifier fieldModifier = LayoutModifiers.layout(ComposeUtilsKt2.withZeroInset(sized).then(scrollModifier).then(leadingIcon).then(trailingIcon), new Adapter(14, textStyle)).then(prefix).then(suffix);
            FieldLayouts.launch(FieldLayouts.wrap(fieldModifier, colors), ComposableLambdas.composableLambda(1412697320, new TextFieldLambda(interactionSource, state, enabled, onFocus, selection, visualTransformation, density, maxLines), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

}
