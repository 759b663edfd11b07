/*
 * Names which identity-card side a photo shows, with an empty-side case for none.
 */
package acar.app.driver.views.registration

enum class CTCPhotoSide {
    CTCEmptySide,
    CTCFaceSide,
    CTCBackSide,
}
