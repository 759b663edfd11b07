/*
 * Keeps a cached, versioned copy of stored data and reads it again only when the version reported
 * by serializer no longer matches the cache. When stored data is corrupt, the storage handler
 * supplies a replacement that is written back. Readers share a reference-counted collector: the
 * first acquire launches migrateData and the last release cancels it. Changes go through collect,
 * which adds an ApiUnitTask to the coroutine context, and through handleUpdate, which completes
 * each update's ack with the outcome. stateHolder holds the shared read state, while mutex guards
 * only the collector counter.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SharedDataStore<Data>(
    val scope: DataStorage<Data>,
    migrationList: List<Any?>,
    val storage: CorruptionHandler<Data>,
    val coroutineScope: CoroutineScope
) : AppPreferences<Data> {
    val migrationMutex = FlowBuilder(2, ActionFunction(this, null, 13))
    val mutex = Mutex()
    /**
     * Holds the latest read outcome; readWithMigration checks and replaces it, and migrateData
     * stores a Failure in it.
     */
    val stateHolder = Job2(9)
    val migrations = BoundedList(this, migrationList)
    val lazyLock = LazyValue(LazyInit(this, 0))
    val lazySerializer = LazyValue(LazyInit(this, 1))

    val dataFlow = BoundedList(
        coroutineScope,
        Binder2(10, this),
        VlFactory(6),
        ValueHolderInit(this, null, 26)
    )

    /**
     * collectorJob and collectorCount change only under mutex, and each acquireCollector must be
     * matched by exactly one releaseCollector.
     */
    var collectorJob: Job? = null
    var collectorCount: Int = 0

    suspend fun acquireCollector() =
        this.mutex.withLock {
            // Only the step from 0 to 1 launches a job, so three acquires followed by three
            // releases start one job, which is cancelled on the last release.
            if (++this.collectorCount == 1) {
                this.collectorJob = this.coroutineScope.launch {
                    migrateData()
                }
            }
        }

    suspend fun releaseCollector() =
        this.mutex.withLock {
            if (--this.collectorCount == 0) {
                this.collectorJob?.cancel(null)
                this.collectorJob = null
            }
        }

    /**
     * Runs the update in the caller's context joined with the current one and completes ack with
     * either the value or the thrown exception, so the waiting caller receives the failure rather
     * than this coroutine failing.
     */
    suspend fun handleUpdate(update: UpdateMessage<Data>) {
        val ack = update.ack
        val result = runCatching {
            withContext(
                update.callerContext + currentCoroutineContext(),
                ValueHolderInit(this, update, null, 24)
            )
        }
        ack.completeWith(result)
    }

    suspend fun migrateData() {
        // The version is read before migrating, so a Failure records the version that the failed
        // attempt started from; rethrowing also fails the collector job.
        val currentValue = serializer.invoke()
        try {
            this.migrations.runIfNeeded()
        } catch (e: Throwable) {
            stateHolder.setState(Failure(currentValue, e))
            throw e
        }
    }

    override fun getValues(): Flow3<Data> {
        return this.migrationMutex
    }

    override suspend fun collect(transform: suspend (Data) -> Data): Data {
        // Any ApiUnitTask already in the context is checked against this store before a new task,
        // chained to it, wraps the transform.
        val context = currentCoroutineContext()[ContextKeys.UPDATING] as ApiUnitTask?
        context?.ensureNotUpdating(this)

        return withContext(ApiUnitTask(context, this), ActionFunction(this, transform, null, 14))
    }

    suspend fun readWithMigration(requireLock: Boolean): Outcome<Data> {
        var currentState = stateHolder.currentState()

        if (currentState is DataStoreState) {
            throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: " +
                        "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
        }

        val latestVersion = serializer.invoke()
        val cachedData = currentState as? OrderCache<*>

        // With no cached OrderCache the version is -1, and the check below also needs a non-null
        // cache, so a missing cache always forces a read.
        val version = if (cachedData != null) cachedData.version else -1

        // For example, a cache at version 5 is returned as is when serializer reports 5; a report
        // of 6 rereads through tryLock or lock.
        return if (cachedData != null && latestVersion == version) {
            currentState as Outcome<Data>
        } else {
            val (data, shouldUpdate) = if (!requireLock) {
                serializer.tryLock(ReadFallback(this, version, null, 0))
            } else {
                serializer.lock(ReadOnly(this, null, 4))
            }

            // The read result replaces the stored state only when the read says it should.
            if (shouldUpdate) {
                stateHolder.setState(data)
            }

            data
        }
    }

    suspend fun acquireLock(): Any? {
        return (lazyLock.getValue() as StorageConnection<Data>).read(CoroutineTask(3, null))
    }

    suspend fun updateValue(newValue: Data?, shouldDecrement: Boolean): Int {
        val result = LogSink()

        (lazyLock.getValue() as StorageConnection<Data>)
            .write(OrderSyncEffect(result, this, newValue, shouldDecrement, null))

        // The returned value is whatever OrderSyncEffect stored in result during write.
        return result.value
    }

    val serializer: Fallback<Data>
        get() = lazySerializer.getValue() as Fallback<Data>

    suspend fun transformData(hasWriteLock: Boolean): OrderCache<Data> {
        try {
            if (hasWriteLock) {
                val data = acquireLock()
                // A null value hashes to 0, the same as in the corruption path below.
                val hashCode = if (data != null) data.hashCode() else 0
                val version = serializer.invoke()
                return OrderCache(hashCode, version, data)
            }
            val preLockVersion = serializer.invoke()
            return serializer.tryLock(ReadFallback(this, preLockVersion, null, 1)) as OrderCache<Data>
        } catch (ex: CorruptionException) {
            // Replace the corrupted data with the handler's value and write it back.
            val data = HolderCache<Any?>()
            data.value = this.storage.handleCorruption(ex)
            val newVersion = LogSink()
            try {
                val recovery = CorruptionRecovery(data, this, newVersion, null)
                // Recovery runs directly when the caller already holds the write lock and
                // otherwise runs inside serializer.lock.
                if (hasWriteLock) {
                    recovery.invoke()
                } else {
                    serializer.lock(LockedAction(recovery, null, 1))
                }
            } catch (e: Throwable) {
                // A failed recovery is attached to the original CorruptionException, which is then
                // rethrown.
                ex.addSuppressed(e)
                throw ex
            }
            val value = data.value
            // The cache carries the replacement value and the version that recovery wrote into
            // newVersion.
            return OrderCache(value?.hashCode() ?: 0, newVersion.value, value)
        }
    }
}
