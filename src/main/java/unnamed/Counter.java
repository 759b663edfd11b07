/*
 * Holds one public int, starting at zero, that callers read and change directly.
 */
package unnamed;

public final class Counter {
    public int value = 0;
}
