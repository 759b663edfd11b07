/*
 * Lists the selectable bottom-sheet fields with indexes 0–4; NONE uses -1, outside that range.
 */
package acar.app.driver.views.registration

enum class BottomSheetFields(val index: Int) {
    NONE(-1),
    BRAND(0),
    MODEL(1),
    YEAR(2),
    COLOR(3),
    PASSPORT_COUNTRY(4)
}
