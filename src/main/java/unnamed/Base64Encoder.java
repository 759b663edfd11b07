/*
 * Encodes bytes as Base64 text over a caller-supplied 64-character alphabet with '=' padding, on
 * top of AlphabetEncoding. encodeFullBlocks turns each whole 3-byte group into four characters and
 * hands a leftover of 1 or 2 bytes to the inherited encodeTail.
 */
package unnamed;

import java.io.IOException;

public final class Base64Encoder extends AlphabetEncoding {
    public Base64Encoder(String name, String string) {
        super(new CharAlphabet(name, string.toCharArray()), '=');
        int length;
        length = string.length();
        // The alphabet must hold exactly 64 characters, one for each 6-bit value.
        Checks.checkArgument(length == 64);
    }

    @Override
    public final void encodeFullBlocks(StringBuilder sb, byte[] bytes, int byteOffset) throws IOException {
        int length = bytes.length;
        // The loop reads byteOffset as the count of bytes to encode starting from index 0, so it
        // is checked against the array length first.
        Checks.checkRange(0, byteOffset, length);
        int index = 0;
        for (int remaining = byteOffset; remaining >= 3; remaining -= 3) {
            int high = (bytes[index] & 255) << 16;
            int thirdIndex = index + 2;
            // Packs three bytes into a 24-bit value; e.g. 0x4D 0x61 0x6E gives 0x4D616E, whose
            // 6-bit groups 19, 22, 5, 46 pick the four output characters.
            int chunk = (high | (bytes[index + 1] & 255) << 8) | bytes[thirdIndex] & 255;
            CharAlphabet alphabet = this.alphabet;
            char[] chars = alphabet.chars;
            char[] chars1 = alphabet.chars;
            ((Appendable) sb).append(chars[(chunk >>> 18) & 63]);
            ((Appendable) sb).append(chars1[(chunk >>> 12) & 63]);
            ((Appendable) sb).append(chars1[(chunk >>> 6) & 63]);
            ((Appendable) sb).append(chars1[chunk & 63]);
            index += 3;
        }
        // Reached when byteOffset is not a multiple of 3, e.g. 5 bytes encode one full group and
        // leave 2 bytes starting at index 3.
        if (index < byteOffset) {
            encodeTail(sb, bytes, index, byteOffset - index);
        }
    }
}
