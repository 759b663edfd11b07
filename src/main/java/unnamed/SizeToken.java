/*
 * Four shared SizeToken constants, each passing 12 to the hk2 constructor, so all four are built
 * from identical arguments.
 */
package unnamed;

public final class SizeToken extends hk2 {
    public static final SizeToken SMALL = new SizeToken(12);
    public static final SizeToken MEDIUM = new SizeToken(12);
    public static final SizeToken LARGE = new SizeToken(12);
    public static final SizeToken XLARGE = new SizeToken(12);

    public SizeToken(int i) {
        super(i);
    }
}
