/*
 * Supplies a primary component and a secondary component on request.
 */
package unnamed;

public interface ComponentSource {
    PrimaryComponent primary();

    SecondaryComponent secondary();
}
