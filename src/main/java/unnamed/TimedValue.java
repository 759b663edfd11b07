/*
 * Immutable pairing of a Sample with a long timestamp.
 */
package unnamed;

public final class TimedValue {

    public final long timestamp;
    public final Sample value;

    public TimedValue(long timestamp, Sample value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
