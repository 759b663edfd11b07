/*
 * Primitive ASN.1 value holding raw bytes: it is written in DER as a non-constructed element with
 * tag number 19, compares and hashes by byte content, and prints its bytes through
 * AsciiText.fromBytes.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class OctetStringValue extends EncodablePrimitive {
    public final byte[] bytes;

    public OctetStringValue(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final int hashCode() {
        return ComposeUtilsKt.hashBytes(this.bytes);
    }

    @Override
    public final boolean asn1Equals(EncodablePrimitive other) {
        // Values of any other primitive type never match, even with the same bytes.
        if (!(other instanceof OctetStringValue)) {
            return false;
        } else {
            byte[] other_bytes = ((OctetStringValue) other).bytes;
            byte[] self_bytes = this.bytes;
            return Arrays.equals(self_bytes, other_bytes);
        }
    }

    @Override
    public final void encode(DerWriter coder, boolean tag) throws IOException {
        coder.writeEncoded(19, tag, this.bytes);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean tag) {
        // The length comes from DerWriter.lengthOfEncoding given the content byte count and the
        // tag flag passed to encode.
        return DerWriter.lengthOfEncoding(this.bytes.length, tag);
    }

    @Override
    public final String toString() {
        byte[] bytes_copy = this.bytes;
        return AsciiText.fromBytes(bytes_copy);
    }
}
