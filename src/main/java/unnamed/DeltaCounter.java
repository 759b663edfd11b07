/*
 * Holds one mutable int count with value semantics. Two counters are equal, and hash alike,
 * exactly when their counts match.
 */
package unnamed;

public final class DeltaCounter {
    public int count;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof unnamed.DeltaCounter))
            return false;
        return this.count == ((unnamed.DeltaCounter) obj).count;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public String toString() {
        return "DeltaCounter(count=" + count + ')';
    }
}
