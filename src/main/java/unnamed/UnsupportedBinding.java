package unnamed;

/**
 * Binding whose get and accept end by throwing NullPointerException through throw null, and whose
 * reflected element is the binding itself.
 */
public final class UnsupportedBinding extends BindingBase implements Refreshable, SemanticsKey {
    public UnsupportedBinding(Class<?> type, String name, String message) {
        super(BindingKinds.DEFAULT, type, name, message, 1);
    }

    @Override
    public final Object get(Object instance) {
        throw null;
    }

    /**
     * Delegates to owner(), which must be an UnsupportedBinding or the cast throws
     * ClassCastException.
     */
    @Override
    public final void refresh() {
        ((UnsupportedBinding) owner()).refresh();
    }

    @Override
    public final ReflectedElement computeReflected() {
        // The reference itself serves as the reflected element.
        Reflections.FACTORY.getClass();
        return this;
    }

    @Override
    public final Object accept(Object instance) {
        refresh();
        throw null;
    }
}
