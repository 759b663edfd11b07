/*
 * Starts the host's delay loop, passing millis first when counting down, else zero first.
 */
package unnamed

private suspend inline fun duration(
    countdown: Boolean,
    scope: TimerHost,
    millis: Long
) {
    val delay = scope.delay
    when(countdown) {
        true -> delay.loop(millis, 0L)
        else -> delay.loop(0L, millis)
    }
}
