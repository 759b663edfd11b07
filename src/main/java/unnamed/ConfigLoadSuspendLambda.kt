/*
 * Reads one value from the provider's observed source, then runs a raw POST call with that value
 * on the IO dispatcher and returns the call's result.
 */
package unnamed

class ConfigLoadSuspendLambda(
    val provider: BaseApiClient,
    val key: String,
    val isTest: Boolean,
    val params: Map<*, *>
) {
    suspend operator fun invoke(): Any? {
        val mapped = FlowTransform(provider.source.observe(), 6)
        // The cast throws unless the loaded value is a String.
        val loadedValue = xq2.h(mapped) as String
        val dispatcher = Dispatchers3.current

        return sp2.r(
            IoDispatcher.instance,
            RawPostCall(key, params, provider, isTest, loadedValue, null)
        )
    }
}
