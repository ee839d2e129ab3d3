/*
 * Turns network call results and Paging 3 load states into UIEvents, and delivers each value at
 * most once. handleCall and handleLoadState post Loading, Success, or an error mapped from
 * Resource.Error through asUiEvent. Posted values reach setValue on the main thread, and setValue
 * raises the pending flag. observe wraps each observer, so only the first wrapper to clear the
 * flag receives the value, and a re-subscribing observer does not replay a dialog or a navigation.
 */
package ro.pelvibex.app.tools.uievents

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import java.util.concurrent.atomic.AtomicBoolean
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleException

/**
 * Generates UIEvents from the Resource Responses or from Paging3 events.
 *
 * See UIEventObserver description for usage
 * */
class UILiveEvent : MutableLiveData<UIEvent>() {

    /**
     * The flag is set on every setValue and cleared by the first wrapped observer that sees the
     * value. A replay of the last value finds it false and is dropped.
     */
    private val pending = AtomicBoolean(false)

    /**
     * Only Success and Error produce an event. Any other Resource kind posts nothing.
     */
    private fun postResource(resource: Resource<*>) = when (resource) {
        is Resource.Success -> postValue(UIEvent.Success)
        is Resource.Error -> postValue(resource.asUiEvent())
        else -> {}
    }

    /**
     * Handles the resource requests
     *
     * @param showLoading if true, UIEvent.Loading is posted before the request is made
     * @param requestFunc a call function
     * @return Resource
     * */
    suspend fun <T> handleCall(
        showLoading: Boolean = true,
        requestFunc: suspend () -> Resource<T>
    ): Resource<T> {
        if (showLoading)
            // postValue keeps only the latest value until the main thread runs. A Loading quickly
            // followed by the result may therefore deliver just the result.
            postValue(UIEvent.Loading)
        val resource = requestFunc.invoke()
        postResource(resource)
        return resource
    }

    /**
     * Handles the paging load states
     *
     * @param loadState the current paging 3 loaded state
     * @param showLoading if true, UIEvent.Loading is posted while the source is refreshing
     * */
    suspend fun handleLoadState(
        loadState: CombinedLoadStates,
        showLoading: Boolean = true
    ) {
        // With showLoading false, a refreshing source falls through to the error checks and, if
        // none match, posts Success.
        if (loadState.source.refresh is LoadState.Loading && showLoading) {
            postValue(UIEvent.Loading)
            return
        }

        // Errors are checked in the order prepend, append, refresh. For example, if append and
        // refresh both failed, only the append error is reported.
        val errorState = when {
            loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
            loadState.append is LoadState.Error -> loadState.append as LoadState.Error
            loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
            else -> {
                // With no error in any of the three states, Success is posted, and the null result
                // lets the ?: return end the function.
                postValue(UIEvent.Success)
                null
            }
        } ?: return

        // The throwable goes to handleException, and whichever Resource it returns is posted
        // through postResource.
        val resource = handleException<Throwable>(errorState.error)
        postResource(resource)
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in UIEvent>) {
        if (hasActiveObservers()) {
            Log.w("UILiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner, Observer {
            // compareAndSet lets exactly one wrapper consume each value. Any other wrapper sees
            // false and skips it.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    @MainThread
    override fun setValue(t: UIEvent) {
        pending.set(true)
        super.setValue(t)
    }

    companion object
}


/**
 * Maps each Resource.Error variant to its matching UIEvent, carrying over the message, violations
 * or string id. Both handleCall and paging errors reach it through postResource.
 */
fun Resource.Error<*>.asUiEvent(): UIEvent = when (this) {
    is Resource.Error.NoInternetConnection -> UIEvent.NoInternetConnection
    is Resource.Error.MaintenanceServer -> UIEvent.MaintenanceServer
    is Resource.Error.InternalServerError -> UIEvent.InternalServerError
    is Resource.Error.SessionExpired -> UIEvent.SessionExpired
    is Resource.Error.ServerError -> UIEvent.ServerError(error)
    is Resource.Error.ViolationError -> UIEvent.ViolationError(violations)
    is Resource.Error.NotFoundError -> UIEvent.NotFoundError(error)
    is Resource.Error.LocalError -> UIEvent.LocalError(stringId)
}
