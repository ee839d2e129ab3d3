/*
 * Reports each list item to onTrackEvent at most once until onDestroy. onViewEvent posts a list on
 * an IO coroutine, and postViewEvents emits only the items whose hash is not yet recorded. The
 * collector started in onCreate waits out 250 ms of quiet, skips a list equal to the previous one,
 * records the hashes and then calls onTrackEvent.
 */
package ro.pelvibex.app.tools

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class RecyclerViewportBus<T>(
    private val coroutineScope: CoroutineScope,
    private val onTrackEvent: (List<T?>) -> Unit
) : DefaultLifecycleObserver {

    /**
     * Holds hashCode values, not items, so unequal items with equal hashes count as seen, and
     * every null item hashes to 0.
     */
    private val seenHashes = Collections.synchronizedList(mutableListOf<Int>())

    private val viewFlow = MutableSharedFlow<List<T?>>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private suspend fun postViewEvents(products: List<T?>?) {
        if (products.isNullOrEmpty()) return

        // 🔹 doar produse neîntâlnite
        val newIds = products.filter { it.hashCode() !in seenHashes }

        if (newIds.isNotEmpty()) viewFlow.emit(newIds)

        Timber.e("postViewEvent${products.size}")
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        viewFlow
            .debounce(250)
            .distinctUntilChanged()
            .onEach {
                // Hashes are recorded only here, after debounce, so items in a list superseded
                // within 250 ms stay unseen and pass the filter again later.
                seenHashes.addAll(it.map { item -> item.hashCode() })
                onTrackEvent(it)
            }
            .launchIn(coroutineScope)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Clearing lets every item be reported again.
        seenHashes.clear()
    }

    fun onViewEvent(list: List<T?>?) {
        coroutineScope.launch(Dispatchers.IO) {
            postViewEvents(list)
        }
    }
}
