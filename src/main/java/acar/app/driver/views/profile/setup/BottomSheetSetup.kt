/*
 * Lists which bottom sheet the profile setup screen shows, with NONE meaning no sheet.
 */
package acar.app.driver.views.profile.setup

enum class BottomSheetSetup(val index: Int) {
    NONE(-1),
    THEME(0),
    LANGUAGE(1)
}
