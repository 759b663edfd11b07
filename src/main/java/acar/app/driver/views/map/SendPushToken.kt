/*
 * Forwards a push token to the push interactor, skipping empty and single-character tokens.
 */
package acar.app.driver.views.map

suspend fun MapViewModel.sendPushToken(token: String) {
        if (token.length > 1) pushInteractor.sendPushNotificationToken(token) {}
    }
