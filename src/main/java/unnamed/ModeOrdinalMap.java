/*
 * Builds a static lookup table sized by StringBuilderUtil.valuesOf(9).length that maps positions
 * to labels 1 to 9: 0→1, 1→2, 2→4, 3→5, 4→6, 5→7, 6→3, 7→8, 8→9. Any slots beyond those stay 0.
 */
package unnamed;

public abstract class ModeOrdinalMap {
    /**
     * Indexed by position; a slot never assigned holds 0.
     */
    public static final int[] ORDINAL_MAP;

    static {
        int length = StringBuilderUtil.valuesOf(9).length;
        int[] iArr = new int[length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[6] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[2] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[3] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[4] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[5] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        ORDINAL_MAP = iArr;
    }
}
