/*
 * A singleton provider whose get returns the value in its ValueHolder, which the constructor fills
 * with a new HeldObject.
 */
package unnamed;

public final class LazyHolder implements ObjectProvider {
    public static final LazyHolder INSTANCE = new LazyHolder();

    public final ValueHolder holder;

    public LazyHolder() {
        HeldObject value = new HeldObject();
        holder = new ValueHolder(value);
    }

    @Override
    public final Object get() {
        return (HeldObject) this.holder.value;
    }
}
