/*
 * Calls startPrimary when kind is 0, and startSecondary for any other value.
 */
package unnamed

private suspend fun DualSuspendRunner(kind: Int, owner: SuspendOwner) {
    when (kind) {
        0 -> owner.startPrimary()
        else -> owner.startSecondary()
    }
}
