/*
 * Compose content lambda that draws a text label inside a box of fixed size, with the text color
 * taken from StateColors according to the pressed, focused, linked and enabled flags. When
 * composer.O returns true it emits the box node, sets its measure policy, locals, hash and
 * modifier, keeps one semantics callback across calls, resolves the color and renders the text;
 * otherwise it calls composer.R. Focused text gets its color state through eq2.A, and other states
 * animate toward the color through ColorAnimations.animate.
 */
package unnamed;

public final class TextComposable implements SuspendFunction2 {
    public final String text;
    public final StateColors style;
    public final boolean isEnabled;
    public final boolean isFocused;
    public final boolean isLinked;
    public final boolean isPressed;

    @Override
    public final Object invoke(Object object1, Object object2) {
        int changedBit;
        h52 composer = (h52) object1;
        int intValue = ((Number) object2).intValue();
        // Bit 0 of the changed mask and the test (intValue & 3) != 2 are the two inputs to
        // composer.O.
        changedBit = intValue & 1;
        if (composer.O(changedBit, (intValue & 3) != 2)) {
            cb3 modifier = AlphaModifiers.sized(ComposeModifiers.base, Dimens.width, Dimens.height);
            u73 measurePolicy = BoxFactory.measurePolicy(rm1.f, false);
            int hash = ComposeUtils2.currentHash(composer);
            hx3 localMap = composer.l();
            cb3 modifier2 = ContentHost.materialize(composer, modifier);
            Effect effect = ProfileTokenValues.nodeFactory;
            composer.a0();
            if (composer.S) {
                composer.k(effect);
            } else {
                composer.j0();
            }
            ComposerUpdater.set(ProfileTokenValues.setMeasurePolicy, composer, measurePolicy);
            ComposerUpdater.set(ProfileTokenValues.setLocalMap, composer, localMap);
            HashSetter hashSetter = ProfileTokenValues.setHash;
            if (composer.S || !EqualityKt.areEqual(composer.L(), hash)) {
                StringBuilderUtil.applyHash(hash, composer, hash, hashSetter);
            }
            ComposerUpdater.set(ProfileTokenValues.setModifier, composer, modifier2);
            Object remembered = composer.L();
            // A new OrderCallback(25) is made and passed to composer.g0 only when the value read
            // back is Empty.sentinel; otherwise the earlier object is reused.
            if (remembered == Empty.sentinel) {
                remembered = new OrderCallback(25);
                composer.g0(remembered);
            }
            cb3 semanticsModifier = SemanticsModifiers.withSemantics(ComposeModifiers.base, (Consumer2) remembered);
            StateColors colors = this.style;
            // Precedence: pressed+enabled, pressed+disabled, focused+enabled, linked+enabled, then
            // plain enabled; e.g. focused but disabled, or linked but disabled, keeps
            // defaultColor.
            long color = colors.defaultColor;
            if (this.isPressed && this.isEnabled) {
                color = colors.pressedEnabledColor;
            } else if (this.isPressed && !this.isEnabled) {
                color = colors.pressedDisabledColor;
            } else if (this.isFocused && this.isEnabled) {
                color = colors.focusedEnabledColor;
            } else if (!this.isFocused || this.isEnabled) {
                if (!this.isLinked || !this.isEnabled) {
                    if (this.isEnabled) {
                        color = colors.enabledColor;
                    }
                } else {
                    color = colors.linkedEnabledColor;
                }
            }
            StateBase state;
            if (this.isFocused) {
                composer.X(-969483020);
                state = eq2.A(new ColorTokens(color), composer);
                composer.p(false);
            } else {
                composer.X(-969417610);
                state = ColorAnimations.animate(color, ComposeUtilsKt2.motionSpec(MotionToken.DefaultEffects, composer), composer, 12);
                composer.p(false);
            }
            // The rendered color is read from the state's current ColorTokens value, not from the
            // color variable directly.
            TextBlock.render(this.text, semanticsModifier, ((ColorTokens) state.getValue()).value, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 261112);
            composer.p(true);
        } else {
            composer.R();
        }
        return hp5.a;
    }

    public TextComposable(String str, StateColors colors, boolean linked, boolean pressed, boolean focused, boolean enabled) {
        this.text = str;
        this.style = colors;
        this.isLinked = linked;
        this.isPressed = pressed;
        this.isFocused = focused;
        this.isEnabled = enabled;
    }
}
