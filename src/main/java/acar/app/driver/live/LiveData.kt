/*
 * Declares two top-level Boolean StateFlows, both starting false, shared across the app.
 */
package acar.app.driver.live

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * LiveData / StateFlow
 */
val PlayNewOrder = MutableStateFlow(false)
val PlayNotification = MutableStateFlow(false)
