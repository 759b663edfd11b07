/*
 * Applies a suspend updater to the value in valueHolder, between mutex.a() and mutex.d(null) in
 * finally, and refuses once initState.a is true. A changed value goes to collector.updateValue
 * before valueHolder is set, so if that call throws, the held value stays as it was.
 */
package unnamed

class DataUpdater<T>(private val mutex: xe3,
                     private val initState: dc4,
                     private val valueHolder: ValueHolder<T>,
                     private val collector: SharedDataStore) {
    suspend fun updateData(updater: suspend (T) -> T): Any? {
        mutex.a()
        try {
            check(!initState.a) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }
            val newValue = updater.invoke(valueHolder.value)
            // Only persist and store the value when the updater actually changed it
            if (newValue != valueHolder.value) {
                collector.updateValue(newValue, false)
                valueHolder.value = newValue
            }
            return valueHolder.value
        } finally {
            mutex.d(null)
        }
    }
}
