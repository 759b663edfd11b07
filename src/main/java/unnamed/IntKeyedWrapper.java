/*
 * Final subclass passing its int straight to IntKeyedBase, adding nothing else.
 */
package unnamed;

public final class IntKeyedWrapper extends IntKeyedBase
{
    public IntKeyedWrapper(final int n) {
        super(n);
    }
}
