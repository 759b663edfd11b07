/*
 * Immutable holder that pairs a primary payload with a secondary payload.
 */
package unnamed;

public final class ResultPair {
    public final PrimaryPayload first;
    public final SecondaryPayload second;

    public ResultPair(PrimaryPayload first, SecondaryPayload second) {
        this.first = first;
        this.second = second;
    }
}
