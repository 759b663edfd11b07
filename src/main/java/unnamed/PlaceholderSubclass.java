/*
 * Final subclass that adds nothing; all behaviour comes from PlaceholderBase.
 */
package unnamed;

public final class PlaceholderSubclass extends PlaceholderBase {
}
