/*
 * Wraps a40 factories into w60 elements. attach chains one built with flag false onto an existing
 * cb3 through d, and defaultModifier builds a standalone one from rm1.f with flag true.
 */
package unnamed;

public final class ModifierHelper {
    public static final ModifierHelper INSTANCE = new ModifierHelper();

    public static cb3 attach(cb3 that, a40 factory) {
        return that.d(new w60(factory, false));
    }

    public static cb3 defaultModifier() {
        return new w60(rm1.f, true);
    }
}
