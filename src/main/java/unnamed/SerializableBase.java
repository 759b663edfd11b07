/*
 * Abstract base tagged with eu4 naming um2, with one shared qm2 instance held as Companion.
 */
package unnamed;

@eu4(with = um2.class)
public abstract class SerializableBase {
    public static final qm2 Companion = new qm2();
}
