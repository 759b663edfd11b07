/*
 * Provides a label, a title and a phone number as strings.
 */
package unnamed;

public interface StringSource {

    String getLabel();

    String getTitle();

    String getPhone();
}
