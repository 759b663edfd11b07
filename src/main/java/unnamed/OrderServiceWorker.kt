/*
 * Runs one SharedDataStore job chosen by mode: 0 acquires the collector, 1 persists serializer
 * updates, and any other value migrates and then reads.
 */
package unnamed

import kotlinx.coroutines.flow.buffer

class OrderServiceWorker(service: SharedDataStore, mode: Int) {

   val mode = mode
    val service = service

    suspend operator fun invoke(): Any {
        when (mode) {
            0 -> {
               service.acquireCollector()
            }
            1 -> {
                    // Collection starts only after produce() returns, and buffer(-1) conflates, so
                    // a slow updatePersist sees only the newest update.
                    service.migrations.produce()
                    service.serializer
                        .flow()
                        .buffer(-1)
                        .collect { update ->
                            service.updatePersist(update)
                        }

            }
            else -> {

                val h = service.stateHolder
                // an EmptyState is handed back without reading again
                if (h.state() is State.EmptyState) {
                    return h.state()
                }
                try {
                    service.migrateData()
                } catch (t: Throwable) {
                    // A migration failure is returned as Outcome.Failure with -1, and no read is
                    // attempted.
                    return Outcome.Failure(-1, t)
                }
                return service.readWithMigration(isOffstack = false)
            }
        }
        return Unit
    }
}
