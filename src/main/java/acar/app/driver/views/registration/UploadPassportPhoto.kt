/*
 * Names the four stored registration image slots, plus Empty for no slot.
 */
package acar.app.driver.views.registration

enum class UploadPassportPhoto {
    Empty,
    MainPhoto,
    SecondPhoto,
    SelfiPhoto,
    UserPhoto
}
