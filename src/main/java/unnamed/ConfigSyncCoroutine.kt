/*
 * Runs one of two bodies chosen by kind: kind 0 passes request and value to the owner's handler;
 * kind 1 collects owner.upstream through a ForwardingCollector given a fresh ObjectHolder, the
 * caller's scope, owner and request.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ConfigSyncCoroutine private constructor(
    private val kind: Int,
    private val owner: ConfigSyncHolder,
    private val request: ConfigRequest,
    private val value: Any?
) {
    constructor(owner: ConfigSyncHolder, request: ConfigRequest, value: Any?) : this(0, owner, request, value)

    constructor(owner: ConfigSyncHolder, request: ConfigRequest) : this(1, owner, request, null)

    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> owner.handler(request, value)
            else -> {
                val latest = ObjectHolder()
                owner.upstream.collect(ForwardingCollector(latest, scope, owner, request, 0))
            }
        }
    }
}
