/*
 * Hands the view model and callback straight to CalendarSyncHelper.sync.
 */
package unnamed

internal suspend fun runSuspendCall(viewModel: CalendarSyncViewModel?, callback: UnitCallback) {
    CalendarSyncHelper.sync(viewModel, callback)
}
