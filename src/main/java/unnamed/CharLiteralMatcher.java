/*
 * Holds one char and renders it in toString as a CharMatcher.is call, with the char written as a
 * backslash-u escape of four hex digits.
 */
package unnamed;

public final class CharLiteralMatcher extends AbstractMatcher {
    
    public final char character;

    /** Creates a {@code CharMatcher} for the specific {@code char} value {@code match}. */
    public CharLiteralMatcher(char match) {
        this.character = match;
    }

    @Override
    public final String toString() {
        char[] hexDigits = {'\\', 'u', 0, 0, 0, 0};
        char valueRemaining = this.character;
        // Fills slots 5 down to 2, starting from the low nibble; for 'A' (0x41) the passes write
        // '1', '4', '0' and '0' in that order.
        for (int i = 3; i >= 0; --i) {
            hexDigits[i + 2] = "0123456789ABCDEF".charAt(valueRemaining & 15);
            valueRemaining = (char) (valueRemaining >> 4);
        }
        String unicodeString = String.copyValueOf(hexDigits);
        int length = HashUtil.estimateLength(18, unicodeString);
        StringBuilder builder = new StringBuilder(length);
        builder.append("CharMatcher.is('");
        builder.append(unicodeString);
        builder.append("')");

        return builder.toString();
    }
}
