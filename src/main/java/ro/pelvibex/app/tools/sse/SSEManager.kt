/*
 * Contract for starting a callback-based event listener in a given scope, and for stopping it.
 */
package ro.pelvibex.app.tools.sse

import kotlinx.coroutines.CoroutineScope

interface SSEManager {
    fun startListening(
        scope: CoroutineScope,
        onEvent: (String) -> Unit,
        onError: (Throwable) -> Unit
    )
    fun stopListening()
}
