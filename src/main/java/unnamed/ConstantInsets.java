/*
 * Insets value with a fixed top inset and 0 on the other three sides, ignoring its Factory and Key
 * arguments; equality, hash and text all depend on that one number.
 */
package unnamed;

public final class ConstantInsets implements InsetsValue {
    public final int inset;

    public ConstantInsets(int inset) {
        this.inset = inset;
    }

    @Override
    public final int getTop(Factory factory) {
        return this.inset;
    }

    @Override
    public final int getLeft(Factory factory, Key key) {
        return 0;
    }

    @Override
    public final int getBottom(Factory factory) {
        return 0;
    }

    @Override
    public final int getRight(Factory factory, Key key) {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else {
            boolean matches;
            label34: {
                if (other instanceof ConstantInsets) {
                    ConstantInsets insets = (ConstantInsets)other;
                    if (this.inset == insets.inset) {
                        matches = true;
                        break label34;
                    }
                }

                matches = false;
            }

            result = matches;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Only inset feeds the hash, consistent with equals; for inset 3 the result is 3 * 31 * 31
        // = 2883.
        return this.inset * 31 * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Insets(left=0, top=");
        // The builder starts with "Insets(left=0, top=", and StringFormat.appendAndBuild gets the
        // inset and the closing text.
        return StringFormat.appendAndBuild(this.inset, ", right=0, bottom=0)", stringBuilder);
    }
}
