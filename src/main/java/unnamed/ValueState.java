/*
 * A y45 that also accepts a new value through setValue.
 */
package unnamed;

public interface ValueState extends y45 {
	public abstract void setValue(final Object o);
}
