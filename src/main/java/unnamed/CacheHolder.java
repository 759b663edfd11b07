/*
 * Shares one static default ValueFlowSource, built from DefaultValueFactory(15) at class load.
 */
package unnamed;

public abstract class CacheHolder {

    public static final ValueFlowSource DEFAULT_CACHE = new ValueFlowSource(
            new DefaultValueFactory(15));
}
