/*
 * An entry whose data is whatever ComposeUtilsKt.cloneBytes returns for the given bytes, with the
 * base flag set to false.
 */
package unnamed;

public final class ByteArrayEntry extends BaseEntry {
    public final byte[] data;

    public ByteArrayEntry(EntryType type, byte[] bytes) {
        super(type, false);
        this.data = ComposeUtilsKt.cloneBytes(bytes);
    }
}
