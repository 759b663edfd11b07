/*
 * Names which side of a photo is meant: face, back, or EmptySide for neither.
 */
package acar.app.driver.views.registration

enum class UploadPhotoSide {
    EmptySide,
    FaceSide,
    BackSide
}
