/*
 * Holds a named rectangle of four edge values in a mutable state cell and answers each edge query
 * from its current value. Equality compares the current bounds, while the hash depends only on the
 * name.
 */
package unnamed;

public final class RectBounds implements AlignmentLineProvider {
    public final String name;
    public final StateCell boundsState;

    public RectBounds(InsetValues rect, String str) {
        this.name = str;
        // Every read goes through this cell, so a setBounds call is seen by the next edge query or
        // toString call.
        this.boundsState = SnapshotStates.mutableStateOf(rect);
    }

    @Override
    public final int measureTop(Factory factory) {
        return getBounds().top;
    }

    /**
     * The factory and key arguments are ignored here and in measureLeft; the stored edge is
     * returned for any of them.
     */
    @Override
    public final int measureRight(Factory factory, Key key) {
        return getBounds().right;
    }

    @Override
    public final int measureBottom(Factory factory) {
        return getBounds().bottom;
    }

    @Override
    public final int measureLeft(Factory factory, Key key) {
        return getBounds().left;
    }

    public final InsetValues getBounds() {
        return (InsetValues) this.boundsState.getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RectBounds) {
            return EqualityKt.areEqual(getBounds(), ((RectBounds) obj).getBounds());
        }
        return false;
    }

    public final void setBounds(InsetValues rect) {
        this.boundsState.setValue(rect);
    }

    /**
     * Because name is final, the hash stays the same when setBounds replaces the rectangle.
     */
    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return Exceptions.finish(new StringBuilder().append(this.name).append("(left=").append(getBounds().left).append(", ").append("top=").append(getBounds().top).append(", ").append("right=").append(getBounds().right).append(", ").append("bottom="), getBounds().bottom, ')');
    }
}
