/*
 * Invoking runs refresh on the source with RefreshType.Full.
 */
package unnamed

class FullRefreshCoroutine(private val source: DrawableLoader, val kind: Int) {

    suspend operator fun invoke() {
        refresh(source, RefreshType.Full)
    }
}
