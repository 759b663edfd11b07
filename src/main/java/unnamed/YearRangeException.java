/*
 * An exception whose message reports the given year and whose minimumYear is always 1900.
 */
package unnamed;

public final class YearRangeException extends AppException {
    public final int minimumYear;

    public YearRangeException(int currentYear) {
        super("Year must be great then 1900, current year " + currentYear);
        this.minimumYear = 1900;
    }
}
