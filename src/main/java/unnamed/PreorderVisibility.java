/*
 * An immutable value pairing an order id with a visible time; both fields take part in equality,
 * hashing and printing.
 */
package unnamed;

public final class PreorderVisibility {
    public final long orderId;
    public final long visibleTime;

    public PreorderVisibility(long orderId, long visibleTime) {
        this.orderId = orderId;
        this.visibleTime = visibleTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreorderVisibility)) {
            return false;
        }
        PreorderVisibility preorderVisibility = (PreorderVisibility) obj;
        return this.orderId == preorderVisibility.orderId && this.visibleTime == preorderVisibility.visibleTime;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the order id's hash plus the time's hash. For example, orderId 1
        // and visibleTime 2 give 31 + 2 = 33.
        return Long.hashCode(this.visibleTime) + (Long.hashCode(this.orderId) * 31);
    }

    @Override
    public final String toString() {
        // Output looks like PreordersUserVisible(orderId=1, visibleTime=2).
        StringBuilder sb = new StringBuilder("PreordersUserVisible(orderId=");
        sb.append(this.orderId);
        sb.append(", visibleTime=");
        sb.append(this.visibleTime);
        sb.append(")");
        return sb.toString();
    }
}
