/*
 * Builds the key-handling modifier during composition. It keeps a KeyEventState and a
 * KeyEventTracker alive across recompositions, builds a KeyEventProcessor from the captured
 * settings plus those two objects, and returns a key-event modifier that calls the processor's
 * process method. The remembered slots are read in a fixed order inside one replaceable group, and
 * that group is closed before returning.
 */
package unnamed;

public final class KeyEventHandlerComposable implements Function3 {

    public final HandlerFactory handlerFactory;

    public final KeyBindings keyBindings;

    public final TextFieldValue textFieldValue;

    public final boolean enabled;

    public final boolean focusable;

    public final FocusRequester focusRequester;

    public final KeyboardOptions keyboardOptions;

    public final Consumer2 onKey;

    public final int flags;

    public KeyEventHandlerComposable(HandlerFactory handlerFactory, KeyBindings keyBindings, TextFieldValue textFieldValue, boolean enabled, boolean focusable, FocusRequester focusRequester, KeyboardOptions keyboardOptions, Consumer2 onKey, int flags) {
        this.handlerFactory = handlerFactory;
        this.keyBindings = keyBindings;
        this.textFieldValue = textFieldValue;
        this.enabled = enabled;
        this.focusable = focusable;
        this.focusRequester = focusRequester;
        this.keyboardOptions = keyboardOptions;
        this.onKey = onKey;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        Modifier modifier2 = (Modifier) modifier;
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();

        composer2.startReplaceableGroup(851809892);

        // First slot: the state is created only when the composer reports the empty marker and is
        // reused afterwards, so it survives recompositions.
        Object rememberedValue2 = composer2.rememberedValue();
        EmptyMarker empty = EmptyMarker.EMPTY;

        if (rememberedValue2 == empty) {
            rememberedValue2 = new KeyEventState();
            composer2.updateRememberedValue(rememberedValue2);
        }

        KeyEventState keyEventState = (KeyEventState) rememberedValue2;
        // This second rememberedValue call reads the next slot, so the order of these reads must
        // stay the same in every composition.
        Object rememberedValue = composer2.rememberedValue();

        if (rememberedValue == empty) {
            rememberedValue = new KeyEventTracker();
            composer2.updateRememberedValue(rememberedValue);
        }

        KeyEventTracker keyEventTracker = (KeyEventTracker) rememberedValue;

        KeyEventProcessor processor = new KeyEventProcessor(this.handlerFactory, this.keyBindings, this.textFieldValue, this.enabled, this.focusable, keyEventState, this.focusRequester, this.keyboardOptions, keyEventTracker, this.onKey, this.flags);
        // A fresh processor is built on every call, but the remembered reference is replaced only
        // when the composer reports a change or the slot is empty; otherwise the modifier's
        // callback stays the same object.
        boolean processorChanged = composer2.changed(processor);
        Object rememberedValue3 = composer2.rememberedValue();

        if (processorChanged || rememberedValue3 == empty) {
            rememberedValue3 = new ProcessReference(1, processor, KeyEventProcessor.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 0, 5);
            composer2.updateRememberedValue(rememberedValue3);
        }

        Modifier keyEventHandler = KeyEventModifiers.keyEventModifier((Consumer2) ((FunctionAdapter) rememberedValue3));

        composer2.endGroup(false);

        return keyEventHandler;
    }
}
