/*
 * Holds five process-wide static objects, each built once when the class loads from a small fixed
 * constructor argument.
 */
package unnamed;

public final class ObjectPools {
    public static final Durations bufferPool = new Durations((byte) 0, 20);
    public static final StringPool stringPool = new StringPool(20);
    public static final MapPool mapPool = new MapPool(20);
    public static final RegistryOwner arrayPool = new RegistryOwner(21);
    public static final LinkedPool linkedPool = new LinkedPool();
}
